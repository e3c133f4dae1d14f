/*
 * Holds two non-null lists parsed by Gson from the keys MainPackage and onTopPack, and copies them
 * across an Android Parcel by hand. The types allow neither the lists nor their elements to be
 * null, so each list is written as a size followed by the elements, with no presence flags.
 * MainPackage elements are rebuilt through kotlinx.parcelize's parcelableCreator, and OnTopPack
 * elements through their CREATOR.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PackForYou(
    @SerializedName("MainPackage")
    var mainPackage: List<MainPackage>,
    @SerializedName("onTopPack")
    var onTopPack: List<OnTopPack>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix is what the reader's repeat count uses. For example, two main packages
        // write 2 followed by two element bodies.
        parcel.writeInt(mainPackage.size)
        for (_mainPackage: MainPackage in mainPackage) {
            _mainPackage.writeToParcel(parcel, flags)
        }

        parcel.writeInt(onTopPack.size)
        for (_onTopPack: OnTopPack in onTopPack) {
            _onTopPack.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PackForYou> {
        override fun createFromParcel(parcel: Parcel): PackForYou {
            return PackForYou(
                ArrayList<MainPackage>().apply {
                    repeat(parcel.readInt()) {
                        // parcelableCreator finds MainPackage's Parcelable.Creator from the type
                        // argument.
                        add(parcelableCreator<MainPackage>().createFromParcel(parcel))
                    }
                },
                ArrayList<OnTopPack>().apply {
                    repeat(parcel.readInt()) {
                        // This list is read after the main packages, matching the order
                        // writeToParcel uses.
                        add(OnTopPack.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PackForYou?> {
            return arrayOfNulls(size)
        }
    }
}
