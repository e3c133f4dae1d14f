/*
 * Describes one photo entry: its URLs at several sizes, pixel dimensions, a description and upload
 * time. Each field is optional, so a JSON key that is absent stays null.
 */
package com.norterio.common.core.domain.wongnai.model.photos

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * WongnaiPhotoResponse reads only largePhotoUrl and thumbnailUrl from these items, and drops the
 * null ones there rather than here.
 */
@Parcelize
data class EntitiesItem(
    @JsonField("smallUrl")
    val smallUrl: String? = null,

    @JsonField("contentUrl")
    val contentUrl: String? = null,

    @JsonField("uploadedTime")
    val uploadedTime: UploadedTime? = null,

    @JsonField("width")
    val width: Int? = null,

    @JsonField("largePhotoUrl")
    val largePhotoUrl: String? = null,

    @JsonField("description")
    val description: String? = null,

    @JsonField("largeUrl")
    val largeUrl: String? = null,

    @JsonField("height")
    val height: Int? = null,

    @JsonField("thumbnailUrl")
    val thumbnailUrl: String? = null
) : Parcelable
