/*
 * Forwards a reward string to the fragment's rewardClicked without checks.
 */
package com.norterio.android.features.packages.ui.home

class RewardClickedReference(private val fragment: PackageHomeFragment) : (String) -> Unit {
    override fun invoke(reward: String) {
        fragment.rewardClicked(reward)
    }
}
