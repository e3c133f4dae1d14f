/*
 * Top-level photo response from JSON, with getters that flatten the page's entries into lists of
 * URLs.
 */
package com.norterio.common.core.domain.wongnai.model.photos

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

@Parcelize
data class WongnaiPhotoResponse(
    @JsonField("page")
    val page: Page? = null
) : Parcelable {
    /**
     * Recomputed on every read; entries without the URL are skipped, and a missing page or list
     * gives an empty list.
     */
    val largeImages: List<String>
        get() = page?.entities?.mapNotNull { it.largePhotoUrl } ?: emptyList()
    /**
     * Follows the same rule as largeImages, using thumbnailUrl.
     */
    val thumbnails: List<String>
        get() = page?.entities?.mapNotNull { it.thumbnailUrl } ?: emptyList()
}
