/*
 * Groups package items under a title, and either one may be null.
 */
package com.norterio.common.core.domain.usage.model.currentpackage

data class PackageGroup(
    val packages: List<PackageItem>?,
    val title: String?
)
