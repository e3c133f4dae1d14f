/*
 * Holds one campaign banner parsed by Gson from the JSON keys named in each @SerializedName, with
 * every field nullable and null by default. Parcelable is written by hand: writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must always be changed together. The nested header, type and action list are
 * each preceded by an int flag, 0 for null and 1 for present. fullPrices derives a display price
 * when fullPrice is absent.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignBannerResponse (
    @field:SerializedName("imageURL")
    val imageUrl: String? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("detail")
    val detail: String? = null,
    @field:SerializedName("detailURL")
    val detailURL: String? = null,
    @field:SerializedName("actionNative")
    val actionNative: String? = null,
    @field:SerializedName("topic")
    val topic: String? = null,
    @field:SerializedName("promotionCode")
    val promotionCode: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("serviceName")
    val serviceName: String? = null,
    @field:SerializedName("nbo_id")
    val nboId: String? = null,
    @field:SerializedName("nbo_product_category")
    val nboProductCategory: String? = null,
    @field:SerializedName("price")
    val price: String? = null,
    @field:SerializedName("priceDesc")
    val priceDesc: String? = null,
    @field:SerializedName("discount")
    val discount: String? = null,
    @field:SerializedName("discountPercent")
    val discountPercent: String? = null,
    @field:SerializedName("campaignHeader")
    val campaignHeader: CampaignHeader? = null,
    @field:SerializedName("campaignType")
    val campaignType: CampaignType? = null,
    @field:SerializedName("cardBadge")
    val cardBadge: String? = null,
    @field:SerializedName("brandURL")
    val brandURL: String? = null,
    @field:SerializedName("promotionURL")
    val promotionURL: String? = null,
    @field:SerializedName("actions")
    val actions: List<Action>? = null,
    @field:SerializedName("fullPrice")
    val fullPrice: String? = null
): Parcelable {

    // Falls back to price + discount when no full price is given; empty if they are not numbers
    val fullPrices: String
        get() {
            // A null or empty fullPrice takes the computed branch; any other value is returned
            // unchanged.
            return if (fullPrice.isNullOrEmpty()) {
                var fullPrice = ""
                try {
                    // A missing price or discount counts as 0.0, so price "100" with discount "20"
                    // gives "120.0"; Double.toString keeps the decimal part.
                    fullPrice = ((price?.toDouble() ?: 0.0) + (discount?.toDouble() ?: 0.0)).toString()
                } catch (e : NumberFormatException) {
                }
                fullPrice
            } else {
                fullPrice
            }
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(message)
        out.writeString(detail)
        out.writeString(detailURL)
        out.writeString(actionNative)
        out.writeString(topic)
        out.writeString(promotionCode)
        out.writeString(description)
        out.writeString(serviceName)
        out.writeString(nboId)
        out.writeString(nboProductCategory)
        out.writeString(price)
        out.writeString(priceDesc)
        out.writeString(discount)
        out.writeString(discountPercent)
        // This flag is read back by the matching readInt in createFromParcel, and the header then
        // writes its own fields into the same parcel.
        if (campaignHeader == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            campaignHeader.writeToParcel(out, flags)
        }

        if (campaignType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by name and rebuilt with valueOf, which throws if the name
            // matches no CampaignType constant.
            out.writeString(campaignType.name)
        }
        out.writeString(cardBadge)
        out.writeString(brandURL)
        out.writeString(promotionURL)
        if (actions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            with(actions) {
                // The size is written before the elements so that the reader knows how many Action
                // entries follow.
                out.writeInt(size)
                forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        // This must stay the last write to match the final readString in createFromParcel.
        out.writeString(fullPrice)
    }

    // Returning 0 declares that no file descriptors are among the parcelled contents.
    override fun describeContents(): Int {
        return 0
    }

    // Android rebuilds the object through this companion named CREATOR.
    companion object CREATOR : Parcelable.Creator<CampaignBannerResponse> {
        override fun createFromParcel(parcel: Parcel): CampaignBannerResponse {
            // Arguments are positional and mirror the write order exactly, so a moved or added
            // write shifts every read after it.
            return CampaignBannerResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else CampaignHeader.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else CampaignType.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else mutableListOf<Action>().apply {
                    // The count written before the elements bounds the loop; a count of 0 yields
                    // an empty list rather than null.
                    val sz = parcel.readInt()
                    for (i in 0 until sz) {
                        add(Action.CREATOR.createFromParcel(parcel))
                    }
                } },
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CampaignBannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
