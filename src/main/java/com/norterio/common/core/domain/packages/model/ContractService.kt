/*
 * Gson-mapped service holding a title and an optional list of ContractPackage. For parcelling, the
 * packages go first as a presence flag, a count and then each package's raw fields, with the title
 * last. Reading follows the same sequence, so the package block must be consumed completely before
 * the title.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContractService(
    @SerializedName("packages") val packages: List<ContractPackage>? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null marker, then size and each package written without per-item markers
        val packages = this.packages
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packages.size)
            for (contractPackage in packages) {
                // Each package appends its own fields here, so the reader relies entirely on
                // ContractPackage's field layout to find where one item ends.
                contractPackage.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractService> {
        override fun createFromParcel(parcel: Parcel): ContractService {
            val packages: ArrayList<ContractPackage>?
            if (parcel.readInt() == 0) {
                packages = null
            } else {
                // This read is only reached when the flag is non-zero. For example, flag 1 and
                // count 0 gives an empty list, while flag 0 gives null.
                val size = parcel.readInt()
                packages = ArrayList(size)
                var index = 0
                // Reads exactly size items. With size 3, three ContractPackage records are taken
                // from the parcel before the title.
                while (index != size) {
                    packages.add(ContractPackage.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // The title is read last because writeToParcel writes it after the whole package
            // block.
            return ContractService(packages, parcel.readString())
        }

        override fun newArray(size: Int): Array<ContractService?> {
            return arrayOfNulls(size)
        }
    }

}
