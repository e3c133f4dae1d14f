package com.norterio.android.features.help_and_support

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.NavHostActivity
import com.norterio.android.features.help_and_support.ui.HelpAndSupportActivity
import com.norterio.android.features.help_and_support.ui.landing.HelpAndSupportLandingFragment
import com.norterio.android.features.loyalty.LoyaltyHost
import com.norterio.android.features.loyalty.clickText
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.shown
import com.norterio.android.features.loyalty.signIn
import com.norterio.android.ui.deep_link.DeepLinkActivity
import norterio.ApiConfig
import norterio.HelpAndSupportAlertDialogSharedViewModel
import norterio.MenuEventViewModel
import norterio.PwaWebViewViewModelArgs
import norterio.R
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import norterio.stubs.server.SupportRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Help and support from the home host's menu: the number's cases, a case's progress and detail, the case dialogs, choosing the issue, the auto reboot, the channel and number sheets. */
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

    // what the app left queued on the main thread runs here, in this test, and not in the next one's set-up
    @After
    fun drainTheMainThread() = shadowOf(Looper.getMainLooper()).idle()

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
        assertEquals("norterio://webview?url=help/support/INTERNET_DOWN", help.activity.awaitStarted()!!.dataString)
        assertTrue(settle { SupportRoutes.reboots().any { it[2] == "NOT_FIXED" } })
    }

    @Test
    fun theIssuePagesRouterRestartShowsHowOnItsSupportPage() {
        val help = openHelp("0811111111")
        chooseIssue(help, R.id.internetButton, "Slow internet")
        assertTrue(help.at(R.id.helpAndSupportTypedDialog))
        val dialog = help.dialog!!.requireView()
        assertEquals("Restart your router", dialog.findViewById<TextView>(R.id.titleText).text.toString())
        dialog.findViewById<TextView>(R.id.positiveButton).performClick()
        // the help graph's web view hands the support page's link to the app's link screen, which
        // opens the page in the home host's web view
        val page = help.activity.awaitStarted()!!
        assertEquals("norterio://webview?url=help/support/internet/FBB_SLOW", page.dataString)
        assertEquals(DeepLinkActivity::class.java.name, help.activity.packageManager.resolveActivity(page, 0)!!.activityInfo.name)
        val home = Robolectric.buildActivity(DeepLinkActivity::class.java, page).setup().get().awaitStarted()!!
        // the home host it starts opens the page once its menus are in, also when they came before the link's wait ended
        val host = Robolectric.buildActivity(NavHostActivity::class.java, home).setup().get()
        assertTrue(settle { ViewModelProvider(host)[MenuEventViewModel::class.java].navMenuItems.value != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val nav = Navigation.findNavController(host, R.id.navHostFragment)
        assertTrue(settle { nav.currentDestination?.id == R.id.webViewFragment })
        assertEquals(ApiConfig.baseUrl + "help/support/internet/FBB_SLOW", PwaWebViewViewModelArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).url)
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

    @Test
    fun theNumberSheetMakesTheChosenNumberActive() {
        val help = openHelp("0811111111")
        val session = sessionOf((help.page as HelpAndSupportLandingFragment).viewModel)
        session.activeNumber = "0891111111"
        help.nav.navigate(R.id.helpAndSupportChangeNumberDialog)
        assertTrue(help.at(R.id.helpAndSupportChangeNumberDialog))
        val list = help.dialog!!.requireView().findViewById<RecyclerView>(R.id.numberList)
        assertTrue(settle { shown(list, "089-111-1111") != null })
        clickText(list, "081-111-1111")
        assertTrue(help.at(R.id.helpAndSupportLandingFragment))
        assertEquals("0811111111", session.activeNumber)
    }
}
