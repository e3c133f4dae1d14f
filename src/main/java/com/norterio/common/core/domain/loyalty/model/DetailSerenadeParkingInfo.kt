/*
 * Carries a parking offer's text fields, an optional list of detail items and optional redeem data
 * across Android components as a Parcel. The parcel constructor must read values in the same order
 * writeToParcel writes them: five strings, then a flag and count for the list, then a flag for the
 * redeem object. Nested objects are written and read by their own Parcelable code, so their field
 * order has to stay in step with this class.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class DetailSerenadeParkingInfo(
    val topic: String,
    val description: String,
    val img: String,
    val period: String,
    val location: String,
    val serenadeDetail: List<DetailSerenadeParkingItemInfo>? = null,
    val redeem: RedeemSerenadeParkingItemInfo?
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 = null, otherwise present
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each item reads its own four strings from the same parcel in sequence, so a list of
            // two is laid out as flag 1, count 2, then eight strings.
            DetailSerenadeParkingItemInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() != 0) RedeemSerenadeParkingItemInfo.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        parcel.writeString(description)
        parcel.writeString(img)
        parcel.writeString(period)
        parcel.writeString(location)
        // Copying the property into a local lets the null check smart-cast it for the size and
        // loop below.
        val serenadeDetail = serenadeDetail
        if (serenadeDetail == null) {
            parcel.writeInt(0)
        } else {
            // The reader only tests this flag against 0, so the value 1 just marks the list as
            // present and the size must come next.
            parcel.writeInt(1)
            parcel.writeInt(serenadeDetail.size)
            for (item in serenadeDetail) {
                item.writeToParcel(parcel, flags)
            }
        }
        val redeem = redeem
        if (redeem == null) {
            // An absent redeem writes only the flag, so nothing follows it and the reader builds
            // nothing.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            redeem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR to rebuild instances, including arrays through newArray.
     */
    companion object CREATOR : Parcelable.Creator<DetailSerenadeParkingInfo> {
        override fun createFromParcel(parcel: Parcel): DetailSerenadeParkingInfo {
            return DetailSerenadeParkingInfo(parcel)
        }

        override fun newArray(size: Int): Array<DetailSerenadeParkingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
