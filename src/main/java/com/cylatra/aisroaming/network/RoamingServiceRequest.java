/*
 * Sends roaming requests through a lazily created Retrofit service and reports the outcome through
 * OnResultCallback. The three update methods build a cache key from their arguments, then either
 * answer from cached data when isLocal is set, or send the request with the stored last-update
 * time. On success, prepareResult stamps the current time and either reuses the cached CDATA or
 * saves the new one before the callback runs. On failure, the cached copy and its NODATA flag go
 * to the callback with the error. buyPackage and checkPackage skip the cache completely. The
 * instance and the service are held in static fields, so they are shared by all callers.
 */
package com.cylatra.aisroaming.network;

import norterio.ApiConfig;

import com.cylatra.aisroaming.managers.LocalDataManager;
import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.ChkPackResult;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.models.UpPackResult;
import com.cylatra.aisroaming.models.UpSupportResult;
import com.cylatra.aisroaming.models.UpTariffResult;
import com.cylatra.aisroaming.network.config.EndPointCreator;
import com.cylatra.aisroaming.utils.DateUtils;
import com.cylatra.aisroaming.utils.Logger;
import com.cylatra.aisroaming.utils.RoamingUtil;
import com.squareup.okhttp.OkHttpClient;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.SimpleXMLConverter;

public class RoamingServiceRequest {
    static final String TAG = "RoamingServiceRequest";
    /**
     * Worked out once when the class loads, by appending "apps/esr4" to ApiConfig.getBaseUrl().
     */
    static final String endPointUrl = ApiConfig.getBaseUrl() + "apps/esr4";
    /**
     * Seconds; used for each of the read, connect and write timeouts.
     */
    static final long DEFAULT_TIME_OUT = 20;
    private static RoamingService roamingService;
    private static RoamingServiceRequest roamingServiceRequest;


    /**
     * Function for build client for communicate
     *
     * @return OkClient
     */
    public static OkClient buildDefaultClient() {
        OkHttpClient client = new OkHttpClient();
        client.setReadTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        client.setConnectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        client.setWriteTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        return new OkClient(client);
    }

