package com.norterio.android.features.ndid

import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.payment.at
import norterio.NdidNavigationModel
import norterio.NdidNavigationRoutes
import norterio.NdidVerificationCancelViewModel
import norterio.R
import norterio.settle
import norterio.stubs.server.NdidRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms of a partner's identity request, opened by the NDID_VERIFICATION_TERMS destination, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidVerificationTermsTest {

    private fun open() = openNdid(
        NdidNavigationModel(NdidNavigationRoutes.VERIFICATION_TERMS, citizenId = "1100000000011", mobileNo = "0811111111")
    ).also {
        assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_verification_terms))
        assertTrue(settle { it.text(R.id.ndidt_terms_requester) == "Bank A" })
        assertTrue(settle { it.screen().findViewById<TextView>(R.id.ndidt_terms_verify).isEnabled })
    }

    private fun NdidActivity.text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /** The terms of the first request waiting are shown; Verify goes to its PIN, and the PIN to the summary. */
    @Test
    fun theTermsLeadToThePinOfTheFirstRequest() {
        val activity = open()
        assertEquals("Your data goes only to the partner named, and only once.", activity.text(R.id.ndidt_terms_text).trim())
        activity.click(R.id.ndidt_terms_verify)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_verify_pin))
        activity.type(R.id.my_ids_verify_pin_field, "246813")
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_summary))
        assertEquals("Somchai Jaidee", activity.text(R.id.ndidv_summary_en_name))
    }

    /** Cancel asks first; Yes cancels the request on the server and the next one waiting takes its place. */
    @Test
    fun aCancelledRequestGivesWayToTheNext() {
        val activity = open()
        activity.click(R.id.ndidt_terms_cancel)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.dialog_ndid_cancel))
        assertEquals("Bank A asks to verify you (reference CR1001)", activity.text(R.id.ndidv_cancel_message))
        activity.click(R.id.ndidv_cancel_yes)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_terms))
        assertTrue(settle { activity.text(R.id.ndidt_terms_requester) == "Shop B" })
    }

    /** A request answered meanwhile is refused by the server: the dialog stays and says nothing was cancelled. */
    @Test
    fun aRequestAnsweredMeanwhileIsNotCancelled() {
        val activity = open()
        NdidRoutes.cancelWaiting("1100000000011")
        activity.click(R.id.ndidt_terms_cancel)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.dialog_ndid_cancel))
        activity.click(R.id.ndidv_cancel_yes)
        val cancel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = error("not made here")
        })[NdidVerificationCancelViewModel::class.java]
        assertTrue(settle { cancel.errorMessage.value == "This request was already answered" })
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.dialog_ndid_cancel))
    }
}
