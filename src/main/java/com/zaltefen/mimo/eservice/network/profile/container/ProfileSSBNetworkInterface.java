/*
 * Declares the Retrofit request that fetches a user profile for a given mobile number.
 */
package com.zaltefen.mimo.eservice.network.profile.container;

import com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface ProfileSSBNetworkInterface {
    /**
     * A void return plus a trailing Callback makes Retrofit run this asynchronously, reporting the
     * result through the callback.
     */
    @GET("/service/mobile/{mobileNumber}")
    void getMyProfile(@Header("X-API-KEY") String apikey,
                      @Path("mobileNumber") String mobileNumber,
                      Callback<UserProfileResult> callback);
}
