/*
 * Wraps one nullable mobile number that Gson writes under the JSON key "mobile" and that the
 * parcel carries as a single string.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NetworkTypeRequest(
    @yq9("mobile")
    var mobileNumber: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NetworkTypeRequest> {
        override fun createFromParcel(parcel: Parcel): NetworkTypeRequest {
            // readString returns null where writeString wrote null, so a missing number
            // round-trips without error.
            return NetworkTypeRequest(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NetworkTypeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
