package com.norterio.android.features.authentication

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import com.norterio.android.features.payment.viewsWithText
import norterio.ActivityDestination
import norterio.BaseInjections
import norterio.NavHostActivityViewModel
import norterio.R
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.AuthenticationRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/** Sign-in from the sign-in host against the stand-in server: number, OTP method, OTP, home. */
@RunWith(RobolectricTestRunner::class)
class LoginWithOtpTest {

    private val host = R.id.d_auth_nav_host

    @Before
    fun server() {
        StandInServer.start()
        AuthenticationRoutes.reset()
    }

    private fun open(): AuthenticationNavHostActivity {
        val intent = Intent().putExtra("deepLink", null as String?)
        val activity = Robolectric.buildActivity(AuthenticationNavHostActivity::class.java, intent).setup().get()
        assertTrue(activity.at(host, R.id.loginFragment))
        return activity
    }

    private fun AuthenticationNavHostActivity.screen(): View = top(host)!!.view!!

    private fun AuthenticationNavHostActivity.message() =
        screen().findViewById<TextView>(R.id.d_auth_message_text).text.toString()

    private fun AuthenticationNavHostActivity.typeNumber(number: String) {
        screen().findViewById<EditText>(R.id.mobileNumberInput).setText(number)
        screen().findViewById<View>(R.id.loginButton).performClick()
    }

    /** Up to the OTP check of [number] by [method], the OTP issued. */
    private fun AuthenticationNavHostActivity.toOtp(number: String, method: Int): String {
        typeNumber(number)
        assertTrue(at(host, R.id.loginSelectOtpMethodFragment))
        assertTrue(settle { screen().findViewById<View>(method).isShown })
        screen().findViewById<View>(method).performClick()
        assertTrue(settle { screen().findViewById<View>(R.id.requestOtpButton).isEnabled })
        screen().findViewById<View>(R.id.requestOtpButton).performClick()
        assertTrue(at(host, R.id.loginOtpVerificationFragment))
        val digits = number.filter { it.isDigit() }
        assertTrue(settle { AuthenticationRoutes.issuedOtp(digits) != null && screen().findViewById<View>(R.id.verifyOtpButton).isEnabled })
        return AuthenticationRoutes.issuedOtp(digits)
    }

    private fun AuthenticationNavHostActivity.enterOtp(otp: String) {
        screen().findViewById<EditText>(R.id.otpInput).setText(otp)
        screen().findViewById<View>(R.id.verifyOtpButton).performClick()
    }

    private fun signedInUser(): NavHostActivityViewModel {
        val base = BaseInjections()
        @Suppress("UNCHECKED_CAST")
        ((RuntimeEnvironment.getApplication() as HasAndroidInjector).androidInjector() as DispatchingAndroidInjector<Any>).maybeInject(base)
        return base.viewModelFactory.create(NavHostActivityViewModel::class.java)
    }

    @Test
    fun theOtpSentSignsInAndGoesHome() {
        val activity = open()
        val otp = activity.toOtp("081-222-2222", R.id.otpMethodSecondary)
        activity.enterOtp(otp)

        val next = activity.awaitStarted()!!
        assertEquals(ActivityDestination.HOME, next.component!!.className)
        assertEquals(listOf("0812222222"), AuthenticationRoutes.signedIn())
        assertEquals("0812222222", signedInUser().getUserInfo()!!.loginNumber)
    }

    @Test
    fun aWrongOtpIsRefused() {
        val activity = open()
        val otp = activity.toOtp("0811111111", R.id.otpMethodPrimary)
        activity.enterOtp(if (otp == "000000") "111111" else "000000")

        val error = activity.screen().findViewById<TextView>(R.id.otpErrorText)
        assertTrue(settle { error.isShown })
        assertEquals("The OTP is not correct", error.text.toString())
        assertTrue(AuthenticationRoutes.signedIn().isEmpty())
        assertEquals(R.id.loginOtpVerificationFragment, activity.nav(host).currentDestination!!.id)
    }

    @Test
    fun anEmptyOrMalformedNumberShowsTheErrorAndSendsNothing() {
        val activity = open()
        val served = StandInServer.start().requests().size
        activity.typeNumber("")
        assertTrue(activity.at(host, R.id.d_auth_message_dialog))
        assertEquals("Please enter your mobile number", activity.message())
        activity.nav(host).popBackStack()
        assertTrue(activity.at(host, R.id.loginFragment))
        activity.typeNumber("0212345678")
        assertTrue(activity.at(host, R.id.d_auth_message_dialog))
        assertTrue(activity.message().startsWith("Please enter a 10-digit mobile number"))
        assertFalse(StandInServer.start().requests().drop(served).any { it.contains("/auth/") })
    }

    @Test
    fun aNumberWithoutAnAccountIsToldSoAndGetsNoOtp() {
        val activity = open()
        activity.typeNumber("0899999999")
        assertTrue(activity.at(host, R.id.loginSelectOtpMethodFragment))
        assertTrue(settle { viewsWithText(activity.window.decorView, "This number has no account").isNotEmpty() })
        assertFalse(activity.screen().findViewById<View>(R.id.requestOtpButton).isEnabled)
        assertEquals(null, AuthenticationRoutes.issuedOtp("0899999999"))
    }

    @Test
    fun backOnTheSignInPageLeavesTheFlow() {
        val activity = open()
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
