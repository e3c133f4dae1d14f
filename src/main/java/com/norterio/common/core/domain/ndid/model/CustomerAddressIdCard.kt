/*
 * Holds the address printed on a customer's ID card as eight optional strings. Gson fills them
 * from the snake_case JSON keys given by SerializedName, imported here as JsonName, and the object
 * moves between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and createFromParcel reads them back by position in that same order, so both lists must
 * change together.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so a partial address still builds an instance.
 */
data class CustomerAddressIdCard(

    @JsonName("id_card_street_address1")
    val idCardStreetAddress1: String? = null,

    @JsonName("id_card_street_address2")
    val idCardStreetAddress2: String? = null,

    @JsonName("id_card_address_subdistrict")
    val idCardAddressSubdistrict: String? = null,

    @JsonName("id_card_address_district")
    val idCardAddressDistrict: String? = null,

    @JsonName("id_card_address_province")
    val idCardAddressProvince: String? = null,

    @JsonName("id_card_address_zipcode")
    val idCardAddressZipcode: String? = null,

    @JsonName("id_card_address_country")
    val idCardAddressCountry: String? = null,

    @JsonName("id_card_address_full")
    val idCardAddressFull: String? = null

): Parcelable {

    override fun describeContents() = 0

    /**
     * writeString accepts null, and readString returns it as null again on the reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(idCardStreetAddress1)
        writeString(idCardStreetAddress2)
        writeString(idCardAddressSubdistrict)
        writeString(idCardAddressDistrict)
        writeString(idCardAddressProvince)
        writeString(idCardAddressZipcode)
        writeString(idCardAddressCountry)
        writeString(idCardAddressFull)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CustomerAddressIdCard> {
        override fun createFromParcel(parcel: Parcel) = CustomerAddressIdCard(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<CustomerAddressIdCard?> {
            return arrayOfNulls(size)
        }
    }

}
