package com.norterio.android.features.ndid

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import norterio.NdidNavigationModel
import norterio.NdidNavigationRoutes
import norterio.R
import norterio.settle
import norterio.stubs.server.NdidRoutes
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cancelling an enrolled citizen's NDID (its PIN and face checks), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidCancellationTest {

    private fun open() = openNdid(
        NdidNavigationModel(NdidNavigationRoutes.CANCELLATION, citizenId = "1100000000011", mobileNo = "0811111111")
    ).also { assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_cancellation)) }

    /** The alert dialog of the destination [id] is showing (it has no view of its own). */
    private fun NdidActivity.alertAt(id: Int) = settle {
        nav(R.id.ndid_nav_host).currentDestination?.id == id &&
            ((top(R.id.ndid_nav_host) as? DialogFragment)?.dialog as? AlertDialog)?.isShowing == true
    }

    private fun NdidActivity.answerYes() =
        ((top(R.id.ndid_nav_host) as DialogFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Cancel NDID, then Yes in the question (an alert dialog). */
    private fun NdidActivity.askToCancel() {
        click(R.id.ndidv_cancellation_cancel)
        assertTrue(alertAt(R.id.ndidv_yes_no_dialog))
        answerYes()
    }

    /** With no request waiting: Cancel NDID, then its PIN (a wrong one told), which opens the face check. */
    private fun NdidActivity.toFaceCheck() {
        NdidRoutes.cancelWaiting("1100000000011")
        askToCancel()
        assertTrue(at(R.id.ndid_nav_host, R.id.ndid_cancellation_pin))
        type(R.id.my_ids_verify_pin_field, "111112")
        click(R.id.my_ids_verify_pin_next)
        val error = screen().findViewById<TextView>(R.id.my_ids_verify_pin_error)
        assertTrue(settle { error.text.toString() == "The PIN is wrong (2 tries left)" })
        type(R.id.my_ids_verify_pin_field, "246813")
        click(R.id.my_ids_verify_pin_next)
        assertTrue(at(R.id.ndid_nav_host, R.id.ndid_cancellation_face_recog))
        click(R.id.ndidf_cancellation_face_start)
        assertTrue(at(R.id.ndid_nav_host, R.id.ndid_cancellation_face_result))
    }

    private fun NdidActivity.resultTitle() = screen().findViewById<TextView>(R.id.ndidc_face_result_title).text.toString()

    /** The PIN and the face end the enrolment: the result page, then the landing page offers to register again. */
    @Test
    fun thePinAndTheFaceCancelTheEnrolment() {
        val activity = open()
        activity.toFaceCheck()
        assertTrue(settle { activity.resultTitle() == "Your NDID is cancelled" })
        assertFalse(NdidRoutes.enrolled("1100000000011"))
        activity.click(R.id.ndidc_face_result_retry)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_landing))
        assertTrue(settle { activity.screen().findViewById<View>(R.id.ndid_landing_content).visibility == View.VISIBLE })
    }

    /** A face that doesn't match keeps the enrolment; the result page leads back to the cancel page. */
    @Test
    fun aFaceNotMatchedKeepsTheEnrolment() {
        val activity = open()
        NdidRoutes.faceMismatch("1100000000011")
        activity.toFaceCheck()
        assertTrue(settle { activity.resultTitle() == "Your face did not match" })
        assertTrue(NdidRoutes.enrolled("1100000000011"))
        activity.click(R.id.ndidc_face_result_retry)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_cancellation))
    }

    /** Requests still waiting refuse the cancellation: the error dialog leads to them. */
    @Test
    fun waitingRequestsComeFirst() {
        val activity = open()
        activity.askToCancel()
        assertTrue(activity.alertAt(R.id.ndidv_icon_alert_dialog))
        activity.answerYes()
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_pending_list))
    }
}
