package com.norterio.android.features.my_ids

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.R
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.MyIdsRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The OTP confirm step (no step leads to it, so it is opened by its id from the OTP request page):
 * it asks the stand-in server for an OTP and confirms the one typed.
 */
@RunWith(RobolectricTestRunner::class)
class MyIdsOtpConfirmTest {

    @Before
    fun server() {
        StandInServer.start()
        MyIdsRoutes.reset()
    }

    private fun openConfirm(nationalId: String): MyIdsActivity {
        val activity = openOtpRequest(nationalId)
        activity.nav(R.id.my_ids_nav_host).navigate(R.id.my_ids_otp_confirm_step)
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_otp_confirm_step))
        val reference = activity.screen().findViewById<TextView>(R.id.my_ids_confirm_otp_reference)
        assertTrue(settle { reference.text.contains("REFA1") })
        return activity
    }

    private fun MyIdsActivity.confirm(otp: String) {
        val screen = screen()
        screen.findViewById<EditText>(R.id.my_ids_confirm_otp_field).setText(otp)
        screen.findViewById<Button>(R.id.my_ids_confirm_otp_button).performClick()
    }

    /** The OTP the server sent confirms: a citizen without a PIN goes on to set one. */
    @Test
    fun theOtpSentGoesOnToSetThePin() {
        val activity = openConfirm("1100000000002")
        activity.confirm(MyIdsRoutes.otps().getValue("TX1"))
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_set_pin))
        assertEquals(setOf("OT1"), MyIdsRoutes.otpTokens().keys)
    }

    /**
     * A wrong OTP is refused in the error dialog; the one past the tries opens the exceed-limit
     * dialog with the server's message, and 5 s later the partner gets the OTP error.
     */
    @Test
    fun wrongOtpsAreRefusedThenEndTheFlowWithTheOtpError() {
        val activity = openConfirm("1100000000002")
        val wrong = if (MyIdsRoutes.otps().getValue("TX1") == "000000") "111111" else "000000"
        activity.confirm(wrong)
        val step = activity.top(R.id.my_ids_nav_host)!!
        assertTrue(settle { step.childFragmentManager.findFragmentByTag(CommonErrorDialogFragment::class.java.simpleName) != null })
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_otp_confirm_step))
        repeat(3) { activity.confirm(wrong) }
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_exceed_limit))
        val message = activity.screen().findViewById<TextView>(R.id.my_ids_exceed_limit_message)
        assertEquals("The OTP was wrong too many times", message.text.toString())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val answer = activity.awaitStarted()!!.data!!
        assertEquals("N", answer.getQueryParameter("verification_result"))
        assertEquals("1002", answer.getQueryParameter("res_code"))
    }
}
