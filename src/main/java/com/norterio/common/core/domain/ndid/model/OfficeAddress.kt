/*
 * Holds an office address that Gson reads from snake_case JSON keys, and that Android components
 * pass to each other as a Parcelable. All eight fields are nullable strings, so a missing JSON key
 * or a null string in the parcel becomes null.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfficeAddress(
    @SerializedName(value = "office_street_address1") val officeStreetAddress1 : String? = null,
    @SerializedName(value = "office_street_address2") val officeStreetAddress2 : String? = null,
    @SerializedName(value = "office_address_subdistrict") val officeAddressSubdistrict : String? = null,
    @SerializedName(value = "office_address_district") val officeAddressDistrict : String? = null,
    @SerializedName(value = "office_address_province") val officeAddressProvince : String? = null,
    @SerializedName(value = "office_address_zipcode") val officeAddressZipcode : String? = null,
    @SerializedName(value = "office_address_country") val officeAddressCountry : String? = null,
    @SerializedName(value = "office_full_address") val officeFullAddress : String? = null,

    ) : Parcelable{

    /**
     * Writes the fields in declaration order. createFromParcel reads them back by position in that
     * same order, so adding, removing or reordering a field means changing both methods together,
     * or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officeStreetAddress1)
        parcel.writeString(officeStreetAddress2)
        parcel.writeString(officeAddressSubdistrict)
        parcel.writeString(officeAddressDistrict)
        parcel.writeString(officeAddressProvince)
        parcel.writeString(officeAddressZipcode)
        parcel.writeString(officeAddressCountry)
        parcel.writeString(officeFullAddress)
    }

    /**
     * Zero means the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficeAddress> {
        override fun createFromParcel(parcel: Parcel): OfficeAddress {
            // The arguments are positional and must follow the write order in writeToParcel
            // exactly.
            return OfficeAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework uses this when it unparcels arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OfficeAddress?> {
            return arrayOfNulls(size)
        }
    }
}
