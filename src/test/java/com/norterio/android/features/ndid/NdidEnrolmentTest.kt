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
}
