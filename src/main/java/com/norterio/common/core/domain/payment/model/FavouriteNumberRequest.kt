/*
 * Carries one payment Module choice between Android components as a Parcelable. writeToParcel
 * stores only the constant's name, and createFromParcel turns it back into the constant with
 * valueOf, so both sides must use the same Module constant names.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FavouriteNumberRequest(
    var mode: PaymentMethodKey.Module
): Parcelable {
    companion object CREATOR: Parcelable.Creator<FavouriteNumberRequest> {
        override fun createFromParcel(parcel: Parcel): FavouriteNumberRequest {
            parcel.apply {
                // valueOf throws if the stored name matches no Module constant. The !! on
                // readString never fails for data from writeToParcel, because mode is non-null.
                return FavouriteNumberRequest(
                    mode = PaymentMethodKey.Module.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<FavouriteNumberRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mode.name)
    }
}
