/*
 * Persists the signed-in subscriber's profile, flags and keys in one private SharedPreferences
 * file, which is looked up again through Contextor on every access. The business type is stored as
 * a concatenation of BusinessType markers, and isPostpaid, isPrepaid, is2G and isCorporate each
 * test the upper-cased stored value for one marker. Contact selection lives in memory in
 * MobileContactData; this class reads it, and clear wipes both stores together.
 */
package com.cylatra.lib.allforone.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylatra.lib.allforone.constant.BusinessType;
import com.cylatra.lib.allforone.constant.Contextor;
import com.cylatra.lib.allforone.constant.NetworkType;
import com.cylatra.lib.allforone.network.eventlog.EventLogServiceManager;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact;
import com.cylatra.lib.allforone.util.AISUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Mobile {
    /**
     * Name of the preference file; every key below lives in it, so clearing the file resets all of
     * them at once.
     */
    private static String PREFERENCE_MOBILE = "mobile_preference";

    private static String KEY_BUSINESS_TYPE = "business_type"; // BusinessType.xxx
    private static String KEY_MOBILE_NUMBER = "mobile_number";
    private static String KEY_NAME_EN = "name_en";
    private static String KEY_NAME_TH = "name_th";
    private static String KEY_SEGMENT = "segment"; // M
    private static String KEY_BOS = "bos";
    private static String KEY_LOGGED_IN = "logged_in"; // true
    private static String KEY_JUST_LOGGED_OUT = "just_logged_out"; // true
    private static String KEY_ID_VERIFIED = "id_verified";
    private static String KEY_ISWOP = "iswop";
    private static String KEY_ESTATEMENT = "show_estatement";
    private static String KEY_AUDIT_LOG_ID = "audit_log_id";
    private static String KEY_SECRET_KEY = "secret_key";
    private static String KEY_API_KEY = "api_key";
    private static String KEY_NETWORK_TYPE = "network_type";
    private static String KEY_TERM_ACCEPT_FLAG_ESERVICE = "term_accept_flag_eservice";

    /**
     * Fetches the preferences on each call, so Contextor must already hold a context before any
     * getter or setter here runs.
     */
    private static SharedPreferences getPreferences() {
        return Contextor.getInstance().getContext().getSharedPreferences(PREFERENCE_MOBILE, Context.MODE_PRIVATE);
    }


    /**
     * Stores a business type from a login response, tagging corporate accounts with a prepaid or
     * postpaid marker taken from the network type; businessType must not be null because contains
     * is called on it.
     */
    public static void setBusinessType(String businessType, String networkType) {

        // Only corporate types are tagged: GSM appends POSTPAID, O2C appends PREPAID, and any
        // other network type, including null, leaves the value unchanged.
        if (businessType.contains(BusinessType.CORPORATE)) {
            if (NetworkType.GSM.equalsIgnoreCase(networkType)) {
                businessType += BusinessType.POSTPAID;
            } else if (NetworkType.O2C.equalsIgnoreCase(networkType)) {
                businessType += BusinessType.PREPAID;
            }
        }
        putStringPreference(KEY_BUSINESS_TYPE, businessType);
    }

    /**
     * Maps a raw network type code to a concatenation of markers by checking membership in each
     * category list in turn, so one code can gather several markers.
     */
    public static void setBusinessTypeSSB(String businessType) {
        String type = "";

        // Order matters for the stored text: prepaid, postpaid, 2G, then corporate; for example
        // PREPAID_2G_CORP is in the prepaid, 2G and corporate lists and yields PREPAID + OLD_2G +
        // CORPORATE.
        if (getPrepaidList().contains(businessType)) {
            type += BusinessType.PREPAID;
        }

        if (getPostpaidList().contains(businessType)) {
            type += BusinessType.POSTPAID;
        }

        if (get2GList().contains(businessType)) {
            type += BusinessType.OLD_2G;
        }

        if (getCorpList().contains(businessType)) {
            type += BusinessType.CORPORATE;
        }

        // BOS is a separate boolean preference that is only ever set to true here, so a true
        // stored earlier stays when a later code is not in the BOS list.
        if (getBosList().contains(businessType)) {
            setBos(true);
        }


        businessType = type;
        // A code found in no list is stored as NetworkType.OTHER rather than as an empty string.
        if (businessType.isEmpty()) {
            businessType = NetworkType.OTHER;
        }

        putStringPreference(KEY_BUSINESS_TYPE, businessType);
    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after a put sees the new value.
     */
    private static void putStringPreference(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Missing string keys read as the empty string, never null.
     */
    private static String getStringPreference(String key) {
        return getPreferences().getString(key, "");
    }

    private static void putBooleanPreference(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Missing boolean keys read as false.
     */
    private static boolean getBooleanPreference(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * The category lists are rebuilt on each call; they only classify codes and are never stored.
     */
    private static List<String> getPrepaidList() {
        List<String> businessType = new ArrayList<>();
        businessType.add(NetworkType.PREPAID_2G_CORP);

        businessType.add(NetworkType.PREPAID_2G);
        businessType.add(NetworkType.PREPAID_3G_CORP);
        businessType.add(NetworkType.PREPAID_3G);
        businessType.add(NetworkType.PREPAID_3G_BOS_CORP);
        businessType.add(NetworkType.PREPAID_3G_BOS);
        return businessType;
    }

    private static List<String> getPostpaidList() {
        List<String> businessType = new ArrayList<>();
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP);

        businessType.add(NetworkType.POSTPAID_3G_BOS);
        businessType.add(NetworkType.POSTPAID_3G_CORP);
        businessType.add(NetworkType.POSTPAID_3G);
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP_HYBRID);
        businessType.add(NetworkType.POSTPAID_2G_CORP);
        businessType.add(NetworkType.POSTPAID_2G);
        businessType.add(NetworkType.POSTPAID_2G_1800);
        return businessType;
    }

    private static List<String> get3GList() {
        List<String> businessType = new ArrayList<>();
        businessType.add(NetworkType.PREPAID_3G_CORP);
        businessType.add(NetworkType.PREPAID_3G);
        businessType.add(NetworkType.PREPAID_3G_BOS_CORP);
        businessType.add(NetworkType.PREPAID_3G_BOS);
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP);
        businessType.add(NetworkType.POSTPAID_3G_BOS);
        businessType.add(NetworkType.POSTPAID_3G_CORP);
        businessType.add(NetworkType.POSTPAID_3G);
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP_HYBRID);
        return businessType;
    }

    private static List<String> get2GList() {
        List<String> businessType = new ArrayList<>();
        businessType.add(NetworkType.PREPAID_2G_CORP);
        businessType.add(NetworkType.PREPAID_2G);
        businessType.add(NetworkType.POSTPAID_2G_CORP);
        businessType.add(NetworkType.POSTPAID_2G);
        businessType.add(NetworkType.POSTPAID_2G_1800);
        return businessType;
    }


    private static List<String> getBosList() {
        List<String> businessType = new ArrayList<>();
        businessType.add(NetworkType.PREPAID_3G_BOS_CORP);
        businessType.add(NetworkType.PREPAID_3G_BOS);
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP);
        businessType.add(NetworkType.POSTPAID_3G_BOS);
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP_HYBRID);
        return businessType;
    }

    private static List<String> getCorpList() {
        List<String> businessType = new ArrayList<>();
        businessType.add(NetworkType.PREPAID_2G_CORP);
        businessType.add(NetworkType.PREPAID_3G_CORP);
        businessType.add(NetworkType.PREPAID_3G_BOS_CORP);
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP);
        businessType.add(NetworkType.POSTPAID_3G_CORP);
        businessType.add(NetworkType.POSTPAID_3G_BOS_CORP_HYBRID);
        businessType.add(NetworkType.POSTPAID_2G_CORP);
        return businessType;
    }


    /**
     * Unlike the other string getters, this falls back to BusinessType.UNKNOWN rather than the
     * empty string when nothing was stored.
     */
    public static String getBusinessType() {
        return getPreferences().getString(KEY_BUSINESS_TYPE, BusinessType.UNKNOWN);
    }

    public static boolean isPostpaid() {
        // Upper-cases with the default locale before a substring test, so the marker is matched
        // against the upper-case text of the stored value.
        return getBusinessType().toUpperCase(Locale.getDefault()).contains(BusinessType.POSTPAID);
    }

    public static boolean isPrepaid() {
        return getBusinessType().toUpperCase(Locale.getDefault()).contains(BusinessType.PREPAID);
    }

    public static boolean is2G() {
        return getBusinessType().toUpperCase(Locale.getDefault()).contains(BusinessType.OLD_2G);
    }

    public static void setMobileNumber(String mobileNumber) {
        putStringPreference(KEY_MOBILE_NUMBER, mobileNumber);
    }

    public static String getMobileNumber() {
        return getStringPreference(KEY_MOBILE_NUMBER);
    }

    public static void setNameEn(String nameEn) {
        putStringPreference(KEY_NAME_EN, nameEn);
    }

    public static String getNameEn() {
        return getStringPreference(KEY_NAME_EN);
    }

    public static void setNameTh(String nameTh) {
        putStringPreference(KEY_NAME_TH, nameTh);
    }

    public static String getNameTh() {
        return getStringPreference(KEY_NAME_TH);
    }

    /**
     * Picks between the English and Thai names through the localisation helper, then removes a
     * leading "null" left in the text, so "null  Name" becomes "Name"; a null or empty result
     * becomes "-".
     */
    public static String getName() {
        String name = AISUtility.getInstance().getLocalMessage(getNameEn(), getNameTh());
        if (name != null && name.startsWith("null")) {
            name = name.substring("null".length(), name.length()).trim();
        }
        if (name == null || name.isEmpty()) {
            name = "-";
        }
        return name;
    }

    public static void setSegment(String segment) {
        putStringPreference(KEY_SEGMENT, segment);
    }

    public static String getSegment() {
        return getStringPreference(KEY_SEGMENT);
    }

    public static void setBos(boolean isBos) {
        putBooleanPreference(KEY_BOS, isBos);
    }

    public static boolean isBos() {
        return getBooleanPreference(KEY_BOS);
    }

    public static boolean isCorporate() {
        return getBusinessType().toUpperCase(Locale.getDefault()).contains(BusinessType.CORPORATE);
    }

    public static void setLoggedIn(boolean loggedIn) {
        putBooleanPreference(KEY_LOGGED_IN, loggedIn);
    }

    public static boolean isLoggedIn() {
        return getBooleanPreference(KEY_LOGGED_IN);
    }

    public static void setJustLoggedOut(boolean loggedIn) {
        putBooleanPreference(KEY_JUST_LOGGED_OUT, loggedIn);
    }

    public static boolean isJustLoggedOut() {
        return getBooleanPreference(KEY_JUST_LOGGED_OUT);
    }

    public static void setIdVerified(boolean isVerified) {
        putBooleanPreference(KEY_ID_VERIFIED, isVerified);
    }

    public static boolean isIdVerified() {
        return getBooleanPreference(KEY_ID_VERIFIED);
    }

    public static void setEStatement(boolean showEStatement) {
        putBooleanPreference(KEY_ESTATEMENT, showEStatement);
    }

    public static boolean isEStatement() {
        return getBooleanPreference(KEY_ESTATEMENT);
    }

    public static void setISwop(boolean isISwop) {
        putBooleanPreference(KEY_ISWOP, isISwop);
    }

    public static boolean isISwop() {
        return getBooleanPreference(KEY_ISWOP);
    }

    public static void setAuditLogId(String auditLogId) {
        putStringPreference(KEY_AUDIT_LOG_ID, auditLogId);
    }

    public static String getAuditLogId() {
        return getStringPreference(KEY_AUDIT_LOG_ID);
    }

    public static void setSecretKey(String secretKey) {
        putStringPreference(KEY_SECRET_KEY, secretKey);
    }

    public static String getSecretKey() {
        return getStringPreference(KEY_SECRET_KEY);
    }

    public static void setNetworkType(String networkType) {
        putStringPreference(KEY_NETWORK_TYPE, networkType);
    }

    public static String getNetworkType() {
        return getStringPreference(KEY_NETWORK_TYPE);
    }

    /**
     * True only when a network type has been stored and it is not "FBB" in any letter case; before
     * one is stored, the empty default makes this false.
     */
    public static boolean isAisMobileNumber() {
        return !getNetworkType().isEmpty() && !"FBB".equalsIgnoreCase(getNetworkType());
    }

    public static void setApiKey(String apiKey) {
        putStringPreference(KEY_API_KEY, apiKey);
    }

    public static String getApiKey() {
        return getStringPreference(KEY_API_KEY);
    }

    /**
     * Clears every preference key and resets the in-memory contacts, so a following getActiveId
     * falls back to a single entry built from the mobile number, which now reads as empty.
     */
    public static void clear() {
        getPreferences().edit().clear().apply();
        MobileContactData.clear();
    }


    /**
     * Returns -1 when the list has not been loaded and 0 when it is loaded but empty; fetching the
     * list also refreshes each contact's active flag as a side effect.
     */
    public static int getAvailableIdCount(boolean isFBBOnly) {
        int count = -1;
        List<MobileContact> mobileContactList = MobileContactData.getMobileContactList(isFBBOnly);
        if (mobileContactList != null) {
            count = mobileContactList.size();
        }
        return count;
    }

    /**
     * Delegates to MobileContactData, which returns null when the requested list has no valid
     * selection.
     */
    public static MobileContact getActiveId(boolean fbbOnly) {
        return MobileContactData.getActiveId(fbbOnly);
    }

    /**
     * Starts the login manager's contact flow and reports through the callback; nothing here
     * changes the stored selection directly.
     */
    public static void selectActiveId(Context context, boolean fbbOnly, AISLoginManager.MobileContactCallback callback) {
        AISLoginManager.loginMobileContact(context, fbbOnly, callback);
    }


    public static boolean isMaomaoSwop() {
        // Maomao swop is disabled
        return false;

    }

    public static void setTermAcceptFlag(String yOrN) {
        putStringPreference(KEY_TERM_ACCEPT_FLAG_ESERVICE, yOrN);
    }

    /**
     * True only when the stored flag is "N" in either case; an unset flag reads as "" and gives
     * false.
     */
    public static boolean isTermAcceptFlagN() {
        return getStringPreference(KEY_TERM_ACCEPT_FLAG_ESERVICE).equalsIgnoreCase("N");
    }

    //log event
    public static void logEvent(String eventName, String menuId, String eventId) {
        // Forwards to the shared EventLogServiceManager instance without checking login state.
        EventLogServiceManager.getInstance().logEvent(eventName, menuId, eventId);
    }
}
