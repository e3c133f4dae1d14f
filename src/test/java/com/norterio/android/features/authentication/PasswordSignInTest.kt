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
import norterio.PasswordInputField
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

/**
 * Password sign-in and the password reset from the sign-in host: a user that is no mobile number
 * is offered sign-in with password, then the reset by OTP (method, OTP check, new password, success).
 */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {

    private val host = R.id.d_auth_nav_host

    @Before
    fun server() {
        StandInServer.start()
        AuthenticationRoutes.reset()
    }

    private fun AuthenticationNavHostActivity.screen(): View = top(host)!!.view!!

    private fun AuthenticationNavHostActivity.password(id: Int) =
        screen().findViewById<PasswordInputField>(id).binding.editText

    /** The sign-in page, the user typed, then its password page. */
    private fun openPasswordPage(user: String): AuthenticationNavHostActivity {
        val activity = Robolectric.buildActivity(AuthenticationNavHostActivity::class.java, Intent().putExtra("deepLink", null as String?)).setup().get()
        assertTrue(activity.at(host, R.id.loginFragment))
        activity.screen().findViewById<EditText>(R.id.mobileNumberInput).setText(user)
        activity.screen().findViewById<View>(R.id.loginButton).performClick()
        assertTrue(activity.at(host, R.id.d_auth_message_dialog))
        activity.screen().findViewById<View>(R.id.d_auth_password_button).performClick()
        assertTrue(activity.at(host, R.id.d_auth_login_with_password))
        assertEquals(user, activity.screen().findViewById<TextView>(R.id.passwordUserText).text.toString())
        return activity
    }

    private fun AuthenticationNavHostActivity.signIn(password: String) {
        password(R.id.passwordInput).setText(password)
        screen().findViewById<View>(R.id.passwordLoginButton).performClick()
    }

    @Test
    fun theRightPasswordSignsInAndGoesHome() {
        val activity = openPasswordPage("user@example.com")
        activity.signIn("Secret123")

        val next = activity.awaitStarted()!!
        assertEquals(ActivityDestination.HOME, next.component!!.className)
        assertEquals(listOf("0891111111"), AuthenticationRoutes.signedIn())
    }

    @Test
    fun anEmptyPasswordIsNotSent() {
        val activity = openPasswordPage("user@example.com")
        val served = StandInServer.start().requests().size
        activity.signIn("")
        assertTrue(settle { viewsWithText(activity.window.decorView, "Please enter your password").isNotEmpty() })
        assertFalse(StandInServer.start().requests().drop(served).any { it.contains("/auth/") })
    }

    private fun AuthenticationNavHostActivity.toNewPassword(): Unit {
        screen().findViewById<View>(R.id.forgotPasswordButton).performClick()
        assertTrue(at(host, R.id.resetPasswordSelectOtpMethodFragment))
        assertTrue(settle { screen().findViewById<View>(R.id.otpMethodEmail).isShown })
        screen().findViewById<View>(R.id.otpMethodEmail).performClick()
        screen().findViewById<View>(R.id.requestOtpButton).performClick()
        assertTrue(at(host, R.id.resetPasswordOtpVerificationFragment))
        assertTrue(settle { AuthenticationRoutes.issuedOtp("0891111111") != null })
        screen().findViewById<EditText>(R.id.otpInput).setText(AuthenticationRoutes.issuedOtp("0891111111"))
        screen().findViewById<View>(R.id.verifyOtpButton).performClick()
        assertTrue(at(host, R.id.resetPasswordFragment))
    }

    @Test
    fun forgotPasswordResetsItByOtp() {
        val activity = openPasswordPage("user@example.com")
        activity.toNewPassword()
        activity.password(R.id.newPasswordInput).setText("NewPass42")
        activity.password(R.id.confirmPasswordInput).setText("NewPass42")
        activity.screen().findViewById<View>(R.id.resetPasswordButton).performClick()

        assertTrue(activity.at(host, R.id.resetPasswordSuccessFragment))
        assertEquals("NewPass42", AuthenticationRoutes.password("0891111111"))
        activity.screen().findViewById<View>(R.id.resetSuccessLoginButton).performClick()
        assertTrue(activity.at(host, R.id.loginFragment))
    }

    @Test
    fun aNewPasswordTypedDifferentlyIsNotSent() {
        val activity = openPasswordPage("user@example.com")
        activity.toNewPassword()
        activity.password(R.id.newPasswordInput).setText("NewPass42")
        activity.password(R.id.confirmPasswordInput).setText("NewPass24")
        activity.screen().findViewById<View>(R.id.resetPasswordButton).performClick()

        val error = activity.screen().findViewById<TextView>(R.id.confirmPasswordErrorText)
        assertTrue(settle { error.isShown })
        assertEquals("Secret123", AuthenticationRoutes.password("0891111111"))
        assertEquals(R.id.resetPasswordFragment, activity.nav(host).currentDestination!!.id)
    }

    @Test
    fun aWrongResetOtpIsRefused() {
        val activity = openPasswordPage("user@example.com")
        activity.screen().findViewById<View>(R.id.forgotPasswordButton).performClick()
        assertTrue(settle { activity.screen().findViewById<View>(R.id.requestOtpButton).isEnabled })
        activity.screen().findViewById<View>(R.id.requestOtpButton).performClick()
        assertTrue(activity.at(host, R.id.resetPasswordOtpVerificationFragment))
        assertTrue(settle { AuthenticationRoutes.issuedOtp("0891111111") != null })
        val otp = AuthenticationRoutes.issuedOtp("0891111111")
        activity.screen().findViewById<EditText>(R.id.otpInput).setText(if (otp == "000000") "111111" else "000000")
        activity.screen().findViewById<View>(R.id.verifyOtpButton).performClick()

        val error = activity.screen().findViewById<TextView>(R.id.otpErrorText)
        assertTrue(settle { error.isShown })
        assertEquals("The OTP is not correct", error.text.toString())
        assertEquals(R.id.resetPasswordOtpVerificationFragment, activity.nav(host).currentDestination!!.id)
    }
}
