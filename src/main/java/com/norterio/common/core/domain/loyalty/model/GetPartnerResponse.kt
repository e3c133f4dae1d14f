/*
 * Carries a partner record that Android can pass between components as a Parcel. writeToParcel
 * writes the eight strings in declaration order, and CREATOR reads them back in that same order,
 * so both lists must change together.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class GetPartnerResponse(
    val name: String,
    val partnerName: String,
    val icon: String,
    val logo: String,
    val expireDate: String?,
    val currentDate: String,
    val partNumber: String,
    val transactionId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(partnerName)
        parcel.writeString(icon)
        parcel.writeString(logo)
        parcel.writeString(expireDate)
        parcel.writeString(currentDate)
        parcel.writeString(partNumber)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPartnerResponse> {
        /**
         * Every field except expireDate is asserted non-null on read, so a null written for any
         * other field throws here.
         */
        override fun createFromParcel(parcel: Parcel): GetPartnerResponse {
            return GetPartnerResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<GetPartnerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
