/*
 * Gson-mapped view of the current package for comparison, with an optional component, a
 * description string and an optional package. Parcelling writes a flagged component, then the
 * description, then a flagged package. createFromParcel reads them back in exactly that order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property names differ from the JSON keys: component, packageDesc and package map to
 * the InCurrent-suffixed properties.
 */
data class CurrentPackageInCompare(
    @SerializedName("component") val componentInCurrent: ComponentInCurrent?,
    @SerializedName("packageDesc") val packageDescInCurrent: String?,
    @SerializedName("package") val packageInCurrent: PackageInCurrent?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val componentInCurrent = this.componentInCurrent
        if (componentInCurrent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            componentInCurrent.writeToParcel(parcel, flags)
        }
        // The string needs no flag because writeString records null itself. It sits between the
        // two flagged objects, so it must be read in this same middle position.
        parcel.writeString(packageDescInCurrent)
        val packageInCurrent = this.packageInCurrent
        if (packageInCurrent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageInCurrent.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentPackageInCompare> {
        override fun createFromParcel(parcel: Parcel): CurrentPackageInCompare {
            // Left-to-right evaluation matters here. For example, the stream 1, component body,
            // description, 0 gives a component, the description and a null packageInCurrent.
            return CurrentPackageInCompare(
                if (parcel.readInt() == 0) null else ComponentInCurrent.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) PackageInCurrent.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CurrentPackageInCompare?> {
            return arrayOfNulls(size)
        }
    }

}
