/*
 * Carries a DefaultSSBResponse plus one Data block of payment status strings, marked @Parcel so
 * Parceler can carry it in a Parcel; the top-level getters read straight through data.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class CheckBillStatusResult extends DefaultSSBResponse {

    public CheckBillStatusResult() {
    }

    public Data data;

    /**
     * data must be non-null here, since getData() is dereferenced directly; a null data throws
     * NullPointerException.
     */
    public String getPaymentStatus() {
        return getData().paymentStatus;
    }

    public String getPaymentStatusHeader() {
        return getData().paymentStatusHeader;
    }

    public String getPaymentStatusLine() {
        return getData().paymentStatusLine;
    }

    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data {

        /**
         * Package-private, so CheckBillStatusResult$Data$$Parcelable can set these fields
         * directly.
         */
        String paymentStatusLine, paymentStatusHeader, paymentStatus;


        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentStatusHeader() {
            return paymentStatusHeader;
        }

        public String getPaymentStatusLine() {
            return paymentStatusLine;
        }

        public Data() {
        }
    }
}
