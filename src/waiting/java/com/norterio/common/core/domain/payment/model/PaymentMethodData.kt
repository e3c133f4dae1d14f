package com.norterio.common.core.domain.payment.model

import norterio.yq9

/**
 * Unlike PayMethod, this is not Parcelable. Both fields default to null.
 */
data class PaymentMethodData(
    @yq9("paymethod") var payMethod: List<PayMethod>? = null,
    @yq9("message") var message: String? = null,
)
