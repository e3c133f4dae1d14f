/*
 * Models each kind of row on a bill detail screen as one subclass of a sealed type. Every subclass
 * but MemberNumberSummary carries an isSelected flag next to its own fields. Every subclass is a
 * plain class, so each one writes its own equals, hashCode and toString to compare by value, and
 * implements Parcelable by hand. Each writeToParcel must write its fields in exactly the order its
 * CREATOR.createFromParcel reads them back, because a Parcel is read by position with no field
 * names. Strings are read back with !!, which relies on every written string being non-null, as
 * the non-null constructor types ensure.
 */
package com.norterio.android.features.payment.ui.bill_detail

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the type is sealed, a when over BillDataType can be exhaustive and needs no else branch.
 * BillDataType itself does not implement Parcelable: only each subclass does, so a value typed as
 * BillDataType must be cast to its subclass before it can be parceled.
 */
sealed class BillDataType {
    /**
     * Title row whose value is its title text and its selection flag.
     */
    class Header(
        val isSelected: Boolean,
        val title: String

    ) : Parcelable, BillDataType() {

        /**
         * Checks identity first, then the exact type, then compares the fields one by one. A
         * BillSection with the same fields is never equal to a Header, because of the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false

            if (isSelected != other.isSelected) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Folds the fields with the factor 31, with the boolean mapped to 1 or 0. For example,
         * isSelected = true and title "A" give 31 * 1 + "A".hashCode() = 31 + 65 = 96.
         */
        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header(isSelected=$isSelected, title=$title)"
        }

