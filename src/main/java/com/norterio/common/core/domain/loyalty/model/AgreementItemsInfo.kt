/*
 * Pairs a privacy specification id with its acceptance flag.
 */
package com.norterio.common.core.domain.loyalty.model

data class AgreementItemsInfo(
    val privacySpecificationId: String,
    val acceptFlag: Boolean
)
