/*
 * Holds one saved card as Gson reads it from keys such as cardRef and cardNo. @Keep stops code
 * shrinking from removing or renaming the class, and the card is written field by field to a
 * Parcel.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class CreditCard(
    @JsonName("cardRef") var reference: String?,
    @JsonName("cardType") var type: String?,
    @JsonName("cardNo") var number: String?,
    @JsonName("cardExpire") var expireDate: String?,
    @JsonName("expired") var isExpired: Boolean
) : Parcelable {

    /**
     * CreditCardsResponse calls this method directly for each list element and reads the elements
     * back with CREATOR, so this field order is also the element format inside that list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeString(type)
        parcel.writeString(number)
        parcel.writeString(expireDate)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel turns any
        // nonzero value back into true.
        parcel.writeInt(if (isExpired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }
}
