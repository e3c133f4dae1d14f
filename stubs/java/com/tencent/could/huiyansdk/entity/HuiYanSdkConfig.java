package com.tencent.could.huiyansdk.entity;

import com.tencent.could.huiyansdk.enums.PackageTest;

/**
 * Stand-in for the face SDK's settings of one check as its own code reads them (the overseas
 * entry fills them from the caller's HuiYanOsConfig). Times are in milliseconds.
 */
public class HuiYanSdkConfig {
    public LanguageStyle languageStyle = LanguageStyle.AUTO;
    public String languageCode;
    public boolean disableSystemRecordScreen, showDebugView, landMode, useBackCamera, mustDiffMinAndMaxFps;
    public boolean autoScreenBrightness, backgroundStopAuth = true, showPrivacyPolicyDialog, justCheckRawCamera;
    public boolean allowCancelWaiting = true, waitingUserCompare = true;
    public boolean showActionTimeout = true, showLongCheckTimeout = true, showPrepareTimeout = true;
    public int delayTimeMsOfLoadFragment = 1, zoomLevel, policyDialogResId = -1;
    public long authTimeOutMs = 20000L, longCheckTimeOutMs = 20000L, prepareFaceTimeOutMs = 20000L, checkEnvRiskTimeout = 3000L;
    public PackageTest packageTest = PackageTest.BIG;

    public LanguageStyle getLanguageStyle() { return languageStyle; }
    public String getLanguageCode() { return languageCode; }
    public boolean isDisableSystemRecordScreen() { return disableSystemRecordScreen; }
    public boolean isShowDebugView() { return showDebugView; }
    public boolean isLandMode() { return landMode; }
    public boolean isUseBackCamera() { return useBackCamera; }
    public boolean isMustDiffMinAndMaxFps() { return mustDiffMinAndMaxFps; }
    public boolean isAutoScreenBrightness() { return autoScreenBrightness; }
    public boolean isBackgroundStopAuth() { return backgroundStopAuth; }
    public boolean isShowPrivacyPolicyDialog() { return showPrivacyPolicyDialog; }
    public boolean isJustCheckRawCamera() { return justCheckRawCamera; }
    public boolean isAllowCancelWaiting() { return allowCancelWaiting; }
    public boolean isWaitingUserCompare() { return waitingUserCompare; }
    public boolean isShowActionTimeout() { return showActionTimeout; }
    public boolean isShowLongCheckTimeout() { return showLongCheckTimeout; }
    public boolean isShowPrepareTimeout() { return showPrepareTimeout; }
    public int getDelayTimeMsOfLoadFragment() { return delayTimeMsOfLoadFragment; }
    public int getZoomLevel() { return zoomLevel; }
    public int getPolicyDialogResId() { return policyDialogResId; }
    public long getAuthTimeOutMs() { return authTimeOutMs; }
    public long getLongCheckTimeOutMs() { return longCheckTimeOutMs; }
    public long getPrepareFaceTimeOutMs() { return prepareFaceTimeOutMs; }
    public long getCheckEnvRiskTimeout() { return checkEnvRiskTimeout; }
    public PackageTest getPackageTest() { return packageTest; }
}
