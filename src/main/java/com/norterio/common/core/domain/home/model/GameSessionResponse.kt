/*
 * Holds a game-session reply made of a button title and action, a local date-time string and an
 * optional list of CampaignGame entries. Its properties are var, so they can change after parsing.
 * Parceling writes the three strings, then a presence flag, and then, only when the list exists,
 * its size and each entry through CampaignGame's own writer. CREATOR mirrors that order when
 * reading.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class GameSessionResponse(
    @JsonField("buttonTitle")
    var buttonTitle: String? = null,
    @JsonField("buttonAction")
    var buttonAction: String? = null,
    @JsonField("localDateTime")
    var localDateTime: String? = null,
    @JsonField("campaignGames")
    var campaignGame: List<CampaignGame>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameSessionResponse> {
            override fun createFromParcel(parcel: Parcel) = GameSessionResponse(
                buttonTitle = parcel.readString(),
                buttonAction = parcel.readString(),
                localDateTime = parcel.readString(),
                campaignGame = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<CampaignGame>(size).apply {
                        repeat(size) {
                            add(CampaignGame.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<GameSessionResponse?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buttonTitle)
        dest.writeString(buttonAction)
        dest.writeString(localDateTime)
        if (campaignGame == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(campaignGame!!.size)
            campaignGame!!.forEach { element ->
                element.writeToParcel(dest, flags)
            }
        }
    }


}
