/*
 * Models one package detail response whose fields Gson fills from the JSON keys named in the
 * aliased SerializedName annotations, and lets it travel through an Android Parcel. The writer
 * puts the outer strings around the nested Package, which writes its own fields in the middle, and
 * the CREATOR reads them back in the same order. It calls Package.CREATOR at that same position.
 * Adding or reordering a field means changing the writer and the reader together, or every later
 * read shifts.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class InternetPackageDetail(
    @yq9("campaign") val campaign: String,
    @yq9("package") val packageX: Package,
    @yq9("packagedetail") val packagedetail: String,
    @yq9("ussd") val ussd: String?,
    @yq9("netgift") val netgift: String,


) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(campaign)
        // Package writes its bare fields with no class name or marker, so the reader must call
        // Package.CREATOR directly rather than readParcelable.
        packageX.writeToParcel(out, flags)
        out.writeString(packagedetail)
        // ussd is the only nullable field here; writeString stores a null and readString returns
        // it, so its read has no !!.
        out.writeString(ussd)
        out.writeString(netgift)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternetPackageDetail> =
            object : Parcelable.Creator<InternetPackageDetail> {
                // Each !! throws a NullPointerException if readString finds a null at that
                // position, for example when the writer and reader orders differ.
                override fun createFromParcel(parcel: Parcel): InternetPackageDetail =
                    InternetPackageDetail(
                        campaign = parcel.readString()!!,
                        packageX = Package.CREATOR.createFromParcel(parcel),
                        packagedetail = parcel.readString()!!,
                        ussd = parcel.readString(),
                        netgift = parcel.readString()!!,

                    )
                override fun newArray(size: Int): Array<InternetPackageDetail?> = arrayOfNulls(size)
            }
    }

    data class Package(
        @yq9("badge") val badge: String,
        @yq9("fullprice") val fullprice: String,
        @yq9("name") val name: String,
        @yq9("price") val price: String,
        @yq9("term_condition") val termCondition: String,
        @yq9("usage") val usage: String,
        @yq9("validity") val validity: String,


    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(badge)
            out.writeString(fullprice)
            out.writeString(name)
            out.writeString(price)
            out.writeString(termCondition)
            out.writeString(usage)
            out.writeString(validity)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Package> = object : Parcelable.Creator<Package> {
                // Reads the seven strings in the order writeToParcel wrote them, with badge first
                // and validity last.
                override fun createFromParcel(parcel: Parcel): Package = Package(
                    badge = parcel.readString()!!,
                    fullprice = parcel.readString()!!,
                    name = parcel.readString()!!,
                    price = parcel.readString()!!,
                    termCondition = parcel.readString()!!,
                    usage = parcel.readString()!!,
                    validity = parcel.readString()!!,

                )
                override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
            }
        }
    }
}
