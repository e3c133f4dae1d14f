/*
 * Adapter observer whose b callback refreshes the owning fragment.
 */
package com.norterio.android.features.packages.ui.home

import androidx.recyclerview.widget.RecyclerView

// Fragment-level adapter observer that notifies the fragment's onPackageHomeRefresh
class AdapterChangeObserver(private val fragment: PackageHomeFragment) : RecyclerView.AdapterDataObserver() {
    override fun b(positionStart: Int, itemCount: Int) {
        // The base handling runs first, then the fragment refresh.
        super.b(positionStart, itemCount)
        fragment.onPackageHomeRefresh()
    }
}
