package com.norterio.android.features.loyalty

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
import org.robolectric.annotation.Config

/** A privilege's page opened by its link: collecting its coupon with points, and the coupon dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PrivilegeDetailTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private fun LoyaltyHost.dialogView(): View? =
        (host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.lastOrNull() as? DialogFragment)
            ?.dialog?.window?.decorView

    private fun LoyaltyHost.page() = screen.requireView()

    private fun LoyaltyHost.openPrivilege(id: String, number: String?): PrivilegeDetailFragment {
        nav.navigate(Uri.parse("norterio://PrivilegeDetail?id=$id"))
        assertTrue(at(R.id.privilegeDetailFragment))
        assertTrue(settle { screen is PrivilegeDetailFragment })
        val detail = screen as PrivilegeDetailFragment
        if (number != null) signIn(number, sessionOf(detail.vm))
        return detail
    }

    private fun LoyaltyHost.text(id: Int) = page().findViewById<TextView>(id).text.toString()

    private fun LoyaltyHost.redeemAndConfirm() {
        page().findViewById<View>(R.id.buttonRedeem).performClick()
        assertTrue(settle { dialogView()?.findViewById<View>(R.id.buttonConfirm) != null })
        dialogView()!!.findViewById<View>(R.id.buttonConfirm).performClick()
    }

    @Test
    fun collectingACouponTakesItsPoints() {
        val host = LoyaltyHost()
        host.openPrivilege("T201", "0812345678")
        assertTrue(settle { host.text(R.id.textBrand) == "Cinema City (TH)" || host.text(R.id.textBrand) == "Cinema City" })
        assertEquals("100 points", host.text(R.id.textPoints))
        host.redeemAndConfirm()
        assertTrue(settle { host.text(R.id.textMessage) == "Coupon for Cinema City collected; 1400 points left" })
        assertEquals(1400, LoyaltyRoutes.pointsOf("0812345678"))
        assertEquals(listOf("T201"), LoyaltyRoutes.couponsOf("0812345678"))
        // the coupon-collected dialog opens on the collect; its My coupons opens them
        assertTrue(settle { host.dialogView()?.findViewById<View>(R.id.buttonMyCoupon) != null })
        host.dialogView()!!.findViewById<View>(R.id.buttonMyCoupon).performClick()
        assertTrue(host.at(R.id.myCouponFragment))
    }

    @Test
    fun aCouponCostingMoreThanThePointsIsRefused() {
        val id = LoyaltyRoutes.addPrivilege("Grand Hotel", "A night for two", 5000, "POINT", 13.7, 100.5)
        val host = LoyaltyHost()
        host.openPrivilege(id, "0812345678")
        assertTrue(settle { host.text(R.id.textPoints) == "5000 points" })
        host.redeemAndConfirm()
        assertTrue(settle { host.text(R.id.textError) == "not enough points: 1500 of 5000" })
        assertEquals(1500, LoyaltyRoutes.pointsOf("0812345678"))
    }

    @Test
    fun signedOutTheCouponAsksToSignInFirst() {
        val host = LoyaltyHost()
        host.openPrivilege("T200", null)
        assertTrue(settle { host.text(R.id.textPoints) == "50 points" })
        host.redeemAndConfirm()
        assertTrue(settle { host.text(R.id.textError) == "Sign in to collect coupons" })
    }
}
