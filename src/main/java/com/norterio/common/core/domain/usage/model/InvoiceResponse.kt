/*
 * Invoice reply with size limits; Gson fills unBilledCurrentCharge from the key
 * unbilledCurrentCharge, and both optional parts may be null.
 */
package com.norterio.common.core.domain.usage.model

import com.google.gson.annotations.SerializedName as JsonName

data class InvoiceResponse(

    val viewMaxSize: Int,
    val downloadMaxSize: Int,
    @JsonName("unbilledCurrentCharge") val unBilledCurrentCharge: UnBilledCurrentCharge? = null,
    val usageHistory: List<UsageHistory>? = null
)
