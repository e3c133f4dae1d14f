/*
 * Describes a country with a numeric id, English and Thai names and an ISO code, bound to the JSON
 * keys in its annotations and made Parcelable. Parcel has no nullable int, so the id is sent as an
 * int flag followed by the value, and then the three strings follow in a fixed order.
 * createFromParcel reads them back in that same order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class RoamCountryIsoResponse(
    @JsonName("countryId")
    val countryId: Int? = null,
    @JsonName("countryNameEn")
    val countryNameEn: String? = null,
    @JsonName("countryNameTh")
    val countryNameTh: String? = null,
    @JsonName("isoCode")
    val isoCode: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id: a presence flag, then the value when present
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        parcel.writeString(countryNameEn)
        parcel.writeString(countryNameTh)
        parcel.writeString(isoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoamCountryIsoResponse> {
        override fun createFromParcel(parcel: Parcel): RoamCountryIsoResponse {
            return RoamCountryIsoResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoamCountryIsoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
