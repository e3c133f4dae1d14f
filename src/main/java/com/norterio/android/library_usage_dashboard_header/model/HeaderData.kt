/*
 * Carries what a usage dashboard header needs. Its state and language are required, the
 * switch-number flag defaults to false, and user and usage details may be null.
 */
package com.norterio.android.library_usage_dashboard_header.model

import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType

data class HeaderData (
    val usageHeaderState: UsageHeaderState,
    val language: Language,
    val showSwitchNumber: Boolean = false,
    val userInfo: UserInfo? = null,
    val userType: UserType? = null,
    val usageData: UsageData? = null
)
