/*
 * Holds one package entry as nullable strings, with each property mapped to a JSON key by the
 * aliased SerializedName annotation. Parcelable support lets the entry travel between Android
 * components: writeToParcel flattens the ten fields and CREATOR rebuilds them.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class PackageInCompare(
    @yq9("badge")
    val badgeInCompare: String?,
    @yq9("nbo_id")
    val nboID: String?,
    @yq9("nbo_product_category")
    val nboProductCategory: String?,
    @yq9("packagename")
    val packageNameInCompare: String?,
    @yq9("pkgcode")
    val pkgCodeInCompare: String?,
    @yq9("price")
    val priceInCompare: String?,
    @yq9("serviceName")
    val serviceName: String?,
    @yq9("unit")
    val unitInCompare: String?,
    @yq9("ussd")
    val ussdInCompare: String?,
    @yq9("validity")
    val validityInCompare: String?
) : Parcelable {

    /**
     * Fields are written positionally with no keys, so this order is the parcel format. Any
     * reorder or new field must be mirrored in createFromParcel, or values silently land in the
     * wrong properties, since every field is a String.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeInCompare)
        parcel.writeString(nboID)
        parcel.writeString(nboProductCategory)
        parcel.writeString(packageNameInCompare)
        parcel.writeString(pkgCodeInCompare)
        parcel.writeString(priceInCompare)
        parcel.writeString(serviceName)
        parcel.writeString(unitInCompare)
        parcel.writeString(ussdInCompare)
        parcel.writeString(validityInCompare)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageInCompare> {
        override fun createFromParcel(parcel: Parcel): PackageInCompare {
            // The n-th readString fills the n-th constructor parameter, matching the write order
            // from badgeInCompare to validityInCompare. A null written by writeString comes back
            // as null.
            return PackageInCompare(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * The framework gets a null-filled array of the requested size and fills it itself.
         */
        override fun newArray(size: Int): Array<PackageInCompare?> {
            return arrayOfNulls(size)
        }
    }
}
