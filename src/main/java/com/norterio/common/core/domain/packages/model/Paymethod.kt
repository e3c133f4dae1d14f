/*
 * Gson-mapped payment method entry; both fields default to null when the JSON leaves them out.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class Paymethod(
        @SerializedName("section")
        val section: String? = null,
        @SerializedName("name")
        val name: String? = null)
