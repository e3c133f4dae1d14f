/*
 * Wraps one nullable transaction id, serialized under the JSON key "transactionId", and makes it
 * Parcelable so it can be passed between Android components.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class CheckResultRequest(
    @JsonFieldName("transactionId")
    val transactionId:String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckResultRequest> {
        override fun createFromParcel(parcel: Parcel): CheckResultRequest {
            // Reads back the single string that writeToParcel wrote; a null id is restored as
            // null.
            return CheckResultRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckResultRequest?> {
            return arrayOfNulls(size)
        }
    }
}
