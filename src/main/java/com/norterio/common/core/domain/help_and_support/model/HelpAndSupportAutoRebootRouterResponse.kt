/*
 * Carries the single boolean result of a router reboot request, read by Gson from the
 * "rebootStatus" key and passed between Android components as a Parcelable.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportAutoRebootRouterResponse(

    @SerializedName("rebootStatus")
    val rebootStatus: Boolean

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as one int, 1 for true and 0 for false; createFromParcel reads it
        // back with != 0.
        out.writeInt(if (rebootStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportAutoRebootRouterResponse> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportAutoRebootRouterResponse {
            return HelpAndSupportAutoRebootRouterResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HelpAndSupportAutoRebootRouterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
