package com.norterio.android.features.loyalty

import android.app.AlertDialog
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.norterio.android.features.loyalty.ui.redeem_merchant.RedeemMerchantFragment
import com.norterio.android.features.privilege_detail.ui.consent.ConsentFragment
import norterio.R
import norterio.SelectionDialog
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

/** A merchant's link (norterio://merchant_detail): points chosen, the consent, the redeem and its code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RedeemMerchantTest {

    private val number = "0812345678"

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private fun LoyaltyHost.text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    /** Opens merchant [id] signed in, as the home's merchant row does, and chooses [points] to use. */
    private fun openAndChoose(id: String, points: String): LoyaltyHost {
        val host = LoyaltyHost()
        signIn(number, sessionOf(host.host.viewModel))
        host.nav.navigate(Uri.parse("norterio://merchant_detail?id=$id"))
        assertTrue(host.at(R.id.merchantDetailLink))
        assertTrue(settle { host.screen is RedeemMerchantFragment && host.text(R.id.tvFirstname) == "Select the points to use" })
        host.screen.requireView().findViewById<View>(R.id.tvAmount).performClick()
        val dialog = { (host.screen.childFragmentManager.fragments.lastOrNull() as? SelectionDialog)?.dialog as AlertDialog? }
        assertTrue(settle { dialog() != null })
        val choices = dialog()!!.listView
        val at = (0 until choices.count).first { choices.getItemAtPosition(it).toString() == points }
        choices.performItemClick(null, at, at.toLong())
        assertTrue(settle { host.text(R.id.tvPointsUsed).replace(",", "") == "$points points" })
        return host
    }

    /** Redeems and accepts the consent the merchant redeem asks. */
    private fun LoyaltyHost.redeemAndConsent() {
        screen.requireView().findViewById<View>(R.id.btnRedeem).performClick()
        assertTrue(at(R.id.consentFragment))
        assertTrue(settle { screen is ConsentFragment && shown(screen.requireView(), "Merchant redeem") != null })
        screen.requireView().findViewById<View>(R.id.radio_first_accept).performClick()
        screen.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
    }

    @Test
    fun redeemAtAMerchantTakesThePointsAndIssuesACode() {
        val host = openAndChoose("201", "300")
        assertEquals("Cinema City", host.text(R.id.tvMerchantName))
        assertEquals("100 to 1,000 points can be used", host.text(R.id.tvTotalPrice))
        assertEquals("30 baht off", host.text(R.id.tvDiscount))
        assertEquals("15 points", host.text(R.id.tvFee))
        assertEquals("315 points", host.text(R.id.tvTotalUsed))
        host.redeemAndConsent()
        assertTrue(host.at(R.id.merchantRedeemSuccess))
        assertTrue(settle { host.text(R.id.tvTransaction) == "RM201-1" })
        assertEquals("315", host.text(R.id.tvPoints))
        assertEquals(1185, LoyaltyRoutes.pointsOf(number))
        assertEquals(listOf("RM201-1"), LoyaltyRoutes.merchantCodesOf(number))
    }

    @Test
    fun tooFewPointsAreRefusedAndNoneTaken() {
        // Gadget Hub takes steps of 300 points: 1,500 and its 5% fee need 1,575, the number has 1,500
        val host = openAndChoose("205", "1500")
        host.redeemAndConsent()
        assertTrue(host.at(R.id.merchantDetailLink))
        assertTrue(settle { host.screen.view != null && host.text(R.id.textError) == "not enough points: 1500 of 1575" })
        assertEquals(1500, LoyaltyRoutes.pointsOf(number))
        assertEquals(emptyList<String>(), LoyaltyRoutes.merchantCodesOf(number))
    }
}
