/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor ViewGroup's coordinates,
 * including positions, scroll offsets and view transforms. mapViewRectToGroup fills the rect with
 * the child's full bounds and passes it to mapRectToGroup. That method builds a matrix with
 * accumulateMatrix, maps a float copy, and rounds the result back into the same Rect. Each thread
 * keeps one cached Matrix and RectF, reused on every call.
 */
package norterio;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewCoordinates {

    public static final ThreadLocal MATRIX_CACHE = new ThreadLocal();
    public static final ThreadLocal RECT_F_CACHE = new ThreadLocal();

    public static void mapViewRectToGroup(ViewGroup group, View child, Rect rect) {
        rect.set(0, 0, child.getWidth(), child.getHeight());
        mapRectToGroup(group, child, rect);
    }

    /**
     * Recurses to the view just below parent first. Each step pre-multiplies, so a child point
     * gets the view's own matrix, then its left/top offset, then the parent's negative scroll,
     * then the ancestor steps.
     */
    public static void accumulateMatrix(ViewParent parent, View view, Matrix matrix) {
        ViewParent p = view.getParent();
        if (p instanceof View && p != parent) {
            View vp = (View) p;
            accumulateMatrix(parent, vp, matrix);
            matrix.preTranslate((float) (-vp.getScrollX()), (float) (-vp.getScrollY()));
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToGroup(ViewGroup group, View child, Rect rect) {
        ThreadLocal threadLocal = MATRIX_CACHE;
        Matrix matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // The reset is needed because accumulateMatrix only multiplies onto what is already
            // there.
            matrix.reset();
        }
        accumulateMatrix(group, child, matrix);
        ThreadLocal threadLocal2 = RECT_F_CACHE;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds: 10.6 becomes 11 and 10.4 becomes 10.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
