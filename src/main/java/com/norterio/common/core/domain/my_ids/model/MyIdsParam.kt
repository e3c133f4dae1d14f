package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

/**
 * Parameter OAuth MyIds
 */
@Parcelize
data class MyIdsParam(
    @field:yq9("mobileNumber")
    val mobileNumber: String = "",
    @field:yq9("clientId")
    val clientId: String = "",
    @field:yq9("scope")
    val scope: String = "",
    @field:yq9("redirectUri")
    val redirectUri: String = "",
    @field:yq9("state")
    val state: String = "",
    @field:yq9("responseType")
    val responseType: String = "",
    @field:yq9("timestamp")
    val timestamp: String = "",
    @field:yq9("accessToken")
    val accessToken: String = "",
    @field:yq9("aal")
    val aal: String = "",
    @field:yq9("originAppName")
    val originAppName: String = "",
    @field:yq9("logoPath")
    val logoPath: String = ""
) : Parcelable
