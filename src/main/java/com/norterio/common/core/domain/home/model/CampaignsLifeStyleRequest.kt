/*
 * Request body naming the device operating system and model, both nullable, which can also be
 * passed through a Parcel.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CampaignsLifeStyleRequest(

    @yq9("operatingSystem")
    val operatingSystem: String?,

    @yq9("model")
    val model: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatingSystem)
        parcel.writeString(model)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<CampaignsLifeStyleRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignsLifeStyleRequest {
            // Reads operatingSystem then model, matching the write order; swapping them would
            // silently exchange the values.
            return CampaignsLifeStyleRequest(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CampaignsLifeStyleRequest?> {
            return arrayOfNulls(size)
        }
    }
}
