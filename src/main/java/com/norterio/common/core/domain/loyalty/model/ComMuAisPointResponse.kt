/*
 * Holds a point item's action, description, icon, name and topic, each optional and read from the
 * JSON key of the same name. writeToParcel writes the five strings in that order inside one run
 * block, and CREATOR reads them back in the same order, so the two sides must change together.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComMuAisPointResponse (
    @SerializedName("action")
    val action: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("topic")
    val topic: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(action)
            writeString(description)
            writeString(icon)
            writeString(name)
            writeString(topic)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComMuAisPointResponse> = object : Parcelable.Creator<ComMuAisPointResponse> {
            override fun createFromParcel(source: Parcel): ComMuAisPointResponse {
                // Named arguments document the mapping, but values are still taken from the parcel
                // in the written order; nulls pass through unchanged because every field is
                // nullable.
                return ComMuAisPointResponse(
                    action = source.readString(),
                    description = source.readString(),
                    icon = source.readString(),
                    name = source.readString(),
                    topic = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ComMuAisPointResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
