/*
 * Holds two view resource ids as literal ints in mutable static fields.
 */
package norterio;

public abstract class ViewIds3 {
    public static int primaryViewId = 2131362380;
    public static int secondaryViewId = 2131362601;
}
