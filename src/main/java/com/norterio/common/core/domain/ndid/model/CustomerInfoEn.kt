/*
 * Holds the parts of a name that Gson maps from the en_* JSON keys, and that Android can parcel.
 * All five fields are nullable strings. They are written with writeString and read back with
 * readString in one fixed order: title, first, middle, last and full name.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CustomerInfoEn(
    @yq9("en_title")
    val enTitle: String? = null,

    @yq9("en_first_name")
    val enFirstName: String? = null,

    @yq9("en_middle_name")
    val enMiddleName: String? = null,

    @yq9("en_last_name")
    val enLastName: String? = null,

    @yq9("en_full_name")
    val enFullName: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomerInfoEn> {
        /**
         * Arguments are read top to bottom, so swapping two lines here, or in writeToParcel, would
         * silently exchange those values.
         */
        override fun createFromParcel(parcel: Parcel): CustomerInfoEn =
            CustomerInfoEn(
                enTitle = parcel.readString(),
                enFirstName = parcel.readString(),
                enMiddleName = parcel.readString(),
                enLastName = parcel.readString(),
                enFullName = parcel.readString()
            )

        override fun newArray(size: Int): Array<CustomerInfoEn?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(enTitle)
        out.writeString(enFirstName)
        out.writeString(enMiddleName)
        out.writeString(enLastName)
        out.writeString(enFullName)
    }
}
