/*
 * Holds five strings decoded once when the class loads, and a reporting entry point that only
 * checks its arguments and returns false on every path.
 */
package norterio;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.util.Log;

import app.strings.NativeStringDecoder;

public abstract class CrashReporter {
    public static final String[] entries;

    static {
        String[] arr = new String[5];
        arr[0] = NativeStringDecoder.decrypt("H2frY");
        arr[1] = NativeStringDecoder.decrypt("H2fr5");
        arr[2] = NativeStringDecoder.decrypt("H2frd");
        arr[3] = NativeStringDecoder.decrypt("H2frs");
        arr[4] = NativeStringDecoder.decrypt("H2frj");
        entries = arr;
    }

    public static boolean reportThrowable(Context context, Throwable crashException) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(crashException);
        } catch (final Exception e) {
            // A failed non-null check on either argument is logged with its exception here instead
            // of being thrown to the caller.
            Log.e(NativeStringDecoder.decrypt("H2fr2"), NativeStringDecoder.decrypt("H2frS"), e);
            return false;
        }
        return false;
    }
}
