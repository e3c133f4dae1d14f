/*
 * Declares the profile HTTP calls in the asynchronous Retrofit style: every method returns void
 * and hands the parsed body, or a RetrofitError, to its Callback. Paths are relative to whatever
 * endpoint ProfileNetworkService builds the implementation with. For that reason
 * ProfileServiceManager switches the endpoint between the base URL with and without ServiceWS,
 * depending on the call.
 */
package com.zaltefen.mimo.eservice.network.profile;

import com.zaltefen.mimo.eservice.network.profile.model.EStatement;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardBody;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification2;
import com.zaltefen.mimo.eservice.network.profile.model.PrepaidStatusResult;
import com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement;
import com.zaltefen.mimo.eservice.network.profile.model.UsageProfile;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ProfileNetworkInterface {

    @GET("/MyProfile/usage")
    public void getUsage(Callback<UsageProfile> callback);

    /**
     * The card number goes in the idCard query parameter, and callers pass an empty string as the
     * body.
     */
    @POST("/verify/verifyIdCard")
    public void verifyIdCard(@Query("idCard") String idCard,
                             @Body String emptyBody,
                             Callback<IdCardVerification> callback);

    /**
     * The mobile number is substituted into the path, and the API key is sent as an X-API-KEY
     * header in addition to the headers the interceptor adds.
     */
    @POST("/verify/mobile/{mobileNumber}/verifyIDCard")
    public void verifyIdCard2(@Header("X-API-KEY") String apiKey,
                            @Path("mobileNumber") String mobileNumber,
                            @Body IdCardBody body,
                            Callback<IdCardVerification2> callback);

    @GET("/service/mobile/{mobileNumber}/profile/prepaidstatus")
    public void prepaidStatus(@Path("mobileNumber") String mobileNumber,
                              Callback<PrepaidStatusResult> callback);

    @GET("/estatement/checkEstatement")
    public void checkEStatement(Callback<EStatement> callback);

    /**
     * Uses the same path as checkEStatement; the five values go as query parameters under the
     * names given here.
     */
    @GET("/estatement/checkEstatement")
    public void registerEStatement(@Query("billaccountid") String accountId,
                                   @Query("smsBillTo") String smsBillTo,
                                   @Query("emailBillTo") String emailBillTo,
                                   @Query("billmedia") String billMedia,
                                   @Query("billlanguage") String billLanguage,
                                   Callback<RegisterEStatement> callback);
}
