/*
 * Declares the asynchronous Retrofit endpoints for bill payment: one POST action overloaded four
 * ways, each sending a different set of query parameters, and a GET that fetches a bill by number.
 * Every method returns void and hands its parsed result or error to the given Callback. Every POST
 * overload sends its empty-string argument as the request body.
 */
package com.zaltefen.mimo.eservice.network.payment.base;

import com.zaltefen.mimo.eservice.network.payment.base.model.PaymentBillHtml;
import com.zaltefen.mimo.eservice.network.payment.base.model.PaymentBillResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface PaymentNetworkInterface {

    /**
     * The longest form sends amountPost plus the invoice in invBill. PaymentServiceManager picks
     * it when the status is not "Y" and the invoice number is non-null and non-empty.
     */
    @POST("/paymentVBV/paymentAction")
    void callBillPaymentAction(@Query("topupStatus") String topupStatus
            , @Query("typeCard") String typeCard
            , @Query("topupToMobileNo") String topupToMobileNo
            , @Query("amountPost") String amountPost
            , @Query("checkflags") String checkflags
            , @Query("businessType") String businessType
            , @Query("invBill") String invBill
            , @Body String emptyBody
            , Callback<PaymentBillHtml> callback);

    /**
     * Same as the form above but without invBill, for a status other than "Y" when no invoice
     * number is given.
     */
    @POST("/paymentVBV/paymentAction")
    void callBillPaymentAction(@Query("topupStatus") String topupStatus
            , @Query("typeCard") String typeCard
            , @Query("topupToMobileNo") String topupToMobileNo
            , @Query("amountPost") String amountPost
            , @Query("checkflags") String checkflags
            , @Query("businessType") String businessType
            , @Body String emptyBody
            , Callback<PaymentBillHtml> callback);

    /**
     * The status "Y" forms send the amount under the key amount rather than amountPost. This one
     * adds topupGetBonusLogId and is picked when the bonus id is non-null.
     */
    @POST("/paymentVBV/paymentAction")
    void callBillPaymentAction(@Query("topupStatus") String topupStatus
            , @Query("typeCard") String typeCard
            , @Query("topupToMobileNo") String topupToMobileNo
            , @Query("amount") String amount
            , @Query("topupGetBonusLogId") String topupGetBonusLogId
            , @Body String emptyBody
            , Callback<PaymentBillHtml> callback);

    /**
     * The shortest form, picked for status "Y" with a null bonus id.
     */
    @POST("/paymentVBV/paymentAction")
    void callBillPaymentAction(@Query("topupStatus") String topupStatus
            , @Query("typeCard") String typeCard
            , @Query("topupToMobileNo") String topupToMobileNo
            , @Query("amount") String amount
            , @Body String emptyBody
            , Callback<PaymentBillHtml> callback);

    @GET("/payment/getPaymentBill")
    void getPaymentBill(@Query("mobileBNo") String mobileBNo,
                        Callback<PaymentBillResult> callback);
}
