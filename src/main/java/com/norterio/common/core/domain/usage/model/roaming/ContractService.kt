/*
 * Carries a title and an optional list of ContractServicePackages through an Android Parcel.
 * writeToParcel writes a presence flag, then each package through the package's own writeToParcel,
 * then the title. CREATOR.createFromParcel reads the same fields in the same order and hands each
 * item to ContractServicePackages.CREATOR. Any change to one side must be mirrored on the other,
 * or every later read shifts.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable

data class ContractService(
    val packages: List<ContractServicePackages>?,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val packages = this.packages
        // 0 marks a missing list, 1 is followed by the size and the items
        if (packages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(packages.size)
            for (item in packages) {
                item.writeToParcel(out, flags)
            }
        }
        // The title comes after the list, so the reader reaches it only after consuming all four
        // strings of every package.
        out.writeString(this.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractService> =
            object : Parcelable.Creator<ContractService> {
                override fun createFromParcel(parcel: Parcel): ContractService {
                    val packages: ArrayList<ContractServicePackages>?
                    if (parcel.readInt() == 0) {
                        packages = null
                    } else {
                        val size = parcel.readInt()
                        packages = ArrayList(size)
                        var i = 0
                        // The loop ends when i equals size; for example, flag 1 and size 2 read
                        // two packages and then the title.
                        while (i != size) {
                            packages.add(ContractServicePackages.CREATOR.createFromParcel(parcel))
                            i++
                        }
                    }
                    // !! throws NullPointerException if a null string sits at this position.
                    val title = parcel.readString()!!
                    return ContractService(packages, title)
                }

                override fun newArray(size: Int): Array<ContractService?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
