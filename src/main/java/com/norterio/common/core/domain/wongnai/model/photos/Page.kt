/*
 * Wraps one page's photo entries; entities stays null when the JSON omits that key.
 */
package com.norterio.common.core.domain.wongnai.model.photos

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

@Parcelize
data class Page(
    @JsonField("entities")
    val entities: List<EntitiesItem>? = null
) : Parcelable
