/*
 * Holds a package's payment summary, with the available pay methods, flags, and price, discount,
 * VAT and total as strings.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class can be built with no arguments.
 */
data class PackagePaymentMethodData(
    @SerializedName("paymethod") val paymethod: List<Paymethod>? = null,
    @SerializedName("payFlag") val payFlag: Boolean? = null,
    @SerializedName("rlpOnly") val rlpOnly: Boolean? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("vat") val vat: String? = null,
    @SerializedName("total") val total: String? = null,
    @SerializedName("message") val message: String? = null,
)
