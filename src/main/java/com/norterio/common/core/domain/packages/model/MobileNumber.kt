/*
 * Wraps one nullable mobileNumber string mapped by Gson and moves it through an Android Parcel as
 * a single writeString and readString pair, so a null number comes back as null.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MobileNumber(
        @field:JsonName("mobileNumber")
        val mobileNumber: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileNumber> = object : Parcelable.Creator<MobileNumber> {
            // No null check is applied here, which matches the nullable field.
            override fun createFromParcel(parcel: Parcel): MobileNumber = MobileNumber(
                    parcel.readString()
                    )

            override fun newArray(size: Int): Array<MobileNumber?> = arrayOfNulls(size)
        }
    }
}
