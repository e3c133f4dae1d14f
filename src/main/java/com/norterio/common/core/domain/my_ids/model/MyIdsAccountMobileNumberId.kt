/*
 * Describes one mobile-number record with four strings keyed by the JSON names msisdn, status,
 * regisdate and expiredate. Each string defaults to empty when not passed. Parcel writes and reads
 * run in the same declared order, so adding or reordering a field means changing both places
 * together.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class MyIdsAccountMobileNumberId(
    @yq9("msisdn")
    val msisdn: String = "",
    @yq9("status")
    val status: String = "",
    @yq9("regisdate")
    val regisdate: String = "",
    @yq9("expiredate")
    val expiredate: String = "",
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsAccountMobileNumberId> = object : Parcelable.Creator<MyIdsAccountMobileNumberId> {
            // Values are read by position, so a parcel written in another field order would
            // silently swap values rather than fail.
            override fun createFromParcel(parcel: Parcel): MyIdsAccountMobileNumberId = MyIdsAccountMobileNumberId(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<MyIdsAccountMobileNumberId?> = arrayOfNulls<MyIdsAccountMobileNumberId?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(msisdn)
            writeString(status)
            writeString(regisdate)
            writeString(expiredate)
        }
    }
}
