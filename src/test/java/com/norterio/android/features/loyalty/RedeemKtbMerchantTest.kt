package com.norterio.android.features.loyalty

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norterio.android.features.qr_scanner.scanCode
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import norterio.R
import norterio.ShadowImageMedia
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.RegisterNumberRoutes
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
import org.robolectric.shadows.ShadowActivity

/** The KTB merchant redeem (a scanned merchant QR code): the amount paid with a chosen number's points, the success page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [ShadowImageMedia::class])
class RedeemKtbMerchantTest {

    private val number = "0812345678"

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
        RegisterNumberRoutes.reset()
    }

    /** Opens the redeem as the host does for the scanner's merchant: [amount] baht at 4 points a baht. */
    private fun openRedeem(amount: Double, number: String = this.number): LoyaltyHost {
        val host = LoyaltyHost()
        signIn(number, sessionOf(host.host.viewModel))
        host.host.openKtbMerchant(GetMerchantQrKtbResponse("QR$amount", "M100", "Noodle shop", 13.7, 100.5, amount, "", 4.0, "ktb"))
        assertTrue(host.at(R.id.redeemKtbMerchantFragment))
        return host
    }

    private fun LoyaltyHost.text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun anotherNumberOfTheHolderIsChosenAndPaysTheAmount() {
        val host = openRedeem(200.0, "0871111111")
        assertTrue(settle { host.text(R.id.txtPointInfo) == "You have 1,500 points" })
        assertEquals("This amount costs 800 points", host.text(R.id.txtPointExchangeRate))
        host.screen.requireView().findViewById<View>(R.id.txtNumber).performClick()
        assertTrue(host.at(R.id.redeemMerchantNumberSelectionBottomSheetDialog))
        val navHost = host.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val sheet = { (navHost.fragments.last { it is DialogFragment } as DialogFragment).dialog!!.window!!.decorView }
        assertTrue(settle { shown(sheet(), "0872222222") != null })
        clickText(sheet(), "0872222222")
        assertTrue(host.at(R.id.redeemKtbMerchantFragment))
        assertTrue(settle { host.text(R.id.txtNumber) == "0872222222" && host.text(R.id.txtPointInfo) == "You have 1,500 points" })
        host.screen.requireView().findViewById<View>(R.id.btnRedeem).performClick()
        assertTrue(host.at(R.id.redeemMerchantSuccessFragment))
        assertEquals("800", host.text(R.id.tvPoints))
        assertEquals("0872222222", host.text(R.id.tvNumber))
        // the catalogue's 8 stores, 3 of them with a point entry at the counter
        assertTrue(settle { host.text(R.id.tvStoreCount) == "3 of 8 stores take points at the counter" })
        assertEquals(700, LoyaltyRoutes.pointsOf("0872222222"))
        assertEquals(1500, LoyaltyRoutes.pointsOf("0871111111"))
    }

    @Test
    fun aScannedMerchantsRateIsItsPointsPerBaht() {
        val host = LoyaltyHost()
        signIn(number, sessionOf(host.host.viewModel))
        host.tab("Privileges")!!.performClick()
        assertTrue(host.at(R.id.loyaltyHomePageFragment))
        host.screen.requireView().findViewById<View>(R.id.headerScanButton).performClick()
        var scanner: ShadowActivity.IntentForResult? = null
        assertTrue(settle { scanner = shadowOf(host.host).nextStartedActivityForResult; scanner != null })
        shadowOf(host.host).receiveResult(scanner!!.intent, Activity.RESULT_OK, scanCode(scanner!!.intent, "KTB|M200|9.80"))
        assertTrue(host.at(R.id.redeemKtbMerchantFragment))
        // the stand-in's merchant M200 takes 50 points a baht: 9.80 baht cost 490 points, and 490 are taken
        assertTrue(settle { host.text(R.id.txtMessage) == "50 points per baht" })
        assertEquals("This amount costs 490 points", host.text(R.id.txtPointExchangeRate))
        val before = LoyaltyRoutes.pointsOf(number)
        host.screen.requireView().findViewById<View>(R.id.btnRedeem).performClick()
        assertTrue(host.at(R.id.redeemMerchantSuccessFragment))
        assertEquals("490" to before - 490, host.text(R.id.tvPoints) to LoyaltyRoutes.pointsOf(number))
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
