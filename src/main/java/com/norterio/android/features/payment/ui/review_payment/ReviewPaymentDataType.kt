/*
 * Defines a closed set of item types for reviewing a payment, each a Parcelable value class with
 * its own CREATOR and with equals, hashCode and toString built from its fields. Each writeToParcel
 * writes its fields in declaration order, and the matching createFromParcel reads them back in
 * that order. Nullable numbers use a leading 0/1 flag. The written bytes carry no subtype tag, so
 * an item must be read back with the CREATOR of the subtype that wrote it, or through a call that
 * records the class. Divider is one shared instance rather than a value class.
 */
package com.norterio.android.features.payment.ui.review_payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Being sealed, it can only be extended by the subclasses declared here, so a when over its type
 * can cover every case without an else branch.
 */
sealed class ReviewPaymentDataType : Parcelable {
    class Header(
        @DrawableRes
        val iconRes: Int,
        val name: String?,
        val number: String?
    ) : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the icon id as a plain int and the two nullable strings directly, since
         * writeString handles null without a separate flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(iconRes)
            parcel.writeString(name)
            parcel.writeString(number)
        }

        /**
         * Compares all three fields. An item of another subtype with the same values is never
         * equal, because of the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false

            if (iconRes != other.iconRes) return false
            if (name != other.name) return false
            if (number != other.number) return false

            return true
        }

        /**
         * Starts from iconRes and folds in each string with the 31 multiplier, counting null as 0.
         * For iconRes 5 with both strings null, the result goes 5, then 155, then 4805.
         */
        override fun hashCode(): Int {
            var result = iconRes
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (number?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Header(iconRes=$iconRes, name=$name, number=$number)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Header> {
                // Reads an int, then two strings, in the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): Header {
                    return Header(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString())
                }

                // Returns an array of nulls of the requested size, to be filled when an array of
                // Header items is read from a parcel.
                override fun newArray(size: Int): Array<Header?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike in Header, the number here is non-null.
     */
    class Number(
        @DrawableRes
        val iconRes: Int,
        val number: String
    ) : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(iconRes)
            parcel.writeString(number)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Number) return false

            if (iconRes != other.iconRes) return false
            if (number != other.number) return false

            return true
        }

        override fun hashCode(): Int {
            var result = iconRes
            result = 31 * result + number.hashCode()
            return result
        }

        override fun toString(): String {
            return "Number(iconRes=$iconRes, number=$number)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Number> {
                // The !! relies on writeToParcel always writing a non-null string for number.
                // Reading a parcel that holds null at that spot throws NullPointerException.
                override fun createFromParcel(parcel: Parcel): Number {
                    return Number(
                        parcel.readInt(),
                        parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Number?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class DetailContent(
        val billCycle: String?,
        val dueDate: String?,
        val balance: Double?,
        val dueDateLeft: Int?
    ) : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the two strings, then a flag and a value for each nullable number. For balance
         * null and dueDateLeft 3, the tail is 0, 1, 3, with no double written for the missing
         * balance.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(billCycle)
            parcel.writeString(dueDate)
            if (balance == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(balance)
            }
            if (dueDateLeft == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(dueDateLeft)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DetailContent) return false

            if (billCycle != other.billCycle) return false
            if (dueDate != other.dueDate) return false
            if (balance != other.balance) return false
            if (dueDateLeft != other.dueDateLeft) return false

            return true
        }

        /**
         * Null fields count as 0, so an item with all four fields null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = billCycle?.hashCode() ?: 0
            result = 31 * result + (dueDate?.hashCode() ?: 0)
            result = 31 * result + (balance?.hashCode() ?: 0)
            result = 31 * result + (dueDateLeft?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DetailContent(billCycle=$billCycle, dueDate=$dueDate, balance=$balance, dueDateLeft=$dueDateLeft)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DetailContent> {
                // Each flag is read right before the value it guards, which keeps the reads in the
                // order writeToParcel used.
                override fun createFromParcel(parcel: Parcel): DetailContent {
                    return DetailContent(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        })
                }

                override fun newArray(size: Int): Array<DetailContent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds only a string resource id, which also serves directly as the hash code.
     */
    class Section(
        @StringRes
        val titleRes: Int
    ) : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleRes)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Section) return false

            if (titleRes != other.titleRes) return false

            return true
        }

        override fun hashCode(): Int {
            return titleRes
        }

        override fun toString(): String {
            return "Section(titleRes=$titleRes)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Section> {
                override fun createFromParcel(parcel: Parcel): Section {
                    return Section(
                        parcel.readInt())
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class MoreNumber(
        val moreNumber: Int,
        val billIndex: Int
    ) : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Both values are non-null ints, so they are written with no flags.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(moreNumber)
            parcel.writeInt(billIndex)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreNumber) return false

            if (moreNumber != other.moreNumber) return false
            if (billIndex != other.billIndex) return false

            return true
        }

        /**
         * Combines the two ints as 31 * moreNumber + billIndex, so moreNumber 2 and billIndex 1
         * give 63.
         */
        override fun hashCode(): Int {
            var result = moreNumber
            result = 31 * result + billIndex
            return result
        }

        override fun toString(): String {
            return "MoreNumber(moreNumber=$moreNumber, billIndex=$billIndex)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MoreNumber> {
                override fun createFromParcel(parcel: Parcel): MoreNumber {
                    // Reads moreNumber first, then billIndex. Since both are ints, reading them in
                    // the other order would swap the values without any error.
                    return MoreNumber(
                        parcel.readInt(),
                        parcel.readInt())
                }

                override fun newArray(size: Int): Array<MoreNumber?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * AdvancePay and Total each wrap one non-null Double, written with writeDouble and hashed
     * through Double.hashCode.
     */
    class AdvancePay(
        val amount: Double
    ) : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdvancePay) return false

            if (amount != other.amount) return false

            return true
        }

        override fun hashCode(): Int {
            return amount.hashCode()
        }

        override fun toString(): String {
            return "AdvancePay(amount=$amount)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AdvancePay> {
                override fun createFromParcel(parcel: Parcel): AdvancePay {
                    return AdvancePay(
                        parcel.readDouble())
                }

                override fun newArray(size: Int): Array<AdvancePay?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same layout as AdvancePay. The two types are told apart only by class, since equals checks
     * the type first.
     */
    class Total(
        val amount: Double
    ) : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Total) return false

            if (amount != other.amount) return false

            return true
        }

        override fun hashCode(): Int {
            return amount.hashCode()
        }

        override fun toString(): String {
            return "Total(amount=$amount)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Total> {
                override fun createFromParcel(parcel: Parcel): Total {
                    return Total(
                        parcel.readDouble())
                }

                override fun newArray(size: Int): Array<Total?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * As an object it has one instance, so the inherited identity equals is enough, and every read
     * returns that same instance.
     */
    object Divider : ReviewPaymentDataType() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a single int 1 that carries no data. createFromParcel reads it back, so the
         * parcel position after a Divider stays in step with what was written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Divider> {
            override fun createFromParcel(parcel: Parcel): Divider {
                // The value is discarded; only the read matters, because it keeps the position
                // aligned.
                parcel.readInt();
                return Divider
            }

            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }
    }
}
