/*
 * Leaves drawing to subclasses through drawPoint; drawRectF reduces a RectF to one float with
 * SizeResolver and forwards it with both coordinates.
 */
package norterio;

import android.graphics.RectF;

public abstract class RectDrawer {
    public abstract void drawPoint(ShapeTarget target, float f, float f2, float f3);

    public void drawRectF(ShapeTarget target, float f, float f2, RectF rectF, SizeResolver sizeResolver) {
        drawPoint(target, f, f2, sizeResolver.resolve(rectF));
    }
}
