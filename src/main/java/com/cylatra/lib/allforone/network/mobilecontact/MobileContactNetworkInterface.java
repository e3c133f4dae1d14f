/*
 * Retrofit interface that fetches the contacts for one mobile number. The argument fills the
 * {mobileNumber} path segment, and the parsed result arrives asynchronously through the callback.
 */
package com.cylatra.lib.allforone.network.mobilecontact;

import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContactResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface MobileContactNetworkInterface {
    @GET(MobileContactURL.GET_MOBILE_CONTACT)
    void getMobileContact(@Path("mobileNumber") String mobileNumber, Callback<MobileContactResult> callback);
}
