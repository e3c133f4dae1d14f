package com.norterio.android.features.authentication

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import com.norterio.android.features.payment.viewsWithText
import norterio.PasswordInputField
import norterio.R
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.AuthenticationRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The member check: the signed-in member opens the sign-in host at it, chooses the OTP method and verifies the OTP. */
@RunWith(RobolectricTestRunner::class)
class MemberVerificationTest {

    private val host = R.id.d_auth_nav_host

    @Before
    fun server() {
        StandInServer.start()
        AuthenticationRoutes.reset()
    }

    private fun AuthenticationNavHostActivity.screen(): View = top(host)!!.view!!

    private fun openHost(deepLink: String?) =
        Robolectric.buildActivity(AuthenticationNavHostActivity::class.java, Intent().putExtra("deepLink", deepLink)).setup().get()

    /** Signs user@example.com (0891111111) in with its password. */
    private fun signIn() {
        val activity = openHost(null)
        assertTrue(activity.at(host, R.id.loginFragment))
        activity.screen().findViewById<EditText>(R.id.mobileNumberInput).setText("user@example.com")
        activity.screen().findViewById<View>(R.id.loginButton).performClick()
        assertTrue(activity.at(host, R.id.d_auth_message_dialog))
        activity.screen().findViewById<View>(R.id.d_auth_password_button).performClick()
        assertTrue(activity.at(host, R.id.d_auth_login_with_password))
        activity.screen().findViewById<PasswordInputField>(R.id.passwordInput).binding.editText.setText("Secret123")
        activity.screen().findViewById<View>(R.id.passwordLoginButton).performClick()
        activity.awaitStarted()!!
    }

    /** The member check opened, the e-mail method chosen, up to the OTP sent. */
    private fun toOtp(): AuthenticationNavHostActivity {
        val activity = openHost("norterio://member_verification")
        assertTrue(activity.at(host, R.id.memberSelectOtpMethodFragment))
        assertTrue(settle { activity.screen().findViewById<View>(R.id.otpMethodEmail).isShown })
        activity.screen().findViewById<View>(R.id.otpMethodEmail).performClick()
        activity.screen().findViewById<View>(R.id.requestOtpButton).performClick()
        assertTrue(activity.at(host, R.id.memberOtpVerificationFragment))
        assertTrue(settle { AuthenticationRoutes.issuedOtp("0891111111") != null && activity.screen().findViewById<View>(R.id.verifyOtpButton).isEnabled })
        return activity
    }

    @Test
    fun theMemberIsVerifiedByTheOtpSent() {
        signIn()
        val activity = toOtp()
        activity.screen().findViewById<EditText>(R.id.otpInput).setText(AuthenticationRoutes.issuedOtp("0891111111"))
        activity.screen().findViewById<View>(R.id.verifyOtpButton).performClick()

        assertTrue(settle { activity.screen().findViewById<View>(R.id.memberVerifiedText).isShown })
        assertEquals(listOf("0891111111"), AuthenticationRoutes.verifiedMembers())
    }

    @Test
    fun aWrongOtpIsRefused() {
        signIn()
        val activity = toOtp()
        val otp = AuthenticationRoutes.issuedOtp("0891111111")
        activity.screen().findViewById<EditText>(R.id.otpInput).setText(if (otp == "000000") "111111" else "000000")
        activity.screen().findViewById<View>(R.id.verifyOtpButton).performClick()

        val error = activity.screen().findViewById<TextView>(R.id.otpErrorText)
        assertTrue(settle { error.isShown })
        assertEquals("The OTP is not correct", error.text.toString())
        assertTrue(AuthenticationRoutes.verifiedMembers().isEmpty())
    }

    @Test
    fun signedOutTheCheckAsksToSignInFirst() {
        val activity = openHost("norterio://member_verification")
        assertTrue(activity.at(host, R.id.memberSelectOtpMethodFragment))
        assertTrue(settle { viewsWithText(activity.window.decorView, "Please sign in first").isNotEmpty() })
        assertEquals(null, AuthenticationRoutes.issuedOtp("0891111111"))
    }
}
