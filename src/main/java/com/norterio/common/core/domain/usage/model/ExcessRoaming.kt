/*
 * Carries a cycle's roaming excess charges and can pass through Android Parcels: writeToParcel
 * writes the four strings in a fixed order, and CREATOR reads them back in that same order.
 */
package com.norterio.common.core.domain.usage.model

import android.os.Parcel
import android.os.Parcelable

data class ExcessRoaming(
        val cycle: String,
        val text: String,
        val unbilledUsageCharge: String,
        val creditQuota: String?
) : Parcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ExcessRoaming> = object : Parcelable.Creator<ExcessRoaming> {
                        // Reads fields in write order; the first three use !!, so they throw if
                        // the parcel held null there.
                        override fun createFromParcel(source: Parcel): ExcessRoaming =
                                ExcessRoaming(
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()
                                )

                        override fun newArray(size: Int): Array<ExcessRoaming?> = arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(cycle)
                dest.writeString(text)
                dest.writeString(unbilledUsageCharge)
                // Written last; it may be null, so it is read back without !!.
                dest.writeString(creditQuota)
        }

        /**
         * True only when creditQuota is neither null nor empty, so "" hides the limit.
         */
        fun shouldDisplayCreditLimit() = creditQuota.isNullOrEmpty().not()

}
