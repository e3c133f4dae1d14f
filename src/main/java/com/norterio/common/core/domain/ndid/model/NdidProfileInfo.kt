/*
 * Holds a customer's Ndid profile (card number, creation date, enrollment details and msisdn) and
 * derives display values from it. These are a creation date formatted for the current language,
 * Thai and English full names, and a local phone number. Gson fills it, and it moves between
 * components as a Parcelable; language selects the date pattern.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.util.DateUtil

data class NdidProfileInfo(
    @SerializedName("card_number")
    val cardNumber: String = "",
    @SerializedName("cust_created_date")
    val custCreatedDate: String = "",
    @SerializedName("enrollmentInfo")
    val enrollmentInfo: EnrollmentInfo = EnrollmentInfo(),
    @SerializedName("msisdn")
    val msisdn: String = "",

    var language: String = Language.EN.value
) : Parcelable {

    /**
     * Parses custCreatedDate as yyyy-MM-dd HH:mm:ss and reformats it, with a two-digit year when
     * language is Thai; if DateUtil.format returns null, the raw string is returned instead.
     */
    val customerCreatedDate: String
        get() {
            return DateUtil.format(
                custCreatedDate,
                "yyyy-MM-dd HH:mm:ss",
                if (language == Language.TH.value) {
                    "d MMM yy - HH:mm:ss"
                } else {
                    "d MMM yyyy - HH:mm:ss"
                },
                language == Language.TH.value
            ) ?: custCreatedDate
        }

    /**
     * Both names fall back to an empty string when the matching customer info block is null.
     */
    val fullNameTh: String
        get() = enrollmentInfo.customerInfoTh?.thaiFullName.orEmpty()

    val fullNameEn: String
        get() = enrollmentInfo.customerInfoEn?.enFullName.orEmpty()

    // Turns a "66"-prefixed msisdn into its local "0"-prefixed form
    val contactNumber: String
        get() = if (msisdn.length > 10) {
            // For 66812345678 (11 characters) this gives 0812345678; values of 10 or fewer
            // characters pass through unchanged.
            val firstTwoDigit = msisdn.substring(0, 2)
            if (firstTwoDigit == "66") {
                "0" + msisdn.substring(2)
            } else {
                msisdn
            }
        } else {
            msisdn
        }

    companion object {
        const val SOURCE_CACHE = "SOURCE_CACHE"
        const val SOURCE_API = "SOURCE_API"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NdidProfileInfo> {
            // Reads in the order writeToParcel writes, with EnrollmentInfo reading its own fields
            // from the same parcel in the middle.
            override fun createFromParcel(parcel: Parcel) = NdidProfileInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                EnrollmentInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<NdidProfileInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        out.writeString(custCreatedDate)
        enrollmentInfo.writeToParcel(out, flags)
        out.writeString(msisdn)
        out.writeString(language)
    }
}
