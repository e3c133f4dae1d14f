/*
 * Holds one roaming package and copies it into and out of an Android Parcel. writeToParcel writes
 * the fields in constructor order and hands each list element to that element's own writeToParcel.
 * CREATOR reads the fields back in that same order, so both sides must change together.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable

data class RoamingPackage(
        val description: String,
        val expiryDate: String,
        val id: String,
        val name: String,
        val remainingDetail: List<RemainingDetail>,
        val startDate: String,
        val active: String,
        val supportCountryList: List<SupportCountryList>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(description)
            writeString(expiryDate)
            writeString(id)
            writeString(name)
            // Lists are written as a size followed by each element, without null markers
            writeInt(remainingDetail.size)
            for (detail in remainingDetail) {
                // Each element writes itself inline with no separator, so the reader must call the
                // matching CREATOR exactly once per element.
                detail.writeToParcel(parcel, flags)
            }
            writeString(startDate)
            writeString(active)
            writeInt(supportCountryList.size)
            for (country in supportCountryList) {
                country.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoamingPackage> {
            override fun createFromParcel(parcel: Parcel): RoamingPackage {
                // The arguments are evaluated left to right, which matches the write order.
                // List(n) reads the count first and then calls the element creator n times, so a
                // size of 2 consumes two RemainingDetail records before startDate is read.
                return RoamingPackage(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        List(parcel.readInt()) { RemainingDetail.CREATOR.createFromParcel(parcel) },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        List(parcel.readInt()) { SupportCountryList.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<RoamingPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
