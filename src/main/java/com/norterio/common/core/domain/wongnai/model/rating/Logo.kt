/*
 * Describes a logo image by its URLs, pixel size, description and upload time, with Gson filling
 * each field from the JSON key named in its yq9 annotation. The object also travels between
 * Android components as a Parcelable. writeToParcel lays the fields down in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Nullable strings go straight
 * through writeString/readString, while the nullable UploadedTime and Int fields each get a 0/1
 * presence flag first, so null survives the round trip.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Logo(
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
    /**
     * Android finds this companion by the name CREATOR when it rebuilds Logo instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Logo> {
        override fun createFromParcel(parcel: Parcel): Logo {
            return Logo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Each read must line up with a write in writeToParcel. A flag of 0 means the
                    // value was null and nothing else was written for it, so no further read
                    // happens for that field.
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
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Logo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallUrl)
        parcel.writeString(contentUrl)
        uploadedTime.let {
            // Writing either 1 followed by the nested object, or just 0, keeps the stream readable
            // by the flag check in createFromParcel.
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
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
        // Strings need no flag because writeString accepts null and readString returns it.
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

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }


}
