/*
 * Describes one lifestyle campaign item: type, texts, URLs, id, self-serve flag, module and name.
 * Every field defaults to null, so missing JSON keys leave gaps rather than failing. Parceling
 * writes a flag int before each of the two non-string fields so nulls survive, and the creator
 * reads the same sequence back in order.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CampaignsLifeStyleResponse(

    @yq9("campaignType")
    val campaignType: CampaignType? = null,

    @yq9("description")
    val description: String? = null,

    @yq9("detailURL")
    val detailURL: String? = null,

    @yq9("eventName")
    val eventName: String? = null,

    @yq9("id")
    val id: String? = null,

    @yq9("imageURL")
    val imageURL: String? = null,

    @yq9("isSelfServe")
    val isSelfServe: Boolean? = null,

    @yq9("module")
    val module: String? = null,

    @yq9("name")
    val name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag 0 means no campaign type; 1 means the enum's name string follows.
        if (campaignType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            // The enum is stored by its constant name, so renaming a constant breaks reading
            // parcels written earlier.
            parcel.writeString(campaignType.name)
        }

        parcel.writeString(description)
        parcel.writeString(detailURL)
        parcel.writeString(eventName)
        parcel.writeString(id)
        parcel.writeString(imageURL)

        // A nullable Boolean takes two ints. Null is written as 0, false as 1 then 0, and true as
        // 1 then 1.
        if (isSelfServe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (isSelfServe) 1 else 0)
        }

        parcel.writeString(module)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignsLifeStyleResponse> {
            override fun createFromParcel(parcel: Parcel): CampaignsLifeStyleResponse {
                return CampaignsLifeStyleResponse(
                    if (parcel.readInt() != 0) {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // constant.
                        CampaignType.valueOf(parcel.readString()!!)
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // A second int is read only when the flag was nonzero. For example, the
                        // sequence 1,0 yields false.
                        parcel.readInt() != 0
                    } else null
                    , parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CampaignsLifeStyleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
