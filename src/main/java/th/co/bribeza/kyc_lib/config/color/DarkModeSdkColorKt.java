/*
 * Switches the theme to dark colors by overwriting the background, text, edit-text and
 * validate-icon fields of KycSdkThemeColor with values read from KycSdkColor at call time. Fields
 * it does not assign, such as buttons and progress, keep whatever they held.
 */
package th.co.bribeza.kyc_lib.config.color;

public final class DarkModeSdkColorKt {
    public static final void setDarkModeSdkColor() {
        KycSdkThemeColor.kycSdkBackground = KycSdkColor.INSTANCE.getKyc_black_dark();
        KycSdkThemeColor.kycSdkTextTitle = KycSdkColor.INSTANCE.getKyc_white();
        KycSdkThemeColor.kycSdkTextSubject = KycSdkColor.INSTANCE.getKyc_white();
        KycSdkThemeColor.kycSdkTextNormal = KycSdkColor.INSTANCE.getKyc_white();
        KycSdkThemeColor.kycSdkTextTencent = KycSdkColor.INSTANCE.getKyc_white_light();
        KycSdkThemeColor.kycSdkTextDescription = KycSdkColor.INSTANCE.getKyc_gray_hard();
        KycSdkThemeColor.kycSdkTextHint = KycSdkColor.INSTANCE.getKyc_gray();
        KycSdkThemeColor.kycSdkTextEditText = KycSdkColor.INSTANCE.getKyc_white();
        KycSdkThemeColor.kycSdkTextEditTextHint = KycSdkColor.INSTANCE.getKyc_gray_light();
        KycSdkThemeColor.kycSdkTextEditTextActive = KycSdkColor.INSTANCE.getKyc_white();
        KycSdkThemeColor.kycSdkTextEditTextInactive = KycSdkColor.INSTANCE.getKyc_gray_my();
        KycSdkThemeColor.kycSdkTextEditTextLine = KycSdkColor.INSTANCE.getKyc_white();
        KycSdkThemeColor.kycSdkValidateIcon = KycSdkColor.INSTANCE.getKyc_gray_light();
        // Takes the main color's value now, so call setNextClanSdkColor before this if the card
        // background should follow the NextClan color.
        KycSdkThemeColor.kycSdkTypeCardBG = KycSdkThemeColor.kycSdkMainThemeColor;
    }
}
