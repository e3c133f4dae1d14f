/*
 * Wraps the online status string from the help-and-support check and makes it Parcelable by
 * writing and reading that single string.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportCheckOnlineStatusResponse(
    @SerializedName("onlineStatus")  val onlineStatus : String = ""
) : Parcelable {

    /**
     * The !! holds for parcels made by writeToParcel, since onlineStatus is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onlineStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportCheckOnlineStatusResponse> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportCheckOnlineStatusResponse {
                return HelpAndSupportCheckOnlineStatusResponse(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportCheckOnlineStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
