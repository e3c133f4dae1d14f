package com.norterio.android.features.ekyc

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.features.ekyc.ui.check_number.CheckNumberNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.EkycErrorDialogFragmentSharedViewModel
import norterio.EkycPhoneField
import norterio.EkycSpinner
import norterio.R
import norterio.settle
import norterio.stubs.server.EkycRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Registering a prepaid SIM after the check-number step: the summary, the activation form, the end. */
@RunWith(RobolectricTestRunner::class)
class RegisterSimTest {

    @Before
    fun server() {
        StandInServer.start()
        EkycRoutes.reset()
    }

    /** From the flow's start in English: checks [number], passes the portal, confirms the summary, waits for the form. */
    private fun openForm(number: String): CheckNumberNavHostActivity {
        val activity = startEkyc(R.id.ekycLanguageEn)
        activity.screen().findViewById<EkycPhoneField>(R.id.phoneField).binding.inputField.setText(number)
        activity.screen().findViewById<View>(R.id.submitButton).performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc2_portal))
        activity.screen().findViewById<View>(R.id.ekyc2PortalNext).performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc_register_sim))
        assertTrue(settle { activity.text(R.id.cardNoText).isNotEmpty() })
        activity.screen().findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc2_activate_sim))
        assertTrue(settle { activity.screen().findViewById<View>(R.id.bottomSubmitButton).isShown })
        return activity
    }

    /**
     * Picks entry 1 of [spinner] once it shows its entries, then waits once for the page's answer:
     * [next] gets its own entries (each choice of a place asks the server for what lies in it).
     */
    private fun CheckNumberNavHostActivity.pick(spinner: Int, next: Int?) {
        val view = screen().findViewById<EkycSpinner>(spinner)
        assertTrue(settle { (view.adapter?.count ?: 0) > 1 && view.selectedView != null })
        view.setSelection(1)
        if (next != null) {
            val following = screen().findViewById<EkycSpinner>(next)
            assertTrue(settle { following.isEnabled && (following.adapter?.count ?: 0) > 1 })
        } else {
            assertTrue(settle { view.selectedItemPosition == 1 })
        }
    }

    private fun CheckNumberNavHostActivity.fillAddress() {
        pick(R.id.provinceSpinner, R.id.amphurSpinner)
        pick(R.id.amphurSpinner, R.id.tumbolSpinner)
        pick(R.id.tumbolSpinner, R.id.zipCodeSpinner)
        pick(R.id.zipCodeSpinner, null)
    }

    /** The dialog tagged [tag] that the form shows, once it shows. */
    private fun CheckNumberNavHostActivity.dialog(tag: String): DialogFragment? {
        var dialog: DialogFragment? = null
        settle {
            dialog = top(R.id.ekyc_nav_host_fragment)?.childFragmentManager?.findFragmentByTag(tag) as? DialogFragment
            dialog?.dialog?.isShowing == true
        }
        return dialog
    }

    private fun DialogFragment.texts(): String {
        val texts = ArrayList<View>()
        dialog!!.window!!.decorView.findViewsWithText(texts, " ", View.FIND_VIEWS_WITH_TEXT)
        return texts.joinToString("|") { (it as TextView).text }
    }

    /** 0891111111: the summary shows the card's holder; the form's address is completed; the SIM is registered to him. */
    @Test
    fun aPrepaidSimIsRegisteredToTheCardsHolder() {
        val activity = openForm("0891111111")
        assertEquals("Somchai", (activity.screen().findViewById<View>(R.id.firstNameField) as norterio.EkycInputField).binding.editText.text.toString())
        activity.fillAddress()
        activity.screen().findViewById<View>(R.id.bottomSubmitButton).performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc2_complete))
        assertEquals("Your SIM is registered", activity.text(R.id.titleText))
        assertEquals("You registered in English.", activity.text(R.id.descriptionText))
        assertEquals("Somchai Jaidee", EkycRoutes.registeredName("0891111111"))
    }

    /** Without the address's province the form says so and sends nothing. */
    @Test
    fun theFormAsksForTheProvinceFirst() {
        val activity = openForm("0891111111")
        activity.screen().findViewById<View>(R.id.bottomSubmitButton).performClick()
        val warning = activity.dialog(norterio.AlertErrorDialogFragment::class.java.simpleName)
        assertTrue(warning!!.texts().contains("Please choose the province"))
        assertNull(EkycRoutes.registeredName("0891111111"))
    }

    /** A card that holds 5 SIMs: the activation is refused in the fail dialog (request 506), whose button runs the shared action. */
    @Test
    fun aRefusedActivationIsToldAndItsButtonRunsTheAction() {
        val activity = openForm("0893333333")
        activity.fillAddress()
        var ran = false
        ViewModelProvider(activity)[EkycErrorDialogFragmentSharedViewModel::class.java].buttonAction = { ran = true }
        activity.screen().findViewById<View>(R.id.bottomSubmitButton).performClick()
        val dialog = activity.dialog(norterio.OwnErrorDialogFragment::class.java.simpleName)
        val texts = dialog!!.texts()
        assertTrue(texts, texts.contains("The SIM could not be activated"))
        assertTrue(texts, texts.contains("The card 1100000000022 already holds 5 SIMs"))
        dialog.dialog!!.findViewById<View>(R.id.okButton).performClick()
        assertTrue(settle { ran })
        assertNull(EkycRoutes.registeredName("0893333333"))
    }
}
