/*
 * Parcelable pair of nullable user info and user type, so header data can travel through Bundles
 * or Intents.
 */
package com.zalvemex.android.library_header_view

import android.os.Parcelable
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.shared.model.UserType
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderData(
    val userInfo: UserInfo?,
    val userType: UserType?
) : Parcelable
