/*
 * Gson maps the JSON keys periodTo, description and periodFrom onto these non-null strings.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as yq9

data class BillCycle(
    @yq9("periodTo") val periodTo: String,
    @yq9("description") val description: String,
    @yq9("periodFrom") val periodFrom: String
)
