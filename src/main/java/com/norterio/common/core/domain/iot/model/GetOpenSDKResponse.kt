/*
 * Gson maps JSON keys onto the same-named properties; mobileNo and metadata are nullable, and the
 * rest are required.
 */
package com.norterio.common.core.domain.iot.model

import android.os.Parcelable
import com.norterio.common.core.domain.ekyc.model.KYCMetadataModel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class GetOpenSDKResponse
(
    @yq9("token")
    val token: String,
    @yq9("transactionId")
    val transactionId: String,
    @yq9("mobileNo")
    val mobileNo: String?,
    @yq9("channel")
    val channel: String,
    @yq9("nType")
    val nType: String,
    @yq9("metadata")
    val metadata: KYCMetadataModel?
) : Parcelable
