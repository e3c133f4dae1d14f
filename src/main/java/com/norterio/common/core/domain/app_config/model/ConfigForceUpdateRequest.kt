package com.norterio.common.core.domain.app_config.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * <pre>
 * [ConfigForceUpdateRequest] for config force update request value.
 * </pre>
 */
class ConfigForceUpdateRequest(
    @JsonName("lang")
    val language: String,

    @JsonName("type")
    val type: String = "Android",
)
