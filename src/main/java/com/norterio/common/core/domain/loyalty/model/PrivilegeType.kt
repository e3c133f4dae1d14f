/*
 * Lists privilege tiers, each with a lowercase display string, and makes them Parcelable by
 * writing only the constant's name.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

enum class PrivilegeType(val values: String) : Parcelable {
    AIS_CUSTOMER("ais customer"),
    SERENADE_EMERALD("serenade emerald"),
    SERENADE_GOLD("serenade gold"),
    SERENADE_PLATINUM("serenade platinum");

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivilegeType> {
        override fun createFromParcel(parcel: Parcel): PrivilegeType {
            // valueOf maps the written name back, so renaming a constant breaks parcels written
            // before; a null string or an unknown name throws.
            return PrivilegeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PrivilegeType?> {
            return arrayOfNulls(size)
        }
    }
}
