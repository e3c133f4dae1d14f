/*
 * Holds a referral code, preview subtitle and URL, all optional. The subtitle is read from the
 * snake_case key preview_subtitle, and Parcelize generates the parceling code.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

@Parcelize
data class ReferFriendsCodeRespond(
    @JsonKey("referralCode") val referralCode: String? = null,
    @JsonKey("preview_subtitle") val previewSubtitle: String? = null,
    @JsonKey("url") val url: String? = null,
): Parcelable
