/*
 * Holds four texts for a parking header and flattens them into a Parcel as four strings in
 * constructor order.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class HeaderSerenadeParkingInfo(
        val topic: String,
        val description: String,
        val img: String,
        val buttonName: String
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The strings are written in constructor order and createFromParcel reads them
                // back in that same order, so adding or moving a field means changing both methods
                // together.
                parcel.writeString(topic)
                parcel.writeString(description)
                parcel.writeString(img)
                parcel.writeString(buttonName)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<HeaderSerenadeParkingInfo> {
                override fun createFromParcel(parcel: Parcel): HeaderSerenadeParkingInfo {
                        // Each readString() result is forced non-null with !!, so a null string in
                        // the parcel throws NullPointerException instead of building a header.
                        return HeaderSerenadeParkingInfo(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                /**
                 * Returns an array of the requested size with every slot null, which the caller
                 * fills.
                 */
                override fun newArray(size: Int): Array<HeaderSerenadeParkingInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
