/*
 * Gson turns the JSON strings update and delete into these constants.
 */
package com.norterio.common.core.domain.payment.model

import com.google.gson.annotations.SerializedName as yq9

enum class PaymentAction {
    @yq9("update")
    UPDATE,

    @yq9("delete")
    DELETE
}
