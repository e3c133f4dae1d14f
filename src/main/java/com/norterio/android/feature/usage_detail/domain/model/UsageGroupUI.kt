/*
 * Makes a usage group choice parcelable by hand. writeToParcel writes the optional display name
 * and then the group, and CREATOR reads them back in that same order.
 */
package com.norterio.android.feature.usage_detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetailGroup

data class UsageGroupUI(
    val groupDisplayName: String? = null,
    val groupValue: UsageDetailGroup
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupDisplayName)
        out.writeParcelable(groupValue, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsageGroupUI> {
        override fun createFromParcel(parcel: Parcel): UsageGroupUI {
            // The reads must follow the write order. This class's class loader is passed so that
            // the nested parcelable group can be resolved.
            return UsageGroupUI(
                parcel.readString(),
                parcel.readParcelable<UsageDetailGroup>(UsageGroupUI::class.java.classLoader) as UsageDetailGroup
            )
        }

        override fun newArray(size: Int): Array<UsageGroupUI?> {
            return arrayOfNulls(size)
        }
    }
}
