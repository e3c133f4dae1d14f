/*
 * Rows for the usage history list: a paid entry that wraps a UsageHistory and formats its billing
 * period, or a ribbon header that carries a string resource title. The paid date getters parse the
 * stored timestamp and format it again for the selected language each time they are read.
 */
package com.norterio.android.features.usage_history.ui.model

import androidx.annotation.StringRes
import com.norterio.common.core.domain.usage.model.UsageHistory
import norterio.formatDate
import norterio.parseDate

sealed class UsageHistoryUi {
    data class Paid(
        val usageHistory: UsageHistory,
        val isThaiLanguageSelected: Boolean,
        val showUsageDetailButton: Boolean,
    ) : UsageHistoryUi() {

        val isEBillDownloadable = usageHistory.isViewPdf

        val getDateFromPeriodFrom: String
            get() {
                val dateFormat = getDateFormat(isThaiLanguageSelected)
                // Yields an empty string when parseDate returns null, so a period that cannot be
                // parsed shows blank instead of failing.
                return usageHistory.periodFrom.parseDate("yyyy-MM-dd HH:mm:ss")
                    ?.formatDate(dateFormat, isThaiLanguageSelected)
                    .orEmpty()
            }

        val getDateFromPeriodTo: String
            get() {
                val dateFormat = getDateFormat(isThaiLanguageSelected)
                return usageHistory.periodTo.parseDate("yyyy-MM-dd HH:mm:ss")
                    ?.formatDate(dateFormat, isThaiLanguageSelected)
                    .orEmpty()
            }

        /**
         * Thai uses a two-digit year, while other languages use a four-digit year.
         */
        private fun getDateFormat(isThaiLanguageSelected: Boolean) =
            if (isThaiLanguageSelected) "dd MMM yy" else "dd MMM yyyy"
    }

    data class RibbonHeader(
        @StringRes
        val title: Int,
    ) : UsageHistoryUi()
}
