/*
 * Holds a validation response: an optional Data with a flag and a confirmation message, plus the
 * inherited DefaultSSBResponse fields. isDataAvailable checks only for non-null data, not
 * validity.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class TopUpValidateResult extends DefaultSSBResponse {

    @Parcel
    public static class Data {
        boolean isValid;
        String confirmMessage;

        public boolean isValid() {
            return isValid;
        }

        public String getConfirmMessage() {
            return confirmMessage;
        }
    }

    Data data;

    public boolean isDataAvailable() {
        return data != null;
    }

    public Data getData() {
        return data;
    }
}
