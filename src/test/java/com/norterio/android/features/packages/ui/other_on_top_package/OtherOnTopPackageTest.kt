package com.norterio.android.features.packages.ui.other_on_top_package

import android.view.View
import androidx.core.net.toUri
import com.norterio.android.features.packages.PackagesHost
import com.norterio.android.features.packages.texts
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.FragmentOtherOnTopPackageBinding
import norterio.R
import norterio.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Other on-top packages of a sub-category, from the packages home's categories, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OtherOnTopPackageTest {

    private fun click(view: View, text: String) {
        val found = ArrayList<View>()
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var target = found.first { it.isShown }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    private fun binding(page: OtherOnTopPackageFragment): FragmentOtherOnTopPackageBinding {
        val f = OtherOnTopPackageFragment::class.java.getDeclaredField("binding\$delegate")
        f.isAccessible = true
        return (f.get(page) as Lazy<*>).value as FragmentOtherOnTopPackageBinding
    }

    private fun openPackages(): Pair<PackagesHost, PackageHomeFragment> {
        val app = PackagesHost()
        app.tab("Packages")!!.performClick()
        lateinit var home: PackageHomeFragment
        assertTrue(settle { (app.screen() as? PackageHomeFragment)?.also { home = it } != null })
        PackagesHost.signIn(home.viewModel.session, "0856789012")
        home.viewModel.refresh()
        return app to home
    }

    @Test
    fun anOnTopCategoryListsItsPackagesByValidityAndPrice() {
        val (app, home) = openPackages()
        assertTrue(settle { home.requireView().texts().contains("Internet on-top") })
        click(home.requireView(), "Internet on-top")
        assertTrue(app.at(R.id.otherOnTopPackageFragment))
        val page = app.screen() as OtherOnTopPackageFragment
        val b = binding(page)
        assertTrue(settle { b.rvCategory.texts().containsAll(listOf("Internet 10 GB", "Internet 20 GB")) })
        assertEquals("Internet on-top", b.tvHeaderTitle.text.toString())
        // the 15-day chip leaves the 15-day package
        click(b.rvSubCategory, "15 days")
        assertTrue(settle { !b.rvCategory.texts().contains("Internet 10 GB") && b.rvCategory.texts().contains("Internet 20 GB") })
        // under 60 Baht, applied: none of them, and the page says so; reset: the package again
        b.clSelection.performClick()
        assertTrue(settle { b.showBottomSheet })
        b.bottomSheet.filterBar.btnFilter1.performClick()
        b.bottomSheet.btnApply.performClick()
        assertTrue(settle { b.filterEmpty.root.visibility == View.VISIBLE })
        b.bottomSheet.btnReset.performClick()
        assertTrue(settle { b.rvCategory.texts().contains("Internet 20 GB") && b.filterEmpty.root.visibility == View.GONE })
        // a package's tap opens it to buy
        click(b.rvCategory, "Internet 20 GB")
        assertTrue(app.at(R.id.internetPackageDetailFragment))
    }

    @Test
    fun aSubCategoryWithoutOnTopPackagesIsRefused() {
        val (app, _) = openPackages()
        app.nav.navigate("norterio://OtherOnTopPackages?sanitizedName_Cat=gaming".toUri())
        assertTrue(app.at(R.id.otherOnTopPackageFragment))
        val page = app.screen() as OtherOnTopPackageFragment
        assertTrue(settle { page.childFragmentManager.fragments.any { it is CommonErrorDialogFragment } })
        assertTrue(binding(page).rvCategory.texts().isEmpty())
    }
}
