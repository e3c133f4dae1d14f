/*
 * Holds a token-login reply read by Gson, with the same eight keys as the other login replies;
 * nType fills networkType, and missing keys can stay null.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName as yq9

data class LoginWithTokenResponse(
    @yq9("termAcceptFlag") val termAcceptFlag: String,
    @yq9("auditLogId") val auditLogId: String,
    @yq9("nType") val networkType: String,
    @yq9("accountStatus") val accountStatus: String,
    @yq9("assetStatus") val assetStatus: String,
    @yq9("secret") val secret: String,
    @yq9("corpType") val corpType: String,
    @yq9("hybridFlag") val hybridFlag: String,
)
