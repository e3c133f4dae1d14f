/*
 * Pairs a list of MainPackage with a list of OnTopPack, which Gson fills from the keys
 * "MainPackage" and "onTopPack", and carries them as a Parcelable. Both lists are non-null, so no
 * presence flags are written. The parcel holds the main packages first, then the on-top packs, and
 * createFromParcel reads them back in that order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9
import kotlinx.parcelize.parcelableCreator

data class HotSeller(
    @field:yq9("MainPackage")
    var mainPackage: List<MainPackage>,
    @field:yq9("onTopPack")
    var onTopPack: List<OnTopPack>
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by the items
        val mainPackage = this.mainPackage
        // An empty list writes only a size of 0, which reads back as an empty list.
        out.writeInt(mainPackage.size)
        for (item in mainPackage) {
            item.writeToParcel(out, flags)
        }
        val onTopPack = this.onTopPack
        out.writeInt(onTopPack.size)
        for (pack in onTopPack) {
            pack.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSeller> {
        override fun createFromParcel(parcel: Parcel): HotSeller {
            val mainPackageSize = parcel.readInt()
            val mainPackage = ArrayList<MainPackage>(mainPackageSize)
            for (index in 0 until mainPackageSize) {
                // MainPackage items are rebuilt through the kotlinx.parcelize parcelableCreator
                // lookup rather than a CREATOR reference. Their fields are still read in the order
                // MainPackage's writeToParcel wrote them.
                mainPackage.add(parcelableCreator<MainPackage>().createFromParcel(parcel))
            }
            // This size is read from the right position only if each MainPackage read consumed
            // exactly what its write produced.
            val onTopPackSize = parcel.readInt()
            val onTopPack = ArrayList<OnTopPack>(onTopPackSize)
            for (index in 0 until onTopPackSize) {
                onTopPack.add(OnTopPack.CREATOR.createFromParcel(parcel))
            }
            return HotSeller(mainPackage, onTopPack)
        }

        override fun newArray(size: Int): Array<HotSeller?> {
            return arrayOfNulls(size)
        }
    }
}
