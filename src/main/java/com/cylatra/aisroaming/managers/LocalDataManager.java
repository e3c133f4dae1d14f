/*
 * Stores downloaded CDATA strings per country in SharedPreferences and reads them back, using one
 * private preferences file per CDATA name. A country code keys the raw CDATA string, and the same
 * code plus a suffix keys the user's last-update value. saveCDATAtoSharedPrefs writes both
 * together, and saveUserLastUpdateDatetoSharePrefs writes the suffixed key alone.
 * getLastUpdateDateLocal parses the stored string for its embedded last-update value and falls
 * back to a fixed timestamp string when nothing usable is found.
 */
package com.cylatra.aisroaming.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.utils.CDATAConverter;
import com.cylatra.lib.allforone.constant.Contextor;

import java.util.List;

public class LocalDataManager {

    /**
     * Created lazily by the first getInstance call and reused afterwards; the instance holds no
     * fields of its own.
     */
    protected static LocalDataManager localDataManager;
    /**
     * Returned when a key is absent, so callers compare against this instead of null; a stored
     * string equal to it counts as missing too.
     */
    public static final String NO_DATA = "NODATA";
    static final String sharedPrefFileName = "CDATA_";
    static final String userLastUpdate = "_user_last_update";

    public static LocalDataManager getInstance() {
        if (localDataManager == null) {
            localDataManager = new LocalDataManager();
        }
        return localDataManager;
    }

    public static SharedPreferences init(String cdataName) {
        // The file name is the prefix plus cdataName, so each kind of CDATA lives in its own file
        // and the same country code can key each kind separately.
        return Contextor.getInstance().getContext().getSharedPreferences(sharedPrefFileName + cdataName, Context.MODE_PRIVATE);
    }

    /**
     * get cdata String from shared pref
     */
    public String getCDATAfromSharedPrefs(String countryCode, String cdataName) {
        SharedPreferences sharedPreferences = init(cdataName);
        return sharedPreferences.getString(countryCode, NO_DATA);
    }

    /**
     * get last update date of the locally stored cdata
     */
    public String getLastUpdateDateLocal(String countryCode, String cdataName){
        String cdata = getCDATAfromSharedPrefs(countryCode, cdataName);
        String lastUpdate;
        if (cdata.equals(NO_DATA)) {
            // The same fixed fallback string is returned for no stored data, an empty package list
            // and an unrecognised cdataName.
            lastUpdate = "20130730150515";
        }
        else {
            // Only "updateTariff" and "updatePackage" are parsed, each through its own
            // CDATAConverter method.
            switch (cdataName) {
                case "updateTariff":
                    // real last update
                    lastUpdate = CDATAConverter.createUpTariffCDATA(cdata).getLastUpdate();
                    break;
                case "updatePackage":
                    // real last update
                    List<UpPackCDATA> upPackCDATAList = CDATAConverter.createUpPackCDATAList(cdata);
                    UpPackCDATA upPackCDATA;
                    // Each package entry carries a last-update value; the first entry's value
                    // stands for the whole list.
                    if (upPackCDATAList.size() > 0) {
                        upPackCDATA = upPackCDATAList.get(0);
                    }
                    else {
                        upPackCDATA = new UpPackCDATA();
                        upPackCDATA.setLastUpdate("20130730150515");
                    }
                    lastUpdate = upPackCDATA.getLastUpdate();
                    break;
                default:
                    lastUpdate = "20130730150515";
                    break;
            }
        }
        return lastUpdate;
    }

    /**
     * get user last update date
     */
    public String getUserLastUpdateDateLocal(String countryCode, String cdataName) {
        // Reads the suffixed key, so it returns NO_DATA until a save method has written this
        // country's user last-update value.
        return getCDATAfromSharedPrefs(countryCode + userLastUpdate, cdataName);
    }

    /**
     * save cdata String to shared pref
     */
    public void saveCDATAtoSharedPrefs(String countryCode, String cdataName, String cdataString, String userLastUpdateDate) {
        SharedPreferences sharedPreferences = init(cdataName);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(countryCode, cdataString);
        sharedPreferencesEditor.putString(countryCode + userLastUpdate, userLastUpdateDate);
        // apply commits both keys together and updates the in-memory preferences at once, so an
        // immediate read in this process sees them while the disk write finishes in the
        // background.
        sharedPreferencesEditor.apply();
    }

    /**
     * save user last update date
     */
    public void saveUserLastUpdateDatetoSharePrefs(String countryCode, String cdataName, String userLastUpdateDate){
        SharedPreferences sharedPreferences = init(cdataName);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(countryCode + userLastUpdate, userLastUpdateDate);
        sharedPreferencesEditor.apply();
    }

}
