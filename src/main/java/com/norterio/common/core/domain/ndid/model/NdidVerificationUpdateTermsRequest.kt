/*
 * Request body that sends only the terms version under the tc_version key.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName

data class NdidVerificationUpdateTermsRequest(
    @SerializedName("tc_version")
    val tcVersion: String = ""
)
