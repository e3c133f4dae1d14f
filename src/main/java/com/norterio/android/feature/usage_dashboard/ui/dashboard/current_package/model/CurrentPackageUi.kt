package com.norterio.android.feature.usage_dashboard.ui.dashboard.current_package.model

/**
 * The item model representing the current Package
 *
 * @param mainPackages: the main packages to display
 * @param onTopPackages: the on top packages to display
 */
internal data class CurrentPackageUi(
    val mainPackages: List<CurrentPackageItemUi>? = null,
    val onTopPackages: List<CurrentPackageItemUi>? = null,
)
