/*
 * Lists usage categories; Gson reads each constant from the JSON text in its annotation.
 */
package com.norterio.common.core.domain.usage.model

import com.google.gson.annotations.SerializedName as JsonName

enum class ExcessLabel {

    @JsonName("Voice call")
    VOICE_CALL,

    @JsonName("Internet")
    INTERNET,

    @JsonName("SMS")
    SMS,

    @JsonName("MMS")
    MMS
}
