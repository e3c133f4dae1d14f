/*
 * Gson request body carrying identity, location, requester and the pending services to answer;
 * every field has a default, so unset values go out as empty strings or an empty list.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName

/**
 * Only frToken maps to a snake_case key; every other JSON key matches its property name exactly.
 */
data class NdidVerificationServiceResponseRequest(
    @SerializedName("channelName")
    val channelName: String = "",
    @SerializedName("identityType")
    val identityType: String = "",
    @SerializedName("identityValue")
    val identityValue: String = "",
    @SerializedName("locationCode")
    val locationCode: String = "",
    @SerializedName("requestReferenceId")
    val requestReferenceId: String = "",
    @SerializedName("requester")
    val requester: String = "",
    @SerializedName("services")
    val services: List<NdidVerificationPendingService> = listOf(),
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("fr_token")
    val frToken: String = "",
)
