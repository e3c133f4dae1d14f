/*
 * Carries one banner entry from a Gson-parsed response and parcels it for passing between Android
 * components. The campaign type and the self-serve flag are each written as a presence int
 * followed by a value only when present, so null survives the round trip. Every other field is a
 * plain string, and the read order in CREATOR must match the write order field by field.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class BannerResult(
    @field:JsonName("bannerId")
    val bannerId: String?,
    @field:JsonName("campaignType")
    val campaignType: CampaignType?,
    @field:JsonName("detailURL")
    val detailURL: String?,
    @field:JsonName("eventName")
    val eventName: String?,
    @field:JsonName("imageURL")
    val imageURL: String?,
    @field:JsonName("isSelfServe")
    val isSelfServe: Boolean?,
    @field:JsonName("module")
    val module: String?,
    @field:JsonName("name")
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerId)
        // Nullable values are preceded by a 0/1 presence flag
        if (campaignType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(campaignType.name)
        }
        parcel.writeString(detailURL)
        parcel.writeString(eventName)
        parcel.writeString(imageURL)
        // A set isSelfServe takes two ints: presence 1, then 1 for true or 0 for false. So false
        // writes 1,0 and null writes just 0.
        if (isSelfServe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelfServe == true) 1 else 0)
        }
        parcel.writeString(module)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerResult> {
        override fun createFromParcel(parcel: Parcel): BannerResult {
            // A 0 flag yields null without consuming a value. Otherwise the next string or int is
            // read as the value, and any mismatch with the write side misaligns every later field.
            return BannerResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CampaignType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerResult?> {
            return arrayOfNulls(size)
        }
    }

}
