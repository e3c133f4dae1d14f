/*
 * Carries a transaction id with a first and last name as a JSON-mapped request, which can also
 * pass through an Android Parcel as three nullable strings.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class DoRepiRequest(@yq9("transactionId")  val transactionId: String?,
                         @yq9("firstName")  val firstName: String?,
                         @yq9("lastName") val lastName: String?
): Parcelable
{
    // Reads transactionId, firstName and lastName in the order writeToParcel writes them, so
    // changing only one side shifts every field.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoRepiRequest> {
        override fun createFromParcel(parcel: Parcel): DoRepiRequest {
            return DoRepiRequest(parcel)
        }

        override fun newArray(size: Int): Array<DoRepiRequest?> {
            return arrayOfNulls(size)
        }
    }
}
