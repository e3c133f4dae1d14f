package com.norterio.common.core.domain.iot.model

import norterio.yq9

/**
 * Not Parcelable, unlike the response, and holds only the device identifier.
 */
data class GetInformationRequest(
    @yq9("deviceId")
    val deviceId: String
)
