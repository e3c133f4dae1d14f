/*
 * Starts the RPlusActivity screen with three string extras, after logging the request and
 * rejecting any call that comes too soon after the last accepted one. The success and error
 * callbacks and the parameter map are held in static fields, so every caller shares the values
 * from the latest accepted launch. The handler getters act like late-initialized properties: they
 * throw if read before any launch or setter has stored a handler. A rejected launch leaves all
 * stored state untouched and reports only to the error callback passed in that call.
 */
package norterio;

import android.content.Context;
import android.content.Intent;

import com.brirevio.rplus.RPlusActivity;

import java.util.Map;

import app.strings.NativeStringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class RPlusLauncher {
    /**
     * Static and shared across callers; launch replaces both handlers on each accepted call, so
     * readers of the getters see the latest launch's callbacks.
     */
    public static Callback successHandler;
    public static Callback errorHandler;
    /**
     * Replaced on each accepted launch and may be null, since launch does not check the map
     * argument.
     */
    public static Map<String, String> params;
    public static final RPlusLauncher INSTANCE = new RPlusLauncher();

    public final Map<String, String> getParams() {
        return params;
    }

    public final Callback getErrorHandler() {
        Callback handler = errorHandler;
        if (handler != null) {
            return handler;
        }
        // The Kotlin intrinsic throws when no handler has been stored yet, so the null return
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H26OZ"));
        return null;
    }

    public final Callback getSuccessHandler() {
        Callback handler = successHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H26OD"));
        return null;
    }

    public final void setErrorHandler(Callback handler) {
        Intrinsics.checkNotNullParameter(handler, NativeStringDecoder.decrypt("H26Ob"));
        errorHandler = handler;
    }

    public final void setSuccessHandler(Callback handler) {
        Intrinsics.checkNotNullParameter(handler, NativeStringDecoder.decrypt("H26Oi"));
        successHandler = handler;
    }

    /**
     * The context, the three strings and both callbacks must be non-null or the checks throw; the
     * map alone may be null.
     */
    public final void launch(Context context, String str, String str2, String str3, Map<String, String> map, Callback successCallback, Callback errorCallback) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("H26Ow"));
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("H26OT"));
        Intrinsics.checkNotNullParameter(str2, NativeStringDecoder.decrypt("H26Oq"));
        Intrinsics.checkNotNullParameter(str3, NativeStringDecoder.decrypt("H26Os"));
        Intrinsics.checkNotNullParameter(successCallback, NativeStringDecoder.decrypt("H26Oj"));
        Intrinsics.checkNotNullParameter(errorCallback, NativeStringDecoder.decrypt("H26OY"));
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(NativeStringDecoder.decrypt("H26O5"));
        stringBuilder.append(str);
        stringBuilder.append(NativeStringDecoder.decrypt("H26Od"));
        stringBuilder.append(str2);
        stringBuilder.append(NativeStringDecoder.decrypt("H26O2"));
        stringBuilder.append(str3);
        stringBuilder.append(NativeStringDecoder.decrypt("H26OS"));
        stringBuilder.append(map);
        String stringBuilder2 = stringBuilder.toString();
        Intrinsics.checkNotNullParameter(stringBuilder2, NativeStringDecoder.decrypt("H26Or"));
        DebugLogger.log(debugLogger, LogEvent.DEBUG, stringBuilder2);
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore launches arriving within 100 ms of the previous one
        boolean z = true;
        // Worked example: with a stored stamp of 1000, a call at 1080 gives 80 ≤ 100 and is
        // rejected without moving the stamp, while a call at 1101 passes and stores 1101. Rejected
        // calls are therefore measured against the last accepted launch.
        if (currentTimeMillis - TimestampHolder.timestamp <= 100) {
            z = false;
        }
        if (z) {
            TimestampHolder.timestamp = currentTimeMillis;
        }
        if (z) {
            // Handlers and params are stored before the activity is started, so they are already
            // in place when startActivity is called.
            setSuccessHandler(successCallback);
            setErrorHandler(errorCallback);
            params = map;
            Intent intent = new Intent(context, RPlusActivity.class);
            // NEW_TASK is required when the context is not an activity; CLEAR_TOP clears any
            // activities above an existing instance of the target in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(NativeStringDecoder.decrypt("H26Og"), str);
            intent.putExtra(NativeStringDecoder.decrypt("H26Ol"), str2);
            intent.putExtra(NativeStringDecoder.decrypt("H26O3"), str3);
            context.startActivity(intent);
            return;
        }
        // A debounced call never touches the stored handlers; it reports only through the error
        // callback passed in this call.
        errorCallback.invoke(new Error(NativeStringDecoder.decrypt("H26Oc")));
    }
}
