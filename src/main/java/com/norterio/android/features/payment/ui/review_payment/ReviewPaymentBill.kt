/*
 * Holds a bill under review, with its mobile numbers, name, advance-pay settings, invoices and
 * amounts, and makes it Parcelable with hand-written equals, hashCode and toString like those of a
 * data class. writeToParcel and CREATOR.createFromParcel form one format. Fields go in declaration
 * order, and the nullable numbers and the invoice list each carry a leading 0/1 flag. Changing
 * either side alone misaligns every read after the change.
 */
package com.norterio.android.features.payment.ui.review_payment

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.payment.model.Invoice

class ReviewPaymentBill(
    val mobileNumber: String?,
    val mobileNumberList: List<String>?,
    val fullName: String?,
    val advancePayAmount: Double?,
    val isAdvancePay: Boolean,
    val invoiceList: List<Invoice>?,
    val openSignalAmount: Double?,
    val totalAmount: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeStringList(mobileNumberList)
        parcel.writeString(fullName)
        if (advancePayAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(advancePayAmount)
        }
        // The Boolean is stored as an int, 1 for true, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isAdvancePay) 1 else 0)
        // The invoice list is written as a flag, a count, then each Invoice through
        // writeParcelable, which also records the item's class so it can be rebuilt. An empty list
        // gives flag 1 and count 0, which stays distinct from null.
        if (invoiceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invoiceList.size)
            invoiceList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        if (openSignalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(openSignalAmount)
        }
        // totalAmount is non-null, so it is written last with no flag.
        parcel.writeDouble(totalAmount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewPaymentBill) return false

        if (mobileNumber != other.mobileNumber) return false
        if (mobileNumberList != other.mobileNumberList) return false
        if (fullName != other.fullName) return false
        if (advancePayAmount != other.advancePayAmount) return false
        if (isAdvancePay != other.isAdvancePay) return false
        if (invoiceList != other.invoiceList) return false
        if (openSignalAmount != other.openSignalAmount) return false
        if (totalAmount != other.totalAmount) return false

        return true
    }

    /**
     * Folds each field in with the usual 31 multiplier, counting a null field as 0 and the Boolean
     * as 1 or 0, in the same field order that equals checks.
     */
    override fun hashCode(): Int {
        var result = mobileNumber?.hashCode() ?: 0
        result = 31 * result + (mobileNumberList?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (advancePayAmount?.hashCode() ?: 0)
        result = 31 * result + (if (isAdvancePay) 1 else 0)
        result = 31 * result + (invoiceList?.hashCode() ?: 0)
        result = 31 * result + (openSignalAmount?.hashCode() ?: 0)
        result = 31 * result + totalAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewPaymentBill(mobileNumber=$mobileNumber, mobileNumberList=$mobileNumberList, fullName=$fullName, advancePayAmount=$advancePayAmount, isAdvancePay=$isAdvancePay, invoiceList=$invoiceList, openSignalAmount=$openSignalAmount, totalAmount=$totalAmount)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewPaymentBill> {
            override fun createFromParcel(parcel: Parcel): ReviewPaymentBill {
                // createStringArrayList pairs with writeStringList and gives back null when null
                // was written.
                return ReviewPaymentBill(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the count written after the flag and sizes the ArrayList to it. It
                        // then reads that many invoices, passing this class's class loader so
                        // readParcelable can find the Invoice class.
                        val size = parcel.readInt()
                        ArrayList<Invoice>(size).also { listInvoice ->
                            repeat(size) {
                                listInvoice.add(parcel.readParcelable(
                                    ReviewPaymentBill::class.java.classLoader))
                            }
                        }
                    },
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ReviewPaymentBill?> {
                return arrayOfNulls(size)
            }
        }
    }
}
