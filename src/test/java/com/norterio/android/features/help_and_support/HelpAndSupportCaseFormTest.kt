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
import com.norterio.android.features.loyalty.LoyaltyHost
import com.norterio.android.features.loyalty.clickText
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.shown
import com.norterio.android.features.loyalty.signIn
import norterio.HelpAndSupportDateTimePicker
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
import java.time.LocalDate
import java.util.Calendar

/** Reporting a case from the help landing page: the case form, its sheets and dialogs, the new case listed. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportCaseFormTest {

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

    private fun started(from: android.app.Activity) = Help(
        Robolectric.buildActivity(
            HelpAndSupportActivity::class.java,
            generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == HelpAndSupportActivity::class.java.name }
        ).setup().get()
    )

    /** Signed in as 081-111-1111, the help landing page's report button opens the case form. */
    private fun openCaseForm(): Help {
        val home = LoyaltyHost()
        signIn("0811111111", sessionOf(home.host.viewModel))
        ViewModelProvider(home.host)[MenuEventViewModel::class.java].helpAndSupportEvent.call()
        val help = started(home.host)
        assertTrue(help.at(R.id.helpAndSupportLandingFragment))
        help.page.requireView().findViewById<View>(R.id.createCaseButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseForm))
        return help
    }

    private fun chooseSymptom(help: Help, name: String) {
        val form = help.page.requireView()
        form.findViewById<View>(R.id.symptomLayout).performClick()
        assertTrue(help.at(R.id.helpAndSupportSelectableListDialog))
        val sheet = help.dialog!!.requireView()
        assertTrue(settle { shown(sheet.findViewById<RecyclerView>(R.id.itemList), name) != null })
        clickText(sheet.findViewById(R.id.itemList), name)
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(settle { form.findViewById<TextView>(R.id.symptomText).text.toString() == name })
    }

    @Test
    fun aCaseReportedWithADateIsListedAndTracked() {
        val help = openCaseForm()
        chooseSymptom(help, "Slow internet")
        val form = help.page.requireView()
        form.findViewById<View>(R.id.appointmentLayout).performClick()
        assertTrue(help.at(R.id.helpAndSupportDatePickerDialog))
        val picker = help.dialog!!.requireView()
        picker.findViewById<HelpAndSupportDateTimePicker>(R.id.picker).setDate(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 21, 10, 30) })
        picker.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(settle { form.findViewById<TextView>(R.id.appointmentText).text.toString() == "2026-12-21 10:30" })
        form.findViewById<EditText>(R.id.descriptionEditText).setText("Pages load slowly in the evening")
        form.findViewById<EditText>(R.id.contactEditText).setText("081-999-8888")
        form.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportAlertDialog))
        val alert = help.dialog!!.requireView()
        assertEquals("Case reported", alert.findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals("Your case number is FBB0000001.", alert.findViewById<TextView>(R.id.textMessage).text.toString())
        alert.findViewById<View>(R.id.buttonConfirm).performClick()
        // the help activity starts again, its landing page listing the new case
        val again = started(help.activity)
        val list = again.page.requireView().findViewById<RecyclerView>(R.id.caseRecyclerView)
        assertTrue(settle { shown(list, "Slow internet") != null })
        clickText(list, "Slow internet")
        assertTrue(again.at(R.id.helpAndSupportCaseStatusTrackingFragment))
        val steps = again.page.requireView().findViewById<RecyclerView>(R.id.timelineList)
        assertTrue(settle { shown(steps, "Technician visit booked") != null })
        assertEquals("Pages load slowly in the evening", again.page.requireView().findViewById<TextView>(R.id.description).text.toString())
    }

    @Test
    fun aCaseWithoutADescriptionIsNotSent() {
        val help = openCaseForm()
        chooseSymptom(help, "No internet")
        val form = help.page.requireView()
        form.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportAlertDialog))
        assertEquals("Please choose the problem and describe it.", help.dialog!!.requireView().findViewById<TextView>(R.id.textMessage).text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.descriptionErrorLayout).visibility)
        assertEquals(0, SupportRoutes.casesReported())
    }

    @Test
    fun theSuggestionAndTheSerialLabelOpenTheirDialogs() {
        val help = openCaseForm()
        val form = help.page.requireView()
        // the suggestion is the case detail's, which the form loads from the server
        val page = help.page as com.norterio.android.features.help_and_support.ui.case_form.playbox.HelpAndSupportCaseFormPlayboxFragment
        assertTrue(settle { page.viewModel.caseDetail.value != null })
        form.findViewById<View>(R.id.suggestionButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportAdditionalHintDialog))
        assertTrue(settle { help.dialog!!.requireView().findViewById<TextView>(R.id.hintText).text.toString() == "Turn the router off for ten seconds, then on again." })
        help.dialog!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseForm))
        form.findViewById<View>(R.id.serialImageButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportImageDialog))
        assertEquals("Playbox serial number", help.dialog!!.requireView().findViewById<TextView>(R.id.titleText).text.toString())
    }

    /** "No internet" takes a technician: the date field opens the appointment page, on the first day's free slots. */
    private fun openAppointmentPage(help: Help): View {
        chooseSymptom(help, "No internet")
        help.page.requireView().findViewById<View>(R.id.appointmentLayout).performClick()
        assertTrue(help.at(R.id.helpAndSupportCaseFormAppointmentDate))
        val page = help.page.requireView()
        assertTrue(settle { shown(page.findViewById(R.id.slotsRecyclerView), "13:00") != null })
        return page
    }

    private fun sendWithDescription(help: Help) {
        assertTrue(help.at(R.id.helpAndSupportCaseForm))
        help.page.requireView().findViewById<EditText>(R.id.descriptionEditText).setText("The router shows a red light")
        help.page.requireView().findViewById<View>(R.id.submitButton).performClick()
        assertTrue(help.at(R.id.helpAndSupportAlertDialog))
    }

    @Test
    fun theVisitSlotChosenOnTheAppointmentPageIsBookedWithTheCase() {
        val help = openCaseForm()
        val page = openAppointmentPage(help)
        clickText(page.findViewById(R.id.slotsRecyclerView), "13:00")
        page.findViewById<View>(R.id.nextButton).performClick()
        val day = LocalDate.now().plusDays(1)
        assertTrue(help.at(R.id.helpAndSupportCaseForm))
        assertTrue(settle { help.page.requireView().findViewById<TextView>(R.id.appointmentText).text.toString() == "$day 13:00" })
        sendWithDescription(help)
        assertEquals("Your case number is FBB0000001.", help.dialog!!.requireView().findViewById<TextView>(R.id.textMessage).text.toString())
        assertEquals("$day 13:00", SupportRoutes.appointmentOf("FBB0000001"))
    }

    @Test
    fun aVisitSlotBookedMeanwhileIsRefusedAndNothingIsReported() {
        val help = openCaseForm()
        val page = openAppointmentPage(help)
        // the page opens with the first free slot (09:00) chosen; another case books it first
        SupportRoutes.reportCase("0821111111", "INTERNET_DOWN", "No internet", "Down since noon", null, "${LocalDate.now().plusDays(1)} 09:00")
        page.findViewById<View>(R.id.nextButton).performClick()
        sendWithDescription(help)
        assertEquals("That visit time is no longer free. Choose another.", help.dialog!!.requireView().findViewById<TextView>(R.id.textMessage).text.toString())
        assertEquals(1, SupportRoutes.casesReported())
    }
}
