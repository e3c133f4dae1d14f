/*
 * Parcelable request with a free-form module string and a device type, both mutable.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentMethodsBannerRequest(
    var module: String,
    var deviceType: String
) : Parcelable
