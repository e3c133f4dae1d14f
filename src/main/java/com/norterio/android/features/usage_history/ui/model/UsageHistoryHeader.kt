/*
 * Header rows for the usage history screen: either a current charge balance string or a styled
 * balance block whose fields are all optional.
 */
package com.norterio.android.features.usage_history.ui.model

sealed class UsageHistoryHeader {
    data class CurrentCharge(var currentChargeBalance: String?) : UsageHistoryHeader()

    data class Balance(
        val title: String? = null,
        val subTitle: String? = null,
        val description: String? = null,
        val icon: Int? = null,
        val textColor: Int? = null,
    ) : UsageHistoryHeader()
}
