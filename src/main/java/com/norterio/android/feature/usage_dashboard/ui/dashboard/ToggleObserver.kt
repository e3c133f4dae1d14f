/*
 * Stores a Boolean toggle as needTakeRemaining in the view model's usage settings, and reloads the
 * dashboard only when update reports that the value changed.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard

import norterio.UsageDashboardViewModel

class ToggleObserver(
    private val viewModel: UsageDashboardViewModel,
    private val fragment: UsageDashboardFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(needTakeRemaining: Boolean) {
        val hasChanged = viewModel.usageSettings.update(needTakeRemaining = needTakeRemaining)
        if (hasChanged) fragment.reloadDashboard()
    }
}
