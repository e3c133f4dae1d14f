/*
 * Describes a seasonal theme with foreground and background image paths, a Lottie source and its
 * enable flag, all optional. imagePath is read from the JSON key imgPath.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

@Parcelize
data class SeasonalThemeResponse (
    @JsonKey("imgPath") val imagePath: String? = null,
    @JsonKey("enableLottie") val enableLottie: Boolean? = null,
    @JsonKey("lottieDataSource") val lottieDataSource: String? = null,
    @JsonKey("imgBGPath") val imgBGPath: String? = null
): Parcelable
