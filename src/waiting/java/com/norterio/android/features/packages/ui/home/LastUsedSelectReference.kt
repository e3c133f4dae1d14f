/*
 * Hands each selected LastUsedPackage straight to the fragment's onLastUsedSelected without
 * filtering or transforming it.
 */
package com.norterio.android.features.packages.ui.home

import com.norterio.common.core.domain.packages.model.LastUsedPackage

class LastUsedSelectReference(private val fragment: PackageHomeFragment) : (LastUsedPackage) -> Unit {
    override fun invoke(item: LastUsedPackage) {
        fragment.onLastUsedSelected(item)
    }
}
