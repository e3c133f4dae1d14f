package com.norterio.android.features.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.android.NavHostActivity
import com.norterio.android.features.qr_scanner.scanCode
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.home.model.CampaignType
import norterio.CampaignDialogDetail
import norterio.HomeViewModel
import norterio.NavHostActivityArgs
import norterio.R
import norterio.RedeemViewModel
import norterio.ShadowImageMedia
import norterio.settle
import norterio.stubs.server.HomeRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/** The home screen as the home host starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [ShadowImageMedia::class])
class Home2FragmentTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private val home get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as Home2Fragment
    private val list get() = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        HomeRoutes.reset()
    }

    @After
    fun english() = LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")

    private fun open() {
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { shown("Data 30 days (en)") != null })
    }

    /** The shown view of the home list (its nested lists too) with [text]. */
    private fun shown(text: String): View? {
        val found = ArrayList<View>()
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }

    private fun clickRow(text: String) {
        assertTrue(settle { shown(text) != null })
        var view = shown(text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun showsTheServersMenusCardsAndBannersAndAMenuOpensItsScreen() {
        HomeRoutes.addAttentionCard("Bill due", "Pay before the 5th", "Pay now", "norterio://MyBill")
        open()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(shown("Welcome") != null && shown("Bill due") != null && shown("Pay now") != null)
        assertTrue(shown("Data 30 days (en)") != null)
        clickRow("Usage")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDashboardFragment })
    }

    /** Signed out the header shows no Menu (the slide bar is the signed-in number's) and no Search (the home hands it none); its Language switches the app. */
    @Test
    fun theHeadersLanguageOpensTheLanguageDialogWhoseChoiceSwitchesTheApp() {
        open()
        val button = { id: Int -> home.requireView().findViewById<View>(id) }
        assertEquals(View.GONE, button(R.id.headerHamburgerButton).visibility)
        assertEquals(View.GONE, button(R.id.headerSearchButton).visibility)
        button(R.id.headerLanguageButton).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.switchLanguageDialog })
        val dialog = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment
        dialog.requireView().findViewById<View>(R.id.languageThai).performClick()
        assertTrue(settle { LanguageSetting.getLanguage() == "th" })
    }

    /** The header's Scan: a merchant's code opens the KTB merchant redeem with that merchant and amount. */
    @Test
    fun theHeadersScanOfAMerchantCodeOpensItsRedeem() {
        open()
        home.requireView().findViewById<View>(R.id.headerScanButton).performClick()
        var scanner: ShadowActivity.IntentForResult? = null
        assertTrue(settle { scanner = shadowOf(host).nextStartedActivityForResult; scanner != null })
        val answer = scanCode(scanner!!.intent, "KTB|M200|48.00")
        shadowOf(host).receiveResult(scanner!!.intent, Activity.RESULT_OK, answer)
        assertTrue(settle { nav.currentDestination?.id == R.id.redeemKtbMerchantFragment })
        val merchant = answer.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")!!
        val redeem = RedeemViewModel.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(merchant.transactionIdKtb, redeem.token)
        assertEquals("Noodle Corner" to "48.0", redeem.merchant.merchantName to redeem.merchant.amount)
    }

    @Test
    fun aBannerOpensItsPageInTheWebView() {
        open()
        clickRow("Data 30 days (en)")
        assertTrue(settle { nav.currentDestination?.id == R.id.webViewFragment })
        assertEquals("Data 30 days (en)", nav.currentBackStackEntry?.arguments?.getString("title"))
    }

    @Test
    fun closingACardTakesItOffTheList() {
        open()
        val card = shown("Welcome")!!.parent as View
        card.findViewById<View>(R.id.buttonClose).performClick()
        assertTrue(settle { shown("Welcome") == null })
    }

    @Test
    fun campaignClicksFollowTheirType() {
        open()
        val model = home.viewModel as HomeViewModel
        val links = ArrayList<String>()
        model.openExternalBrowserEvent.observeForever { links += it }
        model.onCampaignClick(CampaignType.LINK_EXTERNAL, "https://example.org/x", null, null)
        assertEquals(listOf("https://example.org/x"), links)
        // an information campaign without its dialog's texts opens nothing
        model.onCampaignClick(CampaignType.INFO_OK, "https://example.org/y", null, null)
        assertNull(model.showMenuDialogEvent.value)
        model.onCampaignClick(CampaignType.INFO_OK, null, null, CampaignDialogDetail("Offer", "Take it?", "Yes", "No"))
        assertEquals("Offer", model.showMenuDialogEvent.value?.title)
        assertEquals(listOf("https://example.org/x"), links)
    }
}
