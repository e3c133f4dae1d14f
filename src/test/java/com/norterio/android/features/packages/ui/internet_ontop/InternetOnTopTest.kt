package com.norterio.android.features.packages.ui.internet_ontop

import android.view.View
import androidx.core.net.toUri
import com.norterio.android.features.packages.PackagesHost
import com.norterio.android.features.packages.texts
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.PackagesRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The internet on-top packages by day, from the packages home's categories, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InternetOnTopTest {

    private fun click(view: View, text: String) {
        val found = ArrayList<View>()
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var target = found.first { it.isShown }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** The list row showing [text]. */
    private fun row(list: View, text: String): View {
        val found = ArrayList<View>()
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var target = found.first { it.isShown }
        while (target.parent !== list) target = target.parent as View
        return target
    }

    private fun openPackages(number: String): Pair<PackagesHost, PackageHomeFragment> {
        val app = PackagesHost()
        app.tab("Packages")!!.performClick()
        lateinit var home: PackageHomeFragment
        assertTrue(settle { (app.screen() as? PackageHomeFragment)?.also { home = it } != null })
        PackagesHost.signIn(home.viewModel.session, number)
        home.viewModel.refresh()
        return app to home
    }

    @Test
    fun aPackageChosenByDayIsBoughtByItsUssdCode() {
        val (app, home) = openPackages("0856789013")
        assertTrue(settle { home.requireView().texts().contains("Show more") })
        click(home.requireView(), "Show more")
        assertTrue(settle { home.requireView().texts().contains("Internet by day") })
        click(home.requireView(), "Internet by day")
        assertTrue(app.at(R.id.internetOnTopFragment))
        val page = app.screen() as InternetOnTopFragment
        val b = page.binding
        assertTrue(settle { b.rvPackages.texts().containsAll(listOf("Internet 10 GB", "Internet 20 GB")) })
        assertFalse(b.layoutDesc.isShown)
        click(b.rvPackages, "Internet 20 GB")
        assertTrue(settle { b.layoutDesc.visibility == View.VISIBLE })
        assertEquals("Internet 20 GB", b.tvPackage.text.toString())
        assertEquals("Buy 149 Baht", b.tvPrice.text.toString())
        // the calendar shows the packages of the day chosen
        b.layoutPackageCalendar.performClick()
        assertTrue(settle { b.rvTopItems.adapter?.itemCount == 7 && b.rvPackages.texts().contains("Internet 10 GB") })
        b.tvPrice.performClick()
        assertTrue(app.at(R.id.commonUssdFragment))
        assertTrue(app.nav.currentBackStackEntry!!.arguments!!.getString("ussd")!!.matches(Regex("\\*\\d+#")))
    }

    @Test
    fun anOwnedPackageAndAFullQuotaCannotBeBought() {
        val number = "0856789014"
        val (app, _) = openPackages(number)
        PackagesRoutes.addOnTop(number, "T10")
        app.nav.navigate("norterio://InternetOnTop?sanitizedName_Cat=daily".toUri())
        assertTrue(app.at(R.id.internetOnTopFragment))
        var page = app.screen() as InternetOnTopFragment
        assertTrue(settle { page.binding.rvPackages.texts().contains("On your number") })
        // the package the number has can't be chosen; another can
        assertFalse(row(page.binding.rvPackages, "Internet 10 GB").hasOnClickListeners())
        assertTrue(row(page.binding.rvPackages, "Internet 20 GB").hasOnClickListeners())
        // three on-top packages: the quota alert, and nothing can be chosen
        PackagesRoutes.addOnTop(number, "T30")
        PackagesRoutes.addOnTop(number, "T40")
        app.nav.popBackStack()
        app.nav.navigate("norterio://InternetOnTop?sanitizedName_Cat=daily".toUri())
        assertTrue(app.at(R.id.internetOnTopFragment))
        page = app.screen() as InternetOnTopFragment
        assertTrue(settle { page.childFragmentManager.fragments.any { it is CommonErrorDialogFragment } })
        assertTrue(settle { page.binding.rvPackages.texts().contains("Internet 20 GB") })
        assertFalse(row(page.binding.rvPackages, "Internet 20 GB").hasOnClickListeners())
    }
}
