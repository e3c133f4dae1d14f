/*
 * Holds the flags a response returns for where an OTP can be sent, plus the contact value, and
 * turns them into an OtpMethod. Gson fills the fields from the JSON keys named in the annotations.
 * otpMethod combines the three checks below. The Parcelable members write and read the four
 * strings in constructor order.
 */
package com.norterio.common.core.domain.my_ais_account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norterio.common.core.domain.login.model.OtpMethod

data class SecondaryOtpNorteRioResponse(
        @SerializedName("primaryMobile") val isPrimaryMobile: String,
        @SerializedName("secondaryMobile") val isSecondaryMobile: String,
        @SerializedName("email") val isSecondaryEmail: String,
        @SerializedName("secondaryValue") val secondaryContact: String
) : Parcelable {

    /**
     * Each check compares exactly with "Y", so any other value, such as lowercase "y", counts as
     * not set.
     */
    fun isEmail(): Boolean {
        return isPrimaryMobile == "Y" &&
                isSecondaryMobile != "Y" &&
                isSecondaryEmail == "Y"
    }

    fun isPrimary(): Boolean {
        return isPrimaryMobile == "Y" &&
                isSecondaryMobile != "Y" &&
                isSecondaryEmail != "Y"
    }

    fun isSecondary(): Boolean {
        return isPrimaryMobile == "Y" &&
                isSecondaryMobile == "Y" &&
                isSecondaryEmail != "Y"
    }

    val otpMethod: OtpMethod
        get() {
            // The three checks exclude one another, so only the fallback depends on order. Flags
            // Y, N, Y give EMAIL. Flags Y, Y, Y, or a primary flag other than Y, match no check
            // and fall back to PRIMARY.
            return when {
                isPrimary() -> OtpMethod.PRIMARY
                isSecondary() -> OtpMethod.SECONDARY
                isEmail() -> OtpMethod.EMAIL
                else -> OtpMethod.PRIMARY
            }
        }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isPrimaryMobile)
        parcel.writeString(isSecondaryMobile)
        parcel.writeString(isSecondaryEmail)
        parcel.writeString(secondaryContact)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecondaryOtpNorteRioResponse> {
        override fun createFromParcel(parcel: Parcel): SecondaryOtpNorteRioResponse {
            // Reads the strings in the order they were written. Each !! throws
            // NullPointerException if a null string comes back.
            return SecondaryOtpNorteRioResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SecondaryOtpNorteRioResponse?> {
            return arrayOfNulls(size)
        }
    }
}
