package com.norterio.android.features.loyalty

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norterio.android.features.privilege_detail.ui.privilege_detail.PrivilegeDetailFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A privilege's restaurant numbers: the sheet lists them, a tap dials the one chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PrivilegeCallTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private fun LoyaltyHost.sheet(): View? =
        (host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.lastOrNull() as? DialogFragment)
            ?.dialog?.window?.decorView

    private fun LoyaltyHost.dialled(): List<String?> =
        generateSequence { shadowOf(host).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }.map { it.dataString }.toList()

    private fun openNumbers(): LoyaltyHost {
        val host = LoyaltyHost()
        host.nav.navigate(Uri.parse("norterio://PrivilegeDetail?id=T200"))
        assertTrue(settle { host.screen is PrivilegeDetailFragment })
        // the restaurant's rating (the review service's, for the privilege's business) shows its stars and
        // carries its numbers; its call button has a width on the laid-out page and a tap on it opens the sheet
        val page = host.screen.requireView()
        assertTrue(settle { page.findViewById<TextView>(R.id.fiveStarLayout).text.toString() == "★★★★☆" })
        val call = page.findViewById<View>(R.id.buttonCall)
        assertTrue(settle { call.isShown && call.width > 0 })
        tapOnScreen(call)
        assertTrue(host.at(R.id.wongnaiSelectNumberDialog))
        assertTrue(settle { host.sheet()?.let { shown(it, "029876543") } != null })
        return host
    }

    @Test
    fun choosingANumberDialsIt() {
        val host = openNumbers()
        val dialer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dial" } }
        shadowOf(host.host.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:029876543")), dialer)
        clickText(host.sheet()!!, "029876543")
        assertEquals(listOf("tel:029876543"), host.dialled())
    }

    @Test
    fun withNoAppToDialATapStartsNothing() {
        val host = openNumbers()
        clickText(host.sheet()!!, "021234567")
        assertEquals(emptyList<String?>(), host.dialled())
    }
}
