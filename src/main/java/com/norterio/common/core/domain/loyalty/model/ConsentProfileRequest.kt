/*
 * Holds privacy specification item strings as a Parcelable request, written and read as one string
 * list.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class ConsentProfileRequest(
    val privacySpecificationItems: List<String>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ConsentProfileRequest> {
        /**
         * Reads back the list writeToParcel wrote; !! throws if a null list was parcelled.
         */
        override fun createFromParcel(parcel: Parcel) = ConsentProfileRequest(parcel.createStringArrayList()!!)
        override fun newArray(size: Int) = arrayOfNulls<ConsentProfileRequest>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run { writeStringList(privacySpecificationItems) }
}
