/*
 * Packs a phone number, amount, countdown text, expiry text and QR string into a Parcelable so
 * they can be written to and rebuilt from a Parcel. writeToParcel and CREATOR must handle the five
 * fields in the same order, because a Parcel stores no field names and any mismatch shifts every
 * later read.
 */
package com.norterio.android.features.payment.ui.promptpay.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GoToQrPromptPayEvent(
        val phoneNumber: String?,
        val amount: Double?,
        val countDown: String?,
        val expireDate: String?,
        val qr: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // The nullable Double is preceded by a presence flag, 0 for null or 1 followed by the
        // value, and createFromParcel checks that flag before reading a double.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(countDown)
        parcel.writeString(expireDate)
        parcel.writeString(qr)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GoToQrPromptPayEvent> {
            override fun createFromParcel(parcel: Parcel): GoToQrPromptPayEvent {
                return GoToQrPromptPayEvent(
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<GoToQrPromptPayEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
