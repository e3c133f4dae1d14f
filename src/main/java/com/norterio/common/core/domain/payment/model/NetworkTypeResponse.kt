/*
 * Describes a line's network and group classification plus its MobileStatus, read from JSON by
 * Gson and passed as a Parcelable. The four strings are parceled in declaration order, then the
 * enum as a presence flag followed by its constant name.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class NetworkTypeResponse(
    var networkType: String?,
    var groupCode: String?,
    @yq9("corperateType")
    var corporateType: String?,
    var subNetworkType: String?,
    var mobileStatus: MobileStatus?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NetworkTypeResponse> {
        override fun createFromParcel(parcel: Parcel): NetworkTypeResponse {
            return NetworkTypeResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // current constant.
                    MobileStatus.valueOf(parcel.readString()!!)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<NetworkTypeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(networkType)
        parcel.writeString(groupCode)
        parcel.writeString(corporateType)
        parcel.writeString(subNetworkType)
        // For example, SUSPEND_DEBT writes 1 and then "SUSPEND_DEBT", not the JSON "SuspendDebt",
        // while null writes only 0, so the reader skips the string.
        if (mobileStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mobileStatus!!.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
