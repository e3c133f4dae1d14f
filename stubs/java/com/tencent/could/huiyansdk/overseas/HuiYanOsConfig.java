package com.tencent.could.huiyansdk.overseas;

import com.tencent.could.huiyansdk.entity.AuthUiConfig;
import com.tencent.could.huiyansdk.entity.LanguageStyle;
import com.tencent.could.huiyansdk.enums.FaceAngleValidation;

/** Stand-in for the face SDK's settings of one check, as the caller fills them. */
public class HuiYanOsConfig {
    public String authLicense;
    public boolean isAllowCancelWaiting;
    public LanguageStyle languageStyle = LanguageStyle.AUTO;
    public String languageCode;
    public float bigFaceRatioThreshold = 0.75f;
    public float smallFaceRatioThreshold = 0.2f;
    public boolean isOpenLog;
    public boolean isShowGuidePage = true;
    public boolean isOpenBOTCheck;
    /** Time the whole check may take in ms (0: the SDK's own). */
    public int authTimeOutMs;
    public int longCheckTimeOutMs;
    public boolean isUseBackCamera;
    public boolean showPrivacyPolicyDialog = true;
    public boolean disableSystemRecordScreen;
    public boolean isOtherActionCheckMouthOpen;
    public FaceAngleValidation faceAngleValidation;
    public AuthUiConfig authUiConfig;
}
