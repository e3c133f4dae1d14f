/*
 * Static pass-throughs to ThrowableHelpers for copying an object array and extracting a Throwable.
 */
package norterio;

public abstract class ThrowableUtils {

    public static Object[] copyArray(Object[] objArr) {
        return ThrowableHelpers.copy(objArr);
    }

    public static Throwable extractThrowable(Object[] objArr) {
        return ThrowableHelpers.extract(objArr);
    }
}
