package com.norterio.android.features.help_and_support

import android.view.View
import android.widget.EditText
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

/** Choosing the issue from the help landing page, the router's auto reboot, the case form's channel sheet. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportIssueTest {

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

    private fun openHelp(number: String): Help {
        val home = LoyaltyHost()
        signIn(number, sessionOf(home.host.viewModel))
        ViewModelProvider(home.host)[MenuEventViewModel::class.java].helpAndSupportEvent.call()
        val intent = generateSequence { shadowOf(home.host).nextStartedActivity }
            .first { it.component?.className == HelpAndSupportActivity::class.java.name }
        val help = Help(Robolectric.buildActivity(HelpAndSupportActivity::class.java, intent).setup().get())
        assertTrue(help.at(R.id.helpAndSupportLandingFragment))
        return help
    }

    /** The landing page's [entry] (internet or Playbox) lists its issues; [issue] is chosen. */
    private fun chooseIssue(help: Help, entry: Int, issue: String) {
        help.page.requireView().findViewById<View>(entry).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseRemark))
        val issues = help.page.requireView().findViewById<RecyclerView>(R.id.issueRecyclerView)
        assertTrue(settle { shown(issues, issue) != null })
        clickText(issues, issue)
    }

    @Test
    fun anIssueAlreadyReportedIsReportedAgainInTheCaseForm() {
        SupportRoutes.reportCase("0811111111", "INTERNET_SLOW", "Slow internet", "Slow in the evening", "0811111111", "")
        val help = openHelp("0811111111")
        chooseIssue(help, R.id.internetButton, "Slow internet")
        assertTrue(help.at(R.id.helpAndSupportTypedDialog))
        val dialog = help.dialog!!.requireView()
        assertEquals("Case FBB0000001 is Open.", dialog.findViewById<TextView>(R.id.messageText).text.toString())
        dialog.findViewById<View>(R.id.positiveButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseForm))
        val form = help.page.requireView()
        assertTrue(settle { form.findViewById<TextView>(R.id.playboxSerialText).text.toString() == "PB111111" })
        form.findViewById<View>(R.id.symptomLayout).performClick()
        assertTrue(help.at(R.id.helpAndSupportSelectableListDialog))
        assertTrue(settle { shown(help.dialog!!.requireView(), "Slow internet") != null })
    }

    @Test
    fun theAutoRebootRestartsTheRouterAndKeepsTheAnswer() {
        val help = openHelp("0811111111")
        (help.page as HelpAndSupportLandingFragment).viewModel.verifyCase("INTERNET_DOWN")
        assertTrue(help.at(R.id.helpAndSupportAunjaiAsking))
        assertEquals("INTERNET_DOWN", SupportRoutes.reboots().single()[1])
        val sheet = help.dialog!!.requireView()
        assertEquals("Your router has restarted. Does it work now?", sheet.findViewById<TextView>(R.id.tvQuestion).text.toString())
        sheet.findViewById<View>(R.id.tvSecondOption).performClick()
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(help.at(R.id.helpAndSupportWebView))
        assertTrue(settle { SupportRoutes.reboots().single()[2] == "NOT_FIXED" })
    }

    @Test
    fun theChannelSheetFindsAndAppliesTheChosenChannel() {
        SupportRoutes.reportCase("0811111111", "PLAYBOX_FREEZE", "Picture freezes", "Freezes on sport", "0811111111", "")
        val help = openHelp("0811111111")
        chooseIssue(help, R.id.playboxButton, "Picture freezes")
        assertTrue(help.at(R.id.helpAndSupportTypedDialog))
        help.dialog!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseForm))
        val form = help.page.requireView()
        assertTrue(settle { form.findViewById<TextView>(R.id.playboxSerialText).text.toString() == "PB111111" })
        form.findViewById<View>(R.id.channelLayout).performClick()
        assertTrue(help.at(R.id.helpAndSupportChannelSelectDialog))
        val sheet = help.dialog!!.requireView()
        sheet.findViewById<EditText>(R.id.editTextSearch).setText("news")
        val list = sheet.findViewById<RecyclerView>(R.id.channelList)
        assertTrue(settle { shown(list, "102 News 24") != null && shown(list, "101 Sport One") == null })
        clickText(list, "102 News 24")
        sheet.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseForm))
        assertTrue(settle { form.findViewById<TextView>(R.id.channelText).text.toString() == "News 24" })
    }

    @Test
    fun whatTheRestartCannotFixIsOnlyTold() {
        // an incident in the area: the issue's check only tells it, nothing opens
        val help = openHelp("0821111111")
        chooseIssue(help, R.id.internetButton, "No internet")
        assertTrue(help.at(R.id.helpAndSupportTypedDialog))
        help.dialog!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseRemark))
        // a number without an active fibre account: the router is not restarted, try again is asked
        help.nav.navigate(R.id.helpAndSupportAutoReboot, norterio.AutoRebootArgs(caseType = "INTERNET_DOWN", flow = "AUTO_REBOOT").toBundle())
        assertTrue(help.at(R.id.helpAndSupportAlertDialog))
        assertEquals("The router could not be restarted. Please try again later.", help.dialog!!.requireView().findViewById<TextView>(R.id.textMessage).text.toString())
        assertTrue(SupportRoutes.reboots().isEmpty())
    }
}
