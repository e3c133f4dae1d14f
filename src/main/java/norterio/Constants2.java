/*
 * Holds a single public int constant, DEFAULT_VALUE, taken from LayoutIds2.layoutIdB.
 */
package norterio;

public abstract class Constants2 {
    public static final int DEFAULT_VALUE = LayoutIds2.layoutIdB;
}
