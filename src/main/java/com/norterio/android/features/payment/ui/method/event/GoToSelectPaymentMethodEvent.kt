/*
 * Packs the data needed to open payment method selection into a Parcelable. The open base class
 * holds every field; the three data subclasses fix openFrom, module and isMaster for a top-up,
 * paying one's own bill, and paying for another account. Each class has its own CREATOR and writes
 * only the fields it cannot rebuild, so a parcel must be read with the CREATOR of the class that
 * wrote it. In each class the read order in createFromParcel must match the write order in
 * writeToParcel exactly.
 */
package com.norterio.android.features.payment.ui.method.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentBill
import com.norterio.common.core.domain.payment.model.BillingAccount
import com.norterio.common.core.domain.payment.model.PaymentMethodKey

/**
 * Subclasses override the open fields with their own constructor values, while openFrom and module
 * are not open and are set only through this constructor.
 */
@Keep
open class GoToSelectPaymentMethodEvent(
    open val phoneNumber: String,
    open val price: String,
    val openFrom: String?, //TOPUP ==> from_topup, MY_BILL ==> from_my_bill, PAY_FOR_OTHER ==> from_pay_for_other
    val module: PaymentMethodKey.Module, //TOPUP or PAYMENT
    open val isMaster: Boolean,
    open val baList: List<BillingAccount>?,
    open val reviewPaymentBillList: List<ReviewPaymentBill>?

) : Parcelable {

    @Keep
    data class TopupWithPhoneNumber(
        override val phoneNumber: String,
        override val price: String
    ) : GoToSelectPaymentMethodEvent(
        phoneNumber,
        price,
        openFrom = "from_topup",
        PaymentMethodKey.Module.TOPUP,
        isMaster = false,
        null,
        null
    ) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TopupWithPhoneNumber> = TopupWithPhoneNumberCreator()
        }
        private class TopupWithPhoneNumberCreator : Parcelable.Creator<TopupWithPhoneNumber> {
            /**
             * Reads the two strings in the same order writeToParcel wrote them; the !! throws if a
             * null string comes back.
             */
            override fun createFromParcel(source: Parcel): TopupWithPhoneNumber = TopupWithPhoneNumber(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<TopupWithPhoneNumber?> = arrayOfNulls(size)
        }
        /**
         * Only phoneNumber and price are stored, because the constructor always sets openFrom,
         * module, isMaster and both lists again on read.
         */
        override fun writeToParcel(out: Parcel, dest: Int) = with(out) {
            writeString(phoneNumber)
            writeString(price)
        }
    }


    @Keep
    data class PayMyBill(
        override val phoneNumber: String,
        override val price: String,
        override val isMaster: Boolean,
        override val baList: List<BillingAccount>,
        override val reviewPaymentBillList: List<ReviewPaymentBill>,
    ) : GoToSelectPaymentMethodEvent(
        phoneNumber,
        price,
        openFrom = "from_my_bill",
        PaymentMethodKey.Module.PAYMENT,
        isMaster = isMaster,
        baList = baList,
        reviewPaymentBillList = reviewPaymentBillList
    ) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PayMyBill> = PayMyBillCreator()
        }
        private class PayMyBillCreator : Parcelable.Creator<PayMyBill> {
            override fun createFromParcel(source: Parcel): PayMyBill {
                // Mirrors writeToParcel: two strings, isMaster as an int, then a count followed by
                // that many items for each list; for example isMaster true with 2 accounts and 1
                // bill writes the strings, 1, 2, two accounts, 1, one bill.
                return PayMyBill(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    MutableList(source.readInt()) { source.readParcelable(PayMyBill::class.java.classLoader)!! },
                    MutableList(source.readInt()) { ReviewPaymentBill.CREATOR.createFromParcel(source)!! }
                )
            }

            override fun newArray(size: Int): Array<PayMyBill?> = arrayOfNulls(size)
        }
        override fun writeToParcel(out: Parcel, dest: Int) = with(out) {
            writeString(phoneNumber)
            writeString(price)
            // Stored as 1 or 0 and read back as readInt() != 0.
            writeInt(if (isMaster) 1 else 0)
            writeInt(baList.size)
            // writeParcelable also records each item's class, which readParcelable resolves with
            // the given class loader on read.
            baList.forEach { writeParcelable(it, dest) }
            writeInt(reviewPaymentBillList.size)
            // Bills are written through their own writeToParcel without a class name, so the
            // reader must call ReviewPaymentBill.CREATOR directly instead of readParcelable.
            reviewPaymentBillList.forEach { it.writeToParcel(out, dest) }
        }
    }

    @Keep
    data class PayForOther(
        override val phoneNumber: String,
        override val price: String,
        override val baList: List<BillingAccount>,
        override val reviewPaymentBillList: List<ReviewPaymentBill>,
    ) : GoToSelectPaymentMethodEvent(
        phoneNumber,
        price,
        openFrom = "from_pay_for_other",
        PaymentMethodKey.Module.PAYMENT,
        isMaster = false,
        baList = baList,
        reviewPaymentBillList = reviewPaymentBillList
    ) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PayForOther> = PayForOtherCreator()
        }
        private class PayForOtherCreator : Parcelable.Creator<PayForOther> {
            override fun createFromParcel(source: Parcel): PayForOther {
                // Same layout as PayMyBill minus the isMaster int, since this case always passes
                // isMaster = false.
                return PayForOther(
                    source.readString()!!,
                    source.readString()!!,
                    MutableList(source.readInt()) { source.readParcelable(PayForOther::class.java.classLoader)!! },
                    MutableList(source.readInt()) { ReviewPaymentBill.CREATOR.createFromParcel(source)!! }
                )
            }
            override fun newArray(size: Int): Array<PayForOther?> = arrayOfNulls(size)
        }
        override fun writeToParcel(out: Parcel, dest: Int) = with(out) {
            writeString(phoneNumber)
            writeString(price)
            writeInt(baList.size)
            baList.forEach { writeParcelable(it, dest) }
            writeInt(reviewPaymentBillList.size)
            reviewPaymentBillList.forEach { it.writeToParcel(out, dest) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoToSelectPaymentMethodEvent> = GoToSelectPaymentMethodEventCreator()
    }

    private class GoToSelectPaymentMethodEventCreator : Parcelable.Creator<GoToSelectPaymentMethodEvent> {
        override fun createFromParcel(source: Parcel): GoToSelectPaymentMethodEvent {
            // Unlike the subclasses, this reader restores every field; openFrom may be null, and
            // module comes back through valueOf, which throws if the stored name matches no
            // constant.
            return GoToSelectPaymentMethodEvent(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                PaymentMethodKey.Module.valueOf(source.readString()!!),
                source.readInt() != 0,
                if (source.readInt() != 0) {
                    // Runs only when the presence flag just read is nonzero; the next int is the
                    // item count.
                    MutableList(source.readInt()) { source.readParcelable(GoToSelectPaymentMethodEvent::class.java.classLoader)!! }
                } else null,
                if (source.readInt() != 0) {
                    MutableList(source.readInt()) { ReviewPaymentBill.CREATOR.createFromParcel(source)!! }
                } else null
            )
        }

        override fun newArray(size: Int): Array<GoToSelectPaymentMethodEvent?> = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, dest: Int) = with(out) {
        writeString(phoneNumber)
        writeString(price)
        writeString(openFrom)
        // The enum is stored by name so valueOf can rebuild it on read.
        writeString(module.name)
        writeInt(if (isMaster) 1 else 0)
        // A non-null list writes 1, its size, then its items; a null list writes a single 0 with
        // no size. For example, a null baList with 3 bills writes 0, then 1, 3 and the three
        // bills.
        baList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { writeParcelable(it, dest) }
        } ?: writeInt(0)
        // Bills use the same presence, size and items layout as the accounts, but each bill is
        // written through its own writeToParcel with no class name.
        reviewPaymentBillList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(out, dest) }
        } ?: writeInt(0)
    }
}
