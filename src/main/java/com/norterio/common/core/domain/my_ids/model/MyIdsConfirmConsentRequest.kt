/*
 * Holds a consent verification flag and a PIN token as two strings, with JSON keys set by Gson's
 * SerializedName, and copies them into and out of an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same field order, since a Parcel stores values by
 * position, not by name.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsConfirmConsentRequest(
    @JsonName("consent_verify_flag")
    val consentVerifyFlag: String,
    @JsonName("pin_token")
    val pinToken: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentVerifyFlag)
        parcel.writeString(pinToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyIdsConfirmConsentRequest> {
        override fun createFromParcel(parcel: Parcel): MyIdsConfirmConsentRequest {
            // If the Parcel holds null at either position, !! throws, because both fields are
            // non-null.
            return MyIdsConfirmConsentRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MyIdsConfirmConsentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
