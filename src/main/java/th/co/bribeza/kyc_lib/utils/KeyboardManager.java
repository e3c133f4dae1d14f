/*
 * Hides and shows the soft keyboard through the InputMethodManager system service, looked up from
 * the given Context or Activity. Hiding is lenient and quietly does nothing when the view or the
 * service is missing, while showing requires the service and fails at once without it.
 */
package th.co.bribeza.kyc_lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class KeyboardManager {
    public final void hideKeyboard(Context context, View view)
    {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("HWae"));
        // A null view gives no window token to hide from, so the whole call does nothing.
        if (view != null) {
            Object service;
            InputMethodManager inputMethodManager = null;
            Object systemService = context.getSystemService(NativeStringDecoder.decrypt("HWaP"));
            // The service is used only if it really is an InputMethodManager; any other result
            // leaves inputMethodManager null and the hide is skipped.
            if (systemService instanceof InputMethodManager) {
                service = systemService;
            } else {
                service = null;
            }
            if (service != null) {
                inputMethodManager = (InputMethodManager) systemService;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public final void showKeyboard(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("HWat"));
        Object systemService = activity.getSystemService(NativeStringDecoder.decrypt("HWaK"));
        // Unlike hideKeyboard, a missing service throws a NullPointerException here instead of
        // being skipped.
        Intrinsics.checkNotNull(systemService, NativeStringDecoder.decrypt("HWaI"));
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a new View that is not attached to any window is passed so
        // showSoftInput still gets a non-null target; SHOW_FORCED asks for the keyboard to open
        // even without an explicit user request.
        inputMethodManager.showSoftInput(currentFocus == null ? new View(activity) : currentFocus, InputMethodManager.SHOW_FORCED);
    }
}
