/*
 * Declares the prepaid top-up HTTP calls in Retrofit 1's asynchronous style: start a top-up, fetch
 * face values, check a bonus, redeem a cash card, and start a card payment whose reply is parsed
 * into TopUpHtml. Each method returns void and delivers its parsed model through the Callback.
 * Each POST sends a String body alongside query parameters.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid;

import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpHtml;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Retrofit reads the annotation strings, not the Java parameter names, so renaming a parameter is
 * harmless but editing a path or query key changes the request sent.
 */
public interface TopUpNetworkInterface {

    //---------- topup/initTopup
    @POST("/topup/initTopup")
    void initTopUp(@Body String data,
                   Callback<InitTopUp> callback);

    //---------- topup/getFaceValues
    @GET("/topup/getFaceValues")
    void getFaceValueList(Callback<FaceValue> callback);

    //---------- topup/checkBonus
    @POST("/topup/checkBonus")
    void checkBonus(@Query("MOBILE_B") String mobileNumber,
                    @Query("BONUS_TYPE") String bonusType,
                    @Query("TYPE_CARD") String typeCard,
                    @Body String data,
                    Callback<TopUpBonus> callback);

    //---------- topup/cashCardAction
    @POST("/topup/cashCardAction")
    void topUpCashCard(@Query("MOBILE_B") String mobileNumber,
                       @Query("CashCardPin") String cashCardPin,
                       @Body String data,
                       Callback<TopUpCashCard> callback);

    //---------- paymentVBV/paymentAction
    @POST("/paymentVBV/paymentAction")
    void topUpPayment(@Query("topupToMobileNo") String mobileNumber,      // msisdn ที่ต้องการเติม
                      @Query("topupStatus") String topupStatus,
                      @Query("typeCard") String typeCard,
                      @Query("amount") String amount,
                      @Body String data,
                      Callback<TopUpHtml> callback);

    /**
     * This overload matches the one above but adds the topupGetBonusLogId query parameter, so a
     * request carries that key only when this variant is chosen.
     */
    @POST("/paymentVBV/paymentAction")
    void topUpPayment(@Query("topupToMobileNo") String mobileNumber,      // msisdn ที่ต้องการเติม
                      @Query("topupStatus") String topupStatus,
                      @Query("typeCard") String typeCard,
                      @Query("amount") String amount,
                      @Query("topupGetBonusLogId") int topupGetBonusLogId,
                      @Body String data,
                      Callback<TopUpHtml> callback);
}
