package com.norterio.android.features.my_ids

import android.widget.Button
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

/** The My IDs set-PIN steps, after the OTP of a citizen without a PIN, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyIdsPinTest {

    @Before
    fun server() {
        StandInServer.start()
        MyIdsRoutes.reset()
    }

    private fun openSetPin(): MyIdsActivity {
        val activity = openOtp("1100000000002")
        activity.enter(MyIdsRoutes.otps().getValue("TX1"))
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_set_pin))
        return activity
    }

    private fun MyIdsActivity.type(confirm: Boolean, pin: String) {
        val screen = screen()
        val field = if (confirm) R.id.my_ids_confirm_set_pin_field else R.id.my_ids_set_pin_field
        val next = if (confirm) R.id.my_ids_confirm_set_pin_next else R.id.my_ids_set_pin_next
        screen.findViewById<EditText>(field).setText(pin)
        screen.findViewById<Button>(next).performClick()
    }

    /** A six-digit PIN typed twice is set at the server; the flow goes on to the face recognition. */
    @Test
    fun aPinTypedTwiceIsSet() {
        val activity = openSetPin()
        activity.type(false, "135790")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_confirm_set_pin))
        activity.type(true, "135790")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_face_prepare))
        assertEquals(mapOf("PT1" to "135790"), MyIdsRoutes.pins())
    }

    /** A PIN that isn't six digits stays on the step, with its error. */
    @Test
    fun aShortPinIsRefused() {
        val activity = openSetPin()
        activity.type(false, "1357")
        val error = activity.screen().findViewById<TextView>(R.id.my_ids_set_pin_error)
        assertTrue(settle { error.text.toString() == "The PIN must have 6 digits" })
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_set_pin))
    }

    /** A confirmation that differs is refused and nothing is set. */
    @Test
    fun aDifferentConfirmationIsRefused() {
        val activity = openSetPin()
        activity.type(false, "135790")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_confirm_set_pin))
        activity.type(true, "135791")
        val error = activity.screen().findViewById<TextView>(R.id.my_ids_confirm_set_pin_error)
        assertTrue(settle { error.text.toString() == "The PINs differ" })
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_confirm_set_pin))
        assertTrue(MyIdsRoutes.pins().isEmpty())
    }
}
