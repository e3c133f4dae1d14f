/*
 * Bundles current and next Packages, a Vas list, the contract service group, and download and
 * upload WifiSpeed values.
 */
package com.norterio.common.core.domain.usage.model.currentpackage

import com.norterio.common.core.domain.packages.model.Vas

data class CurrentPackageResponse(
    val currentPackage: Packages,
    val nextPackage: Packages,
    val vasList: List<Vas>,
    val contractService: PackageGroup,
    val download: WifiSpeed,
    val upload: WifiSpeed
)
