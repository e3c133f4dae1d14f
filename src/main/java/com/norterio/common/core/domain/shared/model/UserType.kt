/*
 * Lists user account kinds with lowercase string values, and parcels them by constant name rather
 * than by value.
 */
package com.norterio.common.core.domain.shared.model

import android.os.Parcel
import android.os.Parcelable

enum class UserType(val value: String) : Parcelable {
    PRE_PAID("prepaid"),
    POST_PAID("postpaid"),
    FIBER("fibre"),
    ROAMING("roaming"),
    CORP("corporate");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UserType> {
        /**
         * The valueOf call expects the constant name, such as FIBER, not its value "fibre".
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<UserType>(size)
    }
}
