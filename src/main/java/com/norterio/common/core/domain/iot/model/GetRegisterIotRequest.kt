/*
 * Bundles a transactionId with name and address fields into one body, which Gson writes under keys
 * identical to the property names.
 */
package com.norterio.common.core.domain.iot.model

import com.google.gson.annotations.SerializedName as yq9

/**
 * Every field is a non-null String, so callers must pass a value for each address part, such as
 * room or floor, even when it is unused.
 */
data class GetRegisterIotRequest
(
    @yq9("transactionId")
    val transactionId: String,
    @yq9("firstName")
    val firstName: String,
    @yq9("lastName")
    val lastName: String,
    @yq9("homeNo")
    val homeNo: String,
    @yq9("moo")
    val moo: String,
    @yq9("mooBan")
    val mooBan: String,
    @yq9("room")
    val room: String,
    @yq9("floor")
    val floor: String,
    @yq9("buildingName")
    val buildingName: String,
    @yq9("soi")
    val soi: String,
    @yq9("street")
    val street: String,
    @yq9("province")
    val province: String,
    @yq9("amphur")
    val amphur: String,
    @yq9("tumbol")
    val tumbol: String,
    @yq9("zipCode")
    val zipCode: String
)
