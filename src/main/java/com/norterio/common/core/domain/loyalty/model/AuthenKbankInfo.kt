/*
 * Makes a JSON-mapped record of five values passable through an Android Parcel. writeToParcel
 * writes the fields in declaration order and CREATOR reads them back positionally in that same
 * order, so both lists must change together.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthenKbankInfo(
    @SerializedName("tnxId") val tnxId: String,
    @SerializedName("tokenId") val tokenId:String,
    @SerializedName("msisdn") val msisdn:String,
    @SerializedName("isFromAddPartner") val isFromAddPartner:Boolean,
    @SerializedName("logo") val logo:String
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tnxId)
        out.writeString(tokenId)
        out.writeString(msisdn)
        // The flag travels as 1 or 0 and is read back as true for any non-zero int.
        out.writeInt(if (isFromAddPartner)1 else 0)
        out.writeString(logo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthenKbankInfo> {
        override fun createFromParcel(parcel: Parcel): AuthenKbankInfo {
            // Each string read is asserted non-null with !!, so a null in the parcel throws here.
            return AuthenKbankInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthenKbankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
