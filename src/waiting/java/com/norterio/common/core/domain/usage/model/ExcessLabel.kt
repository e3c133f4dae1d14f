package com.norterio.common.core.domain.usage.model

import norterio.JsonName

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
