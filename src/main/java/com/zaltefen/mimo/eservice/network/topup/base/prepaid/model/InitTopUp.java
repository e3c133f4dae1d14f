/*
 * Holds a response whose payload Gson places in a nested Data under the JSON key returnData. The
 * @Parcel annotations let each class be passed through the Parcelable wrappers. The accessors on
 * InitTopUp read through to data and return null, or false for the flag, whenever data or the
 * field is missing, so callers need not check data first. getCardTypeByValue builds on
 * getCreditCardInfo to map a card's display text to its value.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class InitTopUp extends DefaultResponse {
    //Property names map to the JSON attribute name returned by the API.
    @SerializedName("returnData")
    Data data;

    @Parcel
    public static class Remark {
        /**
         * Each field is filled from the JSON key in its annotation, not from the field name.
         */
        @SerializedName("headerEN")
        String headerEn;
        @SerializedName("remarkEN")
        String remarkEn;
        @SerializedName("headerTH")
        String headerTh;
        @SerializedName("remarkTH")
        String remarkTh;

        public String getHeaderEn() {
            return headerEn;
        }

        public String getRemarkEn() {
            return remarkEn;
        }

        public String getHeaderTh() {
            return headerTh;
        }

        public String getRemarkTh() {
            return remarkTh;
        }
    }

    @Parcel
    public static class CreditCardInfo {
        /**
         * displayEn and displayTh are matched by getCardTypeByValue, and valueEn is what it
         * returns.
         */
        @SerializedName("displayEN")
        String displayEn;
        @SerializedName("valueEN")
        String valueEn;
        @SerializedName("displayTH")
        String displayTh;
        @SerializedName("valueTH")
        String valueTh;

        public String getDisplayEn() {
            return displayEn;
        }

        public String getDisplayTh() {
            return displayTh;
        }

        public String getValueEn() {
            return valueEn;
        }

        public String getValueTh() {
            return valueTh;
        }

    }

    @Parcel
    public static class Data {
        String status;
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        /**
         * Stays false when the JSON omits it.
         */
        boolean bonusFlag;
        @SerializedName("creditCards")
        List<CreditCardInfo> creditCardInfoList;
        @SerializedName("remark")
        List<Remark> remarkList;
        /**
         * Filled from the JSON key remarkBonusList, since it has no annotation.
         */
        List<Remark> remarkBonusList;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public boolean isBonusFlag() {
            return bonusFlag;
        }

        public List<CreditCardInfo> getCreditCardInfoList() {
            return creditCardInfoList;
        }

        public List<Remark> getRemarkList() {
            return remarkList;
        }

        public List<Remark> getRemarkBonusList() {
            return remarkBonusList;
        }
    }

    @Override
    public String getStatus() {
        return (data != null && data.getStatus() != null) ? data.getStatus() : null;
    }

    @Override
    public String getDetailEn() {
        return (data != null && data.getDetailEn() != null) ? data.getDetailEn() : null;
    }

    @Override
    public String getDetailTh() {
        return (data != null && data.getDetailTh() != null) ? data.getDetailTh() : null;
    }

    public boolean isBonusFlag() {
        // Returns false rather than throwing when data is absent.
        return data != null ? data.isBonusFlag() : false;
    }

    /**
     * Returns the list as held by Data, or null when data or the list is missing; an empty JSON
     * array stays an empty list.
     */
    public List<CreditCardInfo> getCreditCardInfo() {
        return (data != null && data.getCreditCardInfoList() != null) ? data.getCreditCardInfoList() : null;
    }

    public List<Remark> getRemark() {
        return (data != null && data.getRemarkList() != null) ? data.getRemarkList() : null;
    }

    public List<Remark> getRemarkBonus() {
        return (data != null && data.getRemarkBonusList() != null) ? data.getRemarkBonusList() : null;
    }
    /**
     * Matches checkValue case-insensitively against each card's displayEn or displayTh and returns
     * the first match's valueEn. For example, "visa" matches a card whose displayEn is "VISA" and
     * yields that card's valueEn. It returns null when there is no list, no match, or checkValue
     * is null.
     */
    public String getCardTypeByValue(String checkValue) {
        String returnValue = null;
        List<InitTopUp.CreditCardInfo> creditCardInfoList = getCreditCardInfo();
        if (creditCardInfoList != null) {
            for (InitTopUp.CreditCardInfo creditCardInfo : creditCardInfoList) {
                if (creditCardInfo.getDisplayEn().equalsIgnoreCase(checkValue) ||
                        creditCardInfo.getDisplayTh().equalsIgnoreCase(checkValue)) {
                    returnValue = creditCardInfo.getValueEn();
                    // Stops at the first match, so an earlier card wins when two share the same
                    // display text.
                    break;
                }
            }
        }
        return returnValue;
    }
}
