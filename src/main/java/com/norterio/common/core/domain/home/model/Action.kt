/*
 * Holds an optional name and optional ActionLink from JSON and parcels them as the name string,
 * then a presence flag, then the link's own fields when present. The reader consumes the same
 * sequence, so the flag decides whether ActionLink's CREATOR is called at all.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Action(
    @yq9("name")
    val name: String? = null,
    @yq9("actionlink")
    val actionLink: ActionLink? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A leading 0/1 marks whether the link is present
        if (actionLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionLink.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionLink.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
