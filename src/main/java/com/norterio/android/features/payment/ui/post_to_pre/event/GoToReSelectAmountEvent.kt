/*
 * Carries a list of amounts and a previous amount through a Parcel. writeToParcel writes the list
 * size, then each amount, then oldAmount, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package com.norterio.android.features.payment.ui.post_to_pre.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GoToReSelectAmountEvent(
    val amountList: List<Double>,
    val oldAmount: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The size prefix tells createFromParcel how many doubles belong to the list before
        // oldAmount. An empty list writes 0 and reads back empty.
        writeInt(amountList.size)
        for (amount in amountList) {
            writeDouble(amount)
        }
        writeDouble(oldAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoToReSelectAmountEvent> {
            override fun createFromParcel(parcel: Parcel): GoToReSelectAmountEvent = with(parcel) {
                val size = readInt()
                val amountList = ArrayList<Double>(size)
                for (i in 0 until size) {
                    amountList.add(readDouble())
                }
                val oldAmount = readDouble()
                GoToReSelectAmountEvent(amountList, oldAmount)
            }

            override fun newArray(size: Int): Array<out GoToReSelectAmountEvent?> = arrayOfNulls(size)
        }
    }
}
