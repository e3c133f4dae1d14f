/*
 * Debug logging wrapper that forwards to Log.d or Log.e only while ValueTemp.debug is true;
 * otherwise each call does nothing.
 */
package th.co.bribeza.kyc_lib.config;

import android.util.Log;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class LogDebug {


    public final void show(String tag, String msg) {
        if (ValueTemp.debug) {
            Log.d(tag, msg);
        }

    }

    public final void showError(String tag, String msg) {
        if (ValueTemp.debug) {
            Log.e(tag, msg);
        }

    }
}
