/*
 * Holds four optional message texts read from matching JSON keys and passable as a Parcelable.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

/**
 * Each field defaults to null, so callers may leave out any of them.
 */
@Parcelize
data class UsageAunJaiMessage(
    @yq9("messageTH")
    val messageTH: String? = null,
    @yq9("messageEN")
    val messageEN: String? = null,
    @yq9("messageMM")
    val messageMM: String? = null,
    @yq9("messageKM")
    val messageKM: String? = null,) : Parcelable
