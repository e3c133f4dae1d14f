/*
 * Holds one reward offer parsed from JSON, with each property bound to the key in its annotation,
 * and lets it pass between Android components as a Parcelable. writeToParcel flattens the ten
 * fields in a fixed order. CREATOR.createFromParcel rebuilds the object by reading them back in
 * that same order, so the two sides must stay in step.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class Reward (
        @JsonName("name")
        var name: String? = null,
        @JsonName("ussd")
        var ussd: String? = null,
        @JsonName("offeringId")
        var offeringId: String? = null,
        @JsonName("message")
        var message: String? = null,
        @JsonName("fullprice")
        var fullprice: String? = null,
        @JsonName("status")
        var status: String? = null,
        @JsonName("priceType")
        var priceType: String? = null,
        @JsonName("imageUrl")
        var imageUrl: String? = null,
        @JsonName("remarkMessage")
        var remarkMessage: String? = null,
        @JsonName("tags")
        var tags: List<String>? = null
): Parcelable {
    /**
     * The nine strings go first and the tags list goes last. Adding or reordering a field here
     * without the same change in createFromParcel puts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(ussd)
        parcel.writeString(offeringId)
        parcel.writeString(message)
        parcel.writeString(fullprice)
        parcel.writeString(status)
        parcel.writeString(priceType)
        parcel.writeString(imageUrl)
        parcel.writeString(remarkMessage)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            // The arguments are positional and follow the constructor order, which is also the
            // write order, with tags last.
            return Reward(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
