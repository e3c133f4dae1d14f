package norterio;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Static helpers for calling ViewGroup layout suppression across API levels.
 */
public abstract class ViewGroupCompat {

    /**
     * Suppresses or resumes layout of the given group.
     *
     * @param suppressLayout true to suppress layout, false to resume layout
     */
    public static void suppressLayout(final ViewGroup group, final boolean suppressLayout) {
        // On API 29 and later the method is public. Older levels go through the guarded attempt
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Call the framework's implementation
            ViewGroupApi.suppressLayoutOf(group, suppressLayout);
        } else {
            trySuppressLayout(group, suppressLayout);
        }
    }

    /**
     * Process-wide and unsynchronized. Once false, it never becomes true again.
     */
    public static boolean suppressLayoutSupported = true;

    public static void trySuppressLayout(final ViewGroup group,
                                         final boolean suppressLayout) {
        // Check w/ a shortcut boolean first so that we only attempt this once
        // and don't take any subsequent exception/stack trace costs further
        // than the first attempt if the method call isn't supported.
        if (suppressLayoutSupported) {
            try {
                ViewGroupApi.suppressLayoutOf(group, suppressLayout);
            } catch (NoSuchMethodError e) {
                // Later calls skip the attempt and do nothing.
                suppressLayoutSupported = false;
            }
        }
    }

    public abstract static class ViewGroupApi {

        public static void suppressLayoutOf(ViewGroup group, boolean suppressLayout) {
            group.suppressLayout(suppressLayout);
        }

        public static int getChildDrawingOrder(ViewGroup group, int order) {
            return group.getChildDrawingOrder(order);
        }
    }
}
