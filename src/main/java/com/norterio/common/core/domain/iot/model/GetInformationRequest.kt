/*
 * Wraps one device id, written to JSON under the key deviceId.
 */
package com.norterio.common.core.domain.iot.model

import com.google.gson.annotations.SerializedName as yq9

data class GetInformationRequest(
    @yq9("deviceId")
    val deviceId: String
)
