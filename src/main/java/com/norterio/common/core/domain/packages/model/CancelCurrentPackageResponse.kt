/*
 * Holds the Gson-mapped outcome of cancelling a package: an optional list of per-package results
 * whose fields are all nullable, so any missing JSON key just stays null.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as yq9

data class CancelCurrentPackageResponse (
    @yq9("cancelationResults")
    val cancellationResults: List<CancellationResult>?
) {
    data class CancellationResult(
        @yq9("cancelDate")
        val cancelDate: String?,
        @yq9("code")
        val code: String?,
        @yq9("packageId")
        val packageId: String?,
        @yq9("resultDesc")
        val resultDesc: String?,
        @yq9("status")
        val status: String?,
        @yq9("subCode")
        val subCode: String?,
        @yq9("effectiveOption")
        val effectiveOption: String?
    )
}
