/*
 * Holds one public, non-final static integer id that any code may reassign.
 */
package norterio;

public abstract class ResIdHolder {

    public static int resId = 2131951704;
}
