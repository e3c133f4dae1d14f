package com.norterio.android.features.ekyc

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.NavHostActivity
import com.norterio.android.features.ekyc.ui.check_number.CheckNumberNavHostActivity
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import norterio.EkycPhoneField
import norterio.MenuEventViewModel
import norterio.NavHostActivityArgs
import norterio.R
import norterio.SerialErrorDialogFragment
import norterio.settle
import norterio.stubs.server.EkycRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SIM eKYC check-number step against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CheckNumberTest {

    @Before
    fun server() {
        StandInServer.start()
        EkycRoutes.reset()
    }

    /** Opens the flow at its language step, chooses [language] and goes on to the check-number step. */
    private fun open(language: Int = R.id.ekycLanguageEn): CheckNumberNavHostActivity {
        val activity = Robolectric.buildActivity(CheckNumberNavHostActivity::class.java).setup().get()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.selectLanguage))
        val next = activity.screen().findViewById<View>(R.id.submitButton)
        assertFalse(next.isEnabled)
        activity.screen().findViewById<View>(language).performClick()
        assertTrue(settle { next.isEnabled })
        next.performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.checkNumber))
        return activity
    }

    /** The language chosen first is the one the check-number step speaks. */
    @Test
    fun theLanguageChosenIsTheStepsLanguage() {
        val activity = open(R.id.ekycLanguageTh)
        assertEquals("ลงทะเบียนซิม", activity.screen().findViewById<TextView>(R.id.titleText).text.toString())
    }

    private fun CheckNumberNavHostActivity.screen() = top(R.id.ekyc_nav_host_fragment)!!.view!!

    private fun CheckNumberNavHostActivity.submit(number: String) {
        screen().findViewById<EkycPhoneField>(R.id.phoneField).binding.inputField.setText(number)
        screen().findViewById<View>(R.id.submitButton).performClick()
    }

    /** The home host's eKYC menu opens the check-number step. */
    @Test
    fun theHostsEkycMenuOpensTheCheckNumberStep() {
        StartRoutes.reset()
        val host = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup().get()
        ViewModelProvider(host)[MenuEventViewModel::class.java].selectMenu(Menu(nameEn = "Ekyc"))
        var started: Intent? = null
        assertTrue(settle { started = shadowOf(host).nextStartedActivity; started != null })
        assertEquals(CheckNumberNavHostActivity::class.java.name, started!!.component!!.className)
    }

    /** A prepaid SIM not yet registered (typed with its dashes) goes on to registering it: the identity portal first. */
    @Test
    fun aSimToRegisterGoesOnToTheNextStep() {
        val activity = open()
        activity.submit("089-111-1111")
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc2_portal))
        assertEquals("Verify your identity", activity.screen().findViewById<TextView>(R.id.titleText).text.toString())
    }

    /** A number that is not ten digits is refused on the screen, before anything is sent. */
    @Test
    fun aShortNumberIsRefusedOnTheScreen() {
        val activity = open()
        activity.submit("08911")
        val error = activity.screen().findViewById<TextView>(R.id.errorText)
        assertTrue(settle { error.isShown })
        assertEquals("The mobile number must have 10 digits and start with 0", error.text.toString())
        assertEquals(R.id.checkNumber, activity.nav(R.id.ekyc_nav_host_fragment).currentDestination?.id)
    }

    /** A number already registered is refused by the server: its message shows in the serial dialog. */
    @Test
    fun aRegisteredNumberIsRefusedByTheServer() {
        val activity = open()
        activity.submit("0892222222")
        val host = activity.supportFragmentManager.findFragmentById(R.id.ekyc_nav_host_fragment)!!
        var dialog: DialogFragment? = null
        assertTrue(settle {
            dialog = host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.findFragmentByTag(SerialErrorDialogFragment::class.java.simpleName) as? DialogFragment
            dialog?.dialog?.isShowing == true
        })
        val texts = ArrayList<View>()
        dialog!!.dialog!!.window!!.decorView.findViewsWithText(texts, "already registered", View.FIND_VIEWS_WITH_TEXT)
        assertEquals("The number 0892222222 is already registered", (texts.single() as TextView).text.toString())
    }
}
