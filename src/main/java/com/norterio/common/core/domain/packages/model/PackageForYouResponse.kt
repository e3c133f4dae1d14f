/*
 * Wraps the optional PackForYou and HotSeller sections as a Parcelable. writeToParcel writes a
 * presence flag before each section, and CREATOR reads the flags and sections back in that same
 * order, packforyou first.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class PackageForYouResponse(
    @yq9("Packforyou") val packforyou: PackForYou?,
    @yq9("hotSeller") val hotSeller: HotSeller?
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 flag tells the reader whether a section follows, so a null section writes
        // nothing more and later reads stay aligned.
        if (packforyou == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            packforyou.writeToParcel(out, flags)
        }

        if (hotSeller == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hotSeller.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static field that the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<PackageForYouResponse> {
        override fun createFromParcel(parcel: Parcel): PackageForYouResponse {
            // Arguments run left to right, so the first readInt pairs with packforyou's flag,
            // matching the write order.
            return PackageForYouResponse(
                if (parcel.readInt() == 0) null else PackForYou.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HotSeller.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PackageForYouResponse?> {
            return arrayOfNulls(size)
        }
    }
}
