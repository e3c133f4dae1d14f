/*
 * Sets the same fields as setDarkModeSdkColor to the values KycSdkThemeColor starts with, reading
 * the palette at call time, so it undoes dark mode as long as the palette has not been changed
 * through its setters.
 */
package th.co.bribeza.kyc_lib.config.color;

public final class DefaultSdkColorKt {
    public static final void setDefaultSdkColor() {
        KycSdkThemeColor.kycSdkBackground = KycSdkColor.INSTANCE.getKyc_bg_gray_my();
        KycSdkThemeColor.kycSdkTextTitle = KycSdkColor.INSTANCE.getKyc_black();
        KycSdkThemeColor.kycSdkTextSubject = KycSdkColor.INSTANCE.getKyc_ais_black();
        KycSdkThemeColor.kycSdkTextNormal = KycSdkColor.INSTANCE.getKyc_ais_black();
        KycSdkThemeColor.kycSdkTextTencent = KycSdkColor.INSTANCE.getKyc_ais_black();
        KycSdkThemeColor.kycSdkTextDescription = KycSdkColor.INSTANCE.getKyc_gray_hard();
        KycSdkThemeColor.kycSdkTextHint = KycSdkColor.INSTANCE.getKyc_gray();
        KycSdkThemeColor.kycSdkTextEditText = KycSdkColor.INSTANCE.getKyc_black();
        KycSdkThemeColor.kycSdkTextEditTextHint = KycSdkColor.INSTANCE.getKyc_gray_hard();
        KycSdkThemeColor.kycSdkTextEditTextActive = KycSdkColor.INSTANCE.getKyc_ais_black();
        KycSdkThemeColor.kycSdkTextEditTextInactive = KycSdkColor.INSTANCE.getKyc_gray();
        KycSdkThemeColor.kycSdkTextEditTextLine = KycSdkColor.INSTANCE.getKyc_ais_black();
        KycSdkThemeColor.kycSdkValidateIcon = KycSdkColor.INSTANCE.getKyc_ais_black();
        // As in dark mode, this copies the current main color, so the result depends on whether
        // setNextClanSdkColor ran first.
        KycSdkThemeColor.kycSdkTypeCardBG = KycSdkThemeColor.kycSdkMainThemeColor;
    }
}
