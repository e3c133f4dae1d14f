/*
 * Holds one history entry as a date string and a bill value string.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard.history.model

data class UsageDashBoardHistoryUi(
    val date: String, val billValue: String
)
