/*
 * Declares the payment REST calls as a Retrofit 1 interface, which Retrofit turns into a client
 * object at run time. Each method sends one HTTP request to a path under
 * /service/mobile/{mobileNumber}, and the msisdn argument fills that path segment. Every method
 * returns void and hands its parsed result or error to the supplied Callback later, so callers
 * must handle the outcome in the callback and not in a return value. Seven methods are GET reads:
 * bill status, bank list, bill open signal, credit card dropdown, discount status, invoices and
 * remarks. Three are POSTs that send a parameter object as the request body, for the AMEX pay,
 * iPay pay and validateMobileB endpoints.
 */
package com.zaltefen.mimo.eservice.network.payment.container;

import com.zaltefen.mimo.eservice.network.payment.base.model.DiscountStatusResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionAmexParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionAmexResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.ValidateMobileBParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.ValidateMobileBResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The path number and the requestedMobileNumber query parameter are passed separately in
 * checkBillStatus, getDiscountStatus and getInvoice, so the two can differ. For example, msisdn A
 * with requestedMobileNumber B produces
 * /service/mobile/A/payments/invoices?requestedMobileNumber=B. The dropdown and remark calls fix
 * the module PAYMENT and the key CREDIT_CARD_TYPE in their paths, so they take only msisdn and a
 * callback. The POST methods need a parameter object as well as the msisdn and callback.
 */
public interface PaymentSSBNetworkInterface {


    //<editor-fold desc="MVP-Presenter-Check bill status data">


    @GET("/service/mobile/{mobileNumber}/payments/checkbillstatus")
    void checkBillStatus(@Path("mobileNumber") String msisdn, @Query("requestedMobileNumber") String requestedMobileNumber, Callback<CheckBillStatusResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Bank Dropdown Data">


    @GET("/service/mobile/{mobileNumber}/payments/banklist")
    void getBankList(@Path("mobileNumber") String msisdn, Callback<BankListResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Bill Open Signal Data">


    @GET("/service/mobile/{mobileNumber}/payments/billopensignal")
    void getBillOpenSignal(@Path("mobileNumber") String msisdn, Callback<BillOpenSignalResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Credit Card Dropdown Data">


    @GET("/service/mobile/{mobileNumber}/dropdowns/modules/PAYMENT/keys/CREDIT_CARD_TYPE")
    void getCreditCardDropdown(@Path("mobileNumber") String msisdn, Callback<CreditCardDropdownResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Discount Status Data">


    @GET("/service/mobile/{mobileNumber}/payments/discountstatus")
    void getDiscountStatus(@Path("mobileNumber") String msisdn, @Query("requestedMobileNumber") String requestedMobileNumber, Callback<DiscountStatusResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Get Invoice Data">


    @GET("/service/mobile/{mobileNumber}/payments/invoices")
    void getInvoice(@Path("mobileNumber") String msisdn, @Query("requestedMobileNumber") String requestedMobileNumber, Callback<InvoiceResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Payment Remark Data">


    @GET("/service/mobile/{mobileNumber}/pagesettings/remarks/modules/PAYMENT")
    void getPaymentRemark(@Path("mobileNumber") String msisdn, Callback<PaymentRemarkResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Payment Action AMEX Data">


    @POST("/service/mobile/{mobileNumber}/payments/amex/pay")
    void paymentActionAmex(@Path("mobileNumber") String msisdn, @Body PaymentActionAmexParam param, Callback<PaymentActionAmexResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Payment Action iPay Data">


    @POST("/service/mobile/{mobileNumber}/payments/ipay/pay")
    void paymentActionIPay(@Path("mobileNumber") String msisdn, @Body PaymentActionIPayParam param, Callback<PaymentActionIPayResult> callback);
    //</editor-fold>


    //<editor-fold desc="MVP-Presenter-Validate Mobile B data">


    @POST("/service/mobile/{mobileNumber}/payments/validateMobileB")
    void validateMobileB(@Path("mobileNumber") String msisdn, @Body ValidateMobileBParam param, Callback<ValidateMobileBResult> callback);
    //</editor-fold>

}
