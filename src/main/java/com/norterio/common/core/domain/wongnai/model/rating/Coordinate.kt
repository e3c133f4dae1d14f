/*
 * Holds an optional latitude and longitude that Gson maps from JSON and that travels between
 * Android components as a Parcelable.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class Coordinate(

	@field:JsonName("latitude")
	val latitude: Double? = null,

	@field:JsonName("longitude")
	val longitude: Double? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each Double is preceded by a 0/1 flag because Parcel has no nullable Double; a null
            // latitude with a longitude of 13.7 writes 0, 1, 13.7.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinate> = object : Parcelable.Creator<Coordinate> {
            override fun createFromParcel(parcel: Parcel): Coordinate {
                // Reads the flag, then the value, in write order; a flag of 0 skips the value
                // read, which keeps the next field aligned.
                return Coordinate(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Coordinate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
