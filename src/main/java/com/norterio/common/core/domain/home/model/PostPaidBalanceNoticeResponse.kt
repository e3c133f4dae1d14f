/*
 * Holds a post-paid balance notice that Gson reads from JSON by the annotated keys and that
 * Android passes between components as a Parcelable. writeToParcel and createFromParcel must keep
 * one field order: topic, description, a presence flag with the optional balance, the
 * advance-payment flag as an int, and the status as its constant name.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

class PostPaidBalanceNoticeResponse (
    @JsonKey("topic") val topic: String? = null,
    @JsonKey("description") val description: String? = null,
    @JsonKey("outstandingBalance") val outstandingBalance: Double? = null,
    @JsonKey("isAdvancePayment") val isAdvancePayment: Boolean,
    @JsonKey("status") val status: PostPaidBalanceStatus,

): Parcelable {
    companion object CREATOR : Parcelable.Creator<PostPaidBalanceNoticeResponse> {
        override fun createFromParcel(parcel: Parcel): PostPaidBalanceNoticeResponse {
            return PostPaidBalanceNoticeResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                PostPaidBalanceStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PostPaidBalanceNoticeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        parcel.writeString(description)
        // writeDouble cannot carry null, so a leading 1 or 0 marks whether a balance follows.
        // createFromParcel reads this flag first and reads a double only when it is not 0.
        outstandingBalance.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeInt(if (isAdvancePayment) 1 else 0)
        // createFromParcel rebuilds this with valueOf, so the written name must match a constant
        // exactly.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0
}
