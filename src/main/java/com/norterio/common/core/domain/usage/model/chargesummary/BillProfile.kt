/*
 * Nests a ChargeSummary and a BillCycle, which Gson fills from the matching JSON keys.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as yq9

data class BillProfile(
    @yq9("chargeSummary") val chargeSummary: ChargeSummary,
    @yq9("billCycle") val billCycle: BillCycle
)
