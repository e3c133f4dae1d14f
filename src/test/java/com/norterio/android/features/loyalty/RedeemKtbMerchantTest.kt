package com.norterio.android.features.loyalty

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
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
import org.robolectric.annotation.Config

/** The KTB merchant redeem (a scanned merchant QR code): the amount paid with the number's points. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RedeemKtbMerchantTest {

    private val number = "0812345678"

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    /** Opens the redeem as the host does for the scanner's merchant: [amount] baht at 4 points a baht. */
    private fun openRedeem(amount: Double): LoyaltyHost {
        val host = LoyaltyHost()
        signIn(number, sessionOf(host.host.viewModel))
        host.host.openKtbMerchant(GetMerchantQrKtbResponse("QR$amount", "M100", "Noodle shop", 13.7, 100.5, amount, "", 4.0, "ktb"))
        assertTrue(host.at(R.id.redeemKtbMerchantFragment))
        return host
    }

    private fun LoyaltyHost.text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theAmountIsPaidWithTheNumbersPoints() {
        val host = openRedeem(200.0)
        assertTrue(settle { host.text(R.id.txtPointInfo) == "You have 1,500 points" })
        assertEquals("This amount costs 800 points", host.text(R.id.txtPointExchangeRate))
        host.screen.requireView().findViewById<View>(R.id.btnRedeem).performClick()
        assertTrue(host.at(R.id.redeemKtbMerchantDialogFragment))
        val navHost = host.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val receipt = { (navHost.fragments.last { it is DialogFragment } as DialogFragment).dialog!! }
        assertTrue(settle { receipt().findViewById<TextView>(R.id.txtPoints).text.toString() == "800" })
        assertEquals(700, LoyaltyRoutes.pointsOf(number))
        receipt().findViewById<View>(R.id.okButton).performClick()
        assertTrue(host.at(R.id.redeemKtbMerchantFragment))
        assertEquals("Points redeemed", host.text(R.id.txtMessage))
    }

    @Test
    fun tooFewPointsAreToldAndTheRedeemIsRefused() {
        // 500 baht at 4 points a baht needs 2,000 points; the number's 1,500 pay up to 375 baht
        val host = openRedeem(500.0)
        assertTrue(settle { host.text(R.id.txtMessage) == "Too few points: 1,500 points pay up to 375 baht" })
        host.screen.requireView().findViewById<View>(R.id.btnRedeem).performClick()
        assertTrue(settle { host.text(R.id.txtMessage) == "The points could not be redeemed" })
        assertEquals(1500, LoyaltyRoutes.pointsOf(number))
        assertEquals(R.id.redeemKtbMerchantFragment, host.nav.currentDestination?.id)
    }
}
