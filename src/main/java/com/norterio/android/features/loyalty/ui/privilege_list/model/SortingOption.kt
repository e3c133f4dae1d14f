/*
 * Lists the three sort orders for the privilege list, each with its own JSON name. The enum is
 * Parcelable: it writes the constant's name and reads it back with valueOf.
 */
package com.norterio.android.features.loyalty.ui.privilege_list.model

import android.os.Parcel
import android.os.Parcelable
import norterio.JsonName

enum class SortingOption : Parcelable {
    @JsonName("lastest") LATEST,
    @JsonName("least_to_max") LEAST_TO_MAX,
    @JsonName("max_to_least") MAX_TO_LEAST;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SortingOption> = object : Parcelable.Creator<SortingOption> {
            // valueOf throws if the stored string matches no constant, so renaming a constant
            // breaks restoring values parceled under the old name.
            override fun createFromParcel(parcel: Parcel) = SortingOption.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<SortingOption?> = arrayOfNulls(size)
        }
    }
}
