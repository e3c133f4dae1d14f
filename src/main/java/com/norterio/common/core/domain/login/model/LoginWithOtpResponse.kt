/*
 * Holds the fields returned after an OTP login, all read as strings, including flags such as
 * termAcceptFlag and hybridFlag. It is a plain class, so it has no generated equals, copy or
 * toString.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

class LoginWithOtpResponse(
    @SerializedName(value = "termAcceptFlag")
    val isTermAccepted: String,
    @SerializedName(value = "auditLogId")
    val auditLogId: String,
    @SerializedName(value = "nType")
    val networkType: String,
    @SerializedName(value = "accountStatus")
    val accountStatus: String,
    @SerializedName(value = "assetStatus")
    val assetStatus: String,
    @SerializedName(value = "secret")
    val secret: String,
    @SerializedName(value = "corpType")
    val corpType: String,
    @SerializedName(value = "hybridFlag")
    val hybridFlag: String
)
