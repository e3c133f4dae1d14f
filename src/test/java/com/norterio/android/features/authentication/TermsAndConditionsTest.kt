package com.norterio.android.features.authentication

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.ActivityDestination
import norterio.PasswordInputField
import norterio.R
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.AuthenticationRoutes
import norterio.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in terms page (accept or decline) and the terms dialog with its language choice, opened by the sign-in host's deep links. */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsTest {

    private val host = R.id.d_auth_nav_host

    @Before
    fun server() {
        StandInServer.start()
        AuthenticationRoutes.reset()
    }

    @After
    fun english() = LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")

    private fun AuthenticationNavHostActivity.screen(): View = top(host)!!.view!!

    private fun openHost(deepLink: String?) =
        Robolectric.buildActivity(AuthenticationNavHostActivity::class.java, Intent().putExtra("deepLink", deepLink)).setup().get()

    /** Signs user@example.com (0891111111, terms not accepted) in with its password. */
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

    private fun openTermsPage(): AuthenticationNavHostActivity {
        val activity = openHost("norterio://terms_and_conditions")
        assertTrue(activity.at(host, R.id.termsAndConditionsFragment))
        val text = activity.screen().findViewById<TextView>(R.id.termsText)
        assertTrue(settle { text.text.toString().startsWith("Terms of service (version 1, en)") })
        return activity
    }

    @Test
    fun acceptingTheTermsRecordsItAndGoesHome() {
        signIn()
        val activity = openTermsPage()
        activity.screen().findViewById<View>(R.id.dterm_accept_button).performClick()

        assertEquals(ActivityDestination.HOME, activity.awaitStarted()!!.component!!.className)
        assertTrue(AuthenticationRoutes.termsAccepted("0891111111"))
    }

    @Test
    fun signedOutAcceptIsRefusedAndDecliningLeaves() {
        val activity = openTermsPage()
        activity.screen().findViewById<View>(R.id.dterm_accept_button).performClick()
        val error = activity.screen().findViewById<TextView>(R.id.dterm_error_text)
        assertTrue(settle { error.isShown })
        assertEquals("Sign in to accept the terms", error.text.toString())

        activity.screen().findViewById<View>(R.id.dterm_decline_button).performClick()
        assertTrue(settle { activity.isFinishing })
        assertFalse(AuthenticationRoutes.termsAccepted("0891111111"))
    }

    @Test
    fun theTermsDialogSwitchesItsLanguage() {
        val activity = openHost("norterio://terms_dialog")
        assertTrue(activity.at(host, R.id.dterm_terms_dialog))
        val text = activity.screen().findViewById<TextView>(R.id.tvContent)
        assertTrue(settle { text.text.toString().startsWith("Terms of service (version 1, en)") })

        activity.screen().findViewById<View>(R.id.dterm_language_button).performClick()
        assertTrue(activity.at(host, R.id.dterm_switch_language_dialog))
        activity.screen().findViewById<View>(R.id.languageThai).performClick()
        assertTrue(settle { LanguageSetting.getLanguage() == "th" })
    }
}
