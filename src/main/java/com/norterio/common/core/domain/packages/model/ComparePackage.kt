/*
 * Bundles a component, a description string and a package for comparison, mapped by Gson from
 * "component", "packageDesc" and "package", and made Parcelable so it can be passed between
 * Android components.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ComparePackage(
    @yq9("component")
    val componentInCompare: ComponentInCompare?,
    @yq9("packageDesc")
    val packageDescInCompare: String?,
    @yq9("package")
    val packageInCompare: PackageInCompare?
) : Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            // Each nested object is preceded by a 0/1 flag so that null survives, and the order of
            // component, description, package must match createFromParcel.
            if (componentInCompare == null) {
                writeInt(0)
            } else {
                writeInt(1)
                componentInCompare.writeToParcel(this, flags)
            }
            writeString(packageDescInCompare)
            if (packageInCompare == null) {
                writeInt(0)
            } else {
                writeInt(1)
                packageInCompare.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<ComparePackage> {
        override fun createFromParcel(parcel: Parcel): ComparePackage {
            // Kotlin evaluates these arguments left to right, which matches the write order; the
            // first flag is tested for 0 and the last for nonzero, and both treat 0 as null.
            return ComparePackage(
                if (parcel.readInt() == 0) null else ComponentInCompare.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) PackageInCompare.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ComparePackage?> {
            return arrayOfNulls(size)
        }
    }
}
