/*
 * Defines a source-retained string annotation that limits payment method keys to the CALENDAR
 * constant.
 */
package com.norterio.common.core.domain.packages.model

import androidx.annotation.StringDef

@StringDef(
    PackagePaymentMethodKey.CALENDAR
)
@Retention(AnnotationRetention.SOURCE)
annotation class PackagePaymentMethodKey {

    companion object {
        const val CALENDAR = "CALENDAR"
    }
}
