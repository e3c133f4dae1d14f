/*
 * Describes one payment option with a section, a name, a badge and a disabled flag, which Gson
 * parses and Android passes on as a Parcelable. The section is parcelled as a 0/1 presence flag
 * followed by its enum constant name, and the boolean is parcelled as an int.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class PayMethod(
    @yq9("section") var section: PaymentMethodKey.Section?,
    @yq9("name") var name: String? = null,
    @yq9("badge") var badge: String? = null,
    @yq9("isDisable") var isDisable: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (section == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(section!!.name)
        }
        parcel.writeString(name)
        parcel.writeString(badge)
        parcel.writeInt(if (isDisable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PayMethod> {
        override fun createFromParcel(parcel: Parcel): PayMethod =
            PayMethod(
                parcel.readInt().let { if (it == 0) null else PaymentMethodKey.Section.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<PayMethod?> =
            arrayOfNulls(size)
    }
}
