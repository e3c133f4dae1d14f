/*
 * Holds one banner's display and campaign data, parsed by Gson from JSON keys named the same as
 * the fields, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back by position in
 * that same order. Adding, removing or reordering a field on one side but not the other shifts
 * every later value. Nullable strings and the action list go straight to Parcel, and only the
 * campaign type gets its own presence flag.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class Banner(
    @field:JsonName("imageURL")
    var imageURL: String? = null,
    @field:JsonName("topic")
    var topic: String? = null,
    @field:JsonName("topicImage")
    var topicImage: String? = null,
    @field:JsonName("description")
    var description: String? = null,
    @field:JsonName("endDateTime")
    var endDateTime: String? = null,
    @field:JsonName("promotionCode")
    var promotionCode: String? = null,
    @field:JsonName("previewHeader")
    var previewHeader: String? = null,
    @field:JsonName("message")
    var message: String? = null,
    @field:JsonName("detail")
    var detail: String? = null,
    @field:JsonName("price")
    var price: String? = null,
    @field:JsonName("discount")
    var discount: String? = null,
    @field:JsonName("serviceName")
    var serviceName: String? = null,
    @field:JsonName("campaignHeader")
    var campaignHeader: String? = null,
    @field:JsonName("campaignType")
    var campaignType: CampaignType? = null,
    @field:JsonName("nameURL")
    var nameURL: String? = null,
    @field:JsonName("detailURL")
    var detailURL: String? = null,
    @field:JsonName("cardBadge")
    var cardBadge: String? = null,
    @field:JsonName("action")
    var action: List<String>? = null,
    @field:JsonName("buttonTitle")
    var buttonTitle: String? = null
) : Parcelable {

    /**
     * Parcel.writeString and writeStringList accept null and mark it themselves, so null strings
     * and a null action list come back as null without any extra flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(topic)
        parcel.writeString(topicImage)
        parcel.writeString(description)
        parcel.writeString(endDateTime)
        parcel.writeString(promotionCode)
        parcel.writeString(previewHeader)
        parcel.writeString(message)
        parcel.writeString(detail)
        parcel.writeString(price)
        parcel.writeString(discount)
        parcel.writeString(serviceName)
        parcel.writeString(campaignHeader)
        // A leading 0 marks a missing campaign type, 1 is followed by its name
        if (campaignType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum goes out by its name and is read back with valueOf, so a parcel holding a
            // name that CampaignType no longer has throws IllegalArgumentException on read.
            parcel.writeString(campaignType!!.name)
        }
        parcel.writeString(nameURL)
        parcel.writeString(detailURL)
        parcel.writeString(cardBadge)
        parcel.writeStringList(action)
        parcel.writeString(buttonTitle)
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // Arguments are read by position, in the exact order writeToParcel wrote them. The
            // fourteenth argument reads the flag int and reads a following name string only when
            // the flag is not 0.
            return Banner(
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
                if (parcel.readInt() == 0) null else CampaignType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

}
