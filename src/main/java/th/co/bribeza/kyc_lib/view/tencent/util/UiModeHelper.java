package th.co.bribeza.kyc_lib.view.tencent.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class UiModeHelper {
    private int appCurrentUiModeTemp = -1;

    /**
     * Returns the night bits in Configuration.uiMode form: mode 1 gives 16 (night no) and mode 2
     * gives 32 (night yes). Any other mode falls back to the resource configuration masked with
     * 48.
     */
    private final int getCurrentNightMode(Context context) {
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        if (currentNightMode == 1) {
            return 16;
        }
        if (currentNightMode == 2) {
            return 32;
        }

        return context.getResources().getConfiguration().uiMode & 48;
    }

    public final void changeUiMode(Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHXHY"));

        // Saved before setNightMode below so resetUiModeToCurrent can restore the mode that was
        // active before.
        this.appCurrentUiModeTemp = getCurrentNightMode(context);

        String uiMode = ValueTemp.Companion.getUiMode();

        int mode = 1;
        if (Intrinsics.areEqual(uiMode, NativeStringDecoder.decrypt("aHXH5"))) {
            mode = 2;
        }

        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public final boolean isUiModeChangeNeeded(Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHXHd"));

        int currentUiMode = context.getResources().getConfiguration().uiMode & 48;
        String uiMode = ValueTemp.Companion.getUiMode();

        if (Intrinsics.areEqual(uiMode, NativeStringDecoder.decrypt("aHXH2"))) {
            return currentUiMode != 32;
        } else {
            return currentUiMode != 16;
        }
    }

    /**
     * If changeUiMode never ran, the field is still -1, which takes the -1 branch.
     */
    public final void resetUiModeToCurrent() {
        int currentMode = this.appCurrentUiModeTemp;
        if (currentMode == 16) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (currentMode != 32) {
            AppCompatDelegate.setDefaultNightMode(-1);
        } else {
            AppCompatDelegate.setDefaultNightMode(2);
        }
    }
}
