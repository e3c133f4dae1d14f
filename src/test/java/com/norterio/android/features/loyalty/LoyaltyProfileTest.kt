package com.norterio.android.features.loyalty

import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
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

/** The member's loyalty profile the home opens: its tier, points, benefits and the way up; a non-member's failure. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class LoyaltyProfileTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private val status = PointStatusResponse("", "0", "success", true, true, "", "31/12/2030", "", "1500", "0", "20000", "t1")

    private fun open(number: String): LoyaltyHost {
        val host = LoyaltyHost()
        signIn(number, sessionOf(host.host.viewModel))
        host.host.openLoyaltyProfile(status)
        assertTrue(host.at(R.id.loyaltyProfileFragment))
        return host
    }

    private fun LoyaltyHost.list() = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun aGoldMembersTierPointsBenefitsAndWayUpShow() {
        LoyaltyRoutes.setTier("0812345678", "serenade gold")
        val host = open("0812345678")
        assertTrue(host.listShows("SERENADE GOLD"))
        assertTrue(host.listShows("Free parking for 3 hours"))
        assertTrue(host.listShows("Collect 8500 more points for serenade platinum"))
        clickText(host.list(), "Serenade Emerald")
        assertTrue(settle { shown(host.list(), "Free parking for 3 hours") == null })
        assertTrue(host.listShows("Free cake with any drink"))
    }

    @Test
    fun thePointHistoryRowOpensThePointHistory() {
        val host = open("0812345678")
        assertTrue(host.listShows("Point history"))
        clickText(host.list(), "Point history")
        assertTrue(host.at(R.id.pointHistoryFragment))
    }

    @Test
    fun aNumberNotRegisteredForPointsIsToldItsBenefitsFailed() {
        val host = open("0899999999")
        assertTrue(host.listShows("Could not load your benefits. Pull down to try again."))
        assertTrue(settle { shown(host.list(), "Serenade Gold") == null })
    }
}
