package com.norterio.common.core.domain.usage.model.chargesummary

import norterio.yq9

/**
 * Both parts are required: there are no defaults, and neither may be null.
 */
data class BillProfile(
    @yq9("chargeSummary") val chargeSummary: ChargeSummary,
    @yq9("billCycle") val billCycle: BillCycle
)
