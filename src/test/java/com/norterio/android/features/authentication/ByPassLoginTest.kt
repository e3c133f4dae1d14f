package com.norterio.android.features.authentication

import android.content.Intent
import com.norterio.android.NavHostActivity
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.payment.at
import norterio.R
import norterio.awaitStarted
import norterio.stubs.server.AuthenticationRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bypass sign-in: the sign-in host opened with bypass data signs in the number the mobile network identifies. */
@RunWith(RobolectricTestRunner::class)
class ByPassLoginTest {

    private val host = R.id.d_auth_nav_host

    @Before
    fun server() {
        StandInServer.start()
        AuthenticationRoutes.reset()
    }

    private fun openHost() = Robolectric.buildActivity(
        AuthenticationNavHostActivity::class.java, Intent().putExtra("byPassLoginData", "network")
    ).setup().get()

    /** On the mobile network, the app setting's number is signed in without an OTP and the home opens. */
    @Test
    fun theNetworksNumberIsSignedInAndGoesHome() {
        AuthenticationRoutes.setNetworkNumber("0811111111")
        val next = openHost().awaitStarted()!!
        assertEquals(NavHostActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("0811111111"), AuthenticationRoutes.signedIn())
    }

    /** Off the mobile network the server refuses the app setting, and the sign-in page opens instead. */
    @Test
    fun offTheNetworkItGoesToTheSignInPage() {
        val activity = openHost()
        assertTrue(activity.at(host, R.id.loginFragment))
        assertTrue(AuthenticationRoutes.signedIn().isEmpty())
    }
}
