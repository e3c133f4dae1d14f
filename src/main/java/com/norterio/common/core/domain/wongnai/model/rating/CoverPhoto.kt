/*
 * Describes a cover photo (several image URLs, a width and height, and an upload time) that Gson
 * fills from the annotated JSON keys and that is passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel walk the eight fields in the same order.
 * Strings rely on writeString's own null handling, and the other fields get a 0/1 presence flag.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class CoverPhoto(

	@field:JsonName("smallUrl")
	val smallUrl: String? = null,

	@field:JsonName("contentUrl")
	val contentUrl: String? = null,

	@field:JsonName("uploadedTime")
	val uploadedTime: UploadedTime? = null,

	@field:JsonName("width")
	val width: Int? = null,

	@field:JsonName("largePhotoUrl")
	val largePhotoUrl: String? = null,

	@field:JsonName("largeUrl")
	val largeUrl: String? = null,

	@field:JsonName("height")
	val height: Int? = null,

	@field:JsonName("thumbnailUrl")
	val thumbnailUrl: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(smallUrl)
            writeString(contentUrl)
            // UploadedTime is written inline after its flag; UploadedTime.CREATOR must read back
            // exactly what its writeToParcel emitted, or every later field misaligns.
            if (uploadedTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                uploadedTime.writeToParcel(this, flags)
            }
            // A width of 640 writes 1, 640; a null width writes only 0.
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }
            writeString(largePhotoUrl)
            writeString(largeUrl)
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }
            writeString(thumbnailUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverPhoto> = object : Parcelable.Creator<CoverPhoto> {
            override fun createFromParcel(parcel: Parcel): CoverPhoto {
                // The argument order matches both the constructor positions and the write order;
                // for example, the third read is the uploadedTime flag, which follows the two
                // strings.
                return CoverPhoto(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else UploadedTime.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CoverPhoto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
