/*
 * Reports which channels can receive a one-time password, plus the secondary contact, and folds
 * the three flags into one OtpMethod. otpMethod is recomputed on each read from the first
 * predicate that matches. The object also writes itself to an Android Parcel and is rebuilt by
 * CREATOR, so the write order and the read order must agree.
 */
package com.norterio.common.core.domain.login.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetOtpMethodResponse(
    @SerializedName(value = "primaryMobile")
    val isPrimaryMobile: Boolean,
    @SerializedName(value = "secondaryMobile")
    val isSecondaryMobile: Boolean,
    @SerializedName(value = "email")
    val isSecondaryEmail: Boolean,
    @SerializedName(value = "secondaryValue")
    val secondaryContact: String
) : Parcelable {
    fun isPrimary() = isPrimaryMobile && !isSecondaryMobile && !isSecondaryEmail
    fun isSecondary() = isPrimaryMobile && isSecondaryMobile && !isSecondaryEmail
    fun isEmail() = isPrimaryMobile && !isSecondaryMobile && isSecondaryEmail

    /**
     * Any unmatched pattern falls back to PRIMARY. For example, flags (true, true, true), or any
     * set with isPrimaryMobile false, yields PRIMARY.
     */
    val otpMethod: OtpMethod
        get() = when {
            isPrimary() -> OtpMethod.PRIMARY
            isSecondary() -> OtpMethod.SECONDARY
            isEmail() -> OtpMethod.EMAIL
            else -> OtpMethod.PRIMARY
        }

    /**
     * Booleans go out as 1 or 0 and are read back as != 0; reordering these writes would break
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags : Int) {
        out.writeInt(if (isPrimaryMobile) 1 else 0)
        out.writeInt(if (isSecondaryMobile) 1 else 0)
        out.writeInt(if (isSecondaryEmail) 1 else 0)
        out.writeString(secondaryContact)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOtpMethodResponse> =
                object : Parcelable.Creator<GetOtpMethodResponse> {
                    override fun createFromParcel(parcel: Parcel): GetOtpMethodResponse {
                        return GetOtpMethodResponse(
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readString() as String
                        )
                    }

                    override fun newArray(size: Int): Array<GetOtpMethodResponse?> =
                            arrayOfNulls(size)
                }
    }
}
