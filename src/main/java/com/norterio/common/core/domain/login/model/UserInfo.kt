package com.norterio.common.core.domain.login.model

import android.os.Parcelable
import com.norterio.common.core.domain.profile.model.UserProfileResponse
import kotlinx.parcelize.Parcelize

/** The signed-in user: the number signed in with, the number in use, and its profile. */
@Parcelize
data class UserInfo(
    val loginNumber: String? = null,
    val activeNumber: String? = null,
    val privateId: String? = null,
    val networkType: String? = null,
    val userProfile: UserProfileResponse? = null
) : Parcelable {
    fun getWelcomeName(): String = userProfile?.welcomeName.orEmpty()
}
