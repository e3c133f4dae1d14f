package com.norterio.android.features.my_ids

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.MessageDialogFragment
import norterio.MyIdsViewModel
import norterio.R
import norterio.settle
import norterio.stubs.server.MyIdsRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

internal fun MyIdsActivity.screen() = top(R.id.my_ids_nav_host)!!.view!!

/** Opens a partner's request for [nationalId] at the landing page. */
internal fun openRequest(nationalId: String, givenName: String = "Somchai"): MyIdsActivity {
    val request = MyIdsViewModel("partner", givenName, "Dee", nationalId, "https://partner.example/back", "s1", "n1", "k1")
    val activity = Robolectric.buildActivity(MyIdsActivity::class.java, Intent().putExtras(request.toBundle())).setup().get()
    assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_landing))
    return activity
}

/** Opens the request of [nationalId] and accepts the terms: the OTP request page. */
internal fun openOtpRequest(nationalId: String): MyIdsActivity {
    val activity = openRequest(nationalId)
    val primary = activity.screen().findViewById<Button>(R.id.my_ids_landing_primary)
    assertTrue(settle { primary.text.isNotEmpty() })
    primary.performClick()
    assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_terms))
    val terms = activity.screen().findViewById<TextView>(R.id.my_ids_terms_text)
    assertTrue(settle { terms.text.isNotEmpty() })
    activity.screen().findViewById<View>(R.id.my_ids_terms_continue).performClick()
    assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_otp_request))
    return activity
}

/** Opens the request of [nationalId], accepts the terms and asks for an OTP. */
internal fun openOtp(nationalId: String): MyIdsActivity {
    val activity = openOtpRequest(nationalId)
    activity.screen().findViewById<View>(R.id.my_ids_otp_request_next).performClick()
    assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_otp_verify))
    assertTrue(settle { MyIdsRoutes.otps().size == 1 })
    return activity
}

internal fun MyIdsActivity.enter(otp: String) {
    val screen = screen()
    val reference = screen.findViewById<TextView>(R.id.my_ids_otp_reference)
    assertTrue(settle { reference.text.contains("REFA1") })
    screen.findViewById<EditText>(R.id.my_ids_otp_field).setText(otp)
    settle { screen.findViewById<Button>(R.id.my_ids_otp_confirm).isEnabled }
    screen.findViewById<Button>(R.id.my_ids_otp_confirm).performClick()
}

/** The My IDs OTP steps, from the partner's request through the terms, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyIdsOtpTest {

    @Before
    fun server() {
        StandInServer.start()
        MyIdsRoutes.reset()
    }

    /** The OTP the server sent confirms; a citizen without a PIN goes on to set one. */
    @Test
    fun theOtpSentGoesOnToSetThePin() {
        val activity = openOtp("1100000000002")
        activity.enter(MyIdsRoutes.otps().getValue("TX1"))
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_set_pin))
        assertEquals(setOf("OT1"), MyIdsRoutes.otpTokens().keys)
    }

    /** A citizen with a PIN goes on to enter it. */
    @Test
    fun aCitizenWithAPinGoesOnToVerifyIt() {
        val activity = openOtp("1100000000001")
        activity.enter(MyIdsRoutes.otps().getValue("TX1"))
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_verify_pin))
    }

    /** A wrong OTP is refused: its message shows and the step stays. */
    @Test
    fun aWrongOtpIsRefused() {
        val activity = openOtp("1100000000002")
        val wrong = if (MyIdsRoutes.otps().getValue("TX1") == "000000") "111111" else "000000"
        activity.enter(wrong)
        val verify = activity.top(R.id.my_ids_nav_host)!!
        assertTrue(settle { verify.childFragmentManager.findFragmentByTag(MessageDialogFragment::class.java.simpleName) != null })
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_otp_verify))
        assertTrue(MyIdsRoutes.otpTokens().isEmpty())
        assertFalse(MyIdsRoutes.otps().isEmpty())
    }

    /** A wrong OTP past the tries ends the transaction: the exceed-limit dialog shows the server's message. */
    @Test
    fun tooManyWrongOtpsShowTheExceedLimitDialog() {
        val activity = openOtp("1100000000002")
        val wrong = if (MyIdsRoutes.otps().getValue("TX1") == "000000") "111111" else "000000"
        repeat(4) { activity.enter(wrong) }
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_exceed_limit))
        val message = activity.screen().findViewById<TextView>(R.id.my_ids_exceed_limit_message)
        assertEquals("The OTP was wrong too many times", message.text.toString())
        assertTrue(MyIdsRoutes.otps().isEmpty())
    }
}
