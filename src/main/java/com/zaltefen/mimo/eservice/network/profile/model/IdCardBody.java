/*
 * Holds one ID card string, which Gson maps to the JSON key "IDCard"; the no-argument constructor
 * is what the Parceler read path uses to rebuild it.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class IdCardBody {

    @SerializedName("IDCard")
    String idCard;

    public IdCardBody() {

    }

    public IdCardBody(String idCard) {
        super();
        this.idCard = idCard;
    }
}
