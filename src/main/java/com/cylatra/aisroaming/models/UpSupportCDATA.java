/*
 * Holds the list Gson fills from a JSON "table" array and builds an UpSupportTableHelper from it
 * together with the app language, device language and last-update value; each call creates a new
 * helper.
 */
package com.cylatra.aisroaming.models;

import com.google.gson.annotations.SerializedName;
import com.cylatra.aisroaming.managers.UpSupportTableHelper;

import java.util.List;

public class UpSupportCDATA {

    @SerializedName("table") private List<UpSupportTable> rawUpSupportTableList;

    public UpSupportCDATA() {}

    public List<UpSupportTable> getRawUpSupportTableList() {
        return rawUpSupportTableList;
    }

    public UpSupportTableHelper getUpSupportTableList(String appLanguage, String deviceLanguage, String lastUpdate) {
        return new UpSupportTableHelper(getRawUpSupportTableList(), appLanguage, deviceLanguage, lastUpdate);
    }

}
