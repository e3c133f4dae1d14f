/*
 * Holds one partner industry entry parsed by Gson, with a CampaignType, text fields, links, an id
 * and an optional self-serve flag. It is Parcelable so it can be passed between Android
 * components. Nullable non-string fields are written behind a 0/1 presence int so that null stays
 * distinct from a real value. createFromParcel must read the fields in the same order
 * writeToParcel writes them.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class CampaignPartnerIndustriesResponse(

    @field:JsonName("campaignType")
    val campaignType: CampaignType? = null,

    @field:JsonName("cateName")
    val cateName: String? = null,

    @field:JsonName("description")
    val description: String? = null,

    @field:JsonName("detailURL")
    val detailURL: String? = null,

    @field:JsonName("eventName")
    val eventName: String? = null,

    @field:JsonName("iconURL")
    val iconURL: String? = null,

    @field:JsonName("id")
    val id: String? = null,

    @field:JsonName("isSelfServe")
    val isSelfServe: Boolean? = null,

    @field:JsonName("module")
    val module: String? = null,

    @field:JsonName("subcateName")
    val subcateName: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CampaignPartnerIndustriesResponse> {
        override fun createFromParcel(source: Parcel): CampaignPartnerIndustriesResponse {
            return CampaignPartnerIndustriesResponse(
                if (source.readInt() == 0) null else CampaignType.valueOf(source.readString()!!),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CampaignPartnerIndustriesResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Because campaignType is a val, the null check smart-casts it, so its name is written
        // without a safe call.
        if (campaignType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(campaignType.name)
        }
        dest.writeString(cateName)
        dest.writeString(description)
        dest.writeString(detailURL)
        dest.writeString(eventName)
        dest.writeString(iconURL)
        dest.writeString(id)
        // isSelfServe uses up to two ints. False writes 1 then 0 and reads back false, and true
        // writes 1 then 1. Null writes only 0, which the reader maps to null without reading a
        // second int.
        if (isSelfServe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSelfServe) 1 else 0)
        }
        dest.writeString(module)
        dest.writeString(subcateName)
    }
}
