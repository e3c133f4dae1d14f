/*
 * Holds the channel, card type and amount values, each as a key paired with a value, plus a mobile
 * number, a refill string and an int bonusLogId. Every setter returns this, so an instance can be
 * filled in one chained expression. The fields are package-private, which lets
 * TopUpParam$$Parcelable read and write them directly.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import org.parceler.Parcel;

@Parcel
public class TopUpParam {

    String channelKey;
    String channelValue;

    String mobileNumber;
    String cardTypeKey;
    String cardTypeValue;
    String amountKey;
    String amountValue;
    String refill;
    /**
     * This field is a primitive int, so an instance never given a bonusLogId holds 0, and
     * parcelling writes 0 rather than a null.
     */
    int bonusLogId;

    public String getChannelKey() {
        return channelKey;
    }

    /**
     * Returning this allows chaining such as new TopUpParam().setChannelKey(k).setMobileNumber(n).
     */
    public TopUpParam setChannelKey(String channelKey) {
        this.channelKey = channelKey;
        return this;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public TopUpParam setChannelValue(String channelValue) {
        this.channelValue = channelValue;
        return this;
    }

    public String getCardTypeKey() {
        return cardTypeKey;
    }

    public TopUpParam setCardTypeKey(String cardTypeKey) {
        this.cardTypeKey = cardTypeKey;
        return this;
    }

    public String getCardTypeValue() {
        return cardTypeValue;
    }

    public TopUpParam setCardTypeValue(String cardTypeValue) {
        this.cardTypeValue = cardTypeValue;
        return this;
    }

    public String getAmountKey() {
        return amountKey;
    }

    public TopUpParam setAmountKey(String amountKey) {
        this.amountKey = amountKey;
        return this;
    }

    public String getAmountValue() {
        return amountValue;
    }

    public TopUpParam setAmountValue(String amountValue) {
        this.amountValue = amountValue;
        return this;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public TopUpParam setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public String getRefill() {
        return refill;
    }

    public TopUpParam setRefill(String refill) {
        this.refill = refill;
        return this;
    }

    public int getBonusLogId() {
        return bonusLogId;
    }

    public TopUpParam setBonusLogId(int bonusLogId) {
        this.bonusLogId = bonusLogId;
        return this;
    }
}
