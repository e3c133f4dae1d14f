package com.norterio.android.features.ndid

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.norterio.android.features.payment.at
import norterio.settle
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.payment.top
import norterio.NdidNavigationModel
import norterio.R
import norterio.stubs.server.NdidRoutes
import norterio.stubs.server.StandInServer
import org.robolectric.Robolectric

/** Starts the stand-in server afresh and opens NdidActivity as the host starts it: with its navigation model. */
fun openNdid(model: NdidNavigationModel): NdidActivity {
    StandInServer.start()
    NdidRoutes.reset()
    return Robolectric.buildActivity(NdidActivity::class.java, Intent().putExtras(model.toBundle())).setup().get()
}

/** The screen (or dialog) on top of the NDID graph. */
fun NdidActivity.screen(): View = top(R.id.ndid_nav_host)!!.view!!

fun NdidActivity.click(id: Int) = screen().findViewById<View>(id).performClick()

/** From the landing page of a citizen not enrolled, through the conditions, what NDID is and the terms, to the OTP request. */
fun NdidActivity.enrolToOtp() {
    at(R.id.ndid_nav_host, R.id.ndid_landing)
    settle { screen().findViewById<View>(R.id.ndid_landing_content).visibility == View.VISIBLE }
    click(R.id.ndid_landing_register)
    at(R.id.ndid_nav_host, R.id.ndid_term_condition)
    click(R.id.ndid_term_condition_accept)
    at(R.id.ndid_nav_host, R.id.ndid_what_is)
    click(R.id.ndid_what_is_next)
    at(R.id.ndid_nav_host, R.id.ndid_terms)
    settle { screen().findViewById<View>(R.id.ndid_terms_next).isEnabled }
    click(R.id.ndid_terms_accept)
    click(R.id.ndid_terms_next)
}

/** The OTP was sent and its reference reached the confirm page (which confirms nothing before). */
fun NdidActivity.otpSent() = settle {
    NdidRoutes.otps().size == 1 && screen().findViewById<android.widget.TextView>(R.id.ndid_otp_reference).text.isNotEmpty()
}

/** Types [text] into the field [id] of the screen on top. */
fun NdidActivity.type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)
