/*
 * Feeds each checked value into the toggle's state and notifies the fragment only when update
 * returns true.
 */
package com.norterio.android.features.packages.ui.home

import norterio.SwitchState

class SwitchChangeHandler(
    private val toggle: SwitchState,
    private val fragment: PackageHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (toggle.state().update(isChecked)) {
            fragment.onQualtricsStart()
        }
    }
}