        /**
         * Writes the boolean as an int, 1 or 0, then the title. createFromParcel must read them in
         * this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(title)
        }

        /**
         * Returns 0 because these fields hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Kotlin emits the static CREATOR field, which
         * Android looks up by name when it unparcels a Header.
         */
        companion object CREATOR : Parcelable.Creator<Header> {
            /**
             * Any nonzero int read back becomes true. readString()!! throws if the slot holds a
             * null string, which cannot happen for a title written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Header {
                return Header(
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            /**
             * Returns an array of the requested size with every slot null, as the
             * Parcelable.Creator contract expects.
             */
            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes one bill: the cycle, due date and balance arrive as ready-made strings, while
     * dueDateLeft is a plain Int count.
     */
    class BillDetail(
        val isSelected: Boolean,
        val billCycle: String,
        val dueDate: String,
        val balance: String,
        val isOverdue: Boolean,
        val isWarning: Boolean,
        val dueDateLeft: Int

    ) : Parcelable, BillDataType() {

        /**
         * Compares all seven fields, so rows that differ only in isWarning or dueDateLeft are not
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BillDetail) return false

            if (isSelected != other.isSelected) return false
            if (billCycle != other.billCycle) return false
            if (dueDate != other.dueDate) return false
            if (balance != other.balance) return false
            if (isOverdue != other.isOverdue) return false
            if (isWarning != other.isWarning) return false
            if (dueDateLeft != other.dueDateLeft) return false

            return true
        }

        /**
         * Each boolean adds 1 or 0 at its place in the chain, and dueDateLeft is added unchanged.
         * Overflow wraps silently, which is normal for a hash.
         */
        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + billCycle.hashCode()
            result = 31 * result + dueDate.hashCode()
            result = 31 * result + balance.hashCode()
            result = 31 * result + (if (isOverdue) 1 else 0)
            result = 31 * result + (if (isWarning) 1 else 0)
            result = 31 * result + dueDateLeft
            return result
        }

        override fun toString(): String {
            return "BillDetail(isSelected=$isSelected, billCycle=$billCycle, dueDate=$dueDate, balance=$balance, isOverdue=$isOverdue, isWarning=$isWarning, dueDateLeft=$dueDateLeft)"
        }

        /**
         * Writes seven values: an int, three strings, then three ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(billCycle)
            parcel.writeString(dueDate)
            parcel.writeString(balance)
            parcel.writeInt(if (isOverdue) 1 else 0)
            parcel.writeInt(if (isWarning) 1 else 0)
            parcel.writeInt(dueDateLeft)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BillDetail> {
            /**
             * The three readString calls fill billCycle, dueDate and balance in that order.
             * Because all three are strings, swapping two writes would raise no error and would
             * swap the values silently.
             */
            override fun createFromParcel(parcel: Parcel): BillDetail {
                return BillDetail(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BillDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same shape as Header but is a separate type. A BillSection and a Header with equal
     * fields have the same hashCode, yet they are not equal.
     */
    class BillSection(
        val isSelected: Boolean,
        val title: String

    ) : Parcelable, BillDataType() {

        /**
         * The is BillSection check keeps equality inside this variant.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BillSection) return false

            if (isSelected != other.isSelected) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "BillSection(isSelected=$isSelected, title=$title)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BillSection> {
            override fun createFromParcel(parcel: Parcel): BillSection {
                return BillSection(
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BillSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only the selection flag, so any two Dividers with the same flag are equal.
     */
    class Divider(
        val isSelected: Boolean

    ) : Parcelable, BillDataType() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Divider) return false
            return isSelected == other.isSelected
        }

        /**
         * Returns 1 or 0 only, the same values ExpandButton, CollapseButton and Footer return for
         * the same flag. equals still tells these types apart.
         */
        override fun hashCode(): Int = if (isSelected) 1 else 0

        override fun toString(): String = "Divider(isSelected=$isSelected)"

        /**
         * A single int is the whole parcel form.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Divider> {
            /**
             * Rebuilds the flag from the one int written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Divider {
                return Divider(
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same structure as Divider, with the flag as its only state.
     */
    class ExpandButton(
        val isSelected: Boolean

    ) : Parcelable, BillDataType() {

        /**
         * Two ExpandButtons are equal exactly when their flags match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpandButton) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int = if (isSelected) 1 else 0

        override fun toString(): String = "ExpandButton(isSelected=$isSelected)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExpandButton> {
            override fun createFromParcel(parcel: Parcel): ExpandButton {
                return ExpandButton(
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ExpandButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same structure as ExpandButton but is a distinct type, so the two are never equal to
     * each other.
     */
    class CollapseButton(
        val isSelected: Boolean

    ) : Parcelable, BillDataType() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CollapseButton) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int = if (isSelected) 1 else 0

        override fun toString(): String = "CollapseButton(isSelected=$isSelected)"

        /**
         * Writes only the flag, as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CollapseButton> {
            override fun createFromParcel(parcel: Parcel): CollapseButton {
                return CollapseButton(
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CollapseButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs the selection flag with an Int count, moreNumber.
     */
    class MoreNumber(
        val isSelected: Boolean,
        val moreNumber: Int

    ) : Parcelable, BillDataType() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreNumber) return false

            if (isSelected != other.isSelected) return false
            if (moreNumber != other.moreNumber) return false

            return true
        }

