package com.norterio.android.features.passcode

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.norterio.android.app_settings.ui.app_settings.AppSettingsActivity
import com.norterio.android.app_settings.ui.app_settings.AppSettingsFragment
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.signIn
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.R
import norterio.settle
import norterio.stubs.server.PasscodeRoutes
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.hardware.biometrics.BiometricManager
import com.norterio.android.features.payment.nav
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The passcode and biometric settings, opened from the app settings' passcode row by a signed-in
 * user: set and confirm a passcode, a confirmation that differs, turning the passcode off (the
 * warning answered), and the biometric switch on a device without a biometric.
 */
@RunWith(RobolectricTestRunner::class)
class PassCodeSettingsTest {

    private val host = R.id.d_app_settings_nav_host
    private val number = "0811111111"

    @Before
    fun server() {
        StandInServer.start()
        PasscodeRoutes.reset()
    }

    /** The app settings, a number signed in, on to the passcode and biometric settings. */
    private fun openPassCodeSettings(): AppSettingsActivity {
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java, Intent().putExtra("finishOnBack", true)).setup().get()
        assertTrue(activity.at(host, R.id.appSettingsFragment))
        val settings = activity.top(host) as AppSettingsFragment
        signIn(number, sessionOf(settings.viewModel))
        settings.view!!.findViewById<View>(R.id.settingsPassCode).performClick()
        // The settings go on after a short wait.
        ShadowLooper.idleMainLooper(AppSettingsFragment.NAV_DELAY, TimeUnit.MILLISECONDS)
        assertTrue(activity.at(host, R.id.setPassCodeBiometricSettingsFragment))
        return activity
    }

    private fun AppCompatActivity.click(id: Int) = top(host)!!.view!!.findViewById<View>(id).performClick()

    private fun AppCompatActivity.type(passCode: String) = passCode.forEach { click(KEYS[it - '0']) }

    private fun AppCompatActivity.switch(id: Int) = top(host)!!.view!!.findViewById<CompoundButton>(id)

    @Test
    fun aPassCodeSetAndConfirmedTurnsThePassCodeOn() {
        val activity = openPassCodeSettings()
        assertFalse(activity.switch(R.id.dpassPassCodeSwitch).isChecked)
        activity.click(R.id.dpassPassCodeSwitch)
        assertTrue(activity.at(host, R.id.passCodeFragment))
        activity.type("482913")
        assertTrue(activity.at(host, R.id.confirmPassCodeFragment))
        activity.type("482913")
        assertTrue(activity.at(host, R.id.setPassCodeBiometricSettingsFragment))
        assertTrue(settle { activity.switch(R.id.dpassPassCodeSwitch).isChecked })
        assertEquals("482913", PasscodeRoutes.passCode(number))
        // The set-up is off the back stack: back goes to the app settings.
        activity.onBackPressed()
        assertTrue(activity.at(host, R.id.appSettingsFragment))
    }

    @Test
    fun aConfirmationThatDiffersGoesBackToSetItAgainAndSetsNothing() {
        val activity = openPassCodeSettings()
        activity.click(R.id.dpassPassCodeSwitch)
        assertTrue(activity.at(host, R.id.passCodeFragment))
        activity.type("482913")
        assertTrue(activity.at(host, R.id.confirmPassCodeFragment))
        activity.type("482910")
        assertTrue(activity.at(host, R.id.passCodeFragment))
        assertNull(PasscodeRoutes.passCode(number))
    }

    @Test
    fun turningThePassCodeOffAsksFirstAndCancelKeepsItOn() {
        PasscodeRoutes.setPassCode(number, "482913")
        val activity = openPassCodeSettings()
        assertTrue(settle { activity.switch(R.id.dpassPassCodeSwitch).isChecked })
        activity.click(R.id.dpassPassCodeSwitch)
        assertTrue(activity.at(host, R.id.dpassDisablePassCodeDialog))
        activity.click(R.id.dpassWarningCancel)
        assertTrue(activity.at(host, R.id.setPassCodeBiometricSettingsFragment))
        assertTrue(activity.switch(R.id.dpassPassCodeSwitch).isChecked)
        assertEquals("482913", PasscodeRoutes.passCode(number))

        activity.click(R.id.dpassPassCodeSwitch)
        assertTrue(activity.at(host, R.id.dpassDisablePassCodeDialog))
        activity.click(R.id.dpassWarningConfirm)
        assertTrue(activity.at(host, R.id.setPassCodeBiometricSettingsFragment))
        assertTrue(settle { !activity.switch(R.id.dpassPassCodeSwitch).isChecked })
        assertNull(PasscodeRoutes.passCode(number))
    }

    @Test
    fun theBiometricSwitchOnADeviceWithoutABiometricShowsHowToSetOneUp() {
        PasscodeRoutes.setPassCode(number, "482913")
        biometricReady(false)
        val activity = openPassCodeSettings()
        assertTrue(settle { activity.switch(R.id.dpassBiometricSwitch).isEnabled })
        activity.click(R.id.dpassBiometricSwitch)
        assertTrue(activity.at(host, R.id.dpassHowToBiometricDialog))
        activity.click(R.id.dpassHowToClose)
        assertTrue(activity.at(host, R.id.setPassCodeBiometricSettingsFragment))
        assertFalse(activity.switch(R.id.dpassBiometricSwitch).isChecked)
        assertFalse(PasscodeRoutes.biometricEnabled(number))
    }

    @Test
    fun theBiometricSwitchOnADeviceWithABiometricAsksForIt() {
        PasscodeRoutes.setPassCode(number, "482913")
        biometricReady(true)
        val activity = openPassCodeSettings()
        assertTrue(settle { activity.switch(R.id.dpassBiometricSwitch).isEnabled })
        activity.click(R.id.dpassBiometricSwitch)
        assertTrue(settle { activity.nav(host).currentDestination?.id == R.id.dpassSetUpBiometricDialog })
    }

    @Test
    fun withoutAPassCodeTheBiometricSwitchIsOff() {
        val activity = openPassCodeSettings()
        assertFalse(activity.switch(R.id.dpassBiometricSwitch).isEnabled)
        assertFalse(activity.switch(R.id.dpassBiometricSwitch).isChecked)
    }

    private fun biometricReady(ready: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(ready)
    }

    private companion object {
        val KEYS = intArrayOf(R.id.dpassKey0, R.id.dpassKey1, R.id.dpassKey2, R.id.dpassKey3, R.id.dpassKey4,
            R.id.dpassKey5, R.id.dpassKey6, R.id.dpassKey7, R.id.dpassKey8, R.id.dpassKey9)
    }
}
