/*
 * Retrofit declaration of the asynchronous calls that check and transform a line's iSwop state.
 * Each call puts the mobile number in its path, and each delivers its result through the callback
 * instead of a return value.
 */
package com.zaltefen.mimo.eservice.network.iswop;

import com.zaltefen.mimo.eservice.network.iswop.model.ISwopParameterResult;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopRemarkResult;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult;
import com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest;
import com.zaltefen.mimo.eservice.network.iswop.model.TransformResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface ISwopNetworkInterface  {
    @GET("/service/mobile/{mobileNumber}/iswop")
    void checkISwop2(@Path("mobileNumber") String mobileNumber, Callback<ISwopResult> callback);

    /**
     * Sends the transform request as the JSON body and gets a TransformResult back.
     */
    @POST("/service/mobile/{mobileNumber}/iswop/transform")
    void transformISwop(@Path("mobileNumber") String mobileNumber, @Body TransformRequest request, Callback<TransformResult> callback);

    /**
     * Module and key fill the last two path segments, so the server looks up one parameter per
     * call.
     */
    @GET("/service/mobile/{mobileNumber}/serviceparameters/modules/{module}/keys/{key}")
    void getISwopParameters(@Path("mobileNumber") String mobileNumber, @Path("module") String module, @Path("key") String key, @Header("")Callback<ISwopParameterResult> callback);

    @GET("/service/mobile/{mobileNumber}/pagesettings/remarks/modules/TRANSFORM")
    void getISwopRemark(@Path("mobileNumber") String mobileNumber, Callback<ISwopRemarkResult> callback);
}
