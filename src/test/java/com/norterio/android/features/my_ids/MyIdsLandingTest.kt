package com.norterio.android.features.my_ids

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.R
import norterio.settle
import norterio.stubs.server.MyIdsRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The My IDs landing page against the stand-in server, opened as a partner's request opens it. */
@RunWith(RobolectricTestRunner::class)
class MyIdsLandingTest {

    @Before
    fun server() {
        StandInServer.start()
        MyIdsRoutes.reset()
    }

    private fun open(nationalId: String) = openRequest(nationalId, "Somchai Jaidee")

    private fun MyIdsActivity.screen() = top(R.id.my_ids_nav_host)!!.view!!

    private fun MyIdsActivity.primary() = screen().findViewById<Button>(R.id.my_ids_landing_primary)

    /** A citizen with a PIN is told of four steps, and the first button goes on to the terms. */
    @Test
    fun aCitizenWithAPinIsToldOfFourStepsAndGoesOn() {
        val activity = open("1100000000001")
        assertTrue(settle { activity.primary().text.toString() == "Verify in 4 steps, with your PIN" })
        activity.primary().performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_terms))
    }

    /** Leaving asks first: "no" goes back to the page, "yes" answers the partner that the consent was refused. */
    @Test
    fun leavingAsksThenAnswersThePartner() {
        val activity = open("1100000000002")
        activity.screen().findViewById<View>(R.id.my_ids_landing_secondary).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_cancelled))
        activity.screen().findViewById<View>(R.id.my_ids_cancel_no).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_landing))

        activity.screen().findViewById<View>(R.id.my_ids_landing_secondary).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_cancelled))
        activity.screen().findViewById<View>(R.id.my_ids_cancel_yes).performClick()
        var answer: Intent? = null
        assertTrue(settle { answer = shadowOf(activity).nextStartedActivity; answer != null })
        val uri = answer!!.data!!
        assertEquals("partner.example", uri.host)
        assertEquals("s1", uri.getQueryParameter("state"))
        assertEquals("N", uri.getQueryParameter("verification_result"))
        assertEquals("1001", uri.getQueryParameter("res_code"))
        assertEquals("consent_required", uri.getQueryParameter("error"))
        assertTrue(activity.isFinishing)
    }

    /** A citizen without a PIN is told of three steps. */
    @Test
    fun aCitizenWithoutAPinIsToldOfThreeSteps() {
        val activity = open("1100000000002")
        assertTrue(settle { activity.primary().text.toString() == "Verify in 3 steps" })
    }

    /** A malformed national ID is refused by the server: its message shows, the button stays unlabelled. */
    @Test
    fun aMalformedNationalIdShowsTheServersError() {
        val activity = open("12345")
        val error = activity.screen().findViewById<TextView>(R.id.my_ids_landing_error)
        assertTrue(settle { error.visibility == View.VISIBLE })
        assertEquals("The national ID must have 13 digits", error.text.toString())
        assertEquals("", activity.primary().text.toString())
    }
}
