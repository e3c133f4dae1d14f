package com.norterio.android.features.ndid

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.clickRow
import norterio.NdidNavigationModel
import norterio.NdidNavigationRoutes
import norterio.R
import norterio.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A partner's identity requests of an enrolled citizen, from the pending list, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidVerificationTest {

    private fun open() = openNdid(
        NdidNavigationModel(NdidNavigationRoutes.VERIFICATION, citizenId = "1100000000011", mobileNo = "0811111111")
    ).also { assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_verification_pending_list)) }

    private fun NdidActivity.requests() = screen().findViewById<RecyclerView>(R.id.ndidv_list_recycler).adapter?.itemCount

    private fun NdidActivity.text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /** Choosing a request and Next opens it; its PIN (a wrong one told) opens the summary. */
    private fun NdidActivity.openRequest(requester: String) {
        assertTrue(clickRow({ screen().findViewById(R.id.ndidv_list_recycler) }, requester))
        click(R.id.ndidv_list_next)
        assertTrue(at(R.id.ndid_nav_host, R.id.ndid_verification_pending_confirm))
    }

    /** The list comes from the server; the request approved with the PIN leaves it. */
    @Test
    fun aRequestIsApprovedWithThePin() {
        val activity = open()
        assertTrue(settle { activity.requests() == 2 })
        activity.openRequest("Bank A")
        assertEquals("CR1001", activity.text(R.id.ndidv_detail_reference))
        activity.click(R.id.ndidv_detail_verify)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_verify_pin))
        activity.type(R.id.my_ids_verify_pin_field, "111112")
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(settle { activity.text(R.id.my_ids_verify_pin_error) == "The PIN is wrong (2 tries left)" })
        activity.type(R.id.my_ids_verify_pin_field, "246813")
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_summary))
        assertEquals("Somchai Jaidee", activity.text(R.id.ndidv_summary_en_name))
        assertEquals("Male", activity.text(R.id.ndidv_summary_gender))
        assertEquals("Married", activity.text(R.id.ndidv_summary_marital))
        assertEquals("99 Rama IV, Lumphini, Pathum Wan, Bangkok 10330", activity.text(R.id.ndidv_summary_address))
        activity.click(R.id.ndidv_summary_confirm)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_result))
        assertEquals("Your identity was verified", activity.text(R.id.ndidv_result_title))
        activity.click(R.id.ndidv_result_verify)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_pending_list))
        assertTrue(settle { activity.requests() == 1 })
    }

    /** The face instead of the PIN: its check (Start) approves the request; the result page's button goes back to the list without it. */
    @Test
    fun aRequestIsApprovedByFace() {
        val activity = open()
        activity.openRequest("Bank A")
        activity.click(R.id.ndidv_detail_face)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_face_recog))
        activity.click(R.id.ndidc_face_start)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_face_result))
        assertTrue(settle { activity.text(R.id.ndidc_face_result_title) == "Your identity was verified" })
        activity.click(R.id.ndidc_face_result_retry)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_pending_list))
        assertTrue(settle { activity.requests() == 1 })
    }

    /** A request of assurance level 1 shares only the names, the card and the mobile number. */
    @Test
    fun aLevelOneRequestSharesLess() {
        val activity = open()
        activity.openRequest("Shop B")
        activity.click(R.id.ndidv_detail_verify)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_verify_pin))
        activity.type(R.id.my_ids_verify_pin_field, "246813")
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_summary))
        assertEquals("0811111111", activity.text(R.id.ndidv_summary_mobile))
        assertEquals(View.GONE, activity.screen().findViewById<View>(R.id.ndidv_summary_birth_date).visibility)
    }

    /** Cancelling a request asks first; No keeps it, Yes cancels it on the server and the list loses it. */
    @Test
    fun aCancelledRequestLeavesTheList() {
        val activity = open()
        activity.openRequest("Bank A")
        activity.click(R.id.ndidv_detail_cancel)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.dialog_ndid_cancel))
        assertEquals("Bank A asks to verify you (reference CR1001)", activity.text(R.id.ndidv_cancel_message))
        activity.click(R.id.ndidv_cancel_no)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_pending_confirm))
        activity.click(R.id.ndidv_detail_cancel)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.dialog_ndid_cancel))
        activity.click(R.id.ndidv_cancel_yes)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_pending_list))
        assertTrue(settle { activity.requests() == 1 })
        assertTrue(clickRow({ activity.screen().findViewById(R.id.ndidv_list_recycler) }, "Shop B"))
    }

    /** The pending page (nothing in the app opens it: the NDID_VERIFICATION_PENDING destination) shows the request of the partner's reference; Close ends the flow. */
    @Test
    fun thePendingPageShowsTheRequestOfTheReference() {
        val activity = openNdid(NdidNavigationModel(NdidNavigationRoutes.VERIFICATION_PENDING, citizenId = "1100000000011", mobileNo = "0811111111", refCode = "CR1001"))
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_pending))
        assertTrue(settle { activity.screen().findViewById<TextView>(R.id.ndidv_pending_status).text.toString() == "Bank A: CR1001" })
        activity.click(R.id.ndidv_pending_close)
        assertTrue(activity.isFinishing)
    }
}
