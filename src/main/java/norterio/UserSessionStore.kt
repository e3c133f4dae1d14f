package norterio

import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.loyalty.model.AuthenKbankInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user of this app run: who signed in, the number in use, the partner sign-in.
 * Sign-in fills it; logging out clears it.
 */
@Singleton
class UserSessionStore @Inject constructor() {
    var userInfo: UserInfo? = null
    var authenKbankInfo: AuthenKbankInfo? = null
    var isNewLogin: Boolean = false
    var activeNumber: String? = null
        get() = field ?: userInfo?.activeNumber

    val isSignedIn: Boolean
        get() = userInfo != null

    fun clear() {
        userInfo = null
        authenKbankInfo = null
        isNewLogin = false
        activeNumber = null
    }
}
