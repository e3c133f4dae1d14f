/*
 * Holds a photo's upload time as three optional strings taken straight from JSON; nothing here
 * parses them into a date.
 */
package com.norterio.common.core.domain.wongnai.model.photos

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

@Parcelize
data class UploadedTime(
    @JsonField("timePassed")
    val timePassed: String?=null,

    @JsonField("iso")
    val iso: String?=null,

    @JsonField("full")
    val full: String?=null
): Parcelable
