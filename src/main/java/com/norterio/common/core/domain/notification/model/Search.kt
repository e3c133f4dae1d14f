/*
 * Carries a search id and keyword between Android components as a Parcelable; writeToParcel and
 * CREATOR must keep the same field order, id then keyword.
 */
package com.norterio.common.core.domain.notification.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Search(
    var id: String,
    var keyword: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(keyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Search> {
        override fun createFromParcel(parcel: Parcel): Search {
            // Reads id then keyword in the order writeToParcel wrote them; a null string from the
            // parcel throws here.
            return Search(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Search?> {
            return arrayOfNulls(size)
        }
    }
}
