/*
 * Serializes six required strings to JSON; its first five keys match GetInformationResponse, but
 * here simSerial and emailContact are non-null and mobileContact is added.
 */
package com.norterio.common.core.domain.iot.model

import com.google.gson.annotations.SerializedName as yq9

data class GetOpenSDKRequest(
    @yq9("iotServiceName")
    val iotServiceName: String,
    @yq9("IMEI")
    val IMEI: String,
    @yq9("serialNo")
    val serialNo: String,
    @yq9("simSerial")
    val simSerial: String,
    @yq9("emailContact")
    val emailContact: String,
    @yq9("mobileContact")
    val mobileContact: String
)
