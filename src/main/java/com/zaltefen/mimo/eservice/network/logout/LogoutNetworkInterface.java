/*
 * Declares the two Retrofit calls this package makes; each puts the subscriber's mobile number
 * into the URL path and reports its outcome asynchronously through a callback.
 */
package com.zaltefen.mimo.eservice.network.logout;

import com.zaltefen.mimo.eservice.network.logout.model.HighlightCampaignResult;
import com.zaltefen.mimo.eservice.network.logout.model.LogoutRequest;
import com.zaltefen.mimo.eservice.network.logout.model.LogoutResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface LogoutNetworkInterface {

    /**
     * The number fills the path placeholder and the request object is sent as the body.
     */
    @POST("/auth/mobile/{mobileNumber}/logout")
    void logout(@Path("mobileNumber") String mobileNumber,
                @Body LogoutRequest request, Callback<LogoutResult> callback);

    @GET("/service/mobile/{mobileNumber}/highlightcampaigns")
    void highlightCampaign(@Path("mobileNumber") String mobileNumber, Callback<HighlightCampaignResult> callback);

}
