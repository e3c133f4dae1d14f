/*
 * Declares two asynchronous Retrofit calls for the service menu. One fetches the page-setting
 * menus for a mobile number, and the other posts text to be encrypted for it.
 */
package com.zaltefen.mimo.eservice.network.extraservice;

import com.zaltefen.mimo.eservice.network.extraservice.model.EncryptTextBody;
import com.zaltefen.mimo.eservice.network.extraservice.model.EncryptTextResult;
import com.zaltefen.mimo.eservice.network.extraservice.model.PageSettingsMenuResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface ServiceMenuNetworkInterface {

    @GET("/service/mobile/{mobileNumber}/pagesettings/menus")
    public void getPageSettingsMenu(@Path("mobileNumber") String mobileNumber,
                                    Callback<PageSettingsMenuResult> callback);

    /**
     * The body object is sent as the request body, the number fills the path, and the result comes
     * back through the callback.
     */
    @POST("/service/mobile/{mobileNumber}/encryptText")
    public void encryptText(@Path("mobileNumber") String mobileNumber,
                            @Body EncryptTextBody encryptTextBody,
                            Callback<EncryptTextResult> callback);

}
