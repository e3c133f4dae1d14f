package com.norterio.android.features.authentication

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.R
import norterio.settle
import norterio.stubs.server.AuthenticationRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The terms of service, opened from the sign-in page's terms link and read from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TermsDialogTest {

    private val host = R.id.d_auth_nav_host

    @Before
    fun server() {
        StandInServer.start()
        AuthenticationRoutes.reset()
    }

    @Test
    fun theTermsLinkShowsTheTermsInForceAndCloses() {
        AuthenticationRoutes.setTermsVersion(3)
        val activity = Robolectric.buildActivity(AuthenticationNavHostActivity::class.java, Intent().putExtra("deepLink", null as String?))
            .setup().get()
        assertTrue(activity.at(host, R.id.loginFragment))
        activity.top(host)!!.view!!.findViewById<View>(R.id.termsButton).performClick()

        assertTrue(activity.at(host, R.id.termAndConditionsDialog))
        val dialog = activity.top(host)!!.view!!
        val text = dialog.findViewById<TextView>(R.id.termsContentText)
        assertTrue(settle { text.text.toString().startsWith("Terms of service (version 3, en)") })
        dialog.findViewById<View>(R.id.termsCloseButton).performClick()
        assertTrue(activity.at(host, R.id.loginFragment))
    }
}
