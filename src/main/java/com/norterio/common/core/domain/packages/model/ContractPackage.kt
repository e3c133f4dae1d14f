/*
 * Gson-mapped package record with five nullable strings that can be parcelled. writeToParcel
 * writes the strings in declaration order, and CREATOR reads them back in the same order. If
 * either side is reordered, every value shifts into the wrong field.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContractPackage(
    @SerializedName("description") val description: String? = null,
    @SerializedName("expiryDate") val expiryDate: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("urlDetail") val urlDetail: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(expiryDate)
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(urlDetail)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractPackage> {
        override fun createFromParcel(parcel: Parcel): ContractPackage {
            // The constructor arguments are evaluated left to right, so the five readString calls
            // match description, expiryDate, name, startDate and urlDetail in the order they were
            // written.
            return ContractPackage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContractPackage?> {
            return arrayOfNulls(size)
        }
    }

}
