/*
 * Parcelable pair of an optional title and URL, written to and read back from a Parcel in the same
 * order.
 */
package com.norterio.android.features.notification.ui.history

import android.os.Parcel
import android.os.Parcelable

data class WebContent(var title: String?, var url: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebContent> = object : Parcelable.Creator<WebContent> {
            override fun createFromParcel(`in`: Parcel): WebContent {
                return WebContent(`in`)
            }

            override fun newArray(size: Int): Array<WebContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads title and then url, matching the order in writeToParcel, and changing only one side
     * would swap the two fields.
     */
    private constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString())
}
