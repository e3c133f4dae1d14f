/*
 * Models a payment bill response, mapped from JSON by Gson field names and SerializedName keys. It
 * extends DefaultResponse, and the nested types form a tree: Data holds a PaymentBill, and
 * PaymentBill holds a DiscountRemark, a card-type list and a PaymentDetailType of two
 * PaymentDetail lists. Every class is marked with Parceler's Parcel annotation and has a matching
 * $$Parcelable wrapper in this package. Those wrappers set the package-private fields directly.
 * Convenience getters walk down the tree and return null wherever a level is missing.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * The wrapper PaymentBillResult$$Parcelable parcels this class, including the inherited response
 * fields.
 */
@Parcel
public class PaymentBillResult extends DefaultResponse {

    /**
     * Filled from the JSON key "returnData"; it stays null when the key is absent.
     */
    @SerializedName("returnData")
    Data data;

    /**
     * Returns null when data is null; otherwise returns data's paymentBill, which may itself be
     * null.
     */
    public PaymentBill getPaymentBill() {
        return data != null && data.getPaymentBill() != null
                ?
                data.getPaymentBill()
                :
                null;
    }

    /**
     * Replaces the inherited status with the one inside data. If data is null this returns null
     * even when the inherited status field holds a value.
     */
    @Override
    public String getStatus() {
        return data != null && data.getStatus() != null
                ?
                data.getStatus()
                :
                null;
    }

    /**
     * Like getStatus, this takes the English detail from data only, with null when data is
     * missing.
     */
    @Override
    public String getDetailEn() {
        return data != null && data.getDetailEn() != null
                ?
                data.getDetailEn()
                :
                null;
    }

    /**
     * Reads detailTh from data, whose JSON key is "detailTH", and returns null when data is
     * missing.
     */
    @Override
    public String getDetailTh() {
        return data != null && data.getDetailTh() != null
                ?
                data.getDetailTh()
                :
                null;
    }

    /**
     * The returnData object. Its detail keys use upper-case TH and EN suffixes, so SerializedName
     * maps them to the camel-case fields.
     */
    @Parcel
    public static class Data {
        @SerializedName("detailTH")
        String detailTh;
        /**
         * No SerializedName here, so the JSON key is the field name, paymentBill.
         */
        PaymentBill paymentBill;
        String status;
        @SerializedName("detailEN")
        String detailEn;

        public PaymentBill getPaymentBill() {
            return paymentBill;
        }

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

    }

    /**
     * The bill itself: amounts, remarks and cycle information are all kept as received strings,
     * except for two flags.
     */
    @Parcel
    public static class PaymentBill {
        @SerializedName("popUpPayDiscountTH")
        String popupPayDiscountMessageTh;
        @SerializedName("popUpPayDiscountEN")
        String popupPayDiscountMessageEn;
        @SerializedName("disCountRemarkMsg")
        DiscountRemark discountRemark;
        @SerializedName("paymentDetails")
        PaymentDetailType paymentDetailType;
        /**
         * Filled from the JSON key "typeCard"; it is null when the key is absent.
         */
        @SerializedName("typeCard")
        List<CardType> cardTypeList;
        String remarkEn;
        String remarkTh;
        String billingNumber;
        String mobileNo;
        @SerializedName("sumBalance")
        String balanceSummary;
        /**
         * The capitalised names are used as they stand; getBalanceSummary3g and
         * getBalanceSummary2g expose them.
         */
        @SerializedName("sumBalance3g")
        String BalanceSummary3g;
        @SerializedName("sumBalance2g")
        String BalanceSummary2g;
        String discountDebt;
        /**
         * The JSON key is spelled "bussinessType"; renaming it here would stop Gson from filling
         * the field.
         */
        @SerializedName("bussinessType")
        String businessType;
        String businessTypePayment;
        @SerializedName("shortBillCycle2G")
        boolean isShort2gBillingCycle;
        String billcycle;
        @SerializedName("popUpPayDiscountAlert")
        boolean isPopupPayDiscountAlert;

        public List<CardType> getCardTypeList() {
            return cardTypeList;
        }

        public boolean isPopupPayDiscountAlert() {
            return isPopupPayDiscountAlert;
        }

        public String getPopupPayDiscountMessageTh() {
            return popupPayDiscountMessageTh;
        }

        public String getPopupPayDiscountMessageEn() {
            return popupPayDiscountMessageEn;
        }

        public String getBillcycle() {
            return billcycle;
        }

        public String getBillingNumber() {
            return billingNumber;
        }

        public String getBusinessTypePayment() {
            return businessTypePayment;
        }

        public String getBusinessType() {
            return businessType;
        }

        public DiscountRemark getDiscountRemark() {
            return discountRemark;
        }

