/*
 * Models the rows of a payment-method list as one sealed type with four cases: section headers,
 * selectable items, and two plain method cases, Selected and Normal, that share a field layout.
 * Each case is Parcelable on its own and round-trips through its own CREATOR, writing fields in a
 * fixed order that its reader repeats. Only Item and Section carry a real itemId and itemType; the
 * others keep the base value 0.
 */
package com.norterio.android.features.payment.ui.method

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.payment.model.PaymentMethodKey

sealed class PaymentMethodDataType {
    /**
     * Defaults that Selected and Normal never override, so both always report 0 for itemId and
     * itemType.
     */
    open val itemId: Int = 0
    open val itemType: Int = 0

    /**
     * isSelected and itemId are vars but still take part in equals and hashCode, so changing them
     * while the item sits in a hashed collection breaks its lookup.
     */
    data class Item(
        override var itemId: Int,
        val section: PaymentMethodKey.Section?,
        val name: String,
        val number: String?,
        val iconResId: Int,
        var isSelected: Boolean = false,
        override var itemType: Int = 3
    ) : PaymentMethodDataType(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(itemId)
            // Section is written by enum name behind a 0/1 presence flag; null writes only 0.
            if (section == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(section.name)
            }
            out.writeString(name)
            out.writeString(number)
            out.writeInt(iconResId)
            // itemType is written too, so a value changed from the default 3 survives the round
            // trip.
            out.writeInt(if (isSelected) 1 else 0)
            out.writeInt(itemType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                // Section.valueOf throws IllegalArgumentException if the stored name no longer
                // matches a constant, such as after one is renamed.
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else PaymentMethodKey.Section.valueOf(
                            parcel.readString()
                        ),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same fields and wire format as Normal; the two stay apart only by class, each read through
     * its own CREATOR.
     */
    data class Selected(
        val section: PaymentMethodKey.Section?,
        val name: String,
        val number: String?,
        val iconResId: Int
    ) : PaymentMethodDataType(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (section == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(section.name)
            }
            out.writeString(name)
            out.writeString(number)
            out.writeInt(iconResId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Selected> = object : Parcelable.Creator<Selected> {
                override fun createFromParcel(parcel: Parcel): Selected {
                    // Reads in the order writeToParcel wrote: presence flag and section name, then
                    // name, number and icon.
                    return Selected(
                        if (parcel.readInt() == 0) null else PaymentMethodKey.Section.valueOf(
                            parcel.readString()
                        ),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Selected?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Inside PaymentMethodDataType a bare Section names this class, which is why the other cases
     * spell out PaymentMethodKey.Section.
     */
    data class Section(
        override var itemId: Int,
        val title: String,
        override var itemType: Int = 0
    ) : PaymentMethodDataType(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(itemId)
            out.writeString(title)
            // Read back as the third field, so a changed itemType is kept.
            out.writeInt(itemType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
                override fun createFromParcel(parcel: Parcel): Section {
                    return Section(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike Item, carries no itemId, itemType or selection state, so none of these are written.
     */
    data class Normal(
        val section: PaymentMethodKey.Section?,
        val name: String,
        val number: String?,
        val iconResId: Int
    ) : PaymentMethodDataType(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (section == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(section.name)
            }
            out.writeString(name)
            out.writeString(number)
            out.writeInt(iconResId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Normal> = object : Parcelable.Creator<Normal> {
                override fun createFromParcel(parcel: Parcel): Normal {
                    // Example: section null, name "Cash", number null and icon 7 write 0, "Cash",
                    // null, 7 and read back as an equal Normal.
                    return Normal(
                        if (parcel.readInt() == 0) null else PaymentMethodKey.Section.valueOf(
                            parcel.readString()
                        ),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Normal?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
