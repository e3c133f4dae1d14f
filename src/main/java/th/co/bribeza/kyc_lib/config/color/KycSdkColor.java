/*
 * Holds the SDK's base palette as static ARGB ints, read and written through instance getters and
 * setters on the single INSTANCE. Because the fields are static, a setter changes the value for
 * every caller in the process. KycSdkThemeColor copies these values into its own fields when it
 * loads, and the set*SdkColor functions copy a subset again each time they run. A palette change
 * therefore reaches the theme only through a later copy of that kind.
 */
package th.co.bribeza.kyc_lib.config.color;

/**
 * Base ARGB colors used by the SDK themes.
 */
public final class KycSdkColor {

    /**
     * Private so that INSTANCE is the only object; it exists only as a handle for the getters and
     * setters.
     */
    private KycSdkColor() {
    }

    /**
     * white color
     */
    private static int kyc_white = 0xFFFFFFFF;
    /**
     * white light color
     */
    private static int kyc_bg_gray_my = 0xFFFAFAFA;
    /**
     * white light color
     */
    private static int kyc_white_light = 0xFFFAFAFA;
    /**
     * Colors are 0xAARRGGBB, with alpha in the top byte, so 0xFF means opaque. The grays here
     * differ only in their equal red, green and blue bytes.
     */
    private static int kyc_gray_light = 0xFFCFCFCF;
    private static int kyc_gray = 0xFFBDBDBD;
    private static int kyc_gray_my = 0xFF858585;
    private static int kyc_gray_hard = 0xFF7B7B7B;

    /**
     * Same value as kyc_mpay_gray, but the two are separate fields, so setting one leaves the
     * other unchanged.
     */
    private static int kyc_gray_harder = 0xFF434343;

    private static int kyc_ais_gray_850 = 0xFF333333;

    private static int kyc_ais_black = 0xFF2E3233;

    private static int kyc_black_dark = 0xFF212121;

    private static int kyc_my_ais_text = 0xFF1F3102;

    /**
     * #000000
     */
    private static int kyc_black = 0xFF000000;

    /**
     * Alpha 0x88 is 136 of 255, about 53 percent, so this is a half-opaque black.
     */
    private static int kyc_transparent1 = 0x88000000;
    /**
     * fully transparent
     */
    private static int kyc_transparent2;

    /**
     * Alpha 0xBA is 186 of 255, about 73 percent.
     */
    private static int kyc_transparent3 = 0xBA334357;

    /**
     * White at alpha 0x88, about 53 percent; KycSdkThemeColor uses it for both faded inactive
     * submit backgrounds.
     */
    private static int kyc_bg_gray_my_50 = 0x88FFFFFF;

    private static int kyc_ais_red = 0xFFD13535;
    private static int kyc_my_red = 0xFFBE1720;

    /**
     * Default main theme color: KycSdkThemeColor.kycSdkMainThemeColor takes it at class load, and
     * many theme fields copy that in turn.
     */
    private static int kyc_ais_green = 0xFFB4D237;
    /**
     * Holds the same value as kyc_ais_green_bg, but each changes independently through its own
     * setter.
     */
    private static int kyc_ais_green_light = 0xFFF7FFF1;
    private static int kyc_ais_green_line = 0xFF9EDD5F;
    private static int kyc_ais_green_bg = 0xFFF7FFF1;
    /**
     * setNextClanSdkColor reads this to replace the main theme color.
     */
    private static int kyc_nextclan_theme = 0xFF7EBA74;
    /**
     * Alpha 0x66 is 102 of 255, which is 40 percent white.
     */
    private static int kyc_transparent_white = 0x66FFFFFF;
    private static int kyc_mpay_gray = 0xFF434343;

    /**
     * Same value as kyc_gray_hard, stored separately.
     */
    private static int kyc_gray_text = 0xFF7B7B7B;

    /**
     * Each getter returns the static field's current value, so reads made after a setter see the
     * new color even though they go through the single instance.
     */
    public final int getKyc_ais_black() {
        return kyc_ais_black;
    }

    public final int getKyc_ais_gray_850() {
        return kyc_ais_gray_850;
    }

    public final int getKyc_ais_green() {
        return kyc_ais_green;
    }

    public final int getKyc_ais_green_bg() {
        return kyc_ais_green_bg;
    }

    public final int getKyc_ais_green_light() {
        return kyc_ais_green_light;
    }

    public final int getKyc_ais_green_line() {
        return kyc_ais_green_line;
    }

    public final int getKyc_ais_red() {
        return kyc_ais_red;
    }

    public final int getKyc_bg_gray_my() {
        return kyc_bg_gray_my;
    }

    public final int getKyc_bg_gray_my_50() {
        return kyc_bg_gray_my_50;
    }

    public final int getKyc_black() {
        return kyc_black;
    }

    public final int getKyc_black_dark() {
        return kyc_black_dark;
    }

    public final int getKyc_gray() {
        return kyc_gray;
    }

    public final int getKyc_gray_hard() {
        return kyc_gray_hard;
    }

    public final int getKyc_gray_harder() {
        return kyc_gray_harder;
    }

    public final int getKyc_gray_light() {
        return kyc_gray_light;
    }

    public final int getKyc_gray_my() {
        return kyc_gray_my;
    }

    public final int getKyc_gray_text() {
        return kyc_gray_text;
    }

