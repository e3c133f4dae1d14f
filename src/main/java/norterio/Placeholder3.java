/*
 * Abstract class whose only member, warmUp, is a static no-op.
 */
package norterio;

public abstract class Placeholder3 {
    public static void warmUp() {
    }

}
