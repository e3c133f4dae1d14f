/*
 * Models the entries of a top-up amount list as a sealed hierarchy. Four variants each hold only a
 * required price and an optional message, so an item's kind is carried solely by its subclass.
 * Each of these variants implements Parcelable by hand, writing price then message and reading
 * them back in the same order. MoreOption is a singleton with no data of its own. When parcelled
 * it writes one placeholder int, and its creator reads that int back and returns the same object.
 */
package com.norterio.android.features.payment.ui.topup.select_amount.amount

import android.os.Parcel
import android.os.Parcelable

/**
 * Subclasses override price and message with their own constructor properties, so the values
 * passed to this constructor are the same ones.
 */
sealed class AmountDataType(open val price: String, open val message: String?) {

    data class Normal(
        override val price: String,
        override val message: String?
    ) : AmountDataType(price, message), Parcelable {

        /**
         * Reads must follow writeToParcel's order. The !! throws NullPointerException if the
         * parcel holds null where price is expected.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(price)
                writeString(message)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
         * looks up when unparcelling this class.
         */
        companion object CREATOR : Parcelable.Creator<Normal> {
            override fun createFromParcel(parcel: Parcel): Normal {
                return Normal(parcel)
            }

            override fun newArray(size: Int): Array<Normal?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same parcel layout as Normal. Only the class type tells the two apart.
     */
    data class NormalSelected(
        override val price: String,
        override val message: String?
    ) : AmountDataType(price, message), Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(price)
                writeString(message)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NormalSelected> {
            override fun createFromParcel(parcel: Parcel): NormalSelected {
                return NormalSelected(parcel)
            }

            override fun newArray(size: Int): Array<NormalSelected?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same parcel layout as Normal.
     */
    data class Special(
        override val price: String,
        override val message: String?
    ) : AmountDataType(price, message), Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(price)
                writeString(message)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Special> {
            override fun createFromParcel(parcel: Parcel): Special {
                return Special(parcel)
            }

            override fun newArray(size: Int): Array<Special?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same parcel layout as Normal.
     */
    data class SpecialSelected(
        override val price: String,
        override val message: String?
    ) : AmountDataType(price, message), Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(price)
                writeString(message)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SpecialSelected> {
            override fun createFromParcel(parcel: Parcel): SpecialSelected {
                return SpecialSelected(parcel)
            }

            override fun newArray(size: Int): Array<SpecialSelected?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Gets an empty price and a null message, because it carries no amount.
     */
    object MoreOption : AmountDataType("", null), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The value 1 is only filler. createFromParcel reads it back so the parcel
                // position stays in step with what was written.
                writeInt(1)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MoreOption> {
            override fun createFromParcel(parcel: Parcel): MoreOption {
                // The value is discarded. Every read returns the single MoreOption instance.
                parcel.readInt()
                return MoreOption
            }

            override fun newArray(size: Int): Array<MoreOption?> {
                return arrayOfNulls(size)
            }
        }

    }

}
