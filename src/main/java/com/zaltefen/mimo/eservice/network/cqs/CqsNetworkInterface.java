/*
 * Declares two asynchronous Retrofit calls that each deliver a parsed charge-summary profile to a
 * callback.
 */
package com.zaltefen.mimo.eservice.network.cqs;

import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile;
import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile2;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface CqsNetworkInterface {

    @GET("/cqs/getCqs")
    public void getCqs(Callback<CqsBillProfile> callback);

    /**
     * The number fills the path segment, the key is sent as a per-call header, and the query fixes
     * the period to current.
     */
    @GET("/service/mobile/{mobileNumber}/usages/unbilled/chargesummary?period=current")
    public void getCqs2(@Header("X-API-KEY") String key,
                        @Path("mobileNumber") String mobileNumber,
                        Callback<CqsBillProfile2> callback);

}
