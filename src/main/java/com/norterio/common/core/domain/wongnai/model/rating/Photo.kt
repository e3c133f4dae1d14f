/*
 * Describes a photo by its URLs, pixel width and height, description and upload time. Its fields
 * and parcel layout match Logo, but it is a separate type with its own CREATOR. Gson fills each
 * field from the JSON key given in its yq9 annotation. Parceling writes the fields in constructor
 * order and reads them back in that order, so any added field must go into both methods at the
 * same position.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Photo(
    @yq9("smallUrl")
    val smallUrl: String? = null,
    @yq9("contentUrl")
    val contentUrl: String? = null,
    @yq9("uploadedTime")
    val uploadedTime: UploadedTime? = null,
    @yq9("width")
    val width: Int? = null,
    @yq9("largePhotoUrl")
    val largePhotoUrl: String? = null,
    @yq9("description")
    val description: String? = null,
    @yq9("largeUrl")
    val largeUrl: String? = null,
    @yq9("height")
    val height: Int? = null,
    @yq9("thumbnailUrl")
    val thumbnailUrl: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Example: a Photo with a null uploadedTime and width 640 writes 0 for the
                    // time, then 1 and 640. Reading sees the 0 and yields null, then reads the 1
                    // and takes 640 as the width.
                    when (it) {
                        0 -> null
                        else -> UploadedTime.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Height uses the same flag: 0 restores null, and otherwise the following int
                    // is the height.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readString()
            )
        }

        /**
         * Android calls this when it needs a typed array for a batch of Photo parcels; every slot
         * starts null.
         */
        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallUrl)
        parcel.writeString(contentUrl)
        uploadedTime.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The nested object writes its own fields inline, right after the flag, which
                    // is where createFromParcel expects UploadedTime to start reading.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        width.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        parcel.writeString(largePhotoUrl)
        parcel.writeString(description)
        parcel.writeString(largeUrl)
        height.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }


}
