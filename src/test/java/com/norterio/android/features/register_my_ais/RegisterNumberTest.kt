package com.norterio.android.features.register_my_ais

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.packages.texts
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import com.norterio.android.features.register_my_ais.ui.terms.NorteRioTermOfServiceFragment
import norterio.AddNumberOnBoardingArgs
import norterio.PasswordInputField
import norterio.R
import norterio.RegisterPasswordField
import norterio.settle
import norterio.stubs.server.AuthenticationRoutes
import norterio.stubs.server.RegisterNumberRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Registering a number to an account in the sign-in host (its password page's way in), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RegisterNumberTest {

    private lateinit var host: AuthenticationNavHostActivity
    private val navHost = R.id.d_auth_nav_host

    @Before
    fun open() {
        StandInServer.start()
        RegisterNumberRoutes.reset()
        AuthenticationRoutes.reset()
        host = Robolectric.buildActivity(AuthenticationNavHostActivity::class.java, Intent().putExtra("deepLink", null as String?)).setup().get()
        assertTrue(host.at(navHost, R.id.loginFragment))
    }

    private fun screen(): View = host.top(navHost)!!.requireView()

    private fun click(id: Int) = screen().findViewById<View>(id).performClick()

    private fun at(destination: Int) = host.at(navHost, destination)

    /** The onboarding of [number], then Next. */
    private fun onboard(number: String) {
        host.nav(navHost).navigate(R.id.d_reg_nav_graph, AddNumberOnBoardingArgs(number = number).toBundle())
        assertTrue(at(R.id.addNumberOnBoardingFragment))
        click(R.id.regOnboardingNext)
    }

    private fun typePasswords(password: String, confirm: String) {
        screen().findViewById<RegisterPasswordField>(R.id.etPassword).binding.etInput.setText(password)
        screen().findViewById<RegisterPasswordField>(R.id.etConfirmPassword).binding.etInput.setText(confirm)
        click(R.id.regRegisterButton)
    }

    /** Taps the row of the holder's number [number] on the numbers page. */
    private fun tapNumber(number: String) {
        var row: View? = null
        assertTrue(settle { row = rowOf(number); row != null })
        row!!.performClick()
    }

    private fun rowOf(text: String): View? {
        val found = ArrayList<View>()
        screen().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()?.parent as View?
    }

    /** Waits for the OTP sent to [number] and types it (or, when [wrong], another one). */
    private fun enterOtp(number: String, wrong: Boolean = false) {
        assertTrue(at(R.id.verifyChildNumberOtpFragment))
        assertTrue(settle { RegisterNumberRoutes.issuedOtp(number) != null && screen().findViewById<View>(R.id.regOtpVerify).isEnabled })
        val sent = RegisterNumberRoutes.issuedOtp(number)
        screen().findViewById<EditText>(R.id.regOtpInput).setText(if (!wrong) sent else if (sent == "000000") "111111" else "000000")
        click(R.id.regOtpVerify)
    }

    private fun shows(id: Int, text: String) = settle { screen().findViewById<TextView>(id).text.toString() == text }

    @Test
    fun aNumberIsRegisteredThenAnotherOfItsHolderIsAddedWithItsOtp() {
        // the sign-in page: a number in its 66 form is no mobile number, its password page doesn't know it and registers it
        screen().findViewById<EditText>(R.id.mobileNumberInput).setText("+66871111111")
        click(R.id.loginButton)
        assertTrue(at(R.id.d_auth_message_dialog))
        click(R.id.d_auth_password_button)
        assertTrue(at(R.id.d_auth_login_with_password))
        screen().findViewById<PasswordInputField>(R.id.passwordInput).binding.editText.setText("secret")
        click(R.id.passwordLoginButton)
        assertTrue(at(R.id.addNumberOnBoardingFragment))
        assertEquals("087-111-1111", screen().findViewById<TextView>(R.id.regOnboardingNumber).text.toString())
        click(R.id.regOnboardingNext)
        assertTrue(at(R.id.registerNorteRioFragment))
        typePasswords("abc12", "abc12")
        assertTrue(shows(R.id.regRegisterError, "The password is 8 or more letters and digits, with at least one of each"))
        typePasswords("abcd1234", "abcd1234")

        assertTrue(at(R.id.norteRioTermOfServiceFragment))
        val terms = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NorteRioTermOfServiceFragment>().first()
        val accept = terms.requireView().findViewById<View>(R.id.regTermsAccept)
        assertTrue(settle { accept.isEnabled })
        assertTrue(terms.requireView().findViewById<TextView>(R.id.regTermsText).text.startsWith("Terms of service of the account (en)"))
        accept.performClick()

        assertTrue(at(R.id.verifyChildNumberFragment))
        assertEquals(listOf("0871111111"), RegisterNumberRoutes.registered("0871111111"))
        tapNumber("087-222-2222")
        // how the OTP is sent: the number itself (the account has no e-mail)
        assertTrue(at(R.id.selectOtpMethodFragment))
        click(R.id.regMethodNext)
        enterOtp("0872222222")

        assertTrue(at(R.id.registerNorteRioSuccessFragment))
        assertEquals(listOf("0871111111", "0872222222"), RegisterNumberRoutes.registered("0871111111"))
        click(R.id.regSuccessDone)
        assertTrue(host.isFinishing)
    }

    @Test
    fun anAccountWithItsMostNumbersShowsTheExceededPage() {
        onboard("0869999999")
        assertTrue(at(R.id.verifyChildNumberFragment))
        var addRow: View? = null
        assertTrue(settle { addRow = screen().findViewById(R.id.regAddNumberRow); addRow != null })
        addRow!!.performClick()

        assertTrue(at(R.id.addMoreNumberFragment))
        assertTrue(settle { screen().findViewById<View>(R.id.regMoreExceeded).isShown })
        assertTrue(screen().texts().any { it.startsWith("Your account has its most numbers (5)") })
        assertFalse(screen().findViewById<View>(R.id.regMoreForm).isShown)
    }

    @Test
    fun anEmptyNumberIsToldThenAWrongOtpIsRefused() {
        onboard("0861111111")
        assertTrue(at(R.id.verifyChildNumberFragment))
        var addRow: View? = null
        assertTrue(settle { addRow = screen().findViewById(R.id.regAddNumberRow); addRow != null })
        addRow!!.performClick()
        assertTrue(at(R.id.addMoreNumberFragment))
        assertTrue(settle { screen().findViewById<View>(R.id.regMoreAdd).isEnabled })

        click(R.id.regMoreAdd)
        assertTrue(shows(R.id.regMoreError, "Please enter the number to add"))
        assertEquals(R.id.addMoreNumberFragment, host.nav(navHost).currentDestination!!.id)

        screen().findViewById<EditText>(R.id.regMoreNumberInput).setText("0865555555")
        click(R.id.regMoreFiber)
        click(R.id.regMoreAdd)
        enterOtp("0865555555", wrong = true)
        val error = screen().findViewById<TextView>(R.id.regOtpError)
        assertTrue(settle { error.isShown })
        assertEquals("The OTP is not correct", error.text.toString())
        assertEquals(listOf("0861111111"), RegisterNumberRoutes.registered("0861111111"))
    }

    @Test
    fun passwordsThatDoNotMatchAreToldAndNoAccountIsMade() {
        onboard("0871111111")
        assertTrue(at(R.id.registerNorteRioFragment))
        typePasswords("abcd1234", "abcd12345")
        assertTrue(shows(R.id.regRegisterError, "The passwords do not match"))
        typePasswords("", "")
        assertTrue(shows(R.id.regRegisterError, "Please enter a password"))
        assertEquals(R.id.registerNorteRioFragment, host.nav(navHost).currentDestination!!.id)
        assertNull(RegisterNumberRoutes.registered("0871111111"))
    }
}
