/*
 * Models the three kinds of usage header: prepaid, postpaid and fiber. The formatted balance
 * strings are computed once, when an instance is built. By contrast, state and headerIcon are
 * getters that are recomputed on every read from status, balance and isAdvancePayment. In the
 * postpaid and fiber variants, headerIcon reads state, and state reads the boolean status getters
 * declared after it.
 */
package com.norterio.android.library_usage_dashboard_header.model

import com.norterio.common.core.domain.home.model.PostPaidBalanceStatus
import com.norterio.common.core.domain.home.model.PrePaidBalanceStatus
import com.norterio.common.core.domain.usage.model.currentpackage.WifiSpeed
import norterio.BalanceParser
import norterio.HeaderIcons
import norterio.NumberFormatter
import norterio.NumberParser

sealed class UsageData {
    data class PrePaidUsage(
        val title: String = "",
        val balance: String = "",
        val description: String = "",
        val status: PrePaidBalanceStatus = PrePaidBalanceStatus.ACTIVE
    ) : UsageData() {
        /**
         * This is computed at construction. The raw string goes through BalanceParser and then
         * NumberFormatter, so copy() with a new balance yields a freshly formatted value.
         */
        val displayBalance: String = BalanceParser.parse(balance)
            .let { NumberFormatter.format(it) }

        /**
         * Every status other than ACTIVE gets the default icon.
         */
        val headerIcon: Int
            get() = when (status) {
                PrePaidBalanceStatus.ACTIVE -> HeaderIcons.ACTIVE_ICON
                else -> HeaderIcons.DEFAULT_ICON
            }
    }

    data class PostPaidUsage(
        val title: String = "",
        val balance: Double? = null,
        val currentCharge: String? = null,
        val description: String = "",
        val isAdvancePayment: Boolean = false,
        val status: PostPaidBalanceStatus = PostPaidBalanceStatus.ACTIVE
    ) : UsageData() {
        val displayOutStandingBalance: String =
            NumberFormatter.format(balance)

        val displayCurrentCharge: String =
            NumberFormatter.format(currentCharge?.let { NumberParser.normalize(it) })

        /**
         * Both null and exactly 0.0 count as no balance, while a negative amount still counts as
         * valid.
         */
        val isBalanceValid = balance != null && balance != 0.0

        /**
         * Outstanding and overdue both show the warning icon, and advance payment shows the
         * advance icon. SUSPEND and ONLY_CURRENT_CHARGE fall to the default icon.
         */
        val headerIcon: Int
            get() = when (state) {
                PostPaidUiState.OUT_STANDING_BALANCE,
                PostPaidUiState.OVERDUE -> HeaderIcons.WARNING_ICON

                PostPaidUiState.ADVANCE_PAYMENT -> HeaderIcons.ADVANCE_ICON

                else -> HeaderIcons.DEFAULT_ICON
            }

        /**
         * The order of the branches decides the result, because both suspension statuses win
         * before the balance is checked. For example, balance 0.0 with SUSPEND_DEBT gives OVERDUE,
         * balance 0.0 with ACTIVE gives ONLY_CURRENT_CHARGE, and balance 25.0 with ACTIVE and
         * isAdvancePayment false gives OUT_STANDING_BALANCE.
         */
        val state: PostPaidUiState
            get() = when {
                isSuspend -> PostPaidUiState.SUSPEND
                isOverDue -> PostPaidUiState.OVERDUE
                isBalanceValid && isOutStandingBalance -> PostPaidUiState.OUT_STANDING_BALANCE
                isBalanceValid && isAdvancePaymentState -> PostPaidUiState.ADVANCE_PAYMENT
                // With no valid balance, every status not caught above lands here, whether or not
                // it is ACTIVE.
                isBalanceValid.not() && isSuspend.not() -> PostPaidUiState.ONLY_CURRENT_CHARGE
                else -> PostPaidUiState.SUSPEND
            }

        /**
         * This and isOutStandingBalance both require ACTIVE, and isAdvancePayment makes exactly
         * one of them true.
         */
        val isAdvancePaymentState: Boolean
            get() = status == PostPaidBalanceStatus.ACTIVE && isAdvancePayment

        val isOutStandingBalance: Boolean
            get() = status == PostPaidBalanceStatus.ACTIVE && isAdvancePayment.not()

        val isOverDue: Boolean
            get() = status == PostPaidBalanceStatus.SUSPEND_DEBT

        val isSuspend: Boolean
            get() = status == PostPaidBalanceStatus.SUSPEND_CREDIT_LIMIT

        enum class PostPaidUiState {
            OUT_STANDING_BALANCE,
            OVERDUE,
            ADVANCE_PAYMENT,
            SUSPEND,
            ONLY_CURRENT_CHARGE
        }
    }

    data class FiberUsage(
        val title: String = "",
        val balance: Double? = null,
        val description: String = "",
        val isAdvancePayment: Boolean = false,
        val status: PostPaidBalanceStatus = PostPaidBalanceStatus.ACTIVE,
        val downloadSpeed: WifiSpeed? = null,
        val uploadSpeed: WifiSpeed? = null
    ) : UsageData() {
        val displayOutStandingBalance: String =
            NumberFormatter.format(balance)

        /**
         * The same rule applies as in PostPaidUsage: null or 0.0 means there is no balance.
         */
        val isBalanceValid = balance != null && balance != 0.0

        /**
         * Speed info shows only when both directions are present, so one speed alone is not
         * enough.
         */
        val shouldDisplaySpeedInfo = downloadSpeed != null && uploadSpeed != null

        val headerIcon: Int
            get() = when (state) {
                FiberUiState.OUT_STANDING_BALANCE,
                FiberUiState.OVERDUE -> HeaderIcons.WARNING_ICON

                FiberUiState.ADVANCE_PAYMENT -> HeaderIcons.ADVANCE_ICON

                else -> HeaderIcons.DEFAULT_ICON
            }

        /**
         * This differs from PostPaidUsage only in the fifth branch, where no valid balance maps to
         * NO_OUT_STANDING_BALANCE only when the status is ACTIVE. Any other uncaught status falls
         * to SUSPEND.
         */
        val state: FiberUiState
            get() = when {
                isSuspend -> FiberUiState.SUSPEND
                isOverDue -> FiberUiState.OVERDUE
                isBalanceValid && isOutStandingBalance -> FiberUiState.OUT_STANDING_BALANCE
                isBalanceValid && isAdvancePaymentState -> FiberUiState.ADVANCE_PAYMENT
                isBalanceValid.not() && status == PostPaidBalanceStatus.ACTIVE -> FiberUiState.NO_OUT_STANDING_BALANCE
                else -> FiberUiState.SUSPEND
            }

        val isAdvancePaymentState: Boolean
            get() = status == PostPaidBalanceStatus.ACTIVE && isAdvancePayment

        val isOutStandingBalance: Boolean
            get() = status == PostPaidBalanceStatus.ACTIVE && isAdvancePayment.not()

        val isOverDue: Boolean
            get() = status == PostPaidBalanceStatus.SUSPEND_DEBT

        val isSuspend: Boolean
            get() = status == PostPaidBalanceStatus.SUSPEND_CREDIT_LIMIT

        enum class FiberUiState {
            OUT_STANDING_BALANCE,
            OVERDUE,
            ADVANCE_PAYMENT,
            SUSPEND,
            NO_OUT_STANDING_BALANCE
        }
    }
}
