/*
 * Represents a payment check-status response made only of base response fields; the inner Data
 * class, with payment status and message getters, is not held by any field.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class IpayCheckStatusResult extends DefaultSSBResponse {

    public class Data {

        String paymentMessage;
        String paymentStatus;

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentMessage() {
            return paymentMessage;
        }
    }

}
