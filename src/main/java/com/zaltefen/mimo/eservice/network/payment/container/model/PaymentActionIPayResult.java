/*
 * Holds a payment-action response: the shared result fields from DefaultSSBResponse plus an
 * optional Data holding a paymentPage string, made parcelable through the Parceler wrappers.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class PaymentActionIPayResult extends DefaultSSBResponse {

    Data data;

    @Parcel
    public static class Data{
        String paymentPage;

        public String getPaymentPage() {
            return paymentPage;
        }
    }

    public PaymentActionIPayResult() {
    }

    public Data getData() {
        return data;
    }

    public boolean isDataAvailable(){
        return data != null;
    }
}
