/*
 * Wraps a required Ir value for Parcel transport. No presence flag is written, so the parcel holds
 * only what the Ir value writes itself.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NextPackage(
    val ir: Ir,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        ir.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextPackage> = object : Parcelable.Creator<NextPackage> {
            override fun createFromParcel(parcel: Parcel): NextPackage {
                // Unlike CurrentPackage, no flag is read first, so the data must come from
                // NextPackage.writeToParcel.
                return NextPackage(parcelableCreator<Ir>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<NextPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
