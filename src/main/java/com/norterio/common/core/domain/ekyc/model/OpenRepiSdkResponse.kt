/*
 * Bundles token, transaction id, mobile number, channel and nType strings with nullable KYC
 * metadata, parsed by Gson and passable as a Parcelable.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenRepiSdkResponse(
    @SerializedName("token")
    val token:String="",
    @SerializedName("transactionId")
    val transactionId:String="",
    @SerializedName("mobileNo")
    val mobileNo:String="",
    @SerializedName("channel")
    val channel:String="",
    @SerializedName("nType")
    val nType:String="",
    @SerializedName("metadata")
    val metadata:KYCMetadataModel?
):Parcelable
