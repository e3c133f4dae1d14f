/*
 * Holds the eight text values of one top-up request. Callers fill it through chained setters, each
 * of which returns this, and read it back through getters. The fields are package-private so the
 * Parcelable wrapper in this package can read and write them directly. The public no-argument
 * constructor lets that wrapper create an empty instance before it fills the fields.
 */
package com.zaltefen.mimo.eservice.view.topup.container;

import org.parceler.Parcel;

@Parcel
public class TopUpSSBParam {

    /**
     * The order of these fields does not matter for parceling; the wrapper's write and read
     * methods fix the order.
     */
    String amount;
    String confirmMessage;
    String cashCardNumber;
    String idCard;
    String cardType;
    String invoiceType;
    String destinationMobileNumber;
    String paymentType;

    // For Parceler
    public TopUpSSBParam() {
        // Empty Constructor
    }

    /**
     * Setters store the value as given, with no check, so null or empty strings are kept.
     * Returning this allows calls such as new TopUpSSBParam().setAmount(a).setPaymentType(t).
     */
    public TopUpSSBParam setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public TopUpSSBParam setDestinationMobileNumber(String destinationMobileNumber) {
        this.destinationMobileNumber = destinationMobileNumber;
        return this;
    }

    public TopUpSSBParam setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public TopUpSSBParam setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public TopUpSSBParam setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public TopUpSSBParam setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public TopUpSSBParam setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
        return this;
    }

    public TopUpSSBParam setCashCardNumber(String cashCardNumber) {
        this.cashCardNumber = cashCardNumber;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getDestinationMobileNumber() {
        return destinationMobileNumber;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCardType() {
        return cardType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public String getCashCardNumber() {
        return cashCardNumber;
    }
}
