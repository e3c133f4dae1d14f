/*
 * Builds cache key names from request parameters and reads cached results back out of
 * LocalDataManager for the pack, support and tariff responses. The key builders turn the "1"/other
 * flags into words, replace whitespace in country names and join the parts with underscores. The
 * ...FromLocal methods fill a new result object with the stored CDATA and the user last-update
 * time, then hand it to onResultSuccessLocal with a flag saying whether the stored CDATA is the
 * "NODATA" marker. The key and section passed here must match the ones RoamingServiceRequest uses
 * when it saves, or the lookup reads a different entry.
 */
package com.cylatra.aisroaming.network;

import com.cylatra.aisroaming.managers.LocalDataManager;
import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.UpPackResult;
import com.cylatra.aisroaming.models.UpSupportResult;
import com.cylatra.aisroaming.models.UpTariffResult;

public class RoamingNetworkUtil {

    /**
     * Fills the caller's object in place and returns that same object, so the typed wrappers below
     * can cast the result back to the subclass they created.
     */
    public static BaseResult getCDataLocal(String keyName, String sectionName, BaseResult baseResult) {
        baseResult.setCDATAString(LocalDataManager.getInstance().getCDATAfromSharedPrefs(keyName, sectionName));
        baseResult.setUserLastUpdate(LocalDataManager.getInstance().getUserLastUpdateDateLocal(keyName, sectionName));
        return baseResult;
    }

    /**
     * Only the exact string "1" gives "3G"; any other value, such as "0" or "", gives "2G".
     * Calling equals on a null argument throws NullPointerException.
     */
    public static String getIs3GName(String is3G) {
        return is3G.equals("1") ? "3G" : "2G";
    }

    /**
     * Same rule as getIs3GName: only "1" gives "prepaid", and every other value gives "postpaid".
     */
    public static String getIsPrepaidName(String isPrepaid) {
        return isPrepaid.equals("1") ? "prepaid" : "postpaid";
    }

    public static UpPackResult getUpPackCDATALocal(String keyName, String sectionName) {
        return (UpPackResult) getCDataLocal(keyName, sectionName, new UpPackResult());
    }

    public static UpSupportResult getUpSupportCDATALocal(String keyName, String sectionName) {
        return (UpSupportResult) getCDataLocal(keyName, sectionName, new UpSupportResult());
    }

    public static UpTariffResult getUpTariffCDATALocal(String keyName, String sectionName) {
        return (UpTariffResult) getCDataLocal(keyName, sectionName, new UpTariffResult());
    }

    public static void getUpdatePackageFromLocal(String keyName, String sectionName, RoamingServiceRequest.OnResultCallback
            callback) {
        sendLocalData(keyName, sectionName, getUpPackCDATALocal(keyName, sectionName), callback);
    }

    /**
     * Example: country "Hong Kong", type "A", is3G "1", isPrepaid "0" gives
     * "Hong_Kong_A_3G_postpaid".
     */
    public static String getUpdatePackageKeyName(String country, String type, String is3G, String isPrepaid) {
        return reformatCountryName(country) + "_" + type + "_" + getIs3GName(is3G) + "_" + getIsPrepaidName(isPrepaid);
    }

    public static void getUpdateSupportFromLocal(String keyName, String sectionName, RoamingServiceRequest.OnResultCallback
            callback) {
        sendLocalData(keyName, sectionName, getUpSupportCDATALocal(keyName, sectionName), callback);
    }

    /**
     * Example: is3G "0" and msisdn "123" give "2G_123". The country is not part of this key, so
     * support data is cached per network type and number.
     */
    public static String getUpdateSupportKeyName(String is3G, String msisdn) {
        return getIs3GName(is3G) + "_" + msisdn;
    }

    public static void getUpdateTariffFromLocal(String keyName, String sectionName, RoamingServiceRequest.OnResultCallback
            callback) {
        sendLocalData(keyName, sectionName, getUpTariffCDATALocal(keyName, sectionName), callback);
    }

    /**
     * Like the package key but without the type. Example: "Hong Kong", "1", "1" gives
     * "Hong_Kong_3G_prepaid".
     */
    public static String getUpdateTariffKeyName(String country, String is3G, String isPrepaid) {
        return reformatCountryName(country) + "_" + getIs3GName(is3G) + "_" + getIsPrepaidName(isPrepaid);
    }

    /**
     * True only when the stored CDATA string equals the marker "NODATA" exactly.
     */
    public static boolean hasNoData(String keyName, String sectionName) {
        return LocalDataManager.getInstance().getCDATAfromSharedPrefs(keyName, sectionName).equals("NODATA");
    }

    /**
     * Replaces each whitespace character on its own, so two spaces in a row become two
     * underscores.
     */
    public static String reformatCountryName(String country) {
        return country.replaceAll("\\s", "_");
    }

    /**
     * Rereads shared prefs for the NODATA check instead of looking at the CDATA already placed in
     * baseResult. The callback runs on the calling thread before this method returns.
     */
    private static void sendLocalData(String keyName, String sectionName, BaseResult baseResult, RoamingServiceRequest.OnResultCallback
            callback) {
        callback.onResultSuccessLocal(baseResult, hasNoData(keyName, sectionName));
    }
}
