package com.zalvemex.android.library_header_view

import android.app.Activity
import android.view.View
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.profile.model.NumberData
import com.norterio.common.core.domain.profile.model.UserProfileResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home headers: the signed-in user's points and privilege line, the login prompt, the taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeaderViewsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun user(privilege: String?, type: UserType = UserType.POST_PAID) = HeaderData(
        UserInfo(userProfile = UserProfileResponse(welcomeName = "Somchai", numberData = NumberData(privilegeTypeStr = privilege))), type
    )

    private fun points(points: String, bonus: String, registered: Boolean = true, available: Boolean = true, sep: String = "-") =
        PointStatusResponse("", "", "", available, registered, "2026${sep}03${sep}31 23:59:59", "2026${sep}12${sep}31 23:59:59", "", points, bonus, "", "")

    private fun signedIn(): HeaderView2 = HeaderView2(activity).apply {
        activity.setContentView(this)
        signInState = SignInState.SIGNED_IN
        showNotificationButton = true
        setupView(SignInState.SIGNED_IN)
    }

    @Test
    fun signedInHeaderShowsThePointsTheTierAndTheNotifications() {
        val header = signedIn()
        val taps = mutableListOf<String>()
        header.onNotificationClicked = { taps += "notification" }
        header.headerData = user("serenade gold")
        header.pointStatus = points("1200", "50")
        header.unreadNotificationCount = 3

        val b = header.bindingSignedIn
        assertEquals("Somchai", b.headerWelcomeText.text.toString())
        assertEquals("1,250", b.headerUserPointTextView.text.toString())
        assertEquals("points", b.headerUserPointUnitTextView.text.toString())
        assertEquals("50 points expire 31 Mar 26", b.headerUserPointBonusTextView.text.toString())
        assertEquals("Serenade", b.headerSerenadeText.text.toString())
        assertEquals("Gold", b.headerNationalIdText.text.toString())
        assertEquals(View.VISIBLE, b.layoutIDCard.visibility)
        assertEquals("3", b.headerNotificationCountText.text.toString())

        b.headerNotificationView.performClick()
        assertEquals(listOf("notification"), taps)
    }

    @Test
    fun unregisteredPointsInviteToRegisterAndFibreShowsNotRegistered() {
        val header = signedIn()
        var registerTaps = 0
        header.onRegisterPointClicked = { registerTaps++ }
        header.headerData = user(null, UserType.FIBER)
        header.pointStatus = points("0", "0", registered = false)

        val b = header.bindingSignedIn
        assertEquals("Get points", b.headerUserPointTextView.text.toString())
        assertEquals(View.GONE, b.headerUserPointUnitTextView.visibility)
        assertEquals(View.VISIBLE, b.MemberNotRegistered.visibility)
        assertEquals("Fibre", b.headerSerenadeText.text.toString())
        b.headerUserPointBonusTextView.performClick()
        assertEquals(1, registerTaps)

        header.pointStatus = points("x", "1", registered = false, available = false)
        assertEquals(View.GONE, b.headerUserPointLayout.visibility)
    }

    @Test
    fun listHeaderAsksToLogInAndFallsBackToTheBonusPoints() {
        val prompt = HeaderView(activity)
        var logins = 0
        prompt.onLoginClicked = { logins++ }
        prompt.signInState = SignInState.NOT_SIGN_IN
        prompt.setupView(SignInState.NOT_SIGN_IN)
        prompt.bindingNotSignedIn.headerLoginButton.performClick()
        assertEquals(1, logins)

        val header = HeaderView(activity)
        header.signInState = SignInState.SIGNED_IN
        header.setupView(SignInState.SIGNED_IN)
        header.pointStatus = points("abc", "50", sep = "/")
        assertEquals("50", header.bindingSignedIn.headerSummaryPointText.text.toString())
        header.pointStatus = points("abc", "none", sep = "/")
        assertEquals("0", header.bindingSignedIn.headerSummaryPointText.text.toString())
    }

    @Test
    fun thaiExpiryDatesCountTheBuddhistEra() {
        val header = HeaderView(activity)
        header.language = Language.TH
        header.signInState = SignInState.SIGNED_IN
        header.setupView(SignInState.SIGNED_IN)
        header.pointStatus = points("100", "50", sep = "/")
        assertEquals("50 Expires 31 Mar 2569", header.bindingSignedIn.headerBonusAndExpiredText.text.toString())
    }
}
