package com.norterio.common.core.domain.app_config.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * <pre>
 * [AppSettingResponse] for app setting response value.
 * </pre>
 */
class AppSettingResponse(
    @JsonName("mobileNumber")
    val mobileNumber: String? = null,

    @JsonName("apiKey")
    val apiKey: String? = null,

    @JsonName("lang")
    val lang: String? = null,

    @JsonName("auditLogID")
    val auditLogID: String? = null,

    @JsonName("nType")
    val nType: String? = null,

    @JsonName("resourceURL")
    val resourceURL: String? = null,

    @JsonName("verifyIDURL")
    val verifyIDURL: String? = null,

    @JsonName("createListPDFURL")
    val createListPDFURL: String? = null,

    @JsonName("viewPDFFileURL")
    val viewPDFFileURL: String? = null,

    @JsonName("loginURL")
    val loginURL: String? = null,

    @JsonName("keepAliveURL")
    val keepAliveURL: String? = null,

    @JsonName("loginChannel")
    val loginChannel: String? = null,

    @JsonName("exportPDF")
    val exportPDF: String? = null,

    @JsonName("accountStatus")
    val accountStatus: String? = null,

    @JsonName("assetStatus")
    val assetStatus: String? = null,

    @JsonName("isNewLogin")
    val isNewLogin: Boolean? = null,

    @JsonName("fixSessionTimeoutURL")
    val fixSessionTimeoutURL: String? = null,

    @JsonName("homeURL")
    val homeURL: String? = null,

    @JsonName("authURL")
    val authURL: String? = null,

    @JsonName("logoutExistingURL")
    val logoutExistingURL: String? = null,

    @JsonName("loginExistingURL")
    val loginExistingURL: String? = null,

    @JsonName("createSessionExistingURL")
    val createSessionExistingURL: String? = null,

    @JsonName("hybridFlag")
    val hybridFlag: String? = null,

    @JsonName("hybridList")
    val hybridList: String? = null,

    @JsonName("corpType")
    val corpType: String? = null,

    @JsonName("mainMobileNumber")
    val mainMobileNumber: String?,

    @JsonName("verifyIDFlag")
    val verifyIDFlag: Boolean? = null,
)
