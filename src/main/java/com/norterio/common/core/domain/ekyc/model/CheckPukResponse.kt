/*
 * Result of a PUK check holding channel, mobile number, token, transaction and reference ids,
 * captcha and a number type. Gson parses it from JSON, and it is passed between components as a
 * Parcelable. isPostPaid works out the plan type from nType.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckPukResponse(
    @SerializedName("channel") val channel: String?,
    @SerializedName("mobileNo") val mobileNo: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("captcha") val captcha: String?,
    @SerializedName("referenceId") val referenceId: String?,
    @SerializedName("nType") val nType: String?
) : Parcelable {

    /**
     * All seven strings are written in declaration order, and createFromParcel reads them back by
     * position, so a new field must be added to both sides in the same place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channel)
        out.writeString(mobileNo)
        out.writeString(token)
        out.writeString(transactionId)
        out.writeString(captcha)
        out.writeString(referenceId)
        out.writeString(nType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The match ignores case, so "PostPaid" gives true, while a null nType or any other value,
     * such as "prepaid", gives false.
     */
    fun isPostPaid(): Boolean = "postpaid".equals(nType, true)

    companion object CREATOR : Parcelable.Creator<CheckPukResponse> {
        override fun createFromParcel(parcel: Parcel): CheckPukResponse {
            return CheckPukResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckPukResponse?> {
            return arrayOfNulls(size)
        }
    }
}
