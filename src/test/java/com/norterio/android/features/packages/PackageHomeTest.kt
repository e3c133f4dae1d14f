package com.norterio.android.features.packages

import android.view.View
import com.norterio.android.features.home.Home2Fragment
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.PackagesRoutes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The packages home (the host's Packages tab) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PackageHomeTest {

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
        PackagesRoutes.addOnTop("0812345678", "T10")
        PackagesHost.signIn(home.viewModel.session, "0812345678")
        home.viewModel.refresh()
        val wanted = listOf("Internet on-top", "Internet 20 GB", "Smart 299")
        assertTrue(home.requireView().texts().toString(), settle { home.requireView().texts().containsAll(wanted) })
        // the on-top package the number has is no offer for it (once the signed-in number's offers are in,
        // after the signed-out ones); its purchase is its last used package
        assertTrue(settle {
            val forYou = home.viewModel.packageForYouResponse.value!!.packforyou!!
            forYou.onTopPack.none { it.pkgName == "Internet 10 GB" } && forYou.mainPackage.none { it.pkgName == "Smart 299" }
        })
        // the last used packages come in an answer of their own
        assertTrue(settle { home.viewModel.lastUsedPackages.value?.map { it.pkgname } == listOf("Internet 10 GB") })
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