        public String getRemarkTh() {
            return remarkTh;
        }

        public String getRemarkEn() {
            return remarkEn;
        }

        public String getDiscountDebt() {
            return discountDebt;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public boolean isShort2gBillingCycle() {
            return isShort2gBillingCycle;
        }

        public String getBalanceSummary() {
            return balanceSummary;
        }

        public String getBalanceSummary2g() {
            return BalanceSummary2g;
        }

        public String getBalanceSummary3g() {
            return BalanceSummary3g;
        }

        /**
         * Returns null when paymentDetailType is missing; otherwise returns its 2G list, which may
         * be null.
         */
        public List<PaymentDetail> get2gPaymentDetailsList() {
            return paymentDetailType != null && paymentDetailType.get2gPaymentDetailsList() != null
                    ? paymentDetailType.get2gPaymentDetailsList()
                    : null;
        }

        /**
         * Same null handling as get2gPaymentDetailsList, but for the 3G list.
         */
        public List<PaymentDetail> get3gPaymentDetailsList() {
            return paymentDetailType != null && paymentDetailType.get3gPaymentDetailsList() != null
                    ? paymentDetailType.get3gPaymentDetailsList()
                    : null;
        }

        /**
         * Each remark getter returns null when discountRemark is null, so callers need only one
         * null check.
         */
        public String getRemarkHeaderMessageEn() {
            return discountRemark != null && discountRemark.getRemarkHeaderMessageEn() != null
                    ?
                    discountRemark.getRemarkHeaderMessageEn()
                    :
                    null;
        }

        public String getRemarkHeaderMessageTh() {
            return discountRemark != null && discountRemark.getRemarkHeaderMessageTh() != null
                    ?
                    discountRemark.getRemarkHeaderMessageTh()
                    :
                    null;
        }

        public String getRemarkMessageEn() {
            return discountRemark != null && discountRemark.getRemarkMessageEn() != null
                    ?
                    discountRemark.getRemarkMessageEn()
                    :
                    null;
        }

        public String getRemarkMessageTh() {
            return discountRemark != null && discountRemark.getRemarkMessageTh() != null
                    ?
                    discountRemark.getRemarkMessageTh()
                    :
                    null;
        }
    }

    /**
     * Filled from the JSON key "paymentDetails". It holds separate 2G and 3G lists, keyed
     * "paymentDetails2G" and "paymentDetails3G".
     */
    @Parcel
    public static class PaymentDetailType {
        @SerializedName("paymentDetails2G")
        List<PaymentDetail> payment2GDetailsList;
        @SerializedName("paymentDetails3G")
        List<PaymentDetail> payment3GDetailsList;

        public List<PaymentDetail> get3gPaymentDetailsList() {
            return payment3GDetailsList;
        }

        public List<PaymentDetail> get2gPaymentDetailsList() {
            return payment2GDetailsList;
        }
    }

    /**
     * Localised header and display text for the discount remark. The JSON keys use a msgRemark
     * prefix that SerializedName maps to these fields.
     */
    @Parcel
    public static class DiscountRemark {
        @SerializedName("msgRemarkHeaderEn")
        String remarkHeaderMessageEn;
        @SerializedName("msgRemarkHeaderTh")
        String remarkHeaderMessageTh;
        @SerializedName("msgRemarkDisplayEn")
        String remarkMessageEn;
        @SerializedName("msgRemarkDisplayTh")
        String remarkMessageTh;

        public String getRemarkHeaderMessageEn() {
            return remarkHeaderMessageEn;
        }

        public String getRemarkHeaderMessageTh() {
            return remarkHeaderMessageTh;
        }

        public String getRemarkMessageEn() {
            return remarkMessageEn;
        }

        public String getRemarkMessageTh() {
            return remarkMessageTh;
        }
    }

    /**
     * One option for the card type, with separate display text and value for English and Thai. The
     * JSON keys carry a dropdown prefix.
     */
    @Parcel
    public static class CardType {
        @SerializedName("dropdownDisplayEn")
        String displayEn;
        @SerializedName("dropdownDisplayTh")
        String displayTh;
        @SerializedName("dropdownValueEn")
        String valueEn;
        @SerializedName("dropdownValueTh")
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

    /**
     * One entry of a bill's payment detail. The balance and dates stay as received strings and are
     * never parsed here.
     */
    @Parcel
    public static class PaymentDetail {
        String balance;
        String dueDate;
        String endDate;
        /**
         * Filled from the JSON key "invNo"; every other field uses its own name as the key.
         */
        @SerializedName("invNo")
        String invoiceNumber;
        String startDate;

        public String getBalance() {
            return balance;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }
    }
}
