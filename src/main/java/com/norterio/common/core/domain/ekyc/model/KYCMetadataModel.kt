/*
 * Carries KYC metadata as a Parcelable: an API version string defaulting to empty.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KYCMetadataModel(
   val apiVersion:String=""
): Parcelable