        /**
         * For example, isSelected = true and moreNumber = 3 give 31 * 1 + 3 = 34.
         */
        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + moreNumber
            return result
        }

        override fun toString(): String {
            return "MoreNumber(isSelected=$isSelected, moreNumber=$moreNumber)"
        }

        /**
         * Writes two ints, the flag and then the count. createFromParcel reads them in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeInt(moreNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MoreNumber> {
            override fun createFromParcel(parcel: Parcel): MoreNumber {
                return MoreNumber(
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MoreNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs a number string with iconRes, an Int that is stored and compared as it stands.
     */
    class Number(
        val isSelected: Boolean,
        val number: String,
        val iconRes: Int

    ) : Parcelable, BillDataType() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Number) return false

            if (isSelected != other.isSelected) return false
            if (number != other.number) return false
            if (iconRes != other.iconRes) return false

            return true
        }

        /**
         * Adds the string hash and then iconRes, so two rows with the same number but different
         * icons usually hash differently.
         */
        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + number.hashCode()
            result = 31 * result + iconRes
            return result
        }

        override fun toString(): String {
            return "Number(isSelected=$isSelected, number=$number, iconRes=$iconRes)"
        }

        /**
         * Writes three values in this order: an int, a string, an int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(number)
            parcel.writeInt(iconRes)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Number> {
            /**
             * The reads follow the write order, with the string read between the two ints.
             */
            override fun createFromParcel(parcel: Parcel): Number {
                return Number(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Number?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Another variant whose only state is the flag.
     */
    class Footer(
        val isSelected: Boolean

    ) : Parcelable, BillDataType() {

        /**
         * Equal exactly when the flags match, and never equal to another variant's instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Footer) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int = if (isSelected) 1 else 0

        override fun toString(): String = "Footer(isSelected=$isSelected)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Footer> {
            override fun createFromParcel(parcel: Parcel): Footer {
                return Footer(
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Footer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds two amounts as Double values, and a suspension flag next to the selection flag.
     */
    class MasterNumberSummary(
        val isSelected: Boolean,
        val number: String,
        val amount: Double,
        val amountToPay: Double,
        val isSuspended: Boolean,
        val iconRes: Int

    ) : Parcelable, BillDataType() {

        /**
         * Compares the amounts by exact value, so two amounts that differ only in a tiny rounding
         * error make the rows unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MasterNumberSummary) return false

            if (isSelected != other.isSelected) return false
            if (number != other.number) return false
            if (amount != other.amount) return false
            if (amountToPay != other.amountToPay) return false
            if (isSuspended != other.isSuspended) return false
            if (iconRes != other.iconRes) return false

            return true
        }

        /**
         * Uses Double.hashCode for each amount and 1 or 0 for each boolean, folded with the factor
         * 31 in field order.
         */
        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + number.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + amountToPay.hashCode()
            result = 31 * result + (if (isSuspended) 1 else 0)
            result = 31 * result + iconRes
            return result
        }

        override fun toString(): String {
            return "MasterNumberSummary(isSelected=$isSelected, number=$number, amount=$amount, amountToPay=$amountToPay, isSuspended=$isSuspended, iconRes=$iconRes)"
        }

        /**
         * Writes six values: an int, a string, two doubles, then two ints. A change here needs the
         * same change in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(number)
            parcel.writeDouble(amount)
            parcel.writeDouble(amountToPay)
            parcel.writeInt(if (isSuspended) 1 else 0)
            parcel.writeInt(iconRes)
        }

        override fun describeContents(): Int {
            return 0
        }



        companion object CREATOR : Parcelable.Creator<MasterNumberSummary> {
            /**
             * readDouble is called twice, first for amount and then for amountToPay, matching the
             * write order. A wrong order would swap the two amounts with no error.
             */
            override fun createFromParcel(parcel: Parcel): MasterNumberSummary {
                return MasterNumberSummary(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MasterNumberSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The one variant with no isSelected field. Its parcel form and its hash therefore start from
     * the number string instead.
     */
    class MemberNumberSummary(
        val number: String,
        val amount: Double,
        val amountToPay: Double,
        val isSuspended: Boolean,
        val iconRes: Int

    ) : Parcelable, BillDataType() {

        /**
         * Compares all five fields, and a selection flag plays no part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MemberNumberSummary) return false

            if (number != other.number) return false
            if (amount != other.amount) return false
            if (amountToPay != other.amountToPay) return false
            if (isSuspended != other.isSuspended) return false
            if (iconRes != other.iconRes) return false

            return true
        }

        /**
         * Seeds the hash with number.hashCode() rather than a flag value, then folds in the rest
         * with the factor 31.
         */
        override fun hashCode(): Int {
            var result = number.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + amountToPay.hashCode()
            result = 31 * result + (if (isSuspended) 1 else 0)
            result = 31 * result + iconRes
            return result
        }

        override fun toString(): String {
            return "MemberNumberSummary(number=$number, amount=$amount, amountToPay=$amountToPay, isSuspended=$isSuspended, iconRes=$iconRes)"
        }

        /**
         * The parcel begins with a string, not the int flag that the other variants write first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(number)
            parcel.writeDouble(amount)
            parcel.writeDouble(amountToPay)
            parcel.writeInt(if (isSuspended) 1 else 0)
            parcel.writeInt(iconRes)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<MemberNumberSummary> {
            /**
             * The read order is string, double, double, int as a boolean, then int. It must stay
             * in step with writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): MemberNumberSummary {
                return MemberNumberSummary(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MemberNumberSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
