package com.tencent.could.huiyansdk.entity;

/**
 * Stand-in for the face SDK's look of its check page, as the caller sets it. Colours, ids and the
 * theme are -1 when unset (the cancel and countdown text colours -10), and the page keeps its own.
 */
public class AuthUiConfig {
    public int authLayoutResId = -1;
    public int authWithLongCheck720LayoutResId = -1;
    public int landAuthLayoutResId = -1;
    public int mainActivityThemeId = -1;
    public int statusBarColor = -1;
    public int authLayoutBgColor = -1;
    public int authCircleCorrectColor = -1;
    public int authCircleErrorColor = -1;
    public int feedBackTxtColor = -1;
    public int feedBackErrorColor = -1;
    public int feedBackExtraTipColor = -1;
    public int loadingStageBgColor = -1;
    public int loadingStageTipsColor = -1;
    public int cancelTxtColor = -10;
    public int countDownTxtColor = -10;
    public int transparentStatusBarMoveHeight;
    public boolean isShowErrorDialog = true;
    public boolean isShowCountdown = true;
    public boolean isTransparentStatusBar;
    public boolean isUseDeepColorStatusBarIcon;
    public boolean isHideFrontCircleViewOnStart;
    public boolean isHideFrontCircleViewOnCheck;
    public boolean isHideAvatarGuideFrame;

    public int getAuthLayoutResId() { return authLayoutResId; }
    public int getAuthWithLongCheck720LayoutResId() { return authWithLongCheck720LayoutResId; }
    public int getLandAuthLayoutResId() { return landAuthLayoutResId; }
    public int getMainActivityThemeId() { return mainActivityThemeId; }
    public int getStatusBarColor() { return statusBarColor; }
    public int getAuthLayoutBgColor() { return authLayoutBgColor; }
    public int getAuthCircleCorrectColor() { return authCircleCorrectColor; }
    public int getAuthCircleErrorColor() { return authCircleErrorColor; }
    public int getFeedBackTxtColor() { return feedBackTxtColor; }
    public int getFeedBackErrorColor() { return feedBackErrorColor; }
    public int getFeedBackExtraTipColor() { return feedBackExtraTipColor; }
    public int getLoadingStageBgColor() { return loadingStageBgColor; }
    public int getLoadingStageTipsColor() { return loadingStageTipsColor; }
    public int getCancelTxtColor() { return cancelTxtColor; }
    public int getCountDownTxtColor() { return countDownTxtColor; }
    public int getTransparentStatusBarMoveHeight() { return transparentStatusBarMoveHeight; }
    public boolean isShowErrorDialog() { return isShowErrorDialog; }
    public boolean isShowCountdown() { return isShowCountdown; }
    public boolean isTransparentStatusBar() { return isTransparentStatusBar; }
    public boolean isUseDeepColorStatusBarIcon() { return isUseDeepColorStatusBarIcon; }
    public boolean isHideFrontCircleViewOnStart() { return isHideFrontCircleViewOnStart; }
    public boolean isHideFrontCircleViewOnCheck() { return isHideFrontCircleViewOnCheck; }
    public boolean isHideAvatarGuideFrame() { return isHideAvatarGuideFrame; }
}
