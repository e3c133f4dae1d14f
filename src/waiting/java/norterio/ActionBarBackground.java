/*
 * Paints an ActionBarContainer's background by delegating to drawables held on the container, and
 * the container's flag h chooses between two modes. When h is set, only drawable g is drawn and
 * used for the outline. Otherwise e is drawn, then f when flag i is also set, and e supplies the
 * outline. The container's fields are read again on every draw and outline call, so this object
 * keeps no copies of them.
 */
package norterio;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackground extends Drawable {
    public final ActionBarContainer container;

    /**
     * Lets the drawable chosen for the current mode fill in the given outline.
     */
    public abstract static class OutlineHelper {
        public static void applyOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }

    public ActionBarBackground(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // In this mode e and f are skipped entirely, even when they are non-null.
        if (actionBarContainer.h) {
            Drawable drawable = actionBarContainer.g;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        // e is painted before f, so f lands on top of it.
        Drawable drawable2 = actionBarContainer.e;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        ActionBarContainer actionBarContainer2 = this.container;
        Drawable drawable3 = actionBarContainer2.f;
        if (drawable3 != null && actionBarContainer2.i) {
            drawable3.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Returns a fixed 0 rather than deriving opacity from the delegated drawables.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.h) {
            if (actionBarContainer.g != null) {
                OutlineHelper.applyOutline(actionBarContainer.g, outline);
            }
        } else {
            Drawable drawable = actionBarContainer.e;
            if (drawable != null) {
                OutlineHelper.applyOutline(drawable, outline);
            }
        }
    }

    /**
     * Alpha and color filter calls are ignored, so the delegated drawables keep their own
     * settings.
     */
    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
