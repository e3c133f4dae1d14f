/*
 * Holds one address as separate nullable parts, read from their JSON keys by Gson, and passes it
 * between Android components as a Parcelable. Three computed strings join the non-blank parts with
 * single spaces. The two mapping methods reuse address2 and addressFull to build the contact and
 * ID-card address forms, with the country fixed to "TH". Parcel writing and reading must keep the
 * same field order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressInfo(
    @SerializedName("address") val address: String? = null,
    @SerializedName("moo") val moo: String? = null,
    @SerializedName("trok") val trok: String? = null,
    @SerializedName("soi") val soi: String? = null,
    @SerializedName("thanon") val thanon: String? = null,
    @SerializedName("tumbol") val tumbol: String? = null,
    @SerializedName("amphur") val amphur: String? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("zipcode") var zipcode: String? = null
) : Parcelable {
    // Non-blank moo, trok, soi and thanon joined by spaces.
    val address2: String
        get() = buildString {
            // Each part adds a trailing space, and the final trim removes only the last one; null
            // or blank parts are skipped, so moo "5", trok null, soi " ", thanon "Main" gives "5
            // Main".
            moo?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            trok?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            soi?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            thanon?.takeIf { it.isNotBlank() }?.let { append("$it ") }
        }.trim()

    /**
     * This uses the same joining as address2 but starts with address; tumbol, amphur, province and
     * zipcode are left out.
     */
    val addressDisplay: String
        get() = buildString {
            address?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            moo?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            trok?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            soi?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            thanon?.takeIf { it.isNotBlank() }?.let { append("$it ") }
        }.trim()

    val addressFull: String
        get() = buildString {
            address?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            // address2 is recomputed on each read, and zipcode is never included, so address "12",
            // moo "5", province "P" gives "12 5 P".
            address2.takeIf { it.isNotBlank() }?.let { append("$it ") }
            tumbol?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            amphur?.takeIf { it.isNotBlank() }?.let { append("$it ") }
            province?.takeIf { it.isNotBlank() }?.let { append("$it ") }
        }.trim()

    fun mapToCustomerAddressContact(): CustomerAddressContact {
        return CustomerAddressContact(
            contactStreetAddress1 = address,
            contactStreetAddress2 = address2,
            contactAddressSubdistrict = tumbol,
            contactAddressDistrict = amphur,
            contactAddressProvince = province,
            contactAddressZipcode = zipcode,
            contactAddressCountry = "TH",
            contactAddressFull = addressFull
        )
    }

    fun mapToCustomerAddressIdCard(): CustomerAddressIdCard {
        // Arguments are positional, so their order must match the CustomerAddressIdCard
        // constructor; they are the same values passed by name in mapToCustomerAddressContact.
        return CustomerAddressIdCard(
            address,
            address2,
            tumbol,
            amphur,
            province,
            zipcode,
            "TH",
            addressFull
        )
    }

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            // Reads the nine strings in the order writeToParcel writes them; reordering one side
            // without the other shifts every later field.
            return AddressInfo(
                address = parcel.readString(),
                moo = parcel.readString(),
                trok = parcel.readString(),
                soi = parcel.readString(),
                thanon = parcel.readString(),
                tumbol = parcel.readString(),
                amphur = parcel.readString(),
                province = parcel.readString(),
                zipcode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(moo)
        out.writeString(trok)
        out.writeString(soi)
        out.writeString(thanon)
        out.writeString(tumbol)
        out.writeString(amphur)
        out.writeString(province)
        out.writeString(zipcode)
    }
}
