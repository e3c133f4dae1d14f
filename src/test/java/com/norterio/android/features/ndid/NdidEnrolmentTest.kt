package com.norterio.android.features.ndid

import android.view.View
import android.widget.TextView
import com.norterio.android.features.payment.at
import norterio.NdidNavigationModel
import norterio.R
import norterio.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The way into NDID: the landing page's enrolment check against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidEnrolmentTest {

    /** A citizen not enrolled reads the conditions, what NDID is and the terms, then goes on to the OTP step. */
    @Test
    fun aCitizenNotEnrolledGoesThroughTheTermsToTheOtp() {
        val activity = openNdid(NdidNavigationModel(citizenId = "1100000000012", mobileNo = "0812222222"))
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_landing))
        assertTrue(settle { activity.screen().findViewById<View>(R.id.ndid_landing_content).visibility == View.VISIBLE })
        activity.click(R.id.ndid_landing_register)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_term_condition))
        val conditions = activity.screen().findViewById<TextView>(R.id.ndid_term_condition_text)
        assertTrue(settle { conditions.text.startsWith("NDID registration checks") })
        activity.click(R.id.ndid_term_condition_accept)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_what_is))
        activity.click(R.id.ndid_what_is_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_terms))
        val next = activity.screen().findViewById<View>(R.id.ndid_terms_next)
        assertTrue(settle { next.isEnabled })
        next.performClick()
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_terms))
        activity.click(R.id.ndid_terms_accept)
        next.performClick()
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_otp_request))
    }

    /** An enrolled citizen goes straight on to the page asked for; a mobile number not of the ID card is told which one is. */
    @Test
    fun theCheckRoutesByEnrolmentAndMobile() {
        val enrolled = openNdid(NdidNavigationModel(citizenId = "1100000000011", mobileNo = "0811111111"))
        assertTrue(enrolled.at(R.id.ndid_nav_host, R.id.ndid_service))

        val otherMobile = openNdid(NdidNavigationModel(citizenId = "1100000000012", mobileNo = "0819999999"))
        assertTrue(otherMobile.at(R.id.ndid_nav_host, R.id.ndid_register_with_mobile))
        val message = otherMobile.screen().findViewById<TextView>(R.id.ndid_register_with_mobile_message)
        assertEquals("Register for NDID with the mobile number of your ID card, 081-XXX-2222", message.text.toString())
        otherMobile.click(R.id.ndid_register_with_mobile_ok)
        assertTrue(settle { otherMobile.isFinishing })

        val unknown = openNdid(NdidNavigationModel(citizenId = "123", mobileNo = "0811111111"))
        val error = unknown.screen().findViewById<TextView>(R.id.ndid_landing_error)
        assertTrue(settle { error.visibility == View.VISIBLE })
        assertEquals("No citizen is known by this ID card number", error.text.toString())
    }
}
