/*
 * Carries the single "type" value of a menu request, which goes to JSON and to a Parcel as one
 * string.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class MenuRequest(
    @yq9("type")
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuRequest> {
        override fun createFromParcel(parcel: Parcel): MenuRequest {
            // The string is read with a non-null assertion, so a null at this position throws.
            return MenuRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuRequest?> {
            return arrayOfNulls(size)
        }
    }
}
