/*
 * Parcelable request whose module is typed by the Module enum; faceValue defaults to null, so
 * callers may omit the amount.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcelable

import androidx.annotation.Keep
import com.norterio.common.core.domain.payment.model.PaymentMethodKey.Module
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentMethodsRequest(
    var module: Module,
    var faceValue: String? = null
) : Parcelable
