/*
 * Makes a topic and description pair Parcelable by hand, for passing in Android bundles and
 * intents.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class RedeemSerenadeParkingItemInfo(
    val topic: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order, topic then description, must match the read order in createFromParcel.
        parcel.writeString(this.topic)
        parcel.writeString(this.description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemSerenadeParkingItemInfo> =
            object : Parcelable.Creator<RedeemSerenadeParkingItemInfo> {
                override fun createFromParcel(parcel: Parcel): RedeemSerenadeParkingItemInfo {
                    // Arguments evaluate left to right, so topic reads first; a null string throws
                    // NullPointerException.
                    return RedeemSerenadeParkingItemInfo(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RedeemSerenadeParkingItemInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
