/*
 * Two-state status whose constants Gson reads from the JSON strings INACTIVE and ACTIVE.
 */
package com.norterio.common.core.domain.usage.model.roaming

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName(value = "INACTIVE")
    INACTIVE,
    @SerializedName(value = "ACTIVE")
    ACTIVE
}
