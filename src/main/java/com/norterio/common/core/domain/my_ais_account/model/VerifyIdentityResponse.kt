/*
 * Holds the reference id and type string returned by a verification. contactNumber is nullable for
 * responses without contactNo.
 */
package com.norterio.common.core.domain.my_ais_account.model

import com.google.gson.annotations.SerializedName

data class VerifyIdentityResponse(
        @SerializedName("referenceId") val referenceId: String,
        @SerializedName("ntype") val nType: String,
        @SerializedName("contactNo") val contactNumber: String? = null
)
