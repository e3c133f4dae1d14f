/*
 * Carries the seven string values of one top-up between screens. Parceler's @Parcel annotation
 * lets Parcels.wrap turn it into the TopUpParam$$Parcelable wrapper.
 */
package com.zaltefen.mimo.eservice.view.topup.base.postpaid;

import org.parceler.Parcel;

@Parcel
public class TopUpParam {

    /**
     * The fields are package-private rather than private because the wrapper in this package reads
     * and writes them directly, bypassing the setters.
     */
    String mobileNumber;
    /**
     * Kept as text. The confirm screen formats it with NumberUtil for display and sends the raw
     * string in requests.
     */
    String topupAmount;
    /**
     * The confirm screen matches channelKey against CardType constants and sends cardTypeKey.
     * channelValue and cardTypeValue are only displayed.
     */
    String channelKey;
    String channelValue;
    String cardTypeKey;
    String cardTypeValue;
    String reasonCode;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTopupAmount() {
        return topupAmount;
    }

    public void setTopupAmount(String topupAmount) {
        this.topupAmount = topupAmount;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(String channelValue) {
        this.channelValue = channelValue;
    }

    public String getCardTypeKey() {
        return cardTypeKey;
    }

    public void setCardTypeKey(String cardTypeKey) {
        this.cardTypeKey = cardTypeKey;
    }

    public String getCardTypeValue() {
        return cardTypeValue;
    }

    public void setCardTypeValue(String cardTypeValue) {
        this.cardTypeValue = cardTypeValue;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
