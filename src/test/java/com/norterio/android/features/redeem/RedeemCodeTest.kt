package com.norterio.android.features.redeem

import android.widget.TextView
import com.norterio.android.features.packages.PackagesHost
import com.norterio.android.features.packages.texts
import com.norterio.android.features.redeem.redeemcode.RedeemCodeFragment
import com.norterio.android.features.redeem.redeemconfirmationdialog.RedeemConfirmationDialogFragment
import com.norterio.android.features.redeem.redeemparking.RedeemCodePakingFrament
import norterio.R
import norterio.RedeemConfirmationDialogFragmentArgs
import norterio.settle
import norterio.stubs.server.RedeemRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Redeeming a code through its confirmation, from the home host, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RedeemCodeTest {

    private fun confirm(app: PackagesHost, code: String): RedeemConfirmationDialogFragment {
        app.nav.navigate(R.id.redeem_nav_graph, RedeemConfirmationDialogFragmentArgs(orderNumber = code).toBundle())
        assertTrue(app.at(R.id.redeemConfirmationDialogFragment))
        val dialog = app.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RedeemConfirmationDialogFragment>().first()
        assertTrue(settle { dialog.view != null })
        dialog.requireView().findViewById<TextView>(R.id.btnConfirm).performClick()
        return dialog
    }

    @Test
    fun aCodeIsRedeemedThroughTheConfirmation() {
        val app = PackagesHost()
        RedeemRoutes.reset()
        confirm(app, "GIFT100")
        assertTrue(app.at(R.id.redeemCodeFragment))
        val screen = app.screen() as RedeemCodeFragment
        assertTrue(settle { screen.view?.texts()?.any { it.startsWith("GI-0001-") } == true })

        confirm(app, "PARK2H")
        assertTrue(app.at(R.id.redeemCodePakingFragment))
        val parking = app.screen() as RedeemCodePakingFrament
        assertTrue(settle { parking.view?.texts()?.any { it.startsWith("PA-0002-") } == true })
    }

    @Test
    fun anEmptyOrUnknownCodeIsRefused() {
        val app = PackagesHost()
        RedeemRoutes.reset()
        val empty = confirm(app, " ")
        assertTrue(settle { empty.requireView().texts().contains("Enter a code to redeem") })
        assertEquals(R.id.redeemConfirmationDialogFragment, app.nav.currentDestination?.id)
        empty.requireView().findViewById<TextView>(R.id.btnClose).performClick()
        assertTrue(settle { app.nav.currentDestination?.id != R.id.redeemConfirmationDialogFragment })

        val unknown = confirm(app, "NOPE")
        assertTrue(settle { unknown.requireView().texts().contains("Unknown code NOPE") })
        assertEquals(R.id.redeemConfirmationDialogFragment, app.nav.currentDestination?.id)
    }
}
