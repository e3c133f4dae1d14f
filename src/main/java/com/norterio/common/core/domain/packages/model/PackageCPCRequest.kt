/*
 * Request body holding one optional string that Gson sends under the key sanitizedName_Product.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class PackageCPCRequest(
    @SerializedName("sanitizedName_Product")
    val sanitizedName_Product: String? = null
)
