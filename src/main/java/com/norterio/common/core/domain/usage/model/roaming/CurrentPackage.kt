/*
 * Wraps an optional Ir value for Parcel transport, writing a leading int flag so the reader knows
 * whether any value follows.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CurrentPackage(
    val ir: Ir?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val ir = this.ir
        // 0 marks a missing value, 1 is followed by the value
        if (ir == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Whatever the Ir value writes follows the flag directly, and it gets the same flags
            // argument.
            ir.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentPackage> =
            object : Parcelable.Creator<CurrentPackage> {
                override fun createFromParcel(parcel: Parcel): CurrentPackage {
                    return CurrentPackage(
                        if (parcel.readInt() == 0) null else parcelableCreator<Ir>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<CurrentPackage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
