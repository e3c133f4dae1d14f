/*
 * Small numeric helpers for Euclidean distance, rounding and summing; distances are computed in
 * double and then narrowed to float.
 */
package norterio;

public abstract class GeometryUtils {
    public static float distanceF(float f, float f2, float f3, float f4) {
        double d = f - f3;
        double d2 = f2 - f4;
        return (float) Math.sqrt((d * d) + (d2 * d2));
    }

    public static float distanceI(int i, int i2, int i3, int i4) {
        double d = i - i3;
        double d2 = i2 - i4;
        return (float) Math.sqrt((d * d) + (d2 * d2));
    }

    public static int round(float f) {
        // Rounds half away from zero: 2.5 gives 3, -2.5 becomes -3.0 and casts to -3, and 1.4
        // gives 1.
        return (int) (f + (f < 0.0f ? -0.5f : 0.5f));
    }

    public static int sum(int[] iArr) {
        int i = 0;
        for (int i2 : iArr) {
            i += i2;
        }
        return i;
    }
}
