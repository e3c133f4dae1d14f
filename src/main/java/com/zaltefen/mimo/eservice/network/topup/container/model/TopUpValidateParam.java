/*
 * Holds three request strings set through chained setters that each return this, so a caller can
 * build one in a single expression.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import org.parceler.Parcel;

@Parcel
public class TopUpValidateParam {
    String amount;
    String payTo;
    String idCard;

    public TopUpValidateParam setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public TopUpValidateParam setPayTo(String payTo) {
        this.payTo = payTo;
        return this;
    }

    public TopUpValidateParam setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

}
