/*
 * Wraps an optional contract service, current package and next package plus the current time, and
 * parcels them. Each nullable part is written as an int flag, 0 for absent or 1 for present
 * followed by the part itself. CREATOR reads the flag before deciding whether to read the part.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable

data class RoamingPackageResponse(
    val contractService: ContractService?,
    val currentPackage: CurrentPackage?,
    val nextPackage: NextPackage?,
    val currentTime: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The flag keeps the stream aligned: when contractService is null only a 0 is written,
            // and the reader then moves straight on to the next flag.
            if(contractService == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contractService.writeToParcel(parcel, flags)
            }
            if(currentPackage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                currentPackage.writeToParcel(parcel, flags)
            }
            if(nextPackage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nextPackage.writeToParcel(parcel, flags)
            }
            writeString(currentTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoamingPackageResponse> {
            override fun createFromParcel(parcel: Parcel): RoamingPackageResponse {
                // Any nonzero flag counts as present. The non-null assertion on currentTime throws
                // a NullPointerException if no string was stored there.
                return RoamingPackageResponse(
                        parcel.readInt().let{ if( it == 0 ) null else ContractService.CREATOR.createFromParcel(parcel)},
                        parcel.readInt().let{ if( it == 0 ) null else CurrentPackage.CREATOR.createFromParcel(parcel)},
                        parcel.readInt().let { if( it == 0 ) null else NextPackage.CREATOR.createFromParcel(parcel) },
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RoamingPackageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
