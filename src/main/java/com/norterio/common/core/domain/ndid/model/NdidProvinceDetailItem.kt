/*
 * Carries one address record of business type, province, city, tumbol and zipcode fields. The yq9
 * annotations map each property to its JSON key, and the class moves between Android components as
 * a Parcelable. writeToParcel writes the nine strings in constructor order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidProvinceDetailItem(
    @yq9("business_type")
    val businessType: String = "",
    @yq9("city")
    val city: String = "",
    @yq9("country")
    val country: String = "",
    @yq9("province_id")
    val provinceId: String = "",
    @yq9("tumbol")
    val tumbol: String = "",
    @yq9("use_flag")
    val useFlag: String = "",
    @yq9("zipcode")
    val zipcode: String = "",
    @yq9("zipcode_eng_flag")
    val zipcodeEngFlag: String = "",
    @yq9("zipcode_id")
    val zipcodeId: String = ""
) : Parcelable {
    /**
     * Each read must match the order in writeToParcel, or values land in the wrong fields. If the
     * parcel holds a null string, !! throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessType)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(provinceId)
        parcel.writeString(tumbol)
        parcel.writeString(useFlag)
        parcel.writeString(zipcode)
        parcel.writeString(zipcodeEngFlag)
        parcel.writeString(zipcodeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this object by the name CREATOR when it rebuilds the item from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NdidProvinceDetailItem> {
        override fun createFromParcel(parcel: Parcel): NdidProvinceDetailItem {
            return NdidProvinceDetailItem(parcel)
        }

        override fun newArray(size: Int): Array<NdidProvinceDetailItem?> {
            return arrayOfNulls(size)
        }
    }
}
