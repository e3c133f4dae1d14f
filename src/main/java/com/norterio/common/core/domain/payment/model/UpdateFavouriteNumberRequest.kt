/*
 * Carries a favourite-number update (a module, an action and a list of FavouriteNumber entries)
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must read
 * and write in the same order: the two enum names as strings, then the list size, then each entry
 * written by FavouriteNumber itself.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UpdateFavouriteNumberRequest(
    var mode: PaymentMethodKey.Module,
    var action: PaymentAction,
    var listDetail: List<FavouriteNumber>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored by constant name, so the reader's valueOf needs a name that still
        // exists.
        parcel.writeString(mode.name)
        parcel.writeString(action.name)
        // Size followed by each entry, without per-item null markers
        parcel.writeInt(listDetail.size)
        for (number in listDetail) {
            number.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateFavouriteNumberRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateFavouriteNumberRequest {
            // valueOf throws on an unknown name and !! throws on a null string, so a malformed
            // parcel fails here rather than yielding a partial request. The list reads the count,
            // then exactly that many entries.
            return UpdateFavouriteNumberRequest(
                PaymentMethodKey.Module.valueOf(parcel.readString()!!),
                PaymentAction.valueOf(parcel.readString()!!),
                List(parcel.readInt()) { FavouriteNumber.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<UpdateFavouriteNumberRequest?> {
            return arrayOfNulls(size)
        }
    }
}
