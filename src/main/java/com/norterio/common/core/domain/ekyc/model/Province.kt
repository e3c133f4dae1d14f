/*
 * Describes one zip-code area record read from JSON, with snake_case keys mapped to camelCase
 * properties and all nine fields declared as non-null strings, passable as a Parcelable.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Province(
    @SerializedName("business_type")
    val businessType: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("province_id")
    val provinceId: String,
    @SerializedName("tumbol")
    val tumbol: String,
    @SerializedName("use_flag")
    val useFlag: String,
    @SerializedName("zipcode")
    val zipcode: String,
    @SerializedName("zipcode_eng_flag")
    val zipcodeEngFlag: String,
    @SerializedName("zipcode_id")
    val zipcodeId: String
):Parcelable
