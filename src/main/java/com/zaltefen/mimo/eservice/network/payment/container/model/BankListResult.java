/*
 * Holds a bank-list response on top of the shared response fields it inherits: a payload of titled
 * bank groups, each listing banks by title and URL. Fields are package-private so the Parcel
 * wrappers in this package read and set them directly.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BankListResult extends DefaultSSBResponse {
    Data data;

    @Parcel
    public static class Data {
        /**
         * Gson fills this list from the JSON key bankGroups.
         */
        @SerializedName("bankGroups")
        List<BankGroup> bankGroupList;

        public List<BankGroup> getBankGroupList() {
            return bankGroupList;
        }

        public boolean isBankGroupListAvailable() {
            return bankGroupList != null;
        }


    }

    @Parcel
    public static class BankGroup {
        String groupTitle;
        List<Bank> bankList;

        public String getGroupTitle() {
            return groupTitle;
        }

        public List<Bank> getBankList() {
            return bankList;
        }
    }

    @Parcel
    public static class Bank {
        String bankTitle;
        String bankUrl;

        public String getBankTitle() {
            return bankTitle;
        }

        public String getBankUrl() {
            return bankUrl;
        }

    }


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * True whenever data is set, even if its group list is null.
     */
    public boolean isDataAvailable() {
        return data!=null;
    }
}
