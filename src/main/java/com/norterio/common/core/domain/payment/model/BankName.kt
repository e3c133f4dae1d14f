/*
 * Keeps five bank code strings as compile-time constants, so callers share one spelling.
 */
package com.norterio.common.core.domain.payment.model

object BankName {
    const val KBANK = "KBANK"
    const val KTB = "KTB"
    const val SCB = "SCB"
    const val BBL = "BBL"
    const val BAY = "BAY"
}
