/*
 * Wraps a single message string so it can pass through Android Parcels.
 */
package com.norterio.common.core.domain.usage.model

import android.os.Parcel
import android.os.Parcelable

data class UnlimitedCallItem(val message: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnlimitedCallItem> = object : Parcelable.Creator<UnlimitedCallItem> {
            // Reads back the one string that writeToParcel writes; !! throws if that string was
            // null.
            override fun createFromParcel(source: Parcel): UnlimitedCallItem = UnlimitedCallItem(
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<UnlimitedCallItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only a plain string is written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }
}
