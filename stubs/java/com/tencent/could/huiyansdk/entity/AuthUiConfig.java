package com.tencent.could.huiyansdk.entity;

/** Stand-in for the face SDK's look of its check page: the layout and the colours the caller sets. */
public class AuthUiConfig {
    public int authLayoutResId;
    public int authLayoutBgColor;
    public int authCircleCorrectColor;
    public int authCircleErrorColor;
    public int feedBackTxtColor;
    public int feedBackExtraTipColor;
    public int loadingStageBgColor;
    public int loadingStageTipsColor;
    public int countDownTxtColor;
    public boolean isShowErrorDialog = true;
}
