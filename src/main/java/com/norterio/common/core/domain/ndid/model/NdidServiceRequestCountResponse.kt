/*
 * Maps the JSON totalPendingItems count, defaulting to zero when not given.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName as yq9

data class NdidServiceRequestCountResponse(
    @yq9("totalPendingItems") val totalPendingItems: Int = 0
)
