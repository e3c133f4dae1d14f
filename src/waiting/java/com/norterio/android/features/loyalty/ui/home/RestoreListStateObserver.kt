/*
 * Adapter data observer that, when b is called, runs the superclass b and then asks the fragment
 * to restore its list state.
 */
package com.norterio.android.features.loyalty.ui.home

import androidx.recyclerview.widget.RecyclerView

class RestoreListStateObserver(
    private val fragment: LoyaltyHomeFragment
) : RecyclerView.AdapterDataObserver() {

    override fun b(positionStart: Int, itemCount: Int) {
        // The superclass call runs before the restore request.
        super.b(positionStart, itemCount)
        fragment.triggerRestoreListState()
    }
}
