/*
 * Compares two floats by absolute value; true only when the first is strictly larger.
 */
package norterio;

public abstract class FloatMath {
    public static boolean isGreaterMagnitude(float f, float f2) {
        return Math.abs(f) > Math.abs(f2);
    }
}
