/*
 * Request body that Gson serializes under the annotated names, with every field nullable and
 * totalAmount held as a string; cardRef, cvv and bank default to null, so callers may omit them.
 */
package com.norterio.common.core.domain.payment.model

import com.google.gson.annotations.SerializedName as yq9

data class PaymentSdpgRequest(
    @yq9(value = "mode")
    val mode: String?,

    @yq9(value = "payType")
    val payType: String?,

    @yq9(value = "baList")
    val baList: List<BillingAccount>?,

    @yq9(value = "payMethod")
    val payMethod: String?,

    @yq9(value = "payeeMobile")
    val payeeMobile: String?,

    @yq9(value = "totalAmount")
    val totalAmount: String?,

    @yq9(value = "cardRef")
    val cardRef: String? = null,

    @yq9(value = "cvv")
    val cvv: String? = null,

    @yq9(value = "bank")
    val bank: String? = null
)
