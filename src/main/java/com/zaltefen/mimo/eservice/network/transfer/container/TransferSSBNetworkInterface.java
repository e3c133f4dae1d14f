/*
 * Declares the Retrofit 1 calls for the balance-transfer service under
 * /service/mobile/{mobileNumber}. These cover a validity check, dropdown and parameter lookups by
 * key, page remarks, and the transfer itself. Each method takes the API key as an explicit header
 * and the mobile number as a path segment, and answers asynchronously through a Callback.
 */
package com.zaltefen.mimo.eservice.network.transfer.container;

import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityRequest;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferValidateParameterResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferValidateResult;
import com.cylatra.lib.allforone.network.Blank;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface TransferSSBNetworkInterface {
    @POST("/service/mobile/{mobileNumber}/balance/checkTransferValidity")
    void checkTransferValidity(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Body Blank blank, Callback<TransferValidateResult> callback);

    /**
     * The module segment is fixed to TRANSFER. Only dropdownKey varies, and the caller's key is
     * placed directly into the path.
     */
    @GET("/service/mobile/{mobileNumber}/dropdowns/modules/TRANSFER/keys/{dropdownKey}")
    void getTransferDropdown(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Path("dropdownKey") String key, Callback<TransferDropdownResult> callback);

    /**
     * Uses the same path pattern as the dropdown lookup but under serviceparameters, with the
     * caller's key as paramKey.
     */
    @GET("/service/mobile/{mobileNumber}/serviceparameters/modules/TRANSFER/keys/{paramKey}")
    void getTransferValidateParameter(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Path("paramKey") String key, Callback<TransferValidateParameterResult> callback);

    @GET("/service/mobile/{mobileNumber}/pagesettings/remarks/modules/TRANSFER")
    void getTransferRemark(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, Callback<TransferRemarkResult> callback);

    /**
     * Unlike checkTransferValidity, this POST carries the transfer details in a
     * TransferBalanceValidityRequest body.
     */
    @POST("/service/mobile/{mobileNumber}/balance/transfer")
    void transferBalanceValidity(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Body TransferBalanceValidityRequest request, Callback<TransferBalanceValidityResult> callback);

}
