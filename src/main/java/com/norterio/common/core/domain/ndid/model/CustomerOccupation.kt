/*
 * Holds occupation details that Gson maps from JSON keys, and that Android can parcel as three
 * nullable strings. writeToParcel writes them in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, because a Parcel keeps values only by position.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CustomerOccupation(
    @yq9("idp_specific_occupation_desc")
    val idpSpecificOccupationDesc: String? = null,

    @yq9("occupation_code")
    val occupationCode: String? = null,

    @yq9("office_name")
    val officeName: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomerOccupation> {
        /**
         * Adding a field means inserting it at the same position here and in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CustomerOccupation =
            CustomerOccupation(
                idpSpecificOccupationDesc = parcel.readString(),
                occupationCode = parcel.readString(),
                officeName = parcel.readString()
            )

        override fun newArray(size: Int): Array<CustomerOccupation?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idpSpecificOccupationDesc)
        out.writeString(occupationCode)
        out.writeString(officeName)
    }
}
