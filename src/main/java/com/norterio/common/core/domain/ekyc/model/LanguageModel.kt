/*
 * Wraps a nullable eKYC language, read from the JSON key language, as a Parcelable.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageModel(
   @SerializedName("language")
   val language: LanguageEkyc?
): Parcelable
