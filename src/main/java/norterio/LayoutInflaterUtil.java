/*
 * Static helper that installs a Factory2 on a LayoutInflater.
 */
package norterio;

import android.view.LayoutInflater;

public abstract class LayoutInflaterUtil {
    public static void setFactory(LayoutInflater inflater, LayoutInflater.Factory2 factory2) {
        // The platform throws IllegalStateException if this inflater already has a factory set.
        inflater.setFactory2(factory2);
    }
}
