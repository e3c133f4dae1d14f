/*
 * Retrofit contract with one POST to the profile check-kyc endpoint that sends a raw body and
 * parses a ProfileCheckKycResponse.
 */
package th.co.bribeza.kyc_lib.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse;

public interface NetworkApiServiceLib {

    @POST("/api/v2/profile/check-kyc")
    Call<ProfileCheckKycResponse> requestProfileCheckKyc(@Body RequestBody requestBody);

}