    /**
     * Function for return Default Rest Adapter use in xml format and endPointUrl
     *
     * @return RestAdapter.Builder
     */
    public static RestAdapter.Builder createXMLRestAdapterBuilder() {
        // Logging is turned off, and SimpleXMLConverter parses the XML responses into the result
        // model classes.
        return new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE)
                .setClient(buildDefaultClient())
                .setConverter(new SimpleXMLConverter())
                .setEndpoint(endPointUrl);
    }

    /**
     * Lazy singleton. The first call creates the instance, and later calls return that same one.
     */
    public static RoamingServiceRequest getInstance() {
        if (roamingServiceRequest == null) {
            roamingServiceRequest = new RoamingServiceRequest();
        }
        return roamingServiceRequest;
    }

    /**
     * Created through EndPointCreator on first use. If setRoamingService has already stored a
     * service, that one is used and this creation is skipped.
     */
    private static RoamingService getRoamingService() {
        if (roamingService == null) {
            roamingService = EndPointCreator.prepareEndPoint();
        }
        return roamingService;
    }

    protected static BaseResult prepareResult(BaseResult baseResult, String keyName, String sectionName) {
        // The current time is stamped on the result whatever the status, so the caller always sees
        // the time of this fetch.
        String currentTime = DateUtils.getCurrentTime();
        baseResult.setUserLastUpdate(currentTime);
        // "201" / "021": server has no newer data, reuse the cached CDATA
        if (baseResult.getStatus().equals("201") || baseResult.getStatus().equals("021")) {
            baseResult.setCDATAString(LocalDataManager.getInstance().getCDATAfromSharedPrefs(keyName, sectionName));
            LocalDataManager.getInstance().saveUserLastUpdateDatetoSharePrefs(keyName, sectionName, currentTime);
        } else {
            // Any other status means fresh data: the server's CDATA replaces the cached copy and
            // is saved together with this timestamp.
            LocalDataManager.getInstance().saveCDATAtoSharedPrefs(keyName, sectionName, baseResult.getCDATAString(),
                    currentTime);
        }
        // Returns the same object it was given, so callers can cast it back to its subtype.
        return baseResult;
    }

    // Request parameters as text for logging, with the service password masked
    static String paramsForLog(Map<String, String> params) {
        // Masks a copy, because the caller's map is the same object that was sent as the request
        // and must keep the real value.
        Map<String, String> copy = new HashMap<>(params);
        if (copy.containsKey("p")) {
            copy.put("p", "***");
        }
        return copy.toString();
    }

    public void buyPackage(UpPackCDATA upPackCDATA, String msisdn, String email, final OnResultCallback callback) {
        RequestBuilder requestBuilder = new RequestBuilder()
                .cmdBuyPack()
                .msisdn(msisdn)
                .packName(upPackCDATA.getPackageEn())
                .fcode(RoamingUtil.fcodeCheck(upPackCDATA.getfCode()))
                .fcode2(RoamingUtil.fcodeCheck(upPackCDATA.getfSubCode()))
                .country(upPackCDATA.getCountryEn())
                .lastUpdate(upPackCDATA.getLastUpdate());
        // The email is sent as "dt" only when it is not blank. A null email throws
        // NullPointerException on trim().
        if (!email.trim().equalsIgnoreCase("")) {
            requestBuilder.dt(email);
        }
        // Prepaid ("1") requests send the access number, voucher name and pack code. Every other
        // value sends the package id in the packCode field instead.
        if (upPackCDATA.getIsPrepaid().equals("1")) {
            requestBuilder.accNum(upPackCDATA.getAccessNum())
                    .vname(upPackCDATA.getVoucherName())
                    .packCode(upPackCDATA.getPackCode());
        } else {
            requestBuilder.packCode(upPackCDATA.getPackId());
        }

        final Map<String, String> myParams = requestBuilder.build();
        // The result goes straight to the callback without prepareResult, so a purchase never
        // changes the cache. Failures use the one-argument onResultFailure because there is no
        // cached fallback.
        getRoamingService().getBuyPackResponse(myParams, new Callback<BaseResult>() {
            @Override
            public void success(BaseResult baseResult, Response response) {
                Logger.saveLogToSD(response, paramsForLog(myParams), "buyPackage");
                callback.onResultSuccess(baseResult);
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                callback.onResultFailure(error);
            }
        });
    }

    /**
     * The email argument is sent in the "type" field. Like buyPackage, this method neither reads
     * nor writes the cache.
     */
    public void checkPackage(final String msisdn, final String email, final OnResultCallback callback) {
        final Map<String, String> myParams = new RequestBuilder()
                .cmdChkPack()
                .msisdn(msisdn)
                .type(email)
                .build();

        getRoamingService().getChkPackResponse(myParams, new Callback<ChkPackResult>() {
            @Override
            public void success(ChkPackResult chkPackResult, Response response) {
                Logger.saveLogToSD(response, paramsForLog(myParams), "checkPackage");
                callback.onResultSuccess(chkPackResult);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onResultFailure(error);
                error.printStackTrace();
            }
        });
    }

    /**
     * Replaces the roaming service used for all requests.
     */
    public void setRoamingService(RoamingService roamingService) {
        // Writes the static field, so the replacement affects every request made through any
        // instance, including the singleton. getRoamingService then no longer creates its own
        // service.
        RoamingServiceRequest.roamingService = roamingService;
    }

    public void updatePackage(final String country, final String type, final String is3G, final String isPrepaid,
                              boolean isLocal, final OnResultCallback callback) {
        //Call Api to server for updatePackage method
        final String keyName = RoamingNetworkUtil.
                getUpdatePackageKeyName(country, type, is3G, isPrepaid);
        // Read before the branch, but only the network path uses it: it goes out as lastUpdate.
        String lastUpdate = LocalDataManager.
                getInstance().getLastUpdateDateLocal(keyName, "updatePackage");

        // The local path answers at once through onResultSuccessLocal and makes no network call.
        if (isLocal) {
            RoamingNetworkUtil.getUpdatePackageFromLocal(keyName, "updatePackage", callback);
        } else {

            final Map<String, String> myParams = new RequestBuilder()
                    .cmdUpPack()
                    .country(country)
                    .type(type)
                    .is3G(is3G)
                    .isPrepaid(isPrepaid)
                    .lastUpdate(lastUpdate)
                    .build();

            getRoamingService().getUpPackResponse(myParams, new Callback<UpPackResult>() {
                @Override
                public void success(UpPackResult result, Response response) {
                    Logger.saveLogToSD(response, paramsForLog(myParams), "updatePackage");
                    // prepareResult updates the cache before the callback sees the result.
                    UpPackResult resultLastUpdate = (UpPackResult) prepareResult(result, keyName, "updatePackage");
                    callback.onResultSuccess(resultLastUpdate);
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure, the callback still gets the cached package data, plus whether
                    // that cache holds only the NODATA marker.
                    UpPackResult upPackResult = RoamingNetworkUtil.getUpPackCDATALocal(keyName, "updatePackage");
                    boolean hasNoData = RoamingNetworkUtil.hasNoData(keyName, "updatePackage");
                    callback.onResultFailure(error, upPackResult, hasNoData);
                    error.printStackTrace();
                }
            });
        }

    }

    /**
     * The cache key comes only from is3G and msisdn, so two countries with the same number and
     * network type share one cached entry.
     */
    public void updateSupport(final String is3G, final String msisdn, boolean isLocal, final OnResultCallback callback) {
        //Call Api to server for updateSupport method
        final String keyName = RoamingNetworkUtil
                .getUpdateSupportKeyName(is3G, msisdn);
        String lastUpdate = LocalDataManager
                .getInstance().getLastUpdateDateLocal(keyName, "updateSupport");

        if (isLocal) {
            RoamingNetworkUtil.getUpdateSupportFromLocal(keyName, "updateSupport", callback);
        } else {
            final Map<String, String> myParams = new RequestBuilder()
                    .cmdUpSupport()
                    .lastUpdate(lastUpdate)
                    .is3G(is3G)
                    .msisdn(msisdn)
                    .build();

            getRoamingService().getUpSupportResponse(myParams, new Callback<UpSupportResult>() {
                @Override
                public void success(UpSupportResult result, Response response) {
                    Logger.saveLogToSD(response, paramsForLog(myParams), "updateSupport");
                    // Same status handling as updatePackage: 201 or 021 reuses the cached CDATA,
                    // and any other status saves the new CDATA.
                    UpSupportResult resultLastUpdate = (UpSupportResult) prepareResult(result, keyName,
                            "updateSupport");
                    callback.onResultSuccess(resultLastUpdate);
                }

                @Override
                public void failure(RetrofitError error) {
                    // The cached support data is the fallback when the request fails.
                    UpSupportResult upSupportResult = RoamingNetworkUtil.getUpSupportCDATALocal(keyName,
                            "updateSupport");
                    boolean hasNoData = RoamingNetworkUtil.hasNoData(keyName, "updateSupport");
                    callback.onResultFailure(error, upSupportResult, hasNoData);
                    error.printStackTrace();
                }
            });
        }
    }

    public void updateTariff(final String country, final String is3G, final String isPrepaid,
                             final boolean isLocal, final OnResultCallback callback) {
        //Call Api to server for updateTariff method
        final String keyName = RoamingNetworkUtil
                .getUpdateTariffKeyName(country, is3G, isPrepaid);
        String lastUpdate = LocalDataManager
                .getInstance().getLastUpdateDateLocal(keyName, "updateTariff");

        if (isLocal) {
            RoamingNetworkUtil.getUpdateTariffFromLocal(keyName, "updateTariff", callback);
        } else {
            // Sends the same fields as updatePackage except "type", which matches
            // getUpdateTariffKeyName leaving the type out.
            final Map<String, String> myParams = new RequestBuilder()
                    .cmdUpTariff()
                    .country(country)
                    .is3G(is3G)
                    .isPrepaid(isPrepaid)
                    .lastUpdate(lastUpdate)
                    .build();

            //UpdateTariffApi
            getRoamingService().getUpTariffResponse(myParams, new Callback<UpTariffResult>() {
                @Override
                public void success(UpTariffResult result, Response response) {
                    Logger.saveLogToSD(response, paramsForLog(myParams), "updateTariff");
                    UpTariffResult resultLastUpdate = (UpTariffResult) prepareResult(result, keyName,
                            "updateTariff");
                    callback.onResultSuccess(resultLastUpdate);
                }

                @Override
                public void failure(RetrofitError error) {
                    // The cached tariff data and its NODATA flag go to the callback with the
                    // error.
                    UpTariffResult upTariffResult = RoamingNetworkUtil.getUpTariffCDATALocal(keyName,
                            "updateTariff");
                    boolean hasNoData = RoamingNetworkUtil.hasNoData(keyName, "updateTariff");
                    callback.onResultFailure(error, upTariffResult, hasNoData);
                    Log.e(TAG, error.getMessage());
                }
            });
        }

    }

    /**
     * Interface callback for call back on getting response.
     */
    public interface OnResultCallback {
        /**
         * Used by buyPackage and checkPackage, which have no cached data to offer on failure.
         */
        void onResultFailure(RetrofitError error);

        /**
         * Used by the three update methods when the network call fails, passing the cached result
         * and whether it is only the NODATA marker.
         */
        void onResultFailure(RetrofitError error, BaseResult baseResult, boolean hasNoData);

        void onResultSuccess(BaseResult result);

        /**
         * Called when isLocal is set, with cached data only and the NODATA flag.
         */
        void onResultSuccessLocal(BaseResult baseResult, boolean hasNoData);
    }
}
