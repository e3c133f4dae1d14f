/*
 * Request values for a cash card payment action, set through chainable setters. There are no
 * getters, so the fields are read directly by its Parcelable wrapper in the same package.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import org.parceler.Parcel;

@Parcel
public class PaymentActionCashCardParam {
    String payTo;
    String cashCardNo;
    
    public PaymentActionCashCardParam setCashCardNo(String cashCardNo){
        this.cashCardNo = cashCardNo;
        return this;
    }

    public PaymentActionCashCardParam setPayTo(String payTo){
        this.payTo = payTo;
        return this;
    }
}
