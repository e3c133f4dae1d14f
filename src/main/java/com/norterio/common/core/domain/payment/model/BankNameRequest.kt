package com.norterio.common.core.domain.payment.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norterio.common.core.domain.payment.model.PaymentMethodKey.Section

/**
 * Request for the bank list.
 * @param module payment section the bank list is requested for
 */
@Keep
data class BankNameRequest(
    var module: Section
) : Parcelable {

    @SuppressLint("ParcelCreator")
    // public class variable MUST be used, so we suppress the warning for it
    companion object CREATOR : Parcelable.Creator<BankNameRequest> {
        override fun createFromParcel(parcel: Parcel): BankNameRequest {
            // The section travels as its enum name. A null read throws at !!, and a name with no
            // matching Section constant makes valueOf throw.
            return BankNameRequest(Section.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<BankNameRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(module.name)
    }

    override fun describeContents(): Int {
        return 0
    }

}
