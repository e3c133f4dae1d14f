/*
 * Holds four strings mapped from JSON that also round-trip through a Parcel, with writeToParcel
 * and CREATOR sharing one fixed field order: aal, clientId, mobileNumber, state.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsPayload(
    @JsonName("aal")
    val aal: String = "",

    @JsonName("client_id")
    val clientId: String = "",

    @JsonName("mobile_number")
    val mobileNumber: String = "",

    @JsonName("state")
    val state: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(aal)
            writeString(clientId)
            writeString(mobileNumber)
            writeString(state)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsPayload> = object : Parcelable.Creator<MyIdsPayload> {
            // Order matters because every field is a string: reordering only the writes would
            // compile but would put, for example, the mobile number into clientId on the receiving
            // side.
            override fun createFromParcel(parcel: Parcel): MyIdsPayload =
                MyIdsPayload(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MyIdsPayload?> =
                arrayOfNulls(size)
        }
    }
}
