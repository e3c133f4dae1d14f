/*
 * Wraps an optional Business that Gson fills from JSON, gives flat lists of photo URLs taken from
 * its categories, and parcels the Business behind an int marker so that a null Business can be
 * restored.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class WongnaiRatingResponse(
        @JsonField("business") val business: Business? = null
) : Parcelable {

    /**
     * Skips categories that have no photo or no URL, and returns an empty list when business or
     * its categories are null.
     */
    fun getThumbnails(): List<String> {
        return business?.categories?.map { it.photo?.thumbnailUrl }?.filterNotNull() ?: listOf()
    }

    fun getLargeImages(): List<String> {
        return business?.categories?.map { it.photo?.largePhotoUrl }?.filterNotNull() ?: listOf()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WongnaiRatingResponse> =
            object : Parcelable.Creator<WongnaiRatingResponse> {
                override fun createFromParcel(source: Parcel): WongnaiRatingResponse = WongnaiRatingResponse(source)
                override fun newArray(size: Int): Array<WongnaiRatingResponse?> = arrayOfNulls(size)
            }
    }

    /**
     * Reads the marker that writeToParcel writes: 0 means there is no Business, and any other
     * value means Business data follows.
     */
    private constructor(source: Parcel) : this(
        business = source.readInt()
            .takeIf { it != 0 }
            ?.let { Business.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        business.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, flags)
            } else writeInt(0)
        }
    }
}
