/*
 * Holds the request values for an Amex payment action. Each setter returns this so calls can be
 * chained, and plain getters read the values back. It extends DefaultSSBResponse, so its parcel
 * form also carries the base result strings.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class PaymentActionAmexParam extends DefaultSSBResponse {
    String amount;
    String payTo;
    String invoiceType;
    String cardNumber;
    String cardId;
    String cardHolderName;
    String expiredDate;

    public PaymentActionAmexParam setAmount(String amount) {
        // Commas are removed, so "1,250.00" is stored as "1250.00". A null amount throws
        // NullPointerException here.
        this.amount = amount.replaceAll(",", "");
        return this;
    }

    public PaymentActionAmexParam setPayTo(String payTo) {
        this.payTo = payTo;
        return this;
    }

    public PaymentActionAmexParam setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public PaymentActionAmexParam setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public PaymentActionAmexParam setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public PaymentActionAmexParam setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
        return this;
    }

    public PaymentActionAmexParam setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayTo() {
        return payTo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getExpiredDate() {
        return expiredDate;
    }
}
