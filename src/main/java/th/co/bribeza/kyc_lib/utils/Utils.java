package th.co.bribeza.kyc_lib.utils;

import android.content.res.Resources;

/** Small screen-unit helper the KYC screens use for margins and corner radii. */
public final class Utils {
    public Utils() {
    }

    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** A random text of the given length from letters and digits (the nonce of the signed face requests). */
    public String getRandomString(int length) {
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) out.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        return out.toString();
    }

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
