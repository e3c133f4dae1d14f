/*
 * Adapts the view model's onRefresh into a zero-argument callback that returns the Job onRefresh
 * produces.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard

import kotlinx.coroutines.Job
import norterio.UsageDashboardViewModel

class RefreshAction(viewModel: UsageDashboardViewModel) :
    Function0<Job> by viewModel::onRefresh
