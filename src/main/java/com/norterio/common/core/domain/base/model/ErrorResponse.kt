package com.norterio.common.core.domain.base.model

/**
 * An error answer of the server: its result code, the text to show and the developer message.
 */
data class ErrorResponse(
    val code: String = "",
    val description: String? = null,
    val devMessage: String? = null
)
