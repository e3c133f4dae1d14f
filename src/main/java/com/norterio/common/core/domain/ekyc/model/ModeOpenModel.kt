/*
 * Wraps a nullable mode string from the JSON key mode, passable as a Parcelable.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModeOpenModel(
   @SerializedName("mode")
   val mode: String?
): Parcelable
