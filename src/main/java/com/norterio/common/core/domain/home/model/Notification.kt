/*
 * Holds a notification's alertTH and alertEN texts and a date string, all optional, and passes
 * them through a Parcel as three nullable strings.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Notification(
    @yq9("alertTH")
    val alertTH: String? = null,
    @yq9("alertEN")
    val alertEN: String? = null,
    @yq9("date")
    val date: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertTH)
        parcel.writeString(alertEN)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // The strings are read by position in the order writeToParcel wrote them, alertTH,
            // alertEN, then date, and a null that was written comes back as null.
            return Notification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
