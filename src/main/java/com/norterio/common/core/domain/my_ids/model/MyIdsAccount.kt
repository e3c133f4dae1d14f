/*
 * Holds five strings, an optional Long and an Int. Every field has a default except icon, so
 * callers must always pass icon. It carries no SerializedName keys. In the parcel, expireIn is the
 * only field stored as a flag followed by a value.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable

data class MyIdsAccount(
    val title: String = "",
    val description: String = "",
    val status: String = "",
    val regisdate: String = "",
    val expiredate: String = "",
    val expireIn: Long? = 0L,
    val icon: Int,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsAccount> = object : Parcelable.Creator<MyIdsAccount> {
            override fun createFromParcel(parcel: Parcel): MyIdsAccount = MyIdsAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt(),
            )
            override fun newArray(size: Int): Array<MyIdsAccount?> = arrayOfNulls<MyIdsAccount?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(description)
            writeString(status)
            writeString(regisdate)
            writeString(expiredate)
            // For expireIn = null the parcel gets only 0; for expireIn = 3600 it gets 1 then 3600,
            // which createFromParcel turns back into 3600L.
            if (expireIn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(expireIn)
            }
            // icon is written last to match the final readInt in createFromParcel; moving either
            // one shifts every later read.
            writeInt(icon)
        }
    }
}
