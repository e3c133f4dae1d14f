package com.norterio.android.app_settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.android.app_settings.ui.app_settings.AppSettingsActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.norterio.android.NavHostActivity
import com.norterio.android.features.loyalty.clickText
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.shown
import com.norterio.android.features.loyalty.signIn
import norterio.ActivityDestination
import norterio.NavHostActivityArgs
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The app settings: switching the language, and the passcode asking a signed-out user to sign in. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    private val host = R.id.d_app_settings_nav_host

    @Before
    fun server() {
        StandInServer.start()
        LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")
    }

    @org.junit.After
    fun english() {
        LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")
    }

    private lateinit var controller: ActivityController<AppSettingsActivity>

    private fun open(): AppSettingsActivity {
        controller = Robolectric.buildActivity(AppSettingsActivity::class.java, Intent().putExtra("finishOnBack", true)).setup()
        val activity = controller.get()
        assertTrue(activity.at(host, R.id.appSettingsFragment))
        return activity
    }

    @Test
    fun choosingThaiSwitchesTheAppsLanguage() {
        val activity = open()
        activity.top(host)!!.view!!.findViewById<View>(R.id.settingsLanguage).performClick()
        assertTrue(activity.at(host, R.id.languageSettingDialog))
        activity.top(host)!!.view!!.findViewById<View>(R.id.languageThai).performClick()
        assertTrue(settle { LanguageSetting.getLanguage() == "th" })
        // the settings made again read the language kept
        assertTrue(settle { controller.get() !== activity && controller.get().top(host)?.view?.findViewById<TextView>(R.id.settingsLanguage)?.text.toString() == "Language: ไทย" })
    }

    /** Signed in, the slide bar's profile tab (built from the server's answer on the number) has the settings row. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theSlideBarsAppSettingsOpensTheSettingsInTheHomeHost() {
        AuthenticationRoutes.reset()
        val home = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup().get()
        signIn("0811111111", sessionOf(home.viewModel))
        assertTrue(settle { home.findViewById<View>(R.id.headerHamburgerButton) != null })
        home.findViewById<View>(R.id.headerHamburgerButton).performClick()
        // the drawer's slide runs on drawing, which Robolectric doesn't do: it is opened at once
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        val slideBar = home.findViewById<View>(R.id.slidebarMenuView)
        assertTrue(settle { shown(slideBar, "App settings") != null })
        clickText(slideBar, "App settings")
        assertTrue(home.at(R.id.navHostFragment, R.id.appSettingsFragment))
        assertTrue(home.top(R.id.navHostFragment)!!.view!!.findViewById<View>(R.id.settingsLanguage).isShown)
    }

    @Test
    fun thePasscodeAsksASignedOutUserToSignIn() {
        val activity = open()
        activity.top(host)!!.view!!.findViewById<View>(R.id.settingsPassCode).performClick()
        assertEquals(ActivityDestination.AUTHENTICATION, activity.awaitStarted()!!.component!!.className)
    }
}
