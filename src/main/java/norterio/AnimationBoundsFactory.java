/*
 * Forwards its two Insets, lower bound first and upper bound second, to the
 * WindowInsetsAnimation.Bounds constructor.
 */
package norterio;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class AnimationBoundsFactory {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }
}
