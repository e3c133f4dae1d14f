package com.norterio.android.features.passcode

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.NavHostActivity
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.signIn
import com.norterio.android.features.passcode.ui.enter.EnterPassCodeFragment
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import norterio.LayoutEnterPasscodeBinding
import norterio.R
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.AuthenticationRoutes
import norterio.stubs.server.PasscodeRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The passcode asked for when the sign-in host is opened at it (norterio://enter_passcode): the
 * number's passcode goes on into the app, a wrong one is refused; forgot passcode: the OTP method,
 * the OTP sent (a wrong one refused), a new passcode twice, its success.
 */
@RunWith(RobolectricTestRunner::class)
class EnterPassCodeTest {

    private val host = R.id.d_auth_nav_host
    private val number = "0891111111"

    @Before
    fun server() {
        StandInServer.start()
        PasscodeRoutes.reset()
        AuthenticationRoutes.reset()
        PasscodeRoutes.setPassCode(number, "123456")
    }

    private fun AuthenticationNavHostActivity.screen(): View = top(host)!!.view!!

    private fun View.type(code: String) = code.forEach { findViewById<View>(LayoutEnterPasscodeBinding.KEYS[it - '0']).performClick() }

    /** The host opened at the passcode page, the number signed in. */
    private lateinit var controller: ActivityController<AuthenticationNavHostActivity>

    private fun openPassCode(): AuthenticationNavHostActivity {
        controller = Robolectric.buildActivity(AuthenticationNavHostActivity::class.java,
            Intent().putExtra("deepLink", "norterio://enter_passcode")).setup()
        val activity = controller.get()
        assertTrue(activity.at(host, R.id.d_auth_pass_code))
        signIn(number, sessionOf((activity.top(host) as EnterPassCodeFragment).viewModel()))
        return activity
    }

    @Test
    fun theRightPassCodeGoesOnAndAWrongOneIsRefused() {
        val activity = openPassCode()
        activity.screen().type("111111")
        assertTrue(settle { activity.screen().findViewById<TextView>(R.id.dpassError).isShown })
        assertEquals(R.id.d_auth_pass_code, activity.nav(host).currentDestination?.id)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        activity.screen().type("123456")
        assertEquals(NavHostActivity::class.java.name, activity.awaitStarted()!!.component!!.className)
    }

    /** Forgot passcode, up to the OTP page with the OTP sent. */
    private fun toForgotOtp(activity: AuthenticationNavHostActivity): String {
        activity.screen().findViewById<View>(R.id.dpcActionContainer).performClick()
        assertTrue(activity.at(host, R.id.forgotPassCodeStartDestination))
        // The e-mail choice shows once the number's methods are there.
        assertTrue(settle { activity.screen().findViewById<View>(R.id.regMethodEmail).isShown })
        activity.screen().findViewById<View>(R.id.regMethodNext).performClick()
        assertTrue(activity.at(host, R.id.dpcForgotPassCodeOtp))
        assertTrue(settle { AuthenticationRoutes.issuedOtp(number) != null })
        return AuthenticationRoutes.issuedOtp(number)
    }

    @Test
    fun aForgottenPassCodeIsResetAfterTheOtp() {
        val activity = openPassCode()
        val otp = toForgotOtp(activity)
        activity.screen().findViewById<EditText>(R.id.otpInput).setText(otp)
        activity.screen().findViewById<View>(R.id.verifyOtpButton).performClick()
        assertTrue(activity.at(host, R.id.setPassCodeFragment))
        activity.screen().type("654321")
        assertTrue(activity.at(host, R.id.dpcConfirmPassCode))
        activity.screen().type("654321")
        assertTrue(activity.at(host, R.id.dpcResetPassCodeSuccess))
        assertEquals("654321", PasscodeRoutes.passCode(number))
    }

    @Test
    fun aWrongOrShortOtpIsRefused() {
        val activity = openPassCode()
        val otp = toForgotOtp(activity)
        val input = activity.screen().findViewById<EditText>(R.id.otpInput)
        val error = activity.screen().findViewById<TextView>(R.id.otpErrorText)
        input.setText("12")
        activity.screen().findViewById<View>(R.id.verifyOtpButton).performClick()
        assertTrue(settle { error.isShown })

        input.setText(if (otp == "000000") "111111" else "000000")
        activity.screen().findViewById<View>(R.id.verifyOtpButton).performClick()
        assertTrue(settle { error.text.toString() == "The OTP is not correct" })
        assertEquals(R.id.dpcForgotPassCodeOtp, activity.nav(host).currentDestination?.id)
        assertEquals("123456", PasscodeRoutes.passCode(number))
    }

    @Test
    fun aResentOtpStillCountsAfterTheScreenIsRecreated() {
        toForgotOtp(openPassCode())
        val reference = controller.get().screen().findViewById<TextView>(R.id.otpReferenceText)
        val sent = reference.text.toString()
        controller.get().screen().findViewById<View>(R.id.resendOtpButton).performClick()
        assertTrue(settle { reference.text.isNotEmpty() && reference.text.toString() != sent })
        val activity = controller.recreate().get()
        assertTrue(activity.at(host, R.id.dpcForgotPassCodeOtp))
        activity.screen().findViewById<EditText>(R.id.otpInput).setText(AuthenticationRoutes.issuedOtp(number))
        activity.screen().findViewById<View>(R.id.verifyOtpButton).performClick()
        assertTrue(activity.at(host, R.id.setPassCodeFragment))
    }
}
