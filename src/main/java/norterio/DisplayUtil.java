package norterio;

import android.content.res.Resources;

/** Screen unit conversion for the root-level KYC screens. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
