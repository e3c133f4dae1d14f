/*
 * Handles each privilege-state value and starts the fragment's trigger only when privilegeState
 * approves it and the header is visible.
 */
package com.norterio.android.features.loyalty.ui.home

import norterio.HomeViewModel

class PrivilegeStateObserver(
    private val viewModel: HomeViewModel,
    private val fragment: LoyaltyHomeFragment
) : Function1<Boolean, Unit> {

    override fun invoke(hasPrivilege: Boolean) {
        onStateChanged(hasPrivilege)
    }

    private fun onStateChanged(hasPrivilege: Boolean) {
        val shouldNotify = viewModel.privilegeState().shouldNotify(hasPrivilege)

        // shouldNotify is evaluated on every value before the header check, and a null header
        // value counts as hidden because only an exact true passes.
        if (!shouldNotify || viewModel.headerVisible().value != true) return

        fragment.triggerStartQualtrics()
    }
}
