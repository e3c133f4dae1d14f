/*
 * Holds a bill-payment request whose fields Gson maps to the lowercase JSON keys in the
 * annotations, and lets Android pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: first the optional
 * billing-account list, then the five strings.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class PayBillRequest(
    @yq9("balist")
    val baList: List<PayBillBillingAccount>?,
    @yq9("cardType")
    val cardType: String?,
    @yq9("mastermobile")
    val masterMobile: String?,
    @yq9("mode")
    val mode: String?,
    @yq9("paymethod")
    val payMethod: String?,
    @yq9("totalamount")
    val totalAmount: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 is followed by the size and the items.
        if (baList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(baList.size)
            for (account in baList) {
                // Each account writes its fields inline, so createFromParcel must read them back
                // at this same position through PayBillBillingAccount.CREATOR.
                account.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(cardType)
        parcel.writeString(masterMobile)
        parcel.writeString(mode)
        parcel.writeString(payMethod)
        parcel.writeString(totalAmount)
    }

    companion object CREATOR : Parcelable.Creator<PayBillRequest> {
        override fun createFromParcel(parcel: Parcel): PayBillRequest {
            // Any nonzero flag counts as a present list, so a list written with size 0 comes back
            // empty rather than null.
            val baList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PayBillBillingAccount>(size)
                for (index in 0 until size) {
                    list.add(PayBillBillingAccount.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The five reads follow the write order cardType, masterMobile, mode, payMethod,
            // totalAmount. Changing the order on only one side would put values into the wrong
            // fields.
            return PayBillRequest(
                baList,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayBillRequest?> =
            arrayOfNulls(size)
    }
}
