/*
 * Holds the inputs for one bill payment as eleven nullable Strings, passed between the payment
 * screens and to PaymentServiceManager. Every setter returns this so calls chain, as in
 * setStatus(...).setCheckflag(...). Fields are package-private so PaymentBillParam$$Parcelable can
 * read and write them directly, and it creates instances through the implicit no-argument
 * constructor.
 */
package com.zaltefen.mimo.eservice.view.payment.base;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler; renaming, adding or removing a field must be matched by the parcel
 * read and write, in the same order.
 */
@Parcel
public class PaymentBillParam {

    /**
     * Kept as text; the confirm screen formats it with NumberUtil before display.
     */
    String amount;
    String mobileNumber;
    String invoiceNumber;
    /**
     * Compared with CREDIT and DEBIT, ignoring case, to choose the confirm layout, while
     * channelValue is the text shown for it.
     */
    String channelKey;
    String channelValue;
    String cardTypeValue;
    String cardTypeKey;
    /**
     * checkflag, status and businessType are filled in by the confirm screen just before the
     * payment call.
     */
    String checkflag;
    String bonusLogInId;
    String businessType;
    String status;

    public String getStatus() {
        return status;
    }

    public PaymentBillParam setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getBonusLogInId() {
        return bonusLogInId;
    }

    public PaymentBillParam setBonusLogInId(String bonusLogInId) {
        this.bonusLogInId = bonusLogInId;
        return this;
    }

    public String getCheckflag() {
        return checkflag;
    }

    public PaymentBillParam setCheckflag(String checkflag) {
        this.checkflag = checkflag;
        return this;
    }

    public String getBusinessType() {
        return businessType;
    }

    public PaymentBillParam setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public PaymentBillParam setChannelKey(String channelKey) {
        this.channelKey = channelKey;
        return this;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public PaymentBillParam setChannelValue(String channelValue) {
        this.channelValue = channelValue;
        return this;
    }

    public String getCardTypeKey() {
        return cardTypeKey;
    }

    public PaymentBillParam setCardTypeKey(String cardTypeKey) {
        this.cardTypeKey = cardTypeKey;
        return this;
    }

    public String getCardTypeValue() {
        return cardTypeValue;
    }

    public PaymentBillParam setCardTypeValue(String cardTypeValue) {
        this.cardTypeValue = cardTypeValue;
        return this;
    }


    public String getAmount() {
        return amount;
    }

    public PaymentBillParam setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public PaymentBillParam setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public PaymentBillParam setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }
}
