/*
 * Forwards each clicked CategoryPackage to the fragment's onCategoryClicked, holding the fragment
 * for its own lifetime.
 */
package com.norterio.android.features.packages.ui.home

import com.norterio.common.core.domain.packages.model.CategoryPackage

class CategorySelectHandler(private val fragment: PackageHomeFragment) : (CategoryPackage) -> Unit {
    override fun invoke(category: CategoryPackage) {
        fragment.onCategoryClicked(category)
    }
}
