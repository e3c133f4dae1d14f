/*
 * Describes one bank list entry, made of a section, a name, a disabled flag and a remark, and
 * moves it between Android components as a Parcelable whose read and write orders must match.
 */
package com.norterio.common.core.domain.payment.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BankNameResponse(
    var section: String?,
    var name: String,
    var isDisable: Boolean,
    var remark: String?
) : Parcelable {

    @SuppressLint("ParcelCreator")
    // public class variable MUST be used, so we suppress the warning for it
    companion object CREATOR : Parcelable.Creator<BankNameResponse> {
        override fun createFromParcel(parcel: Parcel): BankNameResponse {
            // The name must not be null, so a null in its slot throws a NullPointerException
            // through !!, and the flag comes back true for any nonzero int.
            return BankNameResponse(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<BankNameResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(section)
        dest.writeString(name)
        // Stores the flag as 1 or 0, which createFromParcel turns back into a Boolean by comparing
        // it with zero.
        dest.writeInt(if (isDisable) 1 else 0)
        dest.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

}
