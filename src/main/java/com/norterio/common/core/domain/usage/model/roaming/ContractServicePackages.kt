/*
 * Moves the four required strings of one contract package through a Parcel. writeToParcel writes
 * description, expiryDate, name and startDate in that order, and CREATOR reads them back by
 * position in the same order. Reordering either side alone would silently swap values between
 * fields.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable

data class ContractServicePackages(
    val description: String,
    val expiryDate: String,
    val name: String,
    val startDate: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            writeString(expiryDate)
            writeString(name)
            writeString(startDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractServicePackages> =
            object : Parcelable.Creator<ContractServicePackages> {
                // Named arguments are evaluated top to bottom, matching the write order; each
                // readString()!! throws NullPointerException on a null entry.
                override fun createFromParcel(source: Parcel): ContractServicePackages =
                    ContractServicePackages(
                        description = source.readString()!!,
                        expiryDate = source.readString()!!,
                        name = source.readString()!!,
                        startDate = source.readString()!!,
                    )

                override fun newArray(size: Int): Array<ContractServicePackages?> =
                    arrayOfNulls(size)
            }
    }
}
