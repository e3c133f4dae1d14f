/*
 * Holds one banner category returned by a service: a list of banner results plus category id,
 * category name, event name and icon, with JSON keys bound through the yq9 annotations. It writes
 * itself to an Android Parcel and rebuilds itself from one. The creator must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CampaignsBannerLifeStyleServiceResponse(

    @yq9("bannerResults")
    val bannerResults: List<BannerResult>?,

    @yq9("categoryId")
    val categoryId: String?,

    @yq9("categoryName")
    val categoryName: String?,

    @yq9("eventName")
    val eventName: String?,

    @yq9("icon")
    val icon: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether the list exists. 0 means null and 1 means a typed list
        // follows, so a null list and an empty list stay distinct after a round trip.
        if (bannerResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            parcel.writeTypedList(bannerResults)
        }
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(eventName)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignsBannerLifeStyleServiceResponse> {
            override fun createFromParcel(parcel: Parcel): CampaignsBannerLifeStyleServiceResponse {
                return CampaignsBannerLifeStyleServiceResponse(
                    if (parcel.readInt() != 0) {
                        // This reads the presence flag first. The list entries are rebuilt with
                        // BannerResult.CREATOR, which must match what writeTypedList wrote for
                        // each entry.
                        parcel.createTypedArrayList(BannerResult.CREATOR)
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CampaignsBannerLifeStyleServiceResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
