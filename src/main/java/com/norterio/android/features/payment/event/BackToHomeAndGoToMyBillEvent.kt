/*
 * Carries an optional number as a Parcelable, writing and reading it as a single nullable string.
 */
package com.norterio.android.features.payment.event

import android.os.Parcel
import android.os.Parcelable

data class BackToHomeAndGoToMyBillEvent(val number: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<BackToHomeAndGoToMyBillEvent> {
        override fun createFromParcel(parcel: Parcel): BackToHomeAndGoToMyBillEvent {
            // Reads the one string written by writeToParcel; the two must stay in the same order
            // if fields are added.
            return BackToHomeAndGoToMyBillEvent(parcel.readString())
        }

        override fun newArray(size: Int): Array<BackToHomeAndGoToMyBillEvent?> {
            return arrayOfNulls(size)
        }
    }
}
