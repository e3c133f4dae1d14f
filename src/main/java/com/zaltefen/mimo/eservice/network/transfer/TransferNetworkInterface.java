/*
 * Declares the Retrofit 1 calls for checking transfer eligibility and for transferring days or
 * money to another mobile number; each call is asynchronous and answers through its Callback.
 */
package com.zaltefen.mimo.eservice.network.transfer;

import com.zaltefen.mimo.eservice.network.transfer.model.TransferResult;
import com.zaltefen.mimo.eservice.network.transfer.model.ValidityResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface TransferNetworkInterface {
    @GET("/transferMoneyAndDay/checkValidity")
    void checkValidity(Callback<ValidityResult> callback);

    @GET("/transferMoneyAndDay/dayTransfer")
    void transferDay(@Query("dayAmount") String dayAmount, @Query("mobileNoTo") String mobileNoTo, Callback<TransferResult> callback);

    /**
     * The amount and target number go as query strings on a GET, so both appear in the request
     * URL.
     */
    @GET("/transferMoneyAndDay/moneyTransfer")
    void transferMoney(@Query("moneyAmount") String moneyAmount, @Query("mobileNoTo") String mobileNoTo, Callback<TransferResult> callback);
}
