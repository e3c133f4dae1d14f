/*
 * Holds one person's enrollment details as flat strings that Gson can map by the keys shown, and
 * passes them between Android components as a Parcelable. Three getters turn the stored dates into
 * a display form, and isMale checks the gender code. writeToParcel and CREATOR must agree on field
 * order, because the parcel holds only values in sequence and no names.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import norterio.DateFormatter
import norterio.Gender
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field defaults to an empty string, so the no-argument form gives an instance where each
 * value is empty and none is null.
 */
data class NdidEnrollmentModel(
    @JsonKey("fullNameTh") val fullNameTh: String = "",
    @JsonKey("fullNameEn") val fullNameEn: String = "",
    @JsonKey("dateOfBirth") val dateOfBirth: String = "",
    @JsonKey("nationality") val nationality: String = "",
    @JsonKey("gender") val gender: String = "",
    @JsonKey("idCard") val idCard: String = "",
    @JsonKey("idCardDateOfIssue") val idCardDateOfIssue: String = "",
    @JsonKey("idCardDateOfExpiry") val idCardDateOfExpiry: String = "",
    @JsonKey("idCardAddress") val idCardAddress: String = "",
    @JsonKey("idCardSubdistrict") val idCardSubdistrict: String = "",
    @JsonKey("idCardDistrict") val idCardDistrict: String = "",
    @JsonKey("idCardProvince") val idCardProvince: String = "",
    @JsonKey("idCardPostcode") val idCardPostcode: String = "",
    @JsonKey("occupationName") val occupationName: String = "",
    @JsonKey("occupationCode") val occupationCode: String = "",
    @JsonKey("officeName") val officeName: String = "",
    @JsonKey("officeAddress") val officeAddress: String = "",
    @JsonKey("income") val income: String = "",
    @JsonKey("mobileNumber") val mobileNumber: String = ""
) : Parcelable {
    /**
     * Each display getter passes its stored date to DateFormatter.reformat with the input pattern
     * yyyy-MM-dd and the output pattern dd/MM/yyyy. It has no backing field, so it is worked out
     * again on each read and is neither parcelled nor part of the constructor.
     */
    val dateOfBirthDisplay: String
        get() = DateFormatter.reformat(dateOfBirth, "yyyy-MM-dd", "dd/MM/yyyy")

    val idCardDateOfExpiryDisplay: String
        get() = DateFormatter.reformat(idCardDateOfExpiry, "yyyy-MM-dd", "dd/MM/yyyy")

    val idCardDateOfIssueDisplay: String
        get() = DateFormatter.reformat(idCardDateOfIssue, "yyyy-MM-dd", "dd/MM/yyyy")

    /**
     * Returns true only when gender exactly equals one of Gender.MALE's two codes.
     */
    fun isMale(): Boolean {
        return gender == Gender.MALE.code || gender == Gender.MALE.code2
    }

    /**
     * Writes all 19 fields in constructor order. Adding, removing or reordering a field needs the
     * same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullNameTh)
        dest.writeString(fullNameEn)
        dest.writeString(dateOfBirth)
        dest.writeString(nationality)
        dest.writeString(gender)
        dest.writeString(idCard)
        dest.writeString(idCardDateOfIssue)
        dest.writeString(idCardDateOfExpiry)
        dest.writeString(idCardAddress)
        dest.writeString(idCardSubdistrict)
        dest.writeString(idCardDistrict)
        dest.writeString(idCardProvince)
        dest.writeString(idCardPostcode)
        dest.writeString(occupationName)
        dest.writeString(occupationCode)
        dest.writeString(officeName)
        dest.writeString(officeAddress)
        dest.writeString(income)
        dest.writeString(mobileNumber)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NdidEnrollmentModel> {
            // Each readString()!! fills the next constructor parameter by position, and a null in
            // the parcel throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = NdidEnrollmentModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<NdidEnrollmentModel>(size)
        }
    }
}
