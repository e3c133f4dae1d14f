/*
 * Holds the color for each SDK screen element as public static mutable ints, seeded once at class
 * load from the KycSdkColor palette. Initializers run top to bottom. Fields that reuse
 * kycSdkMainThemeColor or another theme field copy its value at that moment rather than tracking
 * it. The set*SdkColor functions later overwrite chosen fields directly, and every reader sees the
 * latest write.
 */
package th.co.bribeza.kyc_lib.config.color;

/**
 * Theme colors applied to the SDK screens.
 */
public final class KycSdkThemeColor {


    /**
     * Declared first because later initializers read it by simple name; it starts as the
     * kyc_ais_green value 0xFFB4D237.
     */
    public static int kycSdkMainThemeColor = KycSdkColor.INSTANCE.getKyc_ais_green();
    public static int kycSdkBackground = KycSdkColor.INSTANCE.getKyc_bg_gray_my();
    /**
     * A copy, not a link: if setNextClanSdkColor later changes the main color, this field still
     * holds 0xFFB4D237.
     */
    public static int kycSdkProgress = kycSdkMainThemeColor;
    public static int kycSdkProgressBackground = KycSdkColor.INSTANCE.getKyc_transparent1();
    public static int kycSdkBackButton = kycSdkMainThemeColor;
    /**
     * Copied through kycSdkBackButton, which was just set from the main color, so this also starts
     * at 0xFFB4D237.
     */
    public static int bgSubmitButtonActive = kycSdkBackButton;
    public static int bgSubmitButtonInactive = KycSdkColor.INSTANCE.getKyc_gray();
    public static int bgSubmitButtonInactiveFade = KycSdkColor.INSTANCE.getKyc_bg_gray_my_50();
    public static int bgCaptureButton = kycSdkMainThemeColor;
    public static int kycEditPhoneValid = kycSdkMainThemeColor;
    public static int kycEditPhoneInvalid = KycSdkColor.INSTANCE.getKyc_ais_red();
    public static int kycEditPhoneNormal = KycSdkColor.INSTANCE.getKyc_gray();
    public static int kycSdkTextTitle = KycSdkColor.INSTANCE.getKyc_black();
    public static int kycSdkTextSubject = KycSdkColor.INSTANCE.getKyc_ais_black();
    public static int kycSdkTextNormal = KycSdkColor.INSTANCE.getKyc_ais_black();
    public static int kycSdkTextNormalBGLight = KycSdkColor.INSTANCE.getKyc_ais_black();
    public static int kycSdkTextTencent = KycSdkColor.INSTANCE.getKyc_ais_black();
    public static int kycSdkTextDescription = KycSdkColor.INSTANCE.getKyc_gray_hard();
    public static int kycSdkTextHighLight = kycSdkMainThemeColor;
    public static int kycSdkTextSubmitButton = KycSdkColor.INSTANCE.getKyc_my_ais_text();
    public static int kycSdkTextSubmitButtonFade = KycSdkColor.INSTANCE.getKyc_gray_hard();
    public static int kycSdkTextSubtitle = KycSdkColor.INSTANCE.getKyc_my_ais_text();
    public static int kycSdkTextSubtitleBackground = kycSdkMainThemeColor;
    public static int kycSdkTextHint = KycSdkColor.INSTANCE.getKyc_gray();
    public static int kycSdkTextError = KycSdkColor.INSTANCE.getKyc_ais_red();
    public static int kycSdkTextCorrect = kycSdkMainThemeColor;
    public static int kycSdkTextDescriptionLaser = KycSdkColor.INSTANCE.getKyc_gray();
    public static int kycSdkTextDescriptionLaserInvalid = KycSdkColor.INSTANCE.getKyc_ais_red();
    public static int kycSdkTextDescriptionLaserValid = KycSdkColor.INSTANCE.getKyc_gray();
    public static int kycSdkTextDescriptionMy = KycSdkColor.INSTANCE.getKyc_gray_my();
    public static int kycSdkTextTitleMy = KycSdkColor.INSTANCE.getKyc_my_red();
    public static int kycSdkDividerPopup = KycSdkColor.INSTANCE.getKyc_gray();
    public static int kycSdkDividerColor = KycSdkColor.INSTANCE.getKyc_gray();
    public static int kycSdkTextEditText = KycSdkColor.INSTANCE.getKyc_black();
    public static int kycSdkTextEditTextHint = KycSdkColor.INSTANCE.getKyc_gray_hard();
    public static int kycSdkTextEditTextActive = KycSdkColor.INSTANCE.getKyc_ais_black();
    public static int kycSdkTextEditTextInactive = KycSdkColor.INSTANCE.getKyc_gray();
    public static int kycSdkTextEditTextLine = KycSdkColor.INSTANCE.getKyc_ais_black();
    public static int kyc_my_ais_edittext_positive = kycSdkMainThemeColor;
    public static int kyc_my_ais_edittext_negative = KycSdkColor.INSTANCE.getKyc_ais_red();
    /**
     * The dark and default theme functions reassign this from the current main color each time
     * they run.
     */
    public static int kycSdkTypeCardBG = kycSdkMainThemeColor;
    /**
     * kyc_transparent2 is 0 by default, so this field and kycSdkBackgroundImage start fully
     * transparent.
     */
    public static int kycSdkTimerSelfieBackground = KycSdkColor.INSTANCE.getKyc_transparent2();
    public static int kycSdkBackgroundImage = KycSdkColor.INSTANCE.getKyc_transparent2();
    public static int kycSdkTimerText = KycSdkColor.INSTANCE.getKyc_white();
    public static int kycSdkValidateIcon = KycSdkColor.INSTANCE.getKyc_ais_black();
    public static int kycSdkCardFrame = kycSdkMainThemeColor;
    public static int bgNextClanWhite = KycSdkColor.INSTANCE.getKyc_white();
    public static int bgSubmitButtonInactiveMy = KycSdkColor.INSTANCE.getKyc_bg_gray_my_50();

    /**
     * Private; all fields are static, so INSTANCE carries no data of its own.
     */
    private KycSdkThemeColor() {
    }

    public static final KycSdkThemeColor INSTANCE = new KycSdkThemeColor();
}
