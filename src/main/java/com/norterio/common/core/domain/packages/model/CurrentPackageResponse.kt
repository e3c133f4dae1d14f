/*
 * Holds five optional parts of a package response, mapped from JSON by their SerializedName keys,
 * and flattens them into an Android Parcel. A Parcel is read in sequence with no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: current
 * package, next package, Vas list, reward, contract service. Each part is written and read by its
 * own writeToParcel or creator.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CurrentPackageResponse(
    @SerializedName("currentPackage")
    val currentPackage: CurrentPackage? = null,
    @SerializedName("nextPackage")
    val nextPackage: NextPackage? = null,
    @SerializedName("vasList")
    val vasList : List<Vas>? =null,
    @SerializedName("reward")
    val reward: RewardItem? = null,
    @SerializedName("contractService")
    val contractService : ContractService? = null
): Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currentPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentPackage.writeToParcel(parcel, flags)
        }
        if (nextPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextPackage.writeToParcel(parcel, flags)
        }
        if (vasList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items, and only the list as a whole gets a presence flag,
            // so the items carry no flag and must not be null. For example, three Vas write 1, 3,
            // then three Vas records, while an empty list writes 1, 0.
            parcel.writeInt(vasList.size)
            for (vas in vasList) {
                vas.writeToParcel(parcel, flags)
            }
        }
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
        if (contractService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contractService.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because the flattened data contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentPackageResponse> {
        override fun createFromParcel(parcel: Parcel): CurrentPackageResponse {
            // A 0 flag means nothing else was written for that field, so the next int belongs to
            // the next field. Reads must follow the write order exactly, or every later field is
            // misaligned.
            val currentPackage = if (parcel.readInt() == 0) null else CurrentPackage.CREATOR.createFromParcel(parcel)
            val nextPackage = if (parcel.readInt() == 0) null else NextPackage.CREATOR.createFromParcel(parcel)
            val vasList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is sized from the count read, and an empty list written as 1, 0 comes
                // back as an empty list rather than null.
                val list = ArrayList<Vas>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<Vas>().createFromParcel(parcel))
                }
                list
            }
            val reward = if (parcel.readInt() == 0) null else RewardItem.CREATOR.createFromParcel(parcel)
            // This checks != 0 where the others check == 0, but both forms send flag 1 to the
            // creator and flag 0 to null.
            val contractService = if (parcel.readInt() != 0) ContractService.CREATOR.createFromParcel(parcel) else null
            return CurrentPackageResponse(currentPackage, nextPackage, vasList, reward, contractService)
        }

        /**
         * Returns an array of the requested size filled with null, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<CurrentPackageResponse?> {
            return arrayOfNulls(size)
        }
    }

}
