/*
 * Holds the request values for an iPay payment action, with chainable setters and plain getters.
 * It extends DefaultSSBResponse, so its parcel form also carries the base result strings.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class PaymentActionIPayParam extends DefaultSSBResponse {
    String amount;
    String payTo;
    String invoiceType;
    String cardType;

    public PaymentActionIPayParam setAmount(String amount) {
        // Commas are removed, so "3,000" is stored as "3000". A null amount throws
        // NullPointerException.
        this.amount = amount.replaceAll(",", "");
        return this;
    }

    public PaymentActionIPayParam setPayTo(String payTo) {
        this.payTo = payTo;
        return this;
    }

    public PaymentActionIPayParam setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public PaymentActionIPayParam setCardType(String cardType) {
        this.cardType = cardType;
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

    public String getCardType() {
        return cardType;
    }
}
