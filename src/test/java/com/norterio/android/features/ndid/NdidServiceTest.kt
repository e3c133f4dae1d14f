package com.norterio.android.features.ndid

import android.widget.TextView
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.NdidNavigationModel
import norterio.R
import norterio.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service page an enrolled citizen lands on, and the PIN reset by the ID card check, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidServiceTest {

    private fun open() = openNdid(NdidNavigationModel(citizenId = "1100000000011", mobileNo = "0811111111")).also {
        assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_service))
    }

    private fun errorDialogs(activity: com.norterio.android.features.ndid.ui.NdidActivity) =
        activity.top(R.id.ndid_nav_host)!!.childFragmentManager.fragments.count { it is CommonErrorDialogFragment }

    /** The server's status is shown; confirm goes on to the confirm page. */
    @Test
    fun anEnrolledCitizenLandsOnTheServicePage() {
        val activity = open()
        val status = activity.screen().findViewById<TextView>(R.id.ndid2_service_status)
        assertTrue(settle { status.text.toString() == "Your NDID is active" })
        activity.click(R.id.ndid2_service_confirm)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
    }

    /** Reset PIN opens the ID card check: a laser code of the wrong form is told before sending, a wrong one is refused. */
    @Test
    fun theIdCardCheckRefusesAWrongLaserCode() {
        val activity = open()
        activity.click(R.id.ndid2_service_reset_pin)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verify_id_card))
        val number = activity.screen().findViewById<TextView>(R.id.ndid2_id_card_number)
        assertTrue(settle { number.text.toString() == "1-1000-0XXX" })
        activity.type(R.id.ndid2_id_card_laser, "JT12")
        activity.click(R.id.ndid2_id_card_verify)
        assertTrue(settle { errorDialogs(activity) == 1 })
        activity.type(R.id.ndid2_id_card_laser, "JT0000000000")
        activity.click(R.id.ndid2_id_card_verify)
        assertTrue(settle { errorDialogs(activity) == 2 })
    }
}
