package th.co.bribeza.kyc_lib.utils;

import android.content.res.Resources;

/** Small screen-unit helper the KYC screens use for margins and corner radii. */
public final class Utils {
    private Utils() {
    }

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
