package com.norterio.android.features.packages

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.akexorcist.localizationactivity.LanguageSetting
import com.cylatra.aisroaming.activities.RoamingPackageRequestActivity
import com.norterio.android.features.home.Home2Fragment
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.norterio.android.pwa_webview.PwaWebViewFragment
import com.norterio.android.features.payment.signIn
import com.norterio.android.features.qr_scanner.scanCode
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.shared.model.LoadState
import norterio.R
import norterio.RedeemViewModel
import norterio.ShadowImageMedia
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.PackagesRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/** The packages home (the host's Packages tab) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp", shadows = [ShadowImageMedia::class])
class PackageHomeTest {

    @After
    fun english() = LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")

    private fun openPackages(): Pair<PackagesHost, PackageHomeFragment> {
        val app = PackagesHost()
        app.tab("Packages")!!.performClick()
        assertTrue(app.at(R.id.packageHomePageFragment))
        lateinit var home: PackageHomeFragment
        assertTrue(settle { (app.screen() as? PackageHomeFragment)?.also { home = it } != null })
        return app to home
    }

    @Test
    fun signedInUserSeesTheirPackagesAndOffers() {
        val (_, home) = openPackages()
        // the signed-out offers first, so that their answer can't come in after the signed-in number's
        assertTrue(settle { home.viewModel.packForYouMainLoadState.value == LoadState.Done })
        PackagesRoutes.addOnTop("0812345678", "T10")
        PackagesHost.signIn(home.viewModel.session, "0812345678")
        home.viewModel.refresh()
        val wanted = listOf("Internet on-top", "Internet 20 GB", "Smart 299")
        assertTrue(home.requireView().texts().toString(), settle { home.requireView().texts().containsAll(wanted) })
        // the on-top package the number has is no offer for it (once the signed-in number's offers are in);
        // its purchase is its last used package
        assertTrue(settle {
            val forYou = home.viewModel.packageForYouResponse.value!!.packforyou!!
            forYou.onTopPack.none { it.pkgName == "Internet 10 GB" } && forYou.mainPackage.none { it.pkgName == "Smart 299" }
        })
        // the last used packages come in an answer of their own
        assertTrue(settle { home.viewModel.lastUsedPackages.value?.map { it.pkgname } == listOf("Internet 10 GB") })
    }

    /** The number's profile gives the segment the DIY reward row shows to; with the top main package it has no reward and no row. */
    @Test
    fun theDiyRewardRowShowsOnlyToANumberOfferedIt() {
        signIn("0811111111") // the number in use as the app starts
        val (app, home) = openPackages()
        assertTrue(settle { home.requireView().texts().contains("Choose your free package") })
        home.requireView().tapText("Choose your free package")
        assertTrue(app.at(R.id.diyRewardFragment))
        app.nav.popBackStack()
        // on the top main package the reward isn't offered: the side menu opened reloads the profile, without the segment
        PackagesRoutes.setMainPackage("0811111111", "M300")
        home.viewModel.onHamburgerClick()
        assertTrue(settle { home.viewModel.session.userInfo?.userProfile?.numberData?.privilegeTypeStr == null })
        home.viewModel.refresh()
        assertTrue(settle { home.viewModel.currentPackageResponse.value?.reward == null })
        assertFalse(home.requireView().texts().contains("Choose your free package"))
    }

    @Test
    fun aScannedMerchantCodeOpensItsRedeemWithPoints() {
        val (app, home) = openPackages()
        home.requireView().findViewById<View>(R.id.headerScanButton).performClick()
        var scanner: ShadowActivity.IntentForResult? = null
        assertTrue(settle { scanner = shadowOf(app.host).nextStartedActivityForResult; scanner != null })
        val answer = scanCode(scanner!!.intent, "KTB|M200|64.00")
        shadowOf(app.host).receiveResult(scanner!!.intent, Activity.RESULT_OK, answer)
        assertTrue(app.at(R.id.redeemKtbMerchantFragment))
        val merchant = answer.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")!!
        assertEquals(merchant.transactionIdKtb, RedeemViewModel.fromBundle(app.nav.currentBackStackEntry!!.arguments!!).token)
        // back on the tab, its header is built again with its buttons
        app.host.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.at(R.id.packageHomePageFragment))
        assertTrue(settle { app.screen()?.view?.findViewById<View>(R.id.headerScanButton)?.isShown == true })
    }

    @Test
    fun theLanguageButtonSwitchesTheAppToTheLanguageChosen() {
        val (app, home) = openPackages()
        home.requireView().findViewById<View>(R.id.headerLanguageButton).performClick()
        assertTrue(app.at(R.id.switch_language_dialog))
        val dialog = app.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment
        dialog.requireView().findViewById<View>(R.id.languageThai).performClick()
        assertTrue(settle { LanguageSetting.getLanguage() == "th" })
    }

    /** Signed out the header has no Menu (the slide bar is the signed-in number's), nor Search (the tab hands it none). */
    @Test
    fun theHeadersMenuOpensTheSlideBarSignedInAndAunJaiItsPage() {
        val (app, home) = openPackages()
        val button = { id: Int -> home.requireView().findViewById<View>(id) }
        assertTrue(settle { button(R.id.headerAunJaiButton)?.isShown == true })
        assertEquals(View.GONE, button(R.id.headerHamburgerButton).visibility)
        assertEquals(View.GONE, button(R.id.headerSearchButton).visibility)
        PackagesHost.signIn(home.viewModel.session, "0812345678")
        home.viewModel.refresh()
        assertTrue(settle { button(R.id.headerHamburgerButton)?.isShown == true })
        val drawer = app.host.findViewById<DrawerLayout>(R.id.drawerLayout)
        var opening = false
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { opening = true }
        })
        button(R.id.headerHamburgerButton).performClick()
        assertTrue(settle { opening || drawer.isDrawerOpen(GravityCompat.START) })
        button(R.id.headerAunJaiButton).performClick()
        assertTrue(settle { app.nav.currentBackStackEntry?.arguments?.getString("url")?.contains("AUNJAI") == true })
        // the web view loads the stand-in's AunJai page, in the app's language, for the packages
        val page = app.nav.currentBackStackEntry!!.arguments!!.getString("url")!!
        assertTrue(settle { (app.screen() as? PwaWebViewFragment)?.view != null })
        assertEquals(page, shadowOf((app.screen() as PwaWebViewFragment).requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val served = java.net.URL(page).readText()
        assertTrue(served, served.contains("Language: EN") && served.contains("Opened from: package"))
        // the header's Language asks the page for the language chosen: Thai, then English again
        for ((choice, lang) in listOf(R.id.languageThai to "TH", R.id.languageEnglish to "EN")) {
            app.nav.popBackStack()
            val before = app.host
            assertTrue(settle { app.screen()?.view?.findViewById<View>(R.id.headerLanguageButton)?.performClick() == true })
            assertTrue(app.at(R.id.switch_language_dialog))
            (app.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment)
                .requireView().findViewById<View>(choice).performClick()
            assertTrue(settle { app.host !== before && app.screen()?.view?.findViewById<View>(R.id.headerAunJaiButton)?.isShown == true })
            app.screen()!!.requireView().findViewById<View>(R.id.headerAunJaiButton).performClick()
            assertTrue(settle { app.nav.currentBackStackEntry?.arguments?.getString("url")?.contains("AUNJAI") == true })
            val asked = java.net.URL(app.nav.currentBackStackEntry!!.arguments!!.getString("url")!!).readText()
            assertTrue(asked, asked.contains("Language: $lang") && asked.contains("Opened from: package"))
        }
    }

    @Test
    fun theRoamingEntryOpensTheRoamingPackages() {
        val (app, home) = openPackages()
        home.viewModel.onRoamingActiveClick()
        assertEquals(RoamingPackageRequestActivity::class.java.name, app.host.awaitStarted()!!.component!!.className)
    }

    @Test
    fun seeMyPackagesShowsWithTheNumbersPackagesAndOpensThem() {
        // signed in before the packages open, as after the sign-in page
        val app = PackagesHost()
        PackagesRoutes.addOnTop("0898880021", "T10")
        PackagesRoutes.addOnTop("0898880021", "T30")
        lateinit var start: Home2Fragment
        assertTrue(settle { (app.screen() as? Home2Fragment)?.also { start = it } != null })
        PackagesHost.signIn(start.viewModel.session, "0898880021")
        val home = app.openHome()
        val button = { home.requireView().findViewById<View>(R.id.seeMyPackagesButton) }
        assertTrue(settle { home.viewModel.currentPackageResponse.value?.currentPackage?.ontop?.packages?.size == 2 })
        assertTrue("visibility " + button()?.visibility, settle { button()?.isShown == true })
        button()!!.performClick()
        assertTrue(app.at(R.id.currentPackageFragment))
    }
}
