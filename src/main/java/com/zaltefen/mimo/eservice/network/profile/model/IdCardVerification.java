/*
 * Reply to an ID card check: the JSON key idcard fills idCardResult, and isVerified is true only
 * for "Y" in any case, false when the field is null.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class IdCardVerification extends DefaultResponse {

    @SerializedName("idcard")
    String idCardResult;

    public boolean isVerified() {
        return "Y".equalsIgnoreCase(idCardResult);
    }

}
