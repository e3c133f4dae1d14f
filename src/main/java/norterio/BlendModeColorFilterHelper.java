package norterio;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/** Makes the blend-mode colour filters (API 29) the KYC screens tint their backgrounds and buttons with. */
public final class BlendModeColorFilterHelper {
    private BlendModeColorFilterHelper() {
    }

    public static BlendModeColorFilter create(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
        return create(color, mode);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return create(color, mode);
    }
}
