package com.norterio.android.features.help_and_support

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.help_and_support.ui.HelpAndSupportActivity
import com.norterio.android.features.help_and_support.ui.landing.HelpAndSupportLandingFragment
import com.norterio.android.features.loyalty.LoyaltyHost
import com.norterio.android.features.loyalty.clickText
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.shown
import com.norterio.android.features.loyalty.signIn
import norterio.HelpAndSupportAlertDialogSharedViewModel
import norterio.MenuEventViewModel
import norterio.R
import norterio.settle
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import norterio.stubs.server.SupportRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Help and support from the home host's menu: the number's cases, a case's progress and detail, the case dialogs. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        SupportRoutes.resetHelp()
    }

    private class Help(val activity: HelpAndSupportActivity) {
        val host get() = activity.supportFragmentManager.findFragmentById(R.id.helpAndSupportNavHost) as NavHostFragment
        val nav get() = host.navController
        val page: Fragment get() = host.childFragmentManager.fragments.last { it !is DialogFragment }
        val dialog get() = host.childFragmentManager.fragments.lastOrNull() as? DialogFragment
        fun at(destination: Int) = settle { nav.currentDestination?.id == destination && host.childFragmentManager.fragments.lastOrNull()?.view != null }
    }

    /** Signed in as [number] (or not), the host's help menu, and the help activity it starts. */
    private fun openHelp(number: String?): Help {
        val home = LoyaltyHost()
        if (number != null) signIn(number, sessionOf(home.host.viewModel))
        ViewModelProvider(home.host)[MenuEventViewModel::class.java].helpAndSupportEvent.call()
        val intent = generateSequence { shadowOf(home.host).nextStartedActivity }
            .first { it.component?.className == HelpAndSupportActivity::class.java.name }
        val help = Help(Robolectric.buildActivity(HelpAndSupportActivity::class.java, intent).setup().get())
        assertTrue(help.at(R.id.helpAndSupportLandingFragment))
        return help
    }

    @Test
    fun aReportedCaseIsListedWithItsProgressAndDetail() {
        val id = SupportRoutes.reportCase("0811111111", "INTERNET_SLOW", "Slow internet", "Pages load slowly", "0811111111", "")
        val help = openHelp("0811111111")
        val list = help.page.requireView().findViewById<RecyclerView>(R.id.caseRecyclerView)
        assertTrue(settle { shown(list, "Slow internet") != null })
        assertEquals("081-111-1111", help.page.requireView().findViewById<TextView>(R.id.expandedTitleText).text.toString())
        clickText(list, "Slow internet")
        assertTrue(help.at(R.id.helpAndSupportCaseStatusTrackingFragment))
        val tracking = help.page.requireView()
        assertTrue(settle { tracking.findViewById<TextView>(R.id.caseIdText).text.toString() == "Case number $id" })
        assertEquals("Pages load slowly", tracking.findViewById<TextView>(R.id.description).text.toString())
        val steps = tracking.findViewById<RecyclerView>(R.id.timelineList)
        assertTrue(settle { shown(steps, "Case received") != null })
        clickText(steps, "Case received")
        assertTrue(help.at(R.id.helpAndSupportCaseDetailFragment))
        val detail = help.page.requireView()
        assertTrue(settle { detail.findViewById<TextView>(R.id.caseDescriptionText).text.toString() == "Pages load slowly" })
        assertEquals(id, detail.findViewById<TextView>(R.id.caseNumberText).text.toString())
        assertEquals("081-111-1111", detail.findViewById<TextView>(R.id.phoneNumberText).text.toString())
    }

    @Test
    fun signedOutNoCaseIsListedAndNoneCanBeReported() {
        SupportRoutes.reportCase("0811111111", "INTERNET_SLOW", "Slow internet", "Pages load slowly", "0811111111", "")
        val help = openHelp(null)
        val view = help.page.requireView()
        assertTrue(settle { view.findViewById<View>(R.id.progressBar).visibility == View.GONE })
        assertEquals(0, view.findViewById<RecyclerView>(R.id.caseRecyclerView).adapter!!.itemCount)
        assertTrue(!view.findViewById<View>(R.id.createCaseButton).isClickable)
    }

    @Test
    fun anIncidentAndASuspensionShowTheirDialogTogether() {
        val help = openHelp("0812222222")
        (help.page as HelpAndSupportLandingFragment).viewModel.verifyCase("SERVICE_INTERNET_LOST_12")
        assertTrue(help.at(R.id.helpAndSupportIncidentSuspendedDialog))
        val dialog = help.dialog!!.requireView()
        assertEquals("Incident in your area", dialog.findViewById<TextView>(R.id.firstTitleText).text.toString())
        assertEquals("Service suspended", dialog.findViewById<TextView>(R.id.secondTitleText).text.toString())
        dialog.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportLandingFragment))
    }

    @Test
    fun anOfflineRouterShowsTheCaseDialogWhichAnswersWithItsRequest() {
        val help = openHelp("0891111111")
        val answers = ViewModelProvider(help.activity)[HelpAndSupportAlertDialogSharedViewModel::class.java]
        (help.page as HelpAndSupportLandingFragment).viewModel.verifyCase("SERVICE_INTERNET_LOST_12")
        assertTrue(help.at(R.id.helpAndSupportAlertDialog))
        val dialog = help.dialog!!.requireView()
        assertEquals("Router offline", dialog.findViewById<TextView>(R.id.textTitle).text.toString())
        var answered: String? = null
        answers.dialogResult.observeForever { answered = it }
        dialog.findViewById<View>(R.id.buttonConfirm).performClick()
        assertTrue(settle { answered == "USER_OFFLINE" })
    }

    @Test
    fun anActiveAccountWithoutACaseGoesToTheAutoReboot() {
        val help = openHelp("0811111111")
        (help.page as HelpAndSupportLandingFragment).viewModel.verifyCase("SERVICE_INTERNET_LOST_12")
        // the page restarts the router at once and asks over it in its sheet
        assertTrue(settle { runCatching { help.nav.getBackStackEntry(R.id.helpAndSupportAutoReboot) }.isSuccess })
    }
}
