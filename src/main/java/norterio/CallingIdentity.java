/*
 * Runs a BinderCall and, only if it throws SecurityException, retries it once with the binder
 * calling identity cleared.
 */
package norterio;

import android.os.Binder;

public abstract class CallingIdentity {
    public static Object runWithClearedIdentity(BinderCall provider) {
        Object result;
        try {
            return provider.getValue();
        } catch (SecurityException e) {
            // The finally block restores the token even when the retry throws, and a second
            // SecurityException propagates to the caller.
            long token = Binder.clearCallingIdentity();
            try {
                result = provider.getValue();
                return result;
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        }
    }
}
