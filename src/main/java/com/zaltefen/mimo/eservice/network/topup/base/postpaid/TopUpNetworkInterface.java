/*
 * Declares the asynchronous Retrofit 1 calls of the postpaid top-up flow, relative to the
 * eServiceWS base URL. Two GETs load the top-up detail and the amount list, and one GET loads the
 * credit card types for a given number. Three POSTs carry the top-up request, its finish step and
 * the payment action. Each method returns void and hands its parsed result or error to the
 * Callback it is given.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid;

import com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.ConfirmAisTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.TopUpDetail;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.TopUpHtml;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TopUpNetworkInterface {

    @GET("/PostpaidTopup/getPostPaidTopup")
    public void getTopUpDetail(Callback<TopUpDetail> callback);

    @GET("/gsmTopup/getPostPaidGsmTopup")
    public void getAisTopUpAmountList(Callback<AisTopUpAmountList> callback);

    /**
     * The mobile number fills the path segment, and the module and key segments stay fixed.
     */
    @GET("/service/mobile/{mobileNumber}/dropdowns/modules/PAYMENT/keys/CREDIT_CARD_TYPE")
    public void getCreditCardDropdown(@Path("mobileNumber") String mobileNumber, Callback<CreditCardDropdownResult> callback);

    /**
     * Despite its method name, this posts to the confirm endpoint. The number and amount travel as
     * query parameters next to the string body.
     */
    @POST("/gsmTopup/confirmPostPaidGsmTopup")
    public void requestAisTopUp(@Query("mobileBNo") String mobileNumber, @Query("topupAmount") String topUpAmount, @Body String body, Callback<RequestAisTopUpResult> callback);

    /**
     * Posts to the finish endpoint and adds reasonCode to the same number and amount parameters.
     */
    @POST("/gsmTopup/finishPostPaidGsmTopup")
    public void confirmAisTopUp(@Query("mobileBNo") String mobileNumber, @Query("topupAmount") String topUpAmount, @Query("reasonCode") String reasonCode, @Body String body, Callback<ConfirmAisTopUpResult> callback);

    @POST("/paymentVBV/paymentAction")
    public void getPaymentAction(@Query("topupStatus") String topUpStatus, @Query("topupToMobileNo") String mobileNumber, @Query("amount") String topUpAmount, @Query("typeCard") String cardType, @Body String body, Callback<TopUpHtml> callback);
}
