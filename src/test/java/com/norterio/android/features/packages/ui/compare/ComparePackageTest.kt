package com.norterio.android.features.packages.ui.compare

import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import com.norterio.android.features.packages.PackagesHost
import com.norterio.android.features.packages.openHome
import com.norterio.android.features.packages.tapText
import com.norterio.android.features.packages.texts
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.FragmentComparePackageBinding
import norterio.R
import norterio.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Comparing main packages, from the packages home's categories, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ComparePackageTest {

    private val ComparePackageFragment.b get() = DataBindingUtil.findBinding<FragmentComparePackageBinding>(requireView())!!

    @Test
    fun theNumbersPackageIsComparedPageByPageAndOneChosen() {
        val app = PackagesHost()
        val home = app.openHome()
        PackagesHost.signIn(home.viewModel.session, "0856789013")
        home.viewModel.refresh()
        assertTrue(settle { home.requireView().texts().contains("Show more") })
        home.requireView().tapText("Show more")
        assertTrue(settle { home.requireView().texts().contains("Compare packages") })
        home.requireView().tapText("Compare packages")
        assertTrue(app.at(R.id.comparePackageFragment))
        val page = app.screen() as ComparePackageFragment
        // the number's package (Smart 299) beside the first other main package, row by row
        assertTrue(settle { page.b.titleText.text.toString() == "Compare packages (1/2)" })
        assertEquals("Smart 299", page.b.packageNameText.text.toString())
        assertTrue(settle { page.b.comparePackageRecyclerView.texts().containsAll(listOf("Max Speed 599", "19 GB More")) })
        assertTrue(page.b.currentComponentRecyclerView.texts().containsAll(listOf("Internet", "9 GB")))
        page.b.nextButton.performClick()
        assertTrue(settle { page.b.titleText.text.toString() == "Compare packages (2/2)" })
        page.b.subscribeButton.performClick()
        assertTrue(app.at(R.id.otherPackageDetailFragment))
        assertEquals("M300", app.nav.currentBackStackEntry!!.arguments!!.getString("offeringId"))
    }

    @Test
    fun aRefusedLoadIsToldAndTriedAgainOnceSignedIn() {
        val app = PackagesHost()
        val home = app.openHome()
        // signed out, the server refuses: told in a dialog that only closes, and Try again is offered
        app.nav.navigate("norterio://ComparePackage?sanitizedName_Cat=main".toUri())
        assertTrue(app.at(R.id.comparePackageFragment))
        val page = app.screen() as ComparePackageFragment
        lateinit var dialog: CommonErrorDialogFragment
        assertTrue(settle { page.childFragmentManager.fragments.filterIsInstance<CommonErrorDialogFragment>().firstOrNull()?.also { dialog = it } != null })
        dialog.dismiss()
        assertTrue(settle { page.childFragmentManager.fragments.isEmpty() && page.b.retryButton.isShown })
        assertEquals(R.id.comparePackageFragment, app.nav.currentDestination!!.id)
        PackagesHost.signIn(home.viewModel.session, "0856789013")
        page.b.retryButton.performClick()
        assertTrue(settle { page.b.titleText.text.toString() == "Compare packages (1/2)" && !page.b.retryButton.isShown })
        assertEquals("Smart 299", page.b.packageNameText.text.toString())
    }
}
