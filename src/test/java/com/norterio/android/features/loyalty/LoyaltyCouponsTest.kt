package com.norterio.android.features.loyalty

import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.mycoupon.ui.MyCouponFragment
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

/** My coupons, today's coupons and my points, opened by their links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LoyaltyCouponsTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private fun host(number: String?) = LoyaltyHost().also { if (number != null) signIn(number, sessionOf(it.host.viewModel)) }

    /** The shown view with [text] anywhere on the screen in front (its pages too). */
    private fun LoyaltyHost.shows(text: String) = settle { runCatching { shown(screen.requireView(), text) != null }.getOrDefault(false) }

    @Test
    fun myValidCouponOpensItsBarcode() {
        val barcode = LoyaltyRoutes.addCoupon("0812345678", "T201")
        val host = host("0812345678")
        host.nav.navigate(Uri.parse("norterio://MyCoupon"))
        assertTrue(host.at(R.id.myCouponFragment))
        assertTrue(host.shows("Coupon: Redeem 100 points: Buy 1 get 1 ticket"))
        clickText(host.screen.requireView(), "Coupon: Redeem 100 points: Buy 1 get 1 ticket")
        assertTrue(host.at(R.id.barcodeFragment))
        assertEquals(barcode, host.nav.currentBackStackEntry?.arguments?.getString("bottomText"))
    }

    @Test
    fun signedOutMyCouponsSaysToSignIn() {
        val host = host(null)
        host.nav.navigate(Uri.parse("norterio://MyCoupon"))
        assertTrue(settle { host.screen is MyCouponFragment })
        val page = host.screen.childFragmentManager
        assertTrue(settle {
            page.fragments.any { p ->
                (p.childFragmentManager.fragments.firstOrNull() as? DialogFragment)?.dialog?.window?.decorView
                    ?.let { shown(it, "Sign in to collect coupons") } != null
            }
        })
    }

    @Test
    fun todaysCouponOpensItsPrivilege() {
        val host = host("0812345678")
        host.nav.navigate(Uri.parse("norterio://TodayCoupon"))
        assertTrue(host.listShows("Coupon: Redeem 150 points: 20% off a set"))
        clickText(host.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView), "Coupon: Redeem 150 points: 20% off a set")
        assertTrue(host.at(R.id.privilegeDetailFragment))
        assertEquals("T202", host.nav.currentBackStackEntry?.arguments?.getString("privilegeId"))
    }

    @Test
    fun myPointsSpendTheOlderBatchFirst() {
        LoyaltyRoutes.addCoupon("0812345678", "T201")
        val host = host("0812345678")
        host.nav.navigate(Uri.parse("norterio://PointHistory"))
        assertTrue(host.shows("1400 points"))
        val page = host.screen.requireView()
        assertEquals("081-234-5678", page.findViewById<TextView>(R.id.phoneNumberText).text.toString())
        assertEquals("400 until 31/12/2026\n1000 until 31/12/2027", page.findViewById<TextView>(R.id.textExpiries).text.toString())
    }
}
