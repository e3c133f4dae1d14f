/*
 * Sends the balance request and publishes its result on the app's event bus instead of returning
 * it. getYouBalance does nothing when checkNetworkAvailable reports no network. Otherwise it
 * resets the endpoint URL, gets a connection (the injected interface if one was set) and sends the
 * call. A success is logged, marked, checked for session timeout and posted. A failure goes to
 * sendRetrofitErrorResult.
 */
package com.zaltefen.mimo.eservice.network.balance;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.balance.model.YouBalance;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BalanceServiceManager extends BaseServiceManager {

    private static BalanceServiceManager serviceManager;
    /**
     * Static, so an interface set through any instance applies to every later request. While it is
     * null, the network service's own cached client is used.
     */
    private static BalanceNetworkInterface networkInterface;

    public static BalanceServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new BalanceServiceManager();
        }
        return serviceManager;
    }

    public BalanceServiceManager setNetworkInterface(BalanceNetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
        return this;
    }

    public void getYouBalance() {
        if (checkNetworkAvailable()) {

            // The URL is reset before every call, which undoes any endpoint set elsewhere on the
            // shared network service.
            BalanceNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            BalanceNetworkService.getInstance()
                    .getConnection(networkInterface)
                    .getYouBalance(new Callback<YouBalance>() {
                        @Override
                        public void success(YouBalance youBalance, Response response) {
                            LogUtil.getInstance().printResponse(response, "get_you_balance", Mobile.getMobileNumber());
                            // The success flag is derived from the response status string rather
                            // than the HTTP outcome, so a 200 reply can still be posted as
                            // unsuccessful.
                            youBalance.setSuccess(ResponseStatus.isSuccess(youBalance.getStatus()));
                            checkSessionTimeout(youBalance);
                            AISBusProvider.getBusProvider().post(youBalance);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }
}
