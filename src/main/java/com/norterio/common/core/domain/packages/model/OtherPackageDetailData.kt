/*
 * Holds one package-detail record, built by Gson from the JSON keys in the `yq9` (SerializedName)
 * annotations and passed between Android components as a Parcelable. The outer class nests a
 * `Package` (which holds `ComponentDataDetail` and `Valist` lists) plus lists of `EffectiveOption`
 * and `SpecialNumbers`. Each `writeToParcel` writes fields in declaration order, and the matching
 * private Parcel constructor reads them back in that same order, so any field change must be made
 * in both. Nested objects write their own fields inline and are rebuilt through their own
 * `CREATOR`.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

/**
 * The non-null String fields are read back with `!!`, so the parcel must hold a string for each of
 * them or unparcelling throws.
 */
data class OtherPackageDetailData(
    @yq9("campaign")
    val campaign: String,
    @yq9("effectiveOptions")
    val effectiveOptions: List<EffectiveOption?>?,
    @yq9("offering_id")
    val offeringId: String,
    @yq9("isFnNo")
    val isFnNo: String,
    @yq9("maxFnNo")
    val maxFnNo: Int,
    @yq9("specialNumbers")
    val specialNumbersList: List<SpecialNumbers?>?,
    @yq9("packType")
    val packType: String,
    @yq9("package")
    val packageX: Package,
    @yq9("packagedetail")
    val packageDetail: String,
    @yq9("pkg_code")
    val pkgCode: String,
    @yq9("ussd")
    val ussd: String,
    @yq9("sms_des")
    val smsDes: String?,
    @yq9("sms_des_recommend")
    val smsDesRecommend: String?,
    @yq9("term_condition")
    val termAndCondition: String,
    @yq9("term_condition_prorate")
    val termAndConditionProrate: String,
) : Parcelable {
    // Lists are written as a presence flag, the size, then a presence flag before each element
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // The size is read only after a presence flag of 1. For example, the list [a, null] is
            // written as 1, 2, 1, a's three strings, 0, and read back as a two-element list ending
            // in null.
            val size = parcel.readInt()
            ArrayList<EffectiveOption?>(size).apply {
                repeat(size) {
                    // The per-element flag is read before `createFromParcel`, so a null element
                    // consumes exactly one int and no element fields.
                    add(if (parcel.readInt() == 0) null else EffectiveOption.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<SpecialNumbers?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else SpecialNumbers.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        Package.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * The write order here must match the private constructor's argument order exactly, because
     * Parcel fields carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaign)
        // The flag 0 stands for a null list, which is different from an empty list. An empty list
        // is written as 1 followed by size 0, and it reads back as an empty ArrayList rather than
        // null.
        if (effectiveOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(effectiveOptions.size)
            for (option in effectiveOptions) {
                if (option == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    option.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(offeringId)
        parcel.writeString(isFnNo)
        // Written as a raw int with no presence flag, matching the plain `readInt()` in the
        // constructor.
        parcel.writeInt(maxFnNo)
        // Uses the same flag, size and per-element flag layout as `effectiveOptions`, and is
        // rebuilt through `SpecialNumbers.CREATOR`.
        if (specialNumbersList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialNumbersList.size)
            for (numbers in specialNumbersList) {
                if (numbers == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    numbers.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(packType)
        // `packageX` is non-null, so it is written inline with no presence flag, and the
        // constructor calls `Package.CREATOR` directly at this position.
        packageX.writeToParcel(parcel, flags)
        parcel.writeString(packageDetail)
        parcel.writeString(pkgCode)
        parcel.writeString(ussd)
        // `smsDes` and `smsDesRecommend` are nullable. `writeString` accepts null and `readString`
        // returns it, so these two are read without `!!`.
        parcel.writeString(smsDes)
        parcel.writeString(smsDesRecommend)
        parcel.writeString(termAndCondition)
        parcel.writeString(termAndConditionProrate)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherPackageDetailData> = object : Parcelable.Creator<OtherPackageDetailData> {
            override fun createFromParcel(parcel: Parcel): OtherPackageDetailData = OtherPackageDetailData(parcel)

            // Returns an array of the requested length filled with nulls, as `Parcelable.Creator`
            // requires.
            override fun newArray(size: Int): Array<OtherPackageDetailData?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries the package's pricing, validity, proration and recurrence fields as strings. It also
     * holds two nullable lists and a nullable Boolean.
     */
    data class Package(
        @yq9("badge")
        val badge: String,
        @yq9("component")
        val component: List<ComponentDataDetail?>?,
        @yq9("fullprice")
        val fullprice: String,
        @yq9("isRecurring")
        val isRecurring: String,
        @yq9("name")
        val name: String,
        @yq9("packRecommend")
        val packRecommend: Boolean?,
        @yq9("price")
        val price: String,
        @yq9("prorateChange")
        val prorateChange: String,
        @yq9("prorateFlg")
        val prorateFlag: String,
        @yq9("quotaChangePkg")
        val quotaChangePkg: String,
        @yq9("remainChangePkg")
        val remainChangePkg: String,
        @yq9("validity")
        val validity: String,
        @yq9("valist")
        val valist: List<Valist?>?,
    ) : Parcelable {
        /**
         * Reads the fields in the order `writeToParcel` below writes them. Both lists and
         * `packRecommend` begin with a presence int.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ComponentDataDetail?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() == 0) null else ComponentDataDetail.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Valist?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() == 0) null else Valist.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * A single written value can cover several ints. The two lists use the flag/size/element
         * layout, and `packRecommend` uses a flag/value pair.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(badge)
            if (component == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(component.size)
                for (detail in component) {
                    if (detail == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        detail.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(fullprice)
            parcel.writeString(isRecurring)
            parcel.writeString(name)
            // The nullable Boolean is encoded as two ints: null becomes 0, true becomes 1,1 and
            // false becomes 1,0. The constructor checks the first int before reading the second.
            if (packRecommend == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (packRecommend) 1 else 0)
            }
            parcel.writeString(price)
            parcel.writeString(prorateChange)
            parcel.writeString(prorateFlag)
            parcel.writeString(quotaChangePkg)
            parcel.writeString(remainChangePkg)
            parcel.writeString(validity)
            // `valist` is written last, so it must also stay the last argument read in the
            // constructor. Each present element is written by its own `writeToParcel` and read
            // back through `Valist.CREATOR`.
            if (valist == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(valist.size)
                for (item in valist) {
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Holds one display component as three nullable strings: description, icon and topic.
         */
        data class ComponentDataDetail(
            @yq9("desc")
            val desc: String?,
            @yq9("icon")
            val icon: String?,
            @yq9("topic")
            val topic: String?,
        ) : Parcelable {
            /**
             * Reads the three strings in the same order `writeToParcel` writes them, and nulls are
             * kept as null.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(desc)
                parcel.writeString(icon)
                parcel.writeString(topic)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<ComponentDataDetail> {
                override fun createFromParcel(parcel: Parcel): ComponentDataDetail = ComponentDataDetail(parcel)

                override fun newArray(size: Int): Array<ComponentDataDetail?> = arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Package> = object : Parcelable.Creator<Package> {
                override fun createFromParcel(parcel: Parcel): Package = Package(parcel)

                override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one option entry of the outer record as three nullable strings. Each string is written
     * and read in declaration order.
     */
    data class EffectiveOption(
        @yq9("desc")
        val desc: String?,
        @yq9("option")
        val option: String?,
        @yq9("topic")
        val topic: String?,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(desc)
            parcel.writeString(option)
            parcel.writeString(topic)
        }

        override fun describeContents(): Int = 0

        /**
         * This companion object is the `EffectiveOption.CREATOR` that the outer constructor calls
         * for each present list element.
         */
        companion object CREATOR : Parcelable.Creator<EffectiveOption> {
            override fun createFromParcel(parcel: Parcel): EffectiveOption = EffectiveOption(parcel)

            override fun newArray(size: Int): Array<EffectiveOption?> = arrayOfNulls(size)
        }
    }

    /**
     * Wraps a single nullable mobile number string. Each entry is parcelled as just that one
     * string.
     */
    data class SpecialNumbers(
        @yq9("mobileNumber")
        val mobileNumber: String?,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        /**
         * A null number is written as a null string, so a present element with a null number is
         * different from a null element in the outer list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mobileNumber)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SpecialNumbers> {
            override fun createFromParcel(parcel: Parcel): SpecialNumbers = SpecialNumbers(parcel)

            override fun newArray(size: Int): Array<SpecialNumbers?> = arrayOfNulls(size)
        }
    }
}
