/*
 * Reply model for a newer ID card check: isVerified returns data.verifyFlag, or false when data is
 * absent, and the nested Data is parcelled alongside the model.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class IdCardVerification2 extends DefaultSSBResponse {

    Data data;

    public boolean isVerified() {
        return data != null ? data.getVerifyFlag() : false;
    }

    @Parcel
    public static class Data {

        boolean verifyFlag;

        public boolean getVerifyFlag() {
            return verifyFlag;
        }
    }

}
