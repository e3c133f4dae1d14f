package com.norterio.android.features.loyalty

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.android.features.loyalty.ui.home.LoyaltyHomeFragment
import com.norterio.android.features.qr_scanner.scanCode
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import norterio.LoyaltyHomeViewModel
import norterio.R
import norterio.RedeemViewModel
import norterio.ShadowImageMedia
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.Config

/** The Privileges tab: the loyalty home against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [ShadowImageMedia::class])
class LoyaltyHomeFragmentTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    @After
    fun english() = LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")

    private fun openTab(): Pair<LoyaltyHost, LoyaltyHomeFragment> {
        val host = LoyaltyHost()
        host.tab("Privileges")!!.performClick()
        assertTrue(host.at(R.id.loyaltyHomePageFragment))
        return host to host.screen as LoyaltyHomeFragment
    }

    private val LoyaltyHomeFragment.list get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun theTabShowsTodaysPrivilegesAndACardOpensItsDetail() {
        val (host, home) = openTab()
        assertTrue(home.list.settleShown("Today: Coffee House"))
        assertTrue(home.list.settleShown("Banner campaign 1 (en)"))
        clickText(home.list, "Today: Coffee House")
        assertTrue(host.at(R.id.privilegeDetailFragment))
        assertEquals("P100", host.nav.currentBackStackEntry?.arguments?.getString("privilegeId"))
    }

    /** Each row the tab shows from the start stands once in the list, signed out and after signing in. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun eachRowStandsOnceSignedOutAndSignedIn() {
        val (_, home) = openTab()
        val rows = listOf("Recommended for you", "Around you", "Small merchants", "Latest privileges", "My coupons", "Redeem points", "All privileges", "Today: Coffee House")
        val count = { text: String -> ArrayList<View>().also { home.list.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.count { it.isShown } }
        val model = home.viewModel as LoyaltyHomeViewModel
        assertTrue(settle { model.currentPage == 2 && rows.all { count(it) > 0 } })
        assertEquals(rows.map { 1 }, rows.map(count))
        signIn("0812345678", sessionOf(model))
        model.reload()
        assertTrue(home.list.settleShown("1500 points"))
        assertTrue(settle { model.currentPage == 2 && rows.all { count(it) > 0 } })
        assertEquals(rows.map { 1 }, rows.map(count))
    }

    @Test
    fun thePointsTabListsWhatPointsBuy() {
        val (_, home) = openTab()
        assertTrue(home.list.settleShown("Today: Coffee House"))
        clickText(home.list, "Points")
        assertTrue(home.list.settleShown("Redeem 50 points: Free cake with any drink"))
    }

    @Test
    fun signedInTheHeaderHasThePointsAndTheirCardOpensTheStatus() {
        LoyaltyRoutes.setTier("0812345678", "serenade gold")
        val (host, home) = openTab()
        val model = home.viewModel as LoyaltyHomeViewModel
        signIn("0812345678", sessionOf(model))
        model.reload()
        assertTrue(home.list.settleShown("1500 points"))
        assertTrue(settle { model.getPointStatus()?.points == "1500" })
        val card = { host.screen.requireView().findViewById<View>(R.id.headerActionLayout) }
        card().performClick()
        assertTrue(host.at(R.id.pointStatusFragment))
        // the points open the loyalty profile
        assertTrue(host.listShows("SERENADE GOLD"))
        // back on the tab, its header is built again: the card opens the status again
        host.host.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.at(R.id.loyaltyHomePageFragment))
        card().performClick()
        assertTrue(host.at(R.id.pointStatusFragment))
    }

    @Test
    fun aScannedMerchantCodeOpensItsRedeemWithPoints() {
        val (host, home) = openTab()
        home.requireView().findViewById<View>(R.id.headerScanButton).performClick()
        var scanner: ShadowActivity.IntentForResult? = null
        assertTrue(settle { scanner = shadowOf(host.host).nextStartedActivityForResult; scanner != null })
        // the scanner the tab opens reads the merchant's code and answers its merchant
        val answer = scanCode(scanner!!.intent, "KTB|M200|64.00")
        shadowOf(host.host).receiveResult(scanner!!.intent, Activity.RESULT_OK, answer)
        assertTrue(host.at(R.id.redeemKtbMerchantFragment))
        val merchant = answer.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")!!
        assertEquals("Noodle Corner", merchant.merchantName)
        assertEquals(merchant.transactionIdKtb, RedeemViewModel.fromBundle(host.screen.requireArguments()).token)
    }

    @Test
    fun theLanguageButtonSwitchesTheAppToTheLanguageChosen() {
        val (host, home) = openTab()
        // signed out, no Menu (the slide bar is the signed-in number's); no Search, as the tab hands the header none
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.headerHamburgerButton).visibility)
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.headerSearchButton).visibility)
        home.requireView().findViewById<View>(R.id.headerLanguageButton).performClick()
        assertTrue(host.at(R.id.switchLanguageDialogFragment))
        val dialog = host.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment
        val before = host.host
        dialog.requireView().findViewById<View>(R.id.languageThai).performClick()
        assertTrue(settle { LanguageSetting.getLanguage() == "th" })
        // in Thai the header's AunJai opens the stand-in's page in Thai, for the privileges
        assertTrue(settle { host.host !== before && host.screen.view?.findViewById<View>(R.id.headerAunJaiButton)?.isShown == true })
        host.screen.requireView().findViewById<View>(R.id.headerAunJaiButton).performClick()
        assertTrue(settle { host.nav.currentBackStackEntry?.arguments?.getString("url")?.contains("aunjai") == true })
        val page = java.net.URL(host.nav.currentBackStackEntry!!.arguments!!.getString("url")!!).readText()
        assertTrue(page, page.contains("Language: TH") && page.contains("Opened from: privilege"))
    }

    @Test
    fun theLatestPrivilegesComePageByPage() {
        repeat(8) { LoyaltyRoutes.addPrivilege("Extra $it", "Extra deal $it", 0, "PRIVILEGE", 0.0, 0.0) }
        val (_, home) = openTab()
        val model = home.viewModel as LoyaltyHomeViewModel
        assertTrue(settle { model.currentPage == 2 })
        model.loadNextPage()
        assertTrue(settle { model.currentPage == 3 })
        // the second page's rows come after their diff: scroll to the end until the last is shown
        assertTrue(settle {
            home.list.scrollToPosition(home.list.adapter!!.itemCount - 1)
            shown(home.list, "Extra deal 7") != null
        })
        // the last page came: no further page is asked for
        model.loadNextPage()
        assertEquals(3, model.currentPage)
    }

    @Test
    fun aroundYouOpensNothingBeforeALocationIsKnown() {
        val (host, home) = openTab()
        assertTrue(home.list.settleShown("Around you"))
        val header = shown(home.list, "Around you")!!.parent as android.view.View
        header.findViewById<android.view.View>(R.id.buttonSeeAll).performClick()
        settle { false }
        assertEquals(R.id.loyaltyHomePageFragment, host.nav.currentDestination?.id)
    }
}
