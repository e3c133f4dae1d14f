/*
 * Request carrying a nullable code for the decrypt privilege call.
 */
package com.norterio.common.core.domain.loyalty.model

data class DecryptPrivilegeRequest(
    val code: String?
)
