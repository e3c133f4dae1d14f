/*
 * Sends a selected BuyNowPackage to onTopPackageSelected, so selections from this source are
 * handled like the others.
 */
package com.norterio.android.features.packages.ui.home

import com.norterio.common.core.domain.packages.model.BuyNowPackage

class TopPackageSelectSecondReference(private val fragment: PackageHomeFragment) : (BuyNowPackage) -> Unit {
    override fun invoke(pkg: BuyNowPackage) {
        fragment.onTopPackageSelected(pkg)
    }
}
