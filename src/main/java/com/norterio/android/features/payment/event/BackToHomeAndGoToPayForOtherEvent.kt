/*
 * Wraps an optional number in a Parcelable event whose parcel holds just that one nullable string.
 */
package com.norterio.android.features.payment.event

import android.os.Parcel
import android.os.Parcelable

data class BackToHomeAndGoToPayForOtherEvent(val number: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<BackToHomeAndGoToPayForOtherEvent> {
        override fun createFromParcel(parcel: Parcel): BackToHomeAndGoToPayForOtherEvent {
            // A null number round-trips as null, since writeString and readString both accept it;
            // reads must mirror writeToParcel's order.
            return BackToHomeAndGoToPayForOtherEvent(parcel.readString())
        }

        override fun newArray(size: Int): Array<BackToHomeAndGoToPayForOtherEvent?> {
            return arrayOfNulls(size)
        }
    }
}
