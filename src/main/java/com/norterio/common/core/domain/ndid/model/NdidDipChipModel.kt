/*
 * Holds twelve identity-card fields, all strings that default to empty. Gson fills them by their
 * JSON key names, and they travel between Android components as a Parcelable. The parcel stores
 * values without names, so writeToParcel and createFromParcel must handle the same fields in the
 * same order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NdidDipChipModel(
    @SerializedName("fullNameTh")
    val fullNameTh: String = "",
    @SerializedName("fullNameEn")
    val fullNameEn: String = "",
    @SerializedName("dateOfBirth")
    val dateOfBirth: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("idCard")
    val idCard: String = "",
    @SerializedName("idCardDateOfIssue")
    val idCardDateOfIssue: String = "",
    @SerializedName("idCardDateOfExpiry")
    val idCardDateOfExpiry: String = "",
    @SerializedName("idCardAddress")
    val idCardAddress: String = "",
    @SerializedName("idCardSubdistrict")
    val idCardSubdistrict: String = "",
    @SerializedName("idCardDistrict")
    val idCardDistrict: String = "",
    @SerializedName("idCardProvince")
    val idCardProvince: String = "",
    @SerializedName("idCardPostcode")
    val idCardPostcode: String = ""
) : Parcelable {

    /**
     * Writes fields in constructor order, so adding, removing or reordering a field needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullNameTh)
        out.writeString(fullNameEn)
        out.writeString(dateOfBirth)
        out.writeString(gender)
        out.writeString(idCard)
        out.writeString(idCardDateOfIssue)
        out.writeString(idCardDateOfExpiry)
        out.writeString(idCardAddress)
        out.writeString(idCardSubdistrict)
        out.writeString(idCardDistrict)
        out.writeString(idCardProvince)
        out.writeString(idCardPostcode)
    }

    /**
     * Returns 0 because only plain strings are written, with no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NdidDipChipModel> {
        override fun createFromParcel(parcel: Parcel): NdidDipChipModel {
            // Each readString fills the next constructor parameter by position, so this sequence
            // must mirror writeToParcel exactly. A mismatch would shift values into the wrong
            // fields, and a null string throws at its !!.
            return NdidDipChipModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NdidDipChipModel?> {
            return arrayOfNulls(size)
        }
    }
}
