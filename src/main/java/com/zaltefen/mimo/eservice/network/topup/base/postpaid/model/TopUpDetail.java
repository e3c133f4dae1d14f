/*
 * Holds a postpaid top-up detail response: the returnData payload carries a postPaidTopup block
 * with credit card and amount dropdown lists plus four remark messages. Gson fills the fields by
 * their SerializedName keys. The Parceler @Parcel annotation marks each class for the $$Parcelable
 * wrappers that move it through a Parcel. The TopUpDetail getters reach through data into its
 * PostpaidTopup and return null whenever any link on the way is missing.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * TopUp Detail for Postpaid
 */
@Parcel
public class TopUpDetail extends DefaultResponse {

    /**
     * This field is package-private so the Parcel wrappers in this package can read and set it
     * directly.
     */
    @SerializedName("returnData") Data data;

    public PostpaidTopup getPostpaidTopup() {
        // Returns null if data or its PostpaidTopup is null; otherwise returns that PostpaidTopup.
        return data != null && data.getPostpaidTopup() != null ? data.getPostpaidTopup() : null;
    }

    public List<DropdownData> getCreditCardList() {
        // Each link is checked before it is dereferenced, so a response without returnData or
        // postPaidTopup gives null rather than throwing a NullPointerException.
        return  data != null && data.getPostpaidTopup() != null && data.getPostpaidTopup().getCreditCardList() != null ? data.getPostpaidTopup().getCreditCardList() : null;
    }

    public List<DropdownData> getTopupAmountList() {
        return  data != null && data.getPostpaidTopup() != null && data.getPostpaidTopup().getTopupAmountList() != null ? data.getPostpaidTopup().getTopupAmountList() : null;
    }

    /**
     * The remark getters use the same null-chaining, so callers must handle null for any missing
     * level.
     */
    public RemarkData getRemark() {
        return  data != null && data.getPostpaidTopup() != null && data.getPostpaidTopup().getRemark() != null ? data.getPostpaidTopup().getRemark() : null;
    }

    public RemarkData getRemarkCreditCard() {
        return  data != null && data.getPostpaidTopup() != null && data.getPostpaidTopup().getRemarkCreditCard() != null ? data.getPostpaidTopup().getRemarkCreditCard() : null;
    }

    public RemarkData getRemarkVerifiedByVisa() {
        return  data != null && data.getPostpaidTopup() != null && data.getPostpaidTopup().getRemarkVerifiedByVisa() != null ? data.getPostpaidTopup().getRemarkVerifiedByVisa() : null;
    }

    public RemarkData getRemarkDebitCard() {
        return  data != null && data.getPostpaidTopup() != null && data.getPostpaidTopup().getRemarkDebitCard() != null ? data.getPostpaidTopup().getRemarkDebitCard() : null;
    }

    /**
     * The wrappers call new Data() and assign its fields directly, so it needs a no-argument
     * constructor and fields visible in this package.
     */
    @Parcel
    public static class Data {

        /**
         * Without a SerializedName, Gson matches this field to the JSON key by its field name,
         * status.
         */
        String status;
        @SerializedName("detailEn") String detailEn;
        @SerializedName("detailTh") String detailTh;
        @SerializedName("postPaidTopup") PostpaidTopup postpaidTopup;

        public PostpaidTopup getPostpaidTopup(){
            return postpaidTopup;

        }


    }

    @Parcel
    public static class PostpaidTopup {
        /**
         * When the JSON key is absent this stays null, and the Parcel wrapper keeps null distinct
         * from an empty list.
         */
        @SerializedName("creditList") List<DropdownData> creditCardList;
        @SerializedName("topupValues") List<DropdownData> topupAmountList;
        @SerializedName("remarkMsg") RemarkData remark;
        @SerializedName("remarkMsgCredit") RemarkData remarkCreditCard;
        @SerializedName("remarkMsgVbv") RemarkData remarkVerifiedByVisa;
        @SerializedName("remarkMsgDebit") RemarkData remarkDebitCard;

        /**
         * Get a list of Credit Card that you must have to pay
         * @return list of Credit Card data
         */
        public List<DropdownData> getCreditCardList() {
            return creditCardList;
        }

        /**
         * Get a list of Topup Amount to pay
         * @return list of Topup Amount data
         */
        public List<DropdownData> getTopupAmountList() {
            return topupAmountList;
        }

        public RemarkData getRemark() {
            return remark;
        }

        public RemarkData getRemarkCreditCard() {
            return remarkCreditCard;
        }

        public RemarkData getRemarkVerifiedByVisa() {
            return remarkVerifiedByVisa;
        }

        public RemarkData getRemarkDebitCard() {
            return remarkDebitCard;
        }



    }



    /**
     * Dropdown options are read and written field by field by
     * TopUpDetail$DropdownData$$Parcelable.
     */
    @Parcel
    public static class DropdownData {
        /**
         * Value and display strings each come in En and Th variants, mapped from the dropdown JSON
         * keys.
         */
        @SerializedName("dropdownValueEn") String valueEn;
        @SerializedName("dropdownDisplayTh") String displayTh;
        @SerializedName("dropdownDisplayEn") String displayEn;
        @SerializedName("dropdownValueTh") String valueTh;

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
    public static class RemarkData {

        /**
         * Header and message text come in En and Th variants, mapped from the msgRemark JSON keys.
         */
        @SerializedName("msgRemarkHeaderEn") String headerEn;
        @SerializedName("msgRemarkHeaderTh") String headerTh;
        @SerializedName("msgRemarkDisplayEn") String messageEn;
        @SerializedName("msgRemarkDisplayTh") String messageTh;

        public String getHeaderEn() {
            return headerEn;
        }

        public String getHeaderTh() {
            return headerTh;
        }

        public String getMessageEn() {
            return messageEn;
        }

        public String getMessageTh() {
            return messageTh;
        }

    }

}
