/*
 * Pairs two nullable strings, operatingSystem and model, which Gson maps under the same JSON keys,
 * and parcels them.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class CampaignPartnerIndustriesRequest(

    @field:JsonName("operatingSystem")
    val operatingSystem: String?,

    @field:JsonName("model")
    val model: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CampaignPartnerIndustriesRequest> {
        override fun createFromParcel(source: Parcel): CampaignPartnerIndustriesRequest {
            return CampaignPartnerIndustriesRequest(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CampaignPartnerIndustriesRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Both strings are written in the order createFromParcel reads them, and a null comes back as
     * null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operatingSystem)
        dest.writeString(model)
    }
}
