/*
 * Replaces only kycSdkMainThemeColor; fields already copied from it keep their old value.
 */
package th.co.bribeza.kyc_lib.config.color;

public final class NextClanSdkColorKt {
    public static final void setNextClanSdkColor() {
        KycSdkThemeColor.kycSdkMainThemeColor = KycSdkColor.INSTANCE.getKyc_nextclan_theme();
    }
}
