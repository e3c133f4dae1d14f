/*
 * Carries one required transactionId, sent under the JSON key transactionId and parcelled as a
 * single string.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidResultFaceRequest(
    @yq9("transactionId")
    val transactionId: String
): Parcelable {
    /**
     * Reads the one string that writeToParcel wrote; a null there makes !! throw
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an all-null array of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<NdidResultFaceRequest> {
        override fun createFromParcel(parcel: Parcel): NdidResultFaceRequest {
            return NdidResultFaceRequest(parcel)
        }

        override fun newArray(size: Int): Array<NdidResultFaceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
