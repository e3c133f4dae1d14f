/*
 * Declares the single Retrofit GET call that fetches the balance response and hands the parsed
 * result to a Callback asynchronously.
 */
package com.zaltefen.mimo.eservice.network.balance;

import com.zaltefen.mimo.eservice.network.balance.model.YouBalance;

import retrofit.Callback;
import retrofit.http.GET;

public interface BalanceNetworkInterface {

    @GET("/youBalance/youBalance")
    void getYouBalance(Callback<YouBalance> callback);

}
