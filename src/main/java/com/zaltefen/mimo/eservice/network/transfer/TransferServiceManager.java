/*
 * Runs the three transfer calls and publishes their results on the shared event bus instead of
 * returning them. Each method first checks the network through the base class, resets the shared
 * base URL, and takes a connection: the injected interface if one was set, otherwise the cached
 * client. It then issues the asynchronous request. On success the response is logged, the success
 * flag is derived from the status, the session timeout is checked, and the result is posted;
 * failures go to sendRetrofitErrorResult. When the network check fails, these methods send and
 * post nothing themselves.
 */
package com.zaltefen.mimo.eservice.network.transfer;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.transfer.model.TransferResult;
import com.zaltefen.mimo.eservice.network.transfer.model.ValidityResult;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransferServiceManager extends BaseServiceManager {
    private static TransferServiceManager serviceManager;
    /**
     * Static and shared by every caller of the singleton. Passing it to getConnection also stores
     * it as TransferNetworkService's cached service, so setting this field back to null leaves
     * that earlier interface in use.
     */
    private static TransferNetworkInterface networkInterface;

    public static TransferServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new TransferServiceManager();
        }
        return serviceManager;
    }

    public TransferServiceManager setNetworkInterface(TransferNetworkInterface connection) {
        networkInterface = connection;
        return this;
    }

    public void checkValidity() {
        if (checkNetworkAvailable()) {
            // Resetting the URL before each request overrides any other base URL set on the shared
            // endpoint between calls.
            TransferNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            TransferNetworkService.getInstance().getConnection(networkInterface).checkValidity(new Callback<ValidityResult>() {
                @Override
                public void success(ValidityResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, "check_validity", Mobile.getMobileNumber());
                    // The flag comes from the body's status field, not from the HTTP outcome, so a
                    // response that reached success can still be posted as unsuccessful.
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    // Runs before posting, so the timeout check sees the result with its success
                    // flag already set.
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * id is sent as the dayAmount query value and phoneNumber as mobileNoTo.
     */
    public void transferDay(final String id, final String phoneNumber) {
        if (checkNetworkAvailable()) {
            TransferNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            TransferNetworkService.getInstance().getConnection(networkInterface).transferDay(id, phoneNumber, new Callback<TransferResult>() {
                @Override
                public void success(TransferResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, "transfer_day", Mobile.getMobileNumber());
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * id is sent as the moneyAmount query value and phoneNumber as mobileNoTo. The flow matches
     * transferDay except for the log tag.
     */
    public void transferMoney(final String id, final String phoneNumber) {
        if (checkNetworkAvailable()) {
            TransferNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            TransferNetworkService.getInstance().getConnection(networkInterface).transferMoney(id, phoneNumber, new Callback<TransferResult>() {
                @Override
                public void success(TransferResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, "transfer_money", Mobile.getMobileNumber());
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }
}
