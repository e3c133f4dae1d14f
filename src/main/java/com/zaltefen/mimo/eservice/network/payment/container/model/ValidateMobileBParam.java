/*
 * Holds the requested mobile number for a validation request; the empty constructor lets the
 * parcel reader create it.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import org.parceler.Parcel;

@Parcel
public class ValidateMobileBParam {

    String requestedMobileNumber;

    public ValidateMobileBParam() {
    }

    public ValidateMobileBParam(String requestedMobileNumber) {

        this.requestedMobileNumber = requestedMobileNumber;
    }
}
