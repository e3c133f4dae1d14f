/*
 * Overrides the app-wide AppCompat night mode with the one named by ValueTemp's UI mode string,
 * and can put the earlier mode back afterwards. changeUiMode saves the mode in effect into
 * appCurrentUiModeTemp before overriding it. resetUiModeToCurrent restores from that field, so a
 * reset only brings back a real saved mode after a change has been made. isUiModeChangeNeeded
 * compares the context's live configuration with the requested mode.
 */
package th.co.bribeza.kyc_lib.view.tencent.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class UiModeHelper {
    /**
     * Holds a Configuration.UI_MODE_NIGHT_* value. The initial -1 matches neither NO nor YES, so a
     * reset before any change selects follow-system.
     */
    private int appCurrentUiModeTemp = -1;

    private final int getCurrentNightMode(Context context) {
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            return Configuration.UI_MODE_NIGHT_YES;
        }

        // Follow-system and other modes fall back to the live configuration. For example, uiMode
        // 0x21 masked with 0x30 gives 0x20, which is UI_MODE_NIGHT_YES.
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    public final void changeUiMode(Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHXHY"));

        this.appCurrentUiModeTemp = getCurrentNightMode(context);

        String uiMode = ValueTemp.Companion.getUiMode();

        // Only an exact match with the decoded constant selects night mode; every other value
        // leaves MODE_NIGHT_NO.
        int mode = AppCompatDelegate.MODE_NIGHT_NO;
        if (Intrinsics.areEqual(uiMode, NativeStringDecoder.decrypt("aHXH5"))) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        }

        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public final boolean isUiModeChangeNeeded(Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHXHd"));

        int currentUiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        String uiMode = ValueTemp.Companion.getUiMode();

        // A change is needed when the live configuration differs from the requested state. An
        // UNDEFINED night value counts as different in both branches.
        if (Intrinsics.areEqual(uiMode, NativeStringDecoder.decrypt("aHXH2"))) {
            return currentUiMode != Configuration.UI_MODE_NIGHT_YES;
        } else {
            return currentUiMode != Configuration.UI_MODE_NIGHT_NO;
        }
    }

    public final void resetUiModeToCurrent() {
        int currentMode = this.appCurrentUiModeTemp;
        if (currentMode == Configuration.UI_MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (currentMode != Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }
}
