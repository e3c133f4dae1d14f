/*
 * Carries the result of confirming a partner addition so it can be passed between Android
 * components as a Parcelable. writeToParcel writes the nine strings in constructor order, and
 * createFromParcel reads them back in that same order, so the two lists must change together.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class ConfirmAddPartnerResponse(
    val transactionId: String,
    val name: String,
    val partnerName: String,
    val partNumber: String?,
    val balancePoints: String?,
    val icon: String,
    val logo: String,
    val expireDate: String,
    val currentDate: String
): Parcelable {

    /**
     * The nullable partNumber and balancePoints are written as null strings; reordering these
     * writes would break reading.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionId)
        out.writeString(name)
        out.writeString(partnerName)
        out.writeString(partNumber)
        out.writeString(balancePoints)
        out.writeString(icon)
        out.writeString(logo)
        out.writeString(expireDate)
        out.writeString(currentDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmAddPartnerResponse> {
        /**
         * Reads by position; each !! throws NullPointerException if a non-null field arrived as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmAddPartnerResponse {
            return ConfirmAddPartnerResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConfirmAddPartnerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
