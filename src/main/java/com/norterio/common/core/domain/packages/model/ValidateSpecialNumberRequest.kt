/*
 * Wraps a nullable list of MobileNumber entries under the JSON key "specialNumbers" and carries it
 * through a Parcel. The object consists only of this list block, so writeToParcel and the parcel
 * constructor must agree on its layout. CREATOR builds instances by calling that constructor.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ValidateSpecialNumberRequest(
    @yq9("specialNumbers") val specialNumbers: List<MobileNumber?>?
) : Parcelable {
    // The list is written as a presence flag, its size, then each element with its own null flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // A 0 flag gives a null slot, so nulls inside the list survive the round trip at their
            // original positions.
            if (parcel.readInt() == 0) null else MobileNumber.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Example: [m, null, n] is written as 1, 3, then 1 and m's data, then 0, then 1 and n's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (specialNumbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialNumbers.size)
            for (number in specialNumbers) {
                if (number == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                number.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateSpecialNumberRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateSpecialNumberRequest {
            return ValidateSpecialNumberRequest(parcel)
        }

        override fun newArray(size: Int): Array<ValidateSpecialNumberRequest?> {
            return arrayOfNulls(size)
        }
    }
}
