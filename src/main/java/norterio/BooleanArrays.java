/*
 * Linear scan that reports whether a boolean array holds a given value; an empty array gives
 * false.
 */
package norterio;

public abstract class BooleanArrays {

    public static boolean contains(boolean[] array, boolean target) {
        for (boolean value : array) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }
}
