/*
 * Holds one benefit entry's image URL, title, description and web link, read from the JSON keys
 * img, title, description and link. writeToParcel writes the four strings in declaration order,
 * and CREATOR reads them back in that same order, so the two must change together.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenefitDetail(
    @SerializedName("img")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("link")
    val webLink: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(webLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitDetail> = object : Parcelable.Creator<BenefitDetail> {
            override fun createFromParcel(source: Parcel): BenefitDetail {
                // Each !! throws if a read returns null, so every field must have been written as
                // a non-null string.
                return BenefitDetail(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BenefitDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
