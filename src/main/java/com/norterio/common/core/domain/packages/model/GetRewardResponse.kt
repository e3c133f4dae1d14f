/*
 * Holds reward and top-up details that Gson fills from JSON, with the property reward taken from
 * the key "rewards". It carries them between Android components as a Parcelable. writeToParcel
 * writes the eleven strings in a fixed order and then the reward list, and CREATOR reads them back
 * in that same order. All properties are mutable vars that default to null.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class GetRewardResponse(
    @field:yq9("maxTopup")
    var maxTopup: String?=null,
    @field:yq9("topup")
    var topup: String?=null,
    @field:yq9("remainingTopup")
    var remainingTopup: String?=null,
    @field:yq9("howItWorkUrl")
    var howItWorkUrl: String?=null,
    @field:yq9("descTopup")
    var descTopup: String?=null,
    @field:yq9("iconRewardUrl")
    var iconRewardUrl: String?=null,
    @field:yq9("topic")
    var topic: String?=null,
    @field:yq9("desc")
    var desc: String?=null,
    @field:yq9("nextRewardDesc")
    var nextRewardDesc: String?=null,
    @field:yq9("nextRewardDate")
    var nextRewardDate: String?=null,
    @field:yq9("graphTopup")
    var graphTopup: String?=null,
    @field:yq9("rewards")
    var reward: List<Reward>?=null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so a missing value is written as null and readString returns
        // null for it.
        out.writeString(maxTopup)
        out.writeString(topup)
        out.writeString(remainingTopup)
        out.writeString(howItWorkUrl)
        out.writeString(descTopup)
        out.writeString(iconRewardUrl)
        out.writeString(topic)
        out.writeString(desc)
        out.writeString(nextRewardDesc)
        out.writeString(nextRewardDate)
        out.writeString(graphTopup)
        // List presence flag, then size, then the items
        val reward = this.reward
        if (reward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reward.size)
            // Items have no per-item presence flag, unlike Filters, because List<Reward> holds
            // non-null elements; each Reward writes its own fields inline.
            for (item in reward) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRewardResponse> {
        override fun createFromParcel(parcel: Parcel): GetRewardResponse {
            // These reads must follow the write order exactly. If two of these lines were swapped,
            // one string would go into the wrong property with no error, because every value is a
            // string.
            val maxTopup = parcel.readString()
            val topup = parcel.readString()
            val remainingTopup = parcel.readString()
            val howItWorkUrl = parcel.readString()
            val descTopup = parcel.readString()
            val iconRewardUrl = parcel.readString()
            val topic = parcel.readString()
            val desc = parcel.readString()
            val nextRewardDesc = parcel.readString()
            val nextRewardDate = parcel.readString()
            val graphTopup = parcel.readString()
            var reward: ArrayList<Reward>? = null
            // Flag 0 gives a null list. Flag 1 with size 0 gives an empty list, so null and empty
            // stay distinct after a round trip.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is sized from the written count; a size of 3, for example, reads three
                // Reward records one after another.
                reward = ArrayList<Reward>(size)
                for (index in 0 until size) {
                    reward.add(Reward.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments follow the constructor's parameter order, which is also the read order
            // above.
            return GetRewardResponse(
                maxTopup,
                topup,
                remainingTopup,
                howItWorkUrl,
                descTopup,
                iconRewardUrl,
                topic,
                desc,
                nextRewardDesc,
                nextRewardDate,
                graphTopup,
                reward
            )
        }

        override fun newArray(size: Int): Array<GetRewardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
