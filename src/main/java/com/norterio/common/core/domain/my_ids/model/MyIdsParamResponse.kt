/*
 * Holds three strings mapped from JSON and passes them between Android components as a Parcel,
 * where CREATOR must read them in the order writeToParcel writes them.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsParamResponse(
    @JsonName("access_token")
    val accessToken: String = "",

    @JsonName("rp_name")
    val rpName: String = "",

    @JsonName("logo_path")
    val logoPath: String = ""
): Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(accessToken)
            writeString(rpName)
            writeString(logoPath)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsParamResponse> = object : Parcelable.Creator<MyIdsParamResponse> {
            // Reads accessToken, rpName, then logoPath; because all three are strings, swapping
            // two writes would still compile but swap these values.
            override fun createFromParcel(parcel: Parcel): MyIdsParamResponse =
                MyIdsParamResponse(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MyIdsParamResponse?> =
                arrayOfNulls(size)
        }
    }
}
