/*
 * Passes a selected BuyNowPackage to the fragment's onTopPackageSelected, the same target its
 * sibling selection classes use.
 */
package com.norterio.android.features.packages.ui.home

import com.norterio.common.core.domain.packages.model.BuyNowPackage

class TopPackageSelectReference(private val fragment: PackageHomeFragment) : (BuyNowPackage) -> Unit {
    override fun invoke(pkg: BuyNowPackage) {
        fragment.onTopPackageSelected(pkg)
    }
}
