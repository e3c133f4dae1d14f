/*
 * Has the same shape as the mobile-number record but is keyed on id_card instead of msisdn: four
 * strings with empty defaults, mapped to JSON keys through the yq9 alias. Parcelling writes
 * idCard, status, regisdate and expiredate in that order, and CREATOR reads them back in the same
 * order.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class MyIdsAccountNationId(
    @yq9("id_card")
    val idCard: String = "",
    @yq9("status")
    val status: String = "",
    @yq9("regisdate")
    val regisdate: String = "",
    @yq9("expiredate")
    val expiredate: String = "",
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsAccountNationId> = object : Parcelable.Creator<MyIdsAccountNationId> {
            override fun createFromParcel(parcel: Parcel): MyIdsAccountNationId = MyIdsAccountNationId(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<MyIdsAccountNationId?> = arrayOfNulls<MyIdsAccountNationId?>(size)
        }
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(idCard)
            writeString(status)
            writeString(regisdate)
            writeString(expiredate)
        }
    }
}
