/*
 * Gson model of package detail arguments: ussd and offeringId are required, while status and
 * remarkMsg default to null, and remarkMsg uses the key remarkMessage.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class ArgsToPackageDetail(
    @SerializedName("ussd")
    val ussd: String,
    @SerializedName("offeringId")
    val offeringId: String,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("remarkMessage")
    val remarkMsg: String? = null,
)
