/*
 * Pairs an array of PointF points with an int type, both set once in the constructor.
 */
package norterio;

import android.graphics.PointF;

public final class PointArrayResult {
    public final PointF[] points;
    public final int type;

    public PointArrayResult(PointF[] pointFArr, int i) {
        this.points = pointFArr;
        this.type = i;
    }
}
