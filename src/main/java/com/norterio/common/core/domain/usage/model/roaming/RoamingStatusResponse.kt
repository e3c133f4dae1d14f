/*
 * Holds the international call and roaming statuses along with an object name, and parcels all
 * three as plain strings.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills objectName from the JSON key "object", as set by the SerializedName annotation.
 */
data class RoamingStatusResponse(
        val internationalCallStatus: Status,
        val internationalRoamingStatus: Status,
        @SerializedName(value = "object")
        val objectName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Enums are stored by constant name, so ACTIVE becomes the string "ACTIVE", and the
            // reader turns it back with Status.valueOf.
            writeString(internationalCallStatus.name)
            writeString(internationalRoamingStatus.name)
            writeString(objectName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoamingStatusResponse> {
            override fun createFromParcel(parcel: Parcel): RoamingStatusResponse {
                // valueOf throws IllegalArgumentException for any name that matches no Status
                // constant.
                return RoamingStatusResponse(
                        Status.valueOf(parcel.readString()!!),
                        Status.valueOf(parcel.readString()!!),
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RoamingStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
