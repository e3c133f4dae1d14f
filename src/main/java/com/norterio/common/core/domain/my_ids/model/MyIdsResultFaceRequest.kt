/*
 * Wraps a single transactionId, which has the same name as a JSON key and as a field, and passes
 * it through a Parcel as the one string written and read back.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsResultFaceRequest(
    @JsonName("transactionId")
    val transactionId: String = ""
): Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(transactionId)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsResultFaceRequest> = object : Parcelable.Creator<MyIdsResultFaceRequest> {
            // readString()!! relies on writeToParcel having written the non-null transactionId; a
            // null string read at this position would throw here.
            override fun createFromParcel(parcel: Parcel): MyIdsResultFaceRequest =
                MyIdsResultFaceRequest(parcel.readString()!!)

            override fun newArray(size: Int): Array<MyIdsResultFaceRequest?> =
                arrayOfNulls(size)
        }
    }
}
