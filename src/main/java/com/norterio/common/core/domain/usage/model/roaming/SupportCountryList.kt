/*
 * Pairs a country id with its name and parcels both; it is used as the list element type inside
 * RoamingPackage.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable

data class SupportCountryList(
        val id: Int,
        val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int id is written before the name, and createFromParcel reads them in that same
        // order.
        with(parcel) {
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportCountryList> {
            override fun createFromParcel(parcel: Parcel): SupportCountryList {
                return SupportCountryList(
                        parcel.readInt(),
                        parcel.readString()!!)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<SupportCountryList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
