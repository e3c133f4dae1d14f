package norterio;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;

/**
 * Helper that loads animator resources.
 */
public abstract class AnimatorLoader {

    /**
     * Loads an animator resource.
     *
     * @param context The context whose resources to load from.
     * @param resId   The resource to load.
     * @return An inflated animator based on the resource ID.
     */
    public static Animator loadAnimator(Context context, int resId) {
        // Delegates straight to AnimatorInflater, which throws Resources.NotFoundException for an
        // unknown id.
        return AnimatorInflater.loadAnimator(context, resId);
    }
}
