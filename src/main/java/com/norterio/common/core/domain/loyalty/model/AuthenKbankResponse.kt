/*
 * Holds three JSON-mapped strings and writes them to an Android Parcel in declaration order;
 * CREATOR rebuilds the object by reading them back in that same order.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthenKbankResponse(
    @SerializedName("tnxId")
    val tnxId: String,
    @SerializedName("tokenId")
    val tokenId: String,
    @SerializedName("universalLink")
    val universalLink: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tnxId)
        out.writeString(tokenId)
        out.writeString(universalLink)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthenKbankResponse> {
        override fun createFromParcel(parcel: Parcel): AuthenKbankResponse {
            // Reads the three strings by position and asserts each non-null with !!, so a null in
            // the parcel throws.
            return AuthenKbankResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthenKbankResponse?> {
            return arrayOfNulls(size)
        }
    }
}
