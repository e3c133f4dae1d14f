/*
 * Pairs an excess label with its value text and an optional credit quota.
 */
package com.norterio.common.core.domain.usage.model

data class Excess(
    val label: ExcessLabel,
    val values: String,
    val creditQuota: String?
)
