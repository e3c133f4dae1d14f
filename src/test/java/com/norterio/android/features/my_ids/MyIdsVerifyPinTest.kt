package com.norterio.android.features.my_ids

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.android.features.payment.at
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

/** The verify-PIN step of the citizen with a PIN (1100000000001), after its OTP. */
internal fun openVerifyPin(): MyIdsActivity {
    val activity = openOtp("1100000000001")
    activity.enter(MyIdsRoutes.otps().getValue("TX1"))
    assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_verify_pin))
    return activity
}

/** Types [pin] on the PIN page shown and goes on. */
internal fun MyIdsActivity.verify(pin: String) {
    screen().findViewById<EditText>(R.id.my_ids_verify_pin_field).setText(pin)
    screen().findViewById<View>(R.id.my_ids_verify_pin_next).performClick()
}

/** The My IDs verify-PIN step, after the OTP of a citizen with a PIN, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyIdsVerifyPinTest {

    @Before
    fun server() {
        StandInServer.start()
        MyIdsRoutes.reset()
    }


    /** The citizen's PIN is checked by the server and the flow goes on to the face recognition. */
    @Test
    fun theRightPinGoesOn() {
        val activity = openVerifyPin()
        activity.verify("246810")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_face_prepare))
        assertEquals(mapOf("VT1" to "1100000000001"), MyIdsRoutes.verifiedPins())
    }

    /** The face step (its check a stand-in) gets the server's result; "done" answers the partner with the code. */
    @Test
    fun theFaceStepAnswersThePartnerWithItsCode() {
        val activity = openVerifyPin()
        activity.verify("246810")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_face_prepare))
        activity.screen().findViewById<View>(R.id.my_ids_face_start).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_face_result))
        val title = activity.screen().findViewById<TextView>(R.id.my_ids_face_result_text)
        assertTrue(settle { title.text.toString() == "You are verified" })
        activity.screen().findViewById<View>(R.id.my_ids_face_result_done).performClick()
        var answer: Intent? = null
        assertTrue(settle { answer = shadowOf(activity).nextStartedActivity; answer != null })
        assertEquals("Y", answer!!.data!!.getQueryParameter("verification_result"))
        assertEquals("AC1", answer!!.data!!.getQueryParameter("code"))
        assertEquals(mapOf("AC1" to "CT1"), MyIdsRoutes.auths())
    }

    /** A wrong PIN is refused with the server's message; the third in a row shows the retry error. */
    @Test
    fun wrongPinsAreRefusedThenLocked() {
        val activity = openVerifyPin()
        activity.verify("111111")
        val error = activity.screen().findViewById<TextView>(R.id.my_ids_verify_pin_error)
        assertTrue(settle { error.text.toString() == "The PIN is wrong" })
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_verify_pin))
        activity.verify("222222")
        assertTrue(settle { error.text.toString() == "The PIN is wrong" && MyIdsRoutes.verifiedPins().isEmpty() })
        activity.verify("333333")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_retry))
        assertTrue(MyIdsRoutes.verifiedPins().isEmpty())
    }

    /** "Forgot PIN" opens its dialog with its title; its button closes it, back on the PIN step. */
    @Test
    fun forgotPinOpensItsDialog() {
        val activity = openVerifyPin()
        activity.screen().findViewById<View>(R.id.my_ids_verify_pin_forgot).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_forgot_pin))
        assertEquals("Forgot your PIN?", activity.screen().findViewById<TextView>(R.id.my_ids_forgot_pin_title).text.toString())
        activity.screen().findViewById<View>(R.id.my_ids_forgot_pin_ok).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_verify_pin))
    }
}
