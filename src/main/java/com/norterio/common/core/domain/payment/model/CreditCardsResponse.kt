/*
 * Wraps the card list that Gson reads from the "listcreditcard" key and parcels it by hand. Each
 * CreditCard's fields are written inline rather than as a separately tagged Parcelable.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class CreditCardsResponse(
    @JsonName("listcreditcard") var creditCards: List<CreditCard>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag, then the size and each card in turn
        val creditCards = this.creditCards
        // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so
        // null and empty stay distinct after a round trip.
        if (creditCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(creditCards.size)
            for (card in creditCards) {
                card.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardsResponse> {
        override fun createFromParcel(parcel: Parcel): CreditCardsResponse {
            val creditCards: ArrayList<CreditCard>?
            if (parcel.readInt() == 0) {
                creditCards = null
            } else {
                val size = parcel.readInt()
                creditCards = ArrayList(size)
                // Reads exactly as many cards as the stored size and hands each one to
                // CreditCard.CREATOR. For example, flag 1 and size 2 read two cards stored back to
                // back.
                for (i in 0 until size) {
                    creditCards.add(CreditCard.CREATOR.createFromParcel(parcel))
                }
            }
            return CreditCardsResponse(creditCards)
        }

        override fun newArray(size: Int): Array<CreditCardsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
