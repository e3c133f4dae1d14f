/*
 * Declares the REST calls for the top-up and cash-card payment flow as a Retrofit interface. Each
 * call puts the subscriber's mobile number into the URL path. Each call returns nothing: its
 * parsed result is delivered asynchronously to the Callback it is given.
 */
package com.zaltefen.mimo.eservice.network.topup.container;

import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionCashCardParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionCashCardResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.CheckCapMaxResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam;
import com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface TopUpSSBNetworkInterface {
    /**
     * The mobileNumber argument replaces the {mobileNumber} segment, so the same interface serves
     * any number without changes to the URL.
     */
    @GET("/service/mobile/{mobileNumber}/payments/topup/limits")
    void getTopUpLimit(@Path("mobileNumber")String mobileNumber, Callback<TopUpLimitResult> callback);

    @GET("/service/mobile/{mobileNumber}/payments/topup/checkcapmax")
    void checkCapMax(@Path("mobileNumber")String mobileNumber, Callback<CheckCapMaxResult> callback);

    @POST("/service/mobile/{mobileNumber}/payments/topup/validate")
    void validateTopUp(@Path("mobileNumber")String mobileNumber, @Body TopUpValidateParam param, Callback<TopUpValidateResult> callback);

    /**
     * The cash-card payment lives under payments/cashcard and uses the payment package's models,
     * yet it is declared on this interface with the top-up calls.
     */
    @POST("/service/mobile/{mobileNumber}/payments/cashcard/pay")
    void paymentActionCashCard(@Path("mobileNumber") String mobileNumber, @Body PaymentActionCashCardParam param, Callback<PaymentActionCashCardResult> callback);

    @POST("/service/mobile/{mobileNumber}/payments/topup/pay")
    void paymentActionTopUp(@Path("mobileNumber") String mobileNumber, @Body PaymentActionTopUpParam param, Callback<PaymentActionTopUpResult> callback);

    /**
     * The module and key are fixed in the path, so only the mobile number varies between requests.
     */
    @GET("/service/mobile/{mobileNumber}/dropdowns/modules/PAYMENT/keys/CREDIT_CARD_TYPE")
    void getCreditCardDropdown(@Path("mobileNumber")String mobileNumber, Callback<CreditCardDropdownResult> callback);

    /**
     * Two path segments are filled here; for example, topUpType "TOPUP_PREPAID" gives
     * /service/mobile/{number}/pagesettings/remarks/modules/TOPUP_PREPAID.
     */
    @GET("/service/mobile/{mobileNumber}/pagesettings/remarks/modules/{topUpType}")
    void getTopUpRemark(@Path("mobileNumber")String mobileNumber, @Path("topUpType") String topUpType, Callback<TopUpRemarkResult> callback);
}
