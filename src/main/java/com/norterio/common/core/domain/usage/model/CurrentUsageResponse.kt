/*
 * Carries one snapshot of current usage: an optional item per usage type, a list of unlimited-call
 * entries and optional roaming excess. It converts that snapshot to an Android Parcel and back.
 * writeToParcel and the Parcel constructor must walk the fields in the same order: the string, six
 * optional items, the counted list, roaming, then wifi. CREATOR is how Android rebuilds instances,
 * and it simply hands the parcel to that constructor.
 */
package com.norterio.common.core.domain.usage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CurrentUsageResponse(
    @field:yq9("object") val objectName: String,
    val sms: CurrentUsageItem?,
    val timeBasedInternet: CurrentUsageItem?,
    val volumeBasedInternet: CurrentUsageItem?,
    val localCall: CurrentUsageItem?,
    val mms: CurrentUsageItem?,
    val bonusCall: CurrentUsageItem?,
    val unlimitedCall: List<UnlimitedCallItem>,
    val excessRoaming: ExcessRoaming?,
    val wifi: CurrentUsageItem?
): Parcelable {
    /**
     * Reads values strictly in the order writeToParcel wrote them. A 0 flag gives null and skips
     * the item, so any reordering misaligns every later field. A null string throws here because
     * of the !! operator. For example, if only wifi is set, the stream holds the string, six 0
     * flags, the list count, a 0 flag, and then a 1 followed by wifi's own data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else CurrentUsageItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CurrentUsageItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CurrentUsageItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CurrentUsageItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CurrentUsageItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CurrentUsageItem.CREATOR.createFromParcel(parcel),
        kotlin.run {
            // The count written before the list sets both the capacity and how many entries are
            // read. A count of 0 gives an empty list.
            val size = parcel.readInt()
            ArrayList<UnlimitedCallItem>(size).apply {
                repeat(size) {
                    add(UnlimitedCallItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else ExcessRoaming.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CurrentUsageItem.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectName)
        // Each nullable item is preceded by a presence flag: 0 for null, 1 for present
        if (sms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sms.writeToParcel(parcel, flags)
        }
        if (timeBasedInternet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeBasedInternet.writeToParcel(parcel, flags)
        }
        if (volumeBasedInternet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            volumeBasedInternet.writeToParcel(parcel, flags)
        }
        if (localCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localCall.writeToParcel(parcel, flags)
        }
        if (mms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mms.writeToParcel(parcel, flags)
        }
        if (bonusCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bonusCall.writeToParcel(parcel, flags)
        }
        // A list of two entries writes 2 and then each entry's own data. No per-entry flags are
        // written because the elements are not nullable.
        parcel.writeInt(unlimitedCall.size)
        unlimitedCall.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (excessRoaming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            excessRoaming.writeToParcel(parcel, flags)
        }
        if (wifi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wifi.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentUsageResponse> {
        override fun createFromParcel(parcel: Parcel): CurrentUsageResponse {
            return CurrentUsageResponse(parcel)
        }

        /**
         * Supplies an all-null array for arrays of this type. The caller fills the slots later.
         */
        override fun newArray(size: Int): Array<CurrentUsageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
