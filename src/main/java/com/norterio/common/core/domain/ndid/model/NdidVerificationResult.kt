/*
 * Parcelable outcome of a verification; every field defaults to false or empty, so a bare
 * constructor means failure.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NdidVerificationResult(
    val isSuccess: Boolean = false,
    val requester: String = "",
    val customerReferenceId: String = ""
): Parcelable
