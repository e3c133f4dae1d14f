/*
 * Gson target for a list of PayMethod entries and a message, both of which default to null.
 */
package com.norterio.common.core.domain.payment.model

import com.google.gson.annotations.SerializedName as yq9

data class PaymentMethodData(
    @yq9("paymethod") var payMethod: List<PayMethod>? = null,
    @yq9("message") var message: String? = null,
)
