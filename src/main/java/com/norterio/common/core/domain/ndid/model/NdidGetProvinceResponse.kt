/*
 * Describes one province row as returned under snake_case JSON keys and passes it between Android
 * components as a Parcelable. writeToParcel emits the int row id and then six strings in
 * constructor order. createFromParcel reads them back in that same order, so adding or moving a
 * field means editing both lists together.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidGetProvinceResponse(
    @yq9("province_rowid") val provinceRowid: Int = 0,
    @yq9("province_id") val provinceId: String = "",
    @yq9("province_name") val provinceName: String = "",
    @yq9("province_sub_type") val provinceSubType: String = "",
    @yq9("province_use_flag") val provinceUseFlag: String = "",
    @yq9("business_type") val businessType: String = "",
    @yq9("region") val region: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(provinceRowid)
        parcel.writeString(provinceId)
        parcel.writeString(provinceName)
        parcel.writeString(provinceSubType)
        parcel.writeString(provinceUseFlag)
        parcel.writeString(businessType)
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NdidGetProvinceResponse> = object : Parcelable.Creator<NdidGetProvinceResponse> {
            override fun createFromParcel(parcel: Parcel) = NdidGetProvinceResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<NdidGetProvinceResponse?> = arrayOfNulls(size)
        }
    }
}
