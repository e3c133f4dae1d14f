/*
 * One package with string dates, its remaining-detail groups, and optional description and link
 * fields.
 */
package com.norterio.common.core.domain.usage.model.currentpackage

data class PackageItem(
    val description: String?,
    val expiryDate: String,
    val id: String,
    val name: String,
    val remainingDetail: List<RemainingDetail>,
    val startDate: String,
    val linkText: String?,
    val linkUrlApp: String?
)
