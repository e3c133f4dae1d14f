/*
 * Carries the amount, idCard and payTo strings for a top-up payment request. The fluent setters
 * can be chained, and the wrapper in the same package reads and writes the fields directly.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import org.parceler.Parcel;

@Parcel
public class PaymentActionTopUpParam {

    String amount;

    String idCard;

    String payTo;

    /**
     * Returns this so calls can be chained, for example new
     * PaymentActionTopUpParam().setAmount(a).setIdCard(c).setPayTo(p).
     */
    public PaymentActionTopUpParam setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public PaymentActionTopUpParam setPayTo(String payTo) {
        this.payTo = payTo;
        return this;
    }

    public PaymentActionTopUpParam setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }
}
