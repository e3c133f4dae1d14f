/*
 * A Gson-mapped description, icon and topic, each optional and null by default.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as JsonKey

data class Component(
    @JsonKey("desc") val desc: String? = null,
    @JsonKey("icon") val icon: String? = null,
    @JsonKey("topic") val topic: String? = null
)
