/*
 * Makes a plain enum of mobile plan categories passable through a Parcel by writing its constant
 * name.
 */
package com.norterio.common.core.domain.shared.model

import android.os.Parcel
import android.os.Parcelable

enum class MobileCategory : Parcelable {
    PRE_PAID,
    POST_PAID,
    FIBER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MobileCategory> {
        /**
         * The valueOf call throws if the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<MobileCategory>(size)
    }
}
