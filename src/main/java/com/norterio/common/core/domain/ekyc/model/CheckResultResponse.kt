/*
 * Holds a flat record of card, personal, package, address and contact fields that Gson decodes
 * from JSON, with each property bound to the key of the same name, and can be passed between
 * Android components as a Parcelable.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Parcelize builds the parcel code from the primary constructor, so reordering or adding
 * properties changes the parcel layout. All properties are nullable, so an absent JSON key yields
 * null, and isEBill can be true, false or null.
 */
@Parcelize
data class CheckResultResponse(
    @JsonField("birthDate") val birthDate: String?,
    @JsonField("cardType") val cardType: String?,
    @JsonField("cardNo") val cardNo: String?,
    @JsonField("firstName") val firstName: String?,
    @JsonField("lastName") val lastName: String?,
    @JsonField("mobile") val mobile: String?,
    @JsonField("packageName") val packageName: String?,
    @JsonField("packageDesc") val packageDesc: String?,
    @JsonField("nType") val nType: String?,
    @JsonField("homeNo") val homeNo: String?,
    @JsonField("moo") val moo: String?,
    @JsonField("mooBan") val mooBan: String?,
    @JsonField("room") val room: String?,
    @JsonField("floor") val floor: String?,
    @JsonField("buildingName") val buildingName: String?,
    @JsonField("soi") val soi: String?,
    @JsonField("street") val street: String?,
    @JsonField("province") val province: String?,
    @JsonField("amphur") val amphur: String?,
    @JsonField("tumbol") val tumbol: String?,
    @JsonField("zipCode") val zipCode: String?,
    @JsonField("mobileContact") val mobileContact: String?,
    @JsonField("emailContact") val emailContact: String?,
    @JsonField("serviceName") val serviceName: String?,
    @JsonField("isEBill") val isEBill: Boolean?
) : Parcelable
