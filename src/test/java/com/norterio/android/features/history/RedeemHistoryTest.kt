package com.norterio.android.features.history

import com.norterio.android.features.history.ui.RedeemHistoryPagerFragment
import com.norterio.android.features.loyalty.LoyaltyHost
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.shown
import com.norterio.android.features.loyalty.signIn
import com.norterio.android.features.loyalty.ui.home.LoyaltyHomeFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The redeem history, opened from the loyalty home's history button: the coupons collected, the points left. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RedeemHistoryTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private fun openHistory(number: String): LoyaltyHost {
        val host = LoyaltyHost().also { signIn(number, sessionOf(it.host.viewModel)) }
        host.tab("Privileges")!!.performClick()
        assertTrue(settle { host.screen is LoyaltyHomeFragment })
        (host.screen as LoyaltyHomeFragment).viewModel.onHistoryClicked()
        assertTrue(host.at(R.id.redeemHistoryLink))
        assertTrue(settle { host.screen is RedeemHistoryPagerFragment })
        return host
    }

    private fun LoyaltyHost.shows(text: String) = settle { runCatching { shown(screen.requireView(), text) != null }.getOrDefault(false) }

    @Test
    fun theHistoryListsTheCollectedCouponAndThePointsLeft() {
        val barcode = LoyaltyRoutes.addCoupon("0812345678", "T201")
        val host = openHistory("0812345678")
        assertTrue(host.shows("Coupon: Redeem 100 points: Buy 1 get 1 ticket (code $barcode)"))
        val tabs = (host.screen as RedeemHistoryPagerFragment).binding.tabLayout
        assertTrue(tabs.getTabAt(1)!!.text == "Points")
        tabs.getTabAt(1)!!.select()
        assertTrue(host.shows("Points left: " + LoyaltyRoutes.pointsOf("0812345678")))
    }

    @Test
    fun thePointsFailureIsToldOnItsPageAloneAndTheCouponsStay() {
        val server = StandInServer.start()
        server.on("GET", "/loyalty/point-history") { StandInServer.Response.json(500, "{}") }
        try {
            val coupon = "(code " + LoyaltyRoutes.addCoupon("0812345678", "T201") + ")"
            val host = openHistory("0812345678")
            assertTrue(host.shows(coupon))
            val tabs = (host.screen as RedeemHistoryPagerFragment).binding.tabLayout
            tabs.getTabAt(1)!!.select()
            assertTrue(host.shows("HTTP 500"))
            tabs.getTabAt(0)!!.select()
            assertTrue(host.shows(coupon))
        } finally {
            LoyaltyRoutes().register(server)
        }
    }

    @Test
    fun signedOutTheHistoryAsksToSignIn() {
        val host = LoyaltyHost()
        host.nav.navigate(android.net.Uri.parse("norterio://RedeemHistory"))
        assertTrue(settle { host.screen is RedeemHistoryPagerFragment })
        assertTrue(host.shows("Sign in to see your redeem history"))
    }
}
