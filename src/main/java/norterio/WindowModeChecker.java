/*
 * Reports whether an Activity is in multi-window mode through a stateless shared singleton.
 */
package norterio;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.strings.NativeStringDecoder;

public final class WindowModeChecker {
    public final boolean isInMultiWindow(Activity activity) {
        // A null activity fails the Kotlin parameter check before the Android call is made.
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2EAx"));
        return activity.isInMultiWindowMode();
    }

    public static final WindowModeChecker INSTANCE = new WindowModeChecker();

}
