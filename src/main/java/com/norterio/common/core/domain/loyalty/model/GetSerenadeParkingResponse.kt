/*
 * Bundles a parking header and a parking detail into one Parcelable. Writing hands the same parcel
 * to each part's writeToParcel, header first and detail second. Reading calls each part's CREATOR
 * in that same order, so both parts share one parcel and its read position.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetSerenadeParkingResponse(
        @SerializedName("header") val header: HeaderSerenadeParkingInfo,
        @SerializedName("detail") val detail: DetailSerenadeParkingInfo
) : Parcelable {

        // Nested objects are written inline, without class names
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The header must be written before the detail, because createFromParcel reads the
                // header first from the same parcel; swapping the order on either side would
                // misalign every field.
                header.writeToParcel(parcel, flags)
                detail.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<GetSerenadeParkingResponse> {
                /**
                 * Kotlin evaluates constructor arguments left to right, so the header is read from
                 * the parcel's current position before the detail is read.
                 */
                override fun createFromParcel(parcel: Parcel): GetSerenadeParkingResponse {
                        return GetSerenadeParkingResponse(
                                HeaderSerenadeParkingInfo.CREATOR.createFromParcel(parcel),
                                DetailSerenadeParkingInfo.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<GetSerenadeParkingResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