    public final int getKyc_mpay_gray() {
        return kyc_mpay_gray;
    }

    public final int getKyc_my_ais_text() {
        return kyc_my_ais_text;
    }

    public final int getKyc_my_red() {
        return kyc_my_red;
    }

    public final int getKyc_nextclan_theme() {
        return kyc_nextclan_theme;
    }

    public final int getKyc_transparent1() {
        return kyc_transparent1;
    }

    /**
     * Returns 0 unless set, since the field has no initializer. KycSdkThemeColor uses it for two
     * backgrounds, which are therefore fully transparent by default.
     */
    public final int getKyc_transparent2() {
        return kyc_transparent2;
    }

    public final int getKyc_transparent3() {
        return kyc_transparent3;
    }

    public final int getKyc_transparent_white() {
        return kyc_transparent_white;
    }

    public final int getKyc_white() {
        return kyc_white;
    }

    public final int getKyc_white_light() {
        return kyc_white_light;
    }

    /**
     * Setters overwrite the shared static value for the whole process. KycSdkThemeColor fields
     * already copied from it keep their old value until a set*SdkColor function copies again, and
     * then only the fields that function assigns are updated.
     */
    public final void setKyc_ais_black(int kyc_ais_black) {
        KycSdkColor.kyc_ais_black = kyc_ais_black;
    }

    public final void setKyc_ais_gray_850(int kyc_ais_gray_850) {
        KycSdkColor.kyc_ais_gray_850 = kyc_ais_gray_850;
    }

    public final void setKyc_ais_green(int kyc_ais_green) {
        KycSdkColor.kyc_ais_green = kyc_ais_green;
    }

    public final void setKyc_ais_green_bg(int kyc_ais_green_bg) {
        KycSdkColor.kyc_ais_green_bg = kyc_ais_green_bg;
    }

    public final void setKyc_ais_green_light(int kyc_ais_green_light) {
        KycSdkColor.kyc_ais_green_light = kyc_ais_green_light;
    }

    public final void setKyc_ais_green_line(int kyc_ais_green_line) {
        KycSdkColor.kyc_ais_green_line = kyc_ais_green_line;
    }

    public final void setKyc_ais_red(int kyc_ais_red) {
        KycSdkColor.kyc_ais_red = kyc_ais_red;
    }

    public final void setKyc_bg_gray_my(int kyc_bg_gray_my) {
        KycSdkColor.kyc_bg_gray_my = kyc_bg_gray_my;
    }

    public final void setKyc_bg_gray_my_50(int kyc_bg_gray_my_50) {
        KycSdkColor.kyc_bg_gray_my_50 = kyc_bg_gray_my_50;
    }

    public final void setKyc_black(int kyc_black) {
        KycSdkColor.kyc_black = kyc_black;
    }

    public final void setKyc_black_dark(int kyc_black_dark) {
        KycSdkColor.kyc_black_dark = kyc_black_dark;
    }

    public final void setKyc_gray(int kyc_gray) {
        KycSdkColor.kyc_gray = kyc_gray;
    }

    public final void setKyc_gray_hard(int kyc_gray_hard) {
        KycSdkColor.kyc_gray_hard = kyc_gray_hard;
    }

    public final void setKyc_gray_harder(int kyc_gray_harder) {
        KycSdkColor.kyc_gray_harder = kyc_gray_harder;
    }

    public final void setKyc_gray_light(int kyc_gray_light) {
        KycSdkColor.kyc_gray_light = kyc_gray_light;
    }

    public final void setKyc_gray_my(int kyc_gray_my) {
        KycSdkColor.kyc_gray_my = kyc_gray_my;
    }

    public final void setKyc_gray_text(int kyc_gray_text) {
        KycSdkColor.kyc_gray_text = kyc_gray_text;
    }

    public final void setKyc_mpay_gray(int kyc_mpay_gray) {
        KycSdkColor.kyc_mpay_gray = kyc_mpay_gray;
    }

    public final void setKyc_my_ais_text(int kyc_my_ais_text) {
        KycSdkColor.kyc_my_ais_text = kyc_my_ais_text;
    }

    public final void setKyc_my_red(int kyc_my_red) {
        KycSdkColor.kyc_my_red = kyc_my_red;
    }

    public final void setKyc_nextclan_theme(int kyc_nextclan_theme) {
        KycSdkColor.kyc_nextclan_theme = kyc_nextclan_theme;
    }

    public final void setKyc_transparent1(int kyc_transparent1) {
        KycSdkColor.kyc_transparent1 = kyc_transparent1;
    }

    public final void setKyc_transparent2(int kyc_transparent2) {
        KycSdkColor.kyc_transparent2 = kyc_transparent2;
    }

    public final void setKyc_transparent3(int kyc_transparent3) {
        KycSdkColor.kyc_transparent3 = kyc_transparent3;
    }

    public final void setKyc_transparent_white(int kyc_transparent_white) {
        KycSdkColor.kyc_transparent_white = kyc_transparent_white;
    }

    public final void setKyc_white(int kyc_white) {
        KycSdkColor.kyc_white = kyc_white;
    }

    public final void setKyc_white_light(int kyc_white_light) {
        KycSdkColor.kyc_white_light = kyc_white_light;
    }

    /**
     * The single instance through which KycSdkThemeColor and the theme functions call the getters.
     */
    public static final KycSdkColor INSTANCE = new KycSdkColor();
}
