/*
 * Gson maps the JSON strings given in yq9 to these constants.
 */
package com.norterio.common.core.domain.usage.model.roaming

import com.google.gson.annotations.SerializedName as yq9

enum class GroupName {
    @yq9("Internet")
    INTERNET,

    @yq9("Voice")
    VOICE,

    @yq9("SMS")
    SMS
}
