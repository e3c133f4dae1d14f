/*
 * Source-only annotation whose companion holds the string constants that name payment method
 * sections.
 */
package com.norterio.common.core.domain.packages.model

@Retention(AnnotationRetention.SOURCE)
annotation class PackagePaymentMethodSection {
    companion object {
        const val RLP = "RLP"
        const val CREDIT_CARD = "CreditCard"
        const val INTERNET_BANKING = "InternetBanking"
    }
}
