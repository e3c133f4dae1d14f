package com.norterio.android.features.ndid

import android.widget.TextView
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import norterio.NdidNavigationModel
import norterio.R
import norterio.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The verify-PIN page of an enrolled citizen against the stand-in server (opened by id: the service page that opens it waits). */
@RunWith(RobolectricTestRunner::class)
class NdidVerifyPinTest {

    private fun open() = openNdid(NdidNavigationModel(citizenId = "1100000000011", mobileNo = "0811111111")).also {
        assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_service))
        it.nav(R.id.ndid_nav_host).navigate(R.id.ndid_verify_pin)
        assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_verify_pin))
    }

    /** The right PIN goes on; a short one is refused before anything is sent. */
    @Test
    fun theRightPinGoesOn() {
        val activity = open()
        activity.type(R.id.my_ids_verify_pin_field, "2468")
        activity.click(R.id.my_ids_verify_pin_next)
        val short = activity.screen().findViewById<TextView>(R.id.my_ids_verify_pin_error)
        assertTrue(settle { short.text.toString() == "The PIN must have 6 digits" })
        activity.type(R.id.my_ids_verify_pin_field, "246813")
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
    }

    /** Wrong PINs are told with the tries left; the third locks the PIN and leaves for the service page. */
    @Test
    fun theThirdWrongPinLocksIt() {
        val activity = open()
        val error = activity.findViewById<TextView>(R.id.ndid_error)
        activity.type(R.id.my_ids_verify_pin_field, "111112")
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(settle { error.text.toString() == "The PIN is wrong (2 tries left)" })
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(settle { error.text.toString() == "The PIN is wrong (1 tries left)" })
        activity.click(R.id.my_ids_verify_pin_next)
        assertTrue(settle { error.text.toString() == "Your PIN is locked; reset it with your ID card" })
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_service))
    }
}
