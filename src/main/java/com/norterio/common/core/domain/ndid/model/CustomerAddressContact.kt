/*
 * Holds a contact address in the snake_case JSON shape, with every field nullable and defaulting
 * to null, and moves it between Android components as a Parcelable.
 * AddressInfo.mapToCustomerAddressContact fills it, supplying the joined street line, the full
 * address and a fixed country. Parceling writes and reads the eight strings by position, so the
 * two lists must stay in the same order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerAddressContact(
    @SerializedName("contact_street_address1") val contactStreetAddress1: String? = null,
    @SerializedName("contact_street_address2") val contactStreetAddress2: String? = null,
    @SerializedName("contact_address_subdistrict") val contactAddressSubdistrict: String? = null,
    @SerializedName("contact_address_district") val contactAddressDistrict: String? = null,
    @SerializedName("contact_address_province") val contactAddressProvince: String? = null,
    @SerializedName("contact_address_zipcode") val contactAddressZipcode: String? = null,
    @SerializedName("contact_address_country") val contactAddressCountry: String? = null,
    @SerializedName("contact_address_full") val contactAddressFull: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerAddressContact> {
        override fun createFromParcel(parcel: Parcel): CustomerAddressContact {
            // Each readString call takes the next value in write order; a field written as null is
            // read back as null, so the nullable types are preserved.
            return CustomerAddressContact(
                contactStreetAddress1 = parcel.readString(),
                contactStreetAddress2 = parcel.readString(),
                contactAddressSubdistrict = parcel.readString(),
                contactAddressDistrict = parcel.readString(),
                contactAddressProvince = parcel.readString(),
                contactAddressZipcode = parcel.readString(),
                contactAddressCountry = parcel.readString(),
                contactAddressFull = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerAddressContact?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are included.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contactStreetAddress1)
        out.writeString(contactStreetAddress2)
        out.writeString(contactAddressSubdistrict)
        out.writeString(contactAddressDistrict)
        out.writeString(contactAddressProvince)
        out.writeString(contactAddressZipcode)
        out.writeString(contactAddressCountry)
        out.writeString(contactAddressFull)
    }
}
