/*
 * Pairs a mutable success flag, false by default, with the terminate request it relates to.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NdidCancellation(
    var isSuccess: Boolean = false,
    var terminateRequest : NdidTerminateRequest = NdidTerminateRequest()
) : Parcelable
