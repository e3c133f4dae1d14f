/*
 * Carries a destination string as a Parcelable, so it can be passed through a Bundle or navigation
 * arguments; writeToParcel and CREATOR must read and write the same single field in the same
 * order.
 */
package com.norterio.android.features.payment.ui.cash_card.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GoToCashCardPaymentEvent(val to: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(to)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoToCashCardPaymentEvent> =
            object : Parcelable.Creator<GoToCashCardPaymentEvent> {
                override fun createFromParcel(parcel: Parcel): GoToCashCardPaymentEvent {
                    // The non-null assertion throws if the parcel holds a null string at this
                    // position.
                    return GoToCashCardPaymentEvent(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<out GoToCashCardPaymentEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
