/*
 * Holds the parts of a name that Gson maps from the thai_* JSON keys, and that Android can parcel.
 * The five nullable strings are written with writeString and read with readString in one fixed
 * order: title, first, middle, last and full name. writeString carries null itself, so no presence
 * flags are needed.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CustomerInfoTh(
    @yq9("thai_title")
    val thaiTitle: String? = null,

    @yq9("thai_first_name")
    val thaiFirstName: String? = null,

    @yq9("thai_middle_name")
    val thaiMiddleName: String? = null,

    @yq9("thai_last_name")
    val thaiLastName: String? = null,

    @yq9("thai_full_name")
    val thaiFullName: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomerInfoTh> {
        /**
         * This read order must mirror writeToParcel, because a Parcel stores values by position
         * and not by name.
         */
        override fun createFromParcel(parcel: Parcel): CustomerInfoTh =
            CustomerInfoTh(
                thaiTitle = parcel.readString(),
                thaiFirstName = parcel.readString(),
                thaiMiddleName = parcel.readString(),
                thaiLastName = parcel.readString(),
                thaiFullName = parcel.readString()
            )

        override fun newArray(size: Int): Array<CustomerInfoTh?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thaiTitle)
        out.writeString(thaiFirstName)
        out.writeString(thaiMiddleName)
        out.writeString(thaiLastName)
        out.writeString(thaiFullName)
    }
}
