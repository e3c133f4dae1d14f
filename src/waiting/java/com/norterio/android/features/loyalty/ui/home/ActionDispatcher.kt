/*
 * Passes each action string to the fragment's homeViewModel by calling dispatchAction.
 */
package com.norterio.android.features.loyalty.ui.home

class ActionDispatcher(
    private val fragment: LoyaltyHomeFragment
) : Function1<String, Unit> {
    override fun invoke(action: String) {
        fragment.homeViewModel.dispatchAction(action)
    }
}
