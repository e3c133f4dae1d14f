/*
 * Reply to a calendar pay request, holding a url, web and app redirects and a callback.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null.
 */
data class CalendarPayResponse(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("web_redirect")
    val webRedirect: String? = null,

    @SerializedName("app_redirect")
    val appRedirect: String? = null,

    @SerializedName("callBack")
    val callBack: String? = null
)
