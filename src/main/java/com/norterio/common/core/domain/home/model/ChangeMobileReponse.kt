/*
 * Response of a mobile number change, carrying the number, nType, account status and asset status
 * as nullable strings keyed by the yq9 annotations. It parcels all four fields as plain strings in
 * declaration order, and the companion creator reads them back in that same order.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ChangeMobileReponse( @yq9("mobileNumber")
                                 val mobileNumber: String? = null,

                                @yq9("nType")
                                val nType: String? = null,

                                @yq9("accountStatus")
                                val accountStatus: String? = null,

                                @yq9("assetStatus")
                                val assetStatus: String? = null
) : Parcelable {

    /**
     * The write order must stay aligned with the constructor argument order used in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(nType)
        parcel.writeString(accountStatus)
        parcel.writeString(assetStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR is exposed as the static field that Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<ChangeMobileReponse> {
        override fun createFromParcel(parcel: Parcel): ChangeMobileReponse {
            // Four sequential reads map positionally to mobileNumber, nType, accountStatus and
            // assetStatus.
            return ChangeMobileReponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() )
        }

        override fun newArray(size: Int): Array<ChangeMobileReponse?> {
            return arrayOfNulls(size)
        }
    }
}
