/*
 * Abstract subclass that passes its receiver, class, two strings and an int unchanged to
 * ReflectiveBase.
 */
package norterio;

public abstract class ReflectiveInvoker extends ReflectiveBase {
    public ReflectiveInvoker(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
