/*
 * Describes one province record with an id, name, row id, sub type, use flag and region, and
 * passes it through an Android Parcel as six strings and one int.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable

data class GetProvinceResponse(
    val business_type: String,
    val province_id: String,
    val province_name: String,
    val province_rowid: Int,
    val province_sub_type: String,
    val province_use_flag: String,
    val region: String
) : Parcelable {
    /**
     * The order must mirror writeToParcel: three strings, the int row id, then three strings. Each
     * string read uses !!, so a null written for any of them makes this constructor throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(business_type)
        parcel.writeString(province_id)
        parcel.writeString(province_name)
        parcel.writeInt(province_rowid)
        parcel.writeString(province_sub_type)
        parcel.writeString(province_use_flag)
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives Android the CREATOR field it needs to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GetProvinceResponse> {
        override fun createFromParcel(parcel: Parcel): GetProvinceResponse {
            return GetProvinceResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetProvinceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
