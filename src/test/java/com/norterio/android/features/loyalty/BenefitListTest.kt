package com.norterio.android.features.loyalty

import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.loyalty.model.Benefit
import com.norterio.common.core.domain.loyalty.model.BenefitDetail
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import norterio.BenefitListFragmentArgs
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

/** The tiers' benefits: the chosen tier's rows, another tier chosen, a benefit's link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BenefitListTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private val gold = Benefit("serenade gold", listOf(BenefitDetail("", "Lounge", "Airport lounge twice a year", "https://privilege.example/lounge")))
    private val platinum = Benefit("serenade platinum", listOf(BenefitDetail("", "Chauffeur", "A ride to the airport", " ")))

    private fun open(benefits: Array<Benefit> = arrayOf(gold, platinum)): LoyaltyHost {
        val host = LoyaltyHost()
        host.tab("Privileges")!!.performClick()
        assertTrue(host.at(R.id.loyaltyHomePageFragment))
        host.nav.navigate(R.id.benefitListFragment, BenefitListFragmentArgs(benefits, PrivilegeType.SERENADE_GOLD).toBundle())
        assertTrue(host.at(R.id.benefitListFragment))
        return host
    }

    private fun LoyaltyHost.list() = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun theChosenTiersBenefitsShowAndALinkOpensItsPage() {
        val host = open()
        assertTrue(host.listShows("Airport lounge twice a year"))
        clickText(host.list(), "Serenade Platinum")
        assertTrue(host.listShows("A ride to the airport"))
        assertTrue(settle { shown(host.list(), "Lounge") == null })
        clickText(host.list(), "Chauffeur")
        assertEquals(R.id.benefitListFragment, host.nav.currentDestination?.id)
        clickText(host.list(), "Serenade Gold")
        assertTrue(host.listShows("Lounge"))
        clickText(host.list(), "Lounge")
        assertTrue(host.at(R.id.webViewFragment))
    }

    /** The tier chosen stays chosen when the user comes back from one of its benefits' pages. */
    @Test
    fun theChosenTierStaysAfterABenefitsPage() {
        val host = open(arrayOf(gold, Benefit("serenade platinum", listOf(BenefitDetail("", "Chauffeur", "A ride to the airport", "https://privilege.example/ride")))))
        clickText(host.list(), "Serenade Platinum")
        assertTrue(host.listShows("A ride to the airport"))
        clickText(host.list(), "Chauffeur")
        assertTrue(host.at(R.id.webViewFragment))
        host.host.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.at(R.id.benefitListFragment))
        assertTrue(host.listShows("A ride to the airport"))
        assertTrue(settle { shown(host.list(), "Lounge") == null })
    }
}
