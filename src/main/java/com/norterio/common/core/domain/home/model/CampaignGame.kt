/*
 * Holds one campaign block parsed by Gson, with display text, button actions, a banner list and a
 * CampaignType, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step: five strings, then banners, then campaignType, then
 * buttonActionCloud, read back in exactly that order.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property is a nullable var defaulting to null, so a key missing from the JSON stays null.
 */
data class CampaignGame (
    @field:JsonName("style")
    var style: String? = null,

    @field:JsonName("title")
    var title: String? = null,

    @field:JsonName("subtitle")
    var subtitle: String? = null,

    @field:JsonName("buttonTitle")
    var buttonTitle: String? = null,

    @field:JsonName("buttonAction")
    var buttonAction: String? = null,

    @field:JsonName("banners")
    var banners: List<Banner>? = null,

    @field:JsonName("campaignType")
    var campaignType: CampaignType? = null,

    @field:JsonName("buttonActionCloud")
    var buttonActionCloud: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignGame> = object :
            Parcelable.Creator<CampaignGame> {
            override fun createFromParcel(source: Parcel): CampaignGame {
                return CampaignGame(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else {
                        // A leading 0 flag means banners was null; otherwise the size follows. For
                        // example, flag 1 and size 2 are followed by two Banner records, each read
                        // by Banner.CREATOR.
                        val size = source.readInt()
                        ArrayList<Banner>(size).apply {
                            repeat(size) {
                                add(Banner.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) null else CampaignType.valueOf(source.readString()!!),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<CampaignGame?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(style)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(buttonTitle)
        dest.writeString(buttonAction)
        val banners = this.banners
        // The 0/1 flag keeps a null list apart from an empty one: an empty list writes 1 then size
        // 0 and comes back empty, not null.
        if (banners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(banners.size)
            banners.forEach { it.writeToParcel(dest, flags) }
        }
        // campaignType goes out as its constant name behind a presence flag. The reader rebuilds
        // it with valueOf, which throws if the name is not a CampaignType constant.
        if (campaignType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(campaignType?.name)
        }
        dest.writeString(buttonActionCloud)
    }
}
