/*
 * Shared helpers for service managers that classify a DefaultResponse as an expired or duplicated
 * session and report network or Retrofit failures. Failures are not returned to the caller as
 * data; they are posted as OnResultFailed events on the AISBusProvider bus, each with a numeric
 * failure type, so listeners on that bus receive them.
 */
package com.zaltefen.mimo.eservice.network.common;

import android.content.Context;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.constant.Contextor;
import com.cylatra.lib.allforone.util.AISNetworkInfo;

import retrofit.RetrofitError;

public class BaseServiceManager {

    /**
     * Matches detail against SESSION_EXPIRE or SESSION_DUPLICATED ignoring case, or resultCode
     * against SSBREST004. A match changes the passed response in place (success false,
     * sessionTimeout true) and returns true. Calling equalsIgnoreCase on the literals means null
     * detail or resultCode simply fail to match, and a null response returns false.
     */
    protected boolean checkSessionTimeout(DefaultResponse response) {
        if (response != null && ("SESSION_EXPIRE".equalsIgnoreCase(response.getDetail())
                || "SESSION_DUPLICATED".equalsIgnoreCase(response.getDetail())
                || "SSBREST004".equalsIgnoreCase(response.getResultCode()))) {
            response.setSuccess(false);
            response.setSessionTimeout(true);
            return true;
        }
        return false;
    }

    /**
     * When offline, the caller receives only false; the localized message travels separately
     * through the bus event.
     */
    protected boolean checkNetworkAvailable() {
        Context context = Contextor.getInstance().getContext();
        if (!AISNetworkInfo.getInstance().isNetworkAvailable()) {
            String msgNoInternetConnection = context.getString(R.string.error_no_internet_connection);
            // failure type 0: no internet connection
            AISBusProvider.getBusProvider().post(new OnResultFailed(msgNoInternetConnection, 0));
            return false;
        }
        return true;
    }

    protected void sendRetrofitErrorResult(RetrofitError error) {
        String msgError = error.getMessage();
        // failure type 6: retrofit error
        AISBusProvider.getBusProvider().post(new OnResultFailed(msgError, 6));
    }
}
