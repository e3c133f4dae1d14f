/*
 * Holds a response that adds an e-statement Data block to the inherited base response fields.
 * getDataEStatement hands out that block only when its object tag marks it as the bill media
 * preference.
 */
package com.cylatra.lib.allforone.network.login.model.estatement;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class CheckEStatementResult extends AISDefaultSSBResponse {

    /**
     * Compared case-insensitively against Data.object in getDataEStatement.
     */
    private static final String KEY_ESTATEMENT = "BillMediaPreference";

    /**
     * Package-private so the parcel wrapper in this package can read and set it directly.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns data only when its object equals KEY_ESTATEMENT, ignoring case. For example,
     * "billmediapreference" returns data, while "Other", a null object or a null data all give
     * null.
     */
    public Data getDataEStatement() {
        Data data = getData();

        if (data != null) {
            if (KEY_ESTATEMENT.equalsIgnoreCase(data.getObject())) {
                return data;
            }
        }

        return null;
    }

    @Parcel
    public static class Data {

        boolean isAppliedEStatement;

        String mediaOption;
        String language;

        String object;

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        /**
         * The inverse of isAppliedEStatement: true exactly when that flag is false.
         */
        public boolean isOpenEStatement() {
            return !isAppliedEStatement;
        }

        public void setAppliedEStatement(boolean appliedEStatement) {
            this.isAppliedEStatement = appliedEStatement;
        }

        public String getMediaOption() {
            return mediaOption;
        }

        public void setMediaOption(String mediaOption) {
            this.mediaOption = mediaOption;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
