/*
 * Holds one consent token string under the JSON key consent_token and copies it into and out of an
 * Android Parcel by hand.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsConfirmConsentResponse(
    @JsonName("consent_token")
    val consentToken: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyIdsConfirmConsentResponse> {
        override fun createFromParcel(parcel: Parcel): MyIdsConfirmConsentResponse {
            // If the string read from the Parcel is null, !! throws NullPointerException instead
            // of building a response with a null token.
            return MyIdsConfirmConsentResponse(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyIdsConfirmConsentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
