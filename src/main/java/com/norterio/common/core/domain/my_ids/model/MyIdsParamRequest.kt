/*
 * Carries eight string fields under snake_case JSON keys through Gson, and passes them between
 * Android components as a Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back by position in that same order, so both lists must change together.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsParamRequest(
    @JsonName("mobile_number")
    val mobileNumber: String = "",

    @JsonName("client_id")
    val clientId: String = "",

    @JsonName("scope")
    val scope: String = "",

    @JsonName("redirect_uri")
    val redirectUri: String = "",

    @JsonName("state")
    val state: String = "",

    @JsonName("response_type")
    val responseType: String = "",

    @JsonName("timestamp")
    val timestamp: String = "",

    @JsonName("rp_clientid")
    val rpClientId: String = ""
): Parcelable {

    override fun describeContents(): Int =
        0

    /**
     * Every field is non-null, so each writeString here writes a real string and the matching
     * readString()!! in CREATOR gets a value back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(mobileNumber)
            writeString(clientId)
            writeString(scope)
            writeString(redirectUri)
            writeString(state)
            writeString(responseType)
            writeString(timestamp)
            writeString(rpClientId)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsParamRequest> = object : Parcelable.Creator<MyIdsParamRequest> {
            // Arguments are positional: the first read fills mobileNumber and the eighth fills
            // rpClientId, matching the write order above.
            override fun createFromParcel(parcel: Parcel): MyIdsParamRequest =
                MyIdsParamRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MyIdsParamRequest?> =
                arrayOfNulls(size)
        }
    }
}
