/*
 * Splits a package set into main and ontop groups, and either may be absent.
 */
package com.norterio.common.core.domain.usage.model.currentpackage

data class Packages(
    val main: PackageGroup?,
    val ontop: PackageGroup?
)
