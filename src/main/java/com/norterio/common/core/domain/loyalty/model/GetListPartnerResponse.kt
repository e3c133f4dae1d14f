/*
 * Holds four strings describing a partner and passes them through a Parcel. The parcel constructor
 * reads them in the order writeToParcel writes them, and reading a null throws because of the !!
 * checks.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class GetListPartnerResponse(
    val name: String,
    val partnerName: String,
    val icon: String,
    val logo: String,
): Parcelable{
    /**
     * Both the reading order and the writing order are name, partnerName, icon, logo.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(partnerName)
        parcel.writeString(icon)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetListPartnerResponse> {
        override fun createFromParcel(parcel: Parcel): GetListPartnerResponse {
            return GetListPartnerResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetListPartnerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
