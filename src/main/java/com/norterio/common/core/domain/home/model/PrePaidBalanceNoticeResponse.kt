/*
 * Holds a pre-paid balance notice that Gson reads from JSON and that Android passes between
 * components as a Parcelable. Topic and description are required strings, while the balance, the
 * days before invalid and the status may be null. writeToParcel writes the fields in declaration
 * order, and createFromParcel must read them in that same order.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

class PrePaidBalanceNoticeResponse (
    @JsonKey("topic") val topic: String,
    @JsonKey("remainingBalance") val remainingBalance: Double? = null,
    @JsonKey("description") val description: String,
    @JsonKey("daysBeforeInvalid") val daysBeforeInvalid: Int? = null,
    @JsonKey("status") val status: PrePaidBalanceStatus? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PrePaidBalanceNoticeResponse> {
        override fun createFromParcel(parcel: Parcel): PrePaidBalanceNoticeResponse {
            return PrePaidBalanceNoticeResponse(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PrePaidBalanceStatus.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<PrePaidBalanceNoticeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        // Each nullable field is written as a 0 or 1 flag, with its value following only when the
        // flag is 1. For example, a null daysBeforeInvalid writes just 0, and the reader then
        // skips reading its value.
        remainingBalance.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(description)
        daysBeforeInvalid.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Status is sent as its constant name and rebuilt with valueOf.
        status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
    }

    override fun describeContents(): Int = 0
}
