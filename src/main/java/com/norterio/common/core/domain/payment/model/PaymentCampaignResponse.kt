/*
 * Wraps a nullable list of Campaign items from a payment campaign reply and passes it between
 * Android components as a Parcelable. The list is written as a presence flag, then a size, then
 * each item's own parcel data. CREATOR reads these back in the same order through
 * Campaign.CREATOR.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class PaymentCampaignResponse(
    @yq9("campaign") var campaign: List<Campaign>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 is followed by the size and the items.
        val campaign = campaign
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(campaign.size)
            for (item in campaign) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentCampaignResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentCampaignResponse {
            val campaign = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Campaign>(size)
                for (index in 0 until size) {
                    list.add(Campaign.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return PaymentCampaignResponse(campaign)
        }

        override fun newArray(size: Int): Array<PaymentCampaignResponse?> =
            arrayOfNulls(size)
    }
}
