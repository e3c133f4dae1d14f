/*
 * Parcelable holder for one URL; Gson's SerializedName, imported as JsonKey, binds the field to
 * the JSON key url.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

@Parcelize
data class PartnerPointUrlInfo(@field:JsonKey("url") val url: String) : Parcelable
