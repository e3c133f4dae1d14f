package com.norterio.android.features.loyalty

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norterio.common.core.domain.loyalty.model.DetailSerenadeParkingInfo
import norterio.R
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Points registration (its link) and the Serenade parking page the host opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LoyaltyRegistrationParkingTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private fun LoyaltyHost.dialogs() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun LoyaltyHost.dialogText(text: String) = settle { dialogs().any { shown(it, text) != null } }

    private fun openRegistration(): Pair<LoyaltyHost, View> {
        val host = LoyaltyHost()
        signIn("0812345678", sessionOf(host.host.viewModel))
        host.nav.navigate(Uri.parse("norterio://RegisterPoint"))
        assertTrue(settle { host.dialogs().any { it.findViewById<View>(R.id.registerButton) != null } })
        return host to host.dialogs().first { it.findViewById<View>(R.id.registerButton) != null }
    }

    @Test
    fun registeringForPointsShowsItsSuccess() {
        val (host, page) = openRegistration()
        page.findViewById<View>(R.id.registerButton).performClick()
        assertTrue(host.dialogText("You are registered for points"))
        assertTrue(LoyaltyRoutes.isRegistered("0812345678"))
    }

    @Test
    fun aShortIdCardNumberIsRefusedBeforeAnythingIsSent() {
        val (_, page) = openRegistration()
        page.findViewById<EditText>(R.id.idCardInput).setText("12345")
        page.findViewById<View>(R.id.registerButton).performClick()
        assertTrue(settle { page.findViewById<TextView>(R.id.textMessage).text.toString() == "An ID card number has 13 digits" })
        assertFalse(LoyaltyRoutes.isRegistered("0812345678"))
    }

    @Test
    fun theParkingPageShowsTheOfferAndTheParkingsNearby() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 13.70
            longitude = 100.50
            time = System.currentTimeMillis()
        })
        val host = LoyaltyHost()
        host.host.openSerenadeParkingPage(DetailSerenadeParkingInfo("Serenade Parking", "Park free at partner malls", "", "2026", "Malls", null, null))
        assertTrue(host.at(R.id.serenadeParkingScreen))
        val page = { host.screen.requireView() }
        assertTrue(settle { page().findViewById<TextView>(R.id.textTopic).text.toString() == "Serenade Parking" })
        assertTrue(settle { shown(page(), "Serenade Parking branch") != null })
        page().findViewById<View>(R.id.buttonViewAll).performClick()
        assertTrue(host.at(R.id.parkingAllFragment))
        assertTrue(host.listShows("Serenade Reserved Parking"))
    }
}
