package com.norterio.android.features.ndid

import android.widget.TextView
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.NdidNavigationModel
import norterio.R
import norterio.settle
import norterio.stubs.server.NdidRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The enrolment's OTP and PIN steps against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidOtpPinTest {

    private fun errorDialogShown(activity: com.norterio.android.features.ndid.ui.NdidActivity) = settle {
        activity.top(R.id.ndid_nav_host)!!.childFragmentManager.fragments.any { it is CommonErrorDialogFragment }
    }

    /** The OTP sent to the citizen's number is checked (a wrong one refused), then a PIN is chosen, typed again and set. */
    @Test
    fun theOtpConfirmedLeadsToThePinSet() {
        val activity = openNdid(NdidNavigationModel(citizenId = "1100000000012", mobileNo = "0812222222"))
        activity.enrolToOtp()
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_otp_request))
        assertEquals("081-XXX-2222", activity.screen().findViewById<TextView>(R.id.ndid_otp_request_mobile).text.toString())
        activity.click(R.id.ndid_otp_request_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_otp_confirm))
        assertTrue(activity.otpSent())
        val otp = NdidRoutes.otps().values.single()
        activity.type(R.id.ndid_otp_field, if (otp == "000000") "111111" else "000000")
        activity.click(R.id.ndid_otp_confirm)
        assertTrue(errorDialogShown(activity))
        activity.type(R.id.ndid_otp_field, otp)
        activity.click(R.id.ndid_otp_confirm)

        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_set_pin))
        activity.type(R.id.my_ids_set_pin_field, "135792")
        activity.click(R.id.my_ids_set_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm_set_pin))
        activity.type(R.id.my_ids_confirm_set_pin_field, "135790")
        activity.click(R.id.my_ids_confirm_set_pin_next)
        val error = activity.screen().findViewById<TextView>(R.id.my_ids_confirm_set_pin_error)
        assertTrue(settle { error.text.isNotEmpty() })
        activity.type(R.id.my_ids_confirm_set_pin_field, "135792")
        activity.click(R.id.my_ids_confirm_set_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        assertEquals("135792", NdidRoutes.pin("1100000000012"))
    }

    /** A PIN easy to guess is refused by the server, and a better one is then set with the same OTP. */
    @Test
    fun anEasyPinIsRefused() {
        val activity = openNdid(NdidNavigationModel(citizenId = "1100000000012", mobileNo = "0812222222"))
        activity.enrolToOtp()
        activity.at(R.id.ndid_nav_host, R.id.ndid_otp_request)
        activity.click(R.id.ndid_otp_request_next)
        activity.otpSent()
        activity.type(R.id.ndid_otp_field, NdidRoutes.otps().values.single())
        activity.click(R.id.ndid_otp_confirm)
        activity.at(R.id.ndid_nav_host, R.id.ndid_set_pin)
        activity.type(R.id.my_ids_set_pin_field, "123456")
        activity.click(R.id.my_ids_set_pin_next)
        activity.at(R.id.ndid_nav_host, R.id.ndid_confirm_set_pin)
        activity.type(R.id.my_ids_confirm_set_pin_field, "123456")
        activity.click(R.id.my_ids_confirm_set_pin_next)
        val error = activity.screen().findViewById<TextView>(R.id.my_ids_confirm_set_pin_error)
        assertTrue(settle { error.text.toString() == "The PIN is too easy to guess; choose another" })
        assertEquals(null, NdidRoutes.pin("1100000000012"))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_set_pin))
        activity.type(R.id.my_ids_set_pin_field, "864209")
        activity.click(R.id.my_ids_set_pin_next)
        activity.at(R.id.ndid_nav_host, R.id.ndid_confirm_set_pin)
        activity.type(R.id.my_ids_confirm_set_pin_field, "864209")
        activity.click(R.id.my_ids_confirm_set_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        assertEquals("864209", NdidRoutes.pin("1100000000012"))
    }
}
