/*
 * Holds one identity card record whose fields Gson fills from snake_case JSON keys, and passes it
 * between Android components as a Parcelable. The derived getters rebuild display names, a gender
 * code and dashed dates from the raw strings on every read, with no caching. The parcel write and
 * read must keep one field order, the same as the constructor's parameter order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import norterio.Gender as GenderType
import com.google.gson.annotations.SerializedName as yq9

data class IdCardInfo(
    @yq9("birth_date") val birthDate: String? = null,
    @yq9("card_no") val cardNo: String? = null,
    @yq9("card_version") val cardVersion: String? = null,
    @yq9("cardtype") val cardtype: String? = null,
    @yq9("chipid") val chipid: String? = null,
    @yq9("expiredate") val expiredate: String? = null,
    @yq9("firstname_en") val firstnameEn: String? = null,
    @yq9("firstname_th") val firstnameTh: String? = null,
    @yq9("gender") val gender: String? = null,
    @yq9("id_card") val idCard: String? = null,
    @yq9("issuedate") val issuedate: String? = null,
    @yq9("issueplace") val issueplace: String? = null,
    @yq9("issuercode") val issuercode: String? = null,
    @yq9("lazerid") val lazerid: String? = null,
    @yq9("prefix_name_en") val prefixNameEn: String? = null,
    @yq9("prefix_name_th") val prefixNameTh: String? = null,
    @yq9("requestno") val requestno: String? = null,
    @yq9("surname_en") val surnameEn: String? = null,
    @yq9("surname_th") val surnameTh: String? = null
): Parcelable {

    /**
     * Only non-blank parts are joined, each followed by a space, and the result is trimmed: prefix
     * "Mr.", blank first name and surname "Doe" give "Mr. Doe", and all blank gives "".
     */
    val fullNameEn
        get() = StringBuilder().apply {
            if (!prefixNameEn.isNullOrBlank())
                append(prefixNameEn + " ")
            if (!firstnameEn.isNullOrBlank())
                append(firstnameEn + " ")
            if (!surnameEn.isNullOrBlank())
                append(surnameEn)
        }.toString().trim()

    /**
     * Follows the same skip-blank-and-trim rule as fullNameEn, using the Thai name parts.
     */
    val fullNameTh
        get() = StringBuilder().apply {
            if (!prefixNameTh.isNullOrBlank())
                append(prefixNameTh + " ")
            if (!firstnameTh.isNullOrBlank())
                append(firstnameTh + " ")
            if (!surnameTh.isNullOrBlank())
                append(surnameTh)
        }.toString().trim()

    /**
     * This is string concatenation, not addition: cardtype "01" gives "324001".
     */
    val idCardTypeValue get() = "3240" + this.cardtype

    /**
     * Unlike fullNameEn, nothing is filtered or trimmed here, so the two parts are always joined
     * by exactly one space.
     */
    val nameEn get() = "${this.firstnameEn} ${this.surnameEn}"

    val nameTh get() = "${this.firstnameTh} ${this.surnameTh}"

    /**
     * Finds the GenderType whose code equals the raw gender string and returns its code2; an
     * unmatched or null gender falls back to UNSPECIFIED's code2.
     */
    val genderCode get() = GenderType.values()?.find { it.code == gender }?.code2 ?: GenderType.UNSPECIFIED.code2

    // Turns a yyyyMMdd date in the Buddhist era into yyyy-MM-dd in the Christian era
    private fun dateAdDash(date: String?): String {
        var result = ""
        if (date == null) return result
        try {
            // Example: "25400115" gives year 2540 - 543 = 1997, month "01" and day "15", so the
            // result is "1997-01-15". A string shorter than 8 characters makes substring throw,
            // and the catch leaves result as "".
            val year = date?.substring(0, 4)?.toIntOrNull()?.minus(543)
            val month = date?.substring(4, 6)
            val day = date?.substring(6, 8)
            result = "$year-$month-$day"
        } catch (_: Exception) {}
        return result
    }

    /**
     * A null date gives "" here and in the two getters below.
     */
    val issueDateAdDash get() = dateAdDash(this.issuedate)

    val birthDateAdDash get() = dateAdDash(this.birthDate)

    val expireDateAdDash get() = dateAdDash(this.expiredate)

    /**
     * The write order is the contract with createFromParcel, so add, remove or reorder fields in
     * both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthDate)
        parcel.writeString(cardNo)
        parcel.writeString(cardVersion)
        parcel.writeString(cardtype)
        parcel.writeString(chipid)
        parcel.writeString(expiredate)
        parcel.writeString(firstnameEn)
        parcel.writeString(firstnameTh)
        parcel.writeString(gender)
        parcel.writeString(idCard)
        parcel.writeString(issuedate)
        parcel.writeString(issueplace)
        parcel.writeString(issuercode)
        parcel.writeString(lazerid)
        parcel.writeString(prefixNameEn)
        parcel.writeString(prefixNameTh)
        parcel.writeString(requestno)
        parcel.writeString(surnameEn)
        parcel.writeString(surnameTh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdCardInfo> {
        override fun createFromParcel(parcel: Parcel): IdCardInfo {
            // The reads are positional and follow writeToParcel's order, which also matches the
            // constructor's parameter order.
            return IdCardInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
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
         * Returns a sized array of nulls, which the Parcelable.Creator contract needs for arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<IdCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
