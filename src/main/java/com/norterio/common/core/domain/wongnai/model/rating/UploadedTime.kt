/*
 * Holds three optional text fields that Gson fills from the JSON keys timePassed, iso and full,
 * and passes them between Android components through a Parcel.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class UploadedTime(
        @JsonField("timePassed") val timePassed: String? = null,
        @JsonField("iso") val iso: String? = null,
        @JsonField("full") val full: String? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UploadedTime> = object : Parcelable.Creator<UploadedTime> {
            // Reads the three strings in the same order that writeToParcel writes them, so
            // changing either order would put values into the wrong fields.
            override fun createFromParcel(source: Parcel): UploadedTime =
                UploadedTime(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<UploadedTime?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(timePassed)
        writeString(iso)
        writeString(full)
    }
}
