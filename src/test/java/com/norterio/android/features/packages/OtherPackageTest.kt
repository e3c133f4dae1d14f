package com.norterio.android.features.packages

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.norterio.android.features.packages.ui.other_package.OtherPackageFragment
import com.norterio.android.features.packages.ui.other_package.change_package_result.RequestOtherPackageDetailResultFragment
import com.norterio.android.features.packages.ui.other_package.dialog_changepackage_confirm.BuyChangePackageConfirmDialogFragment
import com.norterio.android.features.packages.ui.other_package.dialog_changepackage_failed.BuyOtherPackageFailedDialogFragment
import com.norterio.android.features.packages.ui.otherpackagedetail.OtherPackageDetailFragment
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import java.io.File
import norterio.R
import norterio.awaitStarted
import norterio.forgetFileProviderFolders
import norterio.settle
import norterio.stubs.server.PackagesRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Other packages (a category's list and a package's detail) and changing the main package, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OtherPackageTest {

    private val number = "0834567890"

    private fun <T : Fragment> shown(app: PackagesHost, type: Class<T>): T? =
        app.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    private fun click(view: View, text: String) {
        val found = ArrayList<View>()
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var target = found.first { it.isShown }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** From the packages home, signed in as [number]: the main packages category, then the detail of Max Speed 599. */
    private fun openMaxSpeedDetail(): Pair<PackagesHost, OtherPackageDetailFragment> {
        val app = PackagesHost()
        app.tab("Packages")!!.performClick()
        lateinit var home: PackageHomeFragment
        assertTrue(settle { (app.screen() as? PackageHomeFragment)?.also { home = it } != null })
        PackagesHost.signIn(home.viewModel.session, number)
        home.viewModel.refresh()
        assertTrue(settle { home.requireView().texts().contains("Main packages") })
        click(home.requireView(), "Main packages")
        assertTrue(app.at(R.id.otherPackageFragment))
        val list = app.screen() as OtherPackageFragment
        val listed = settle { list.view?.texts()?.contains("Max Speed 599") == true }
        assertTrue(listed)
        click(list.requireView(), "Max Speed 599")
        assertTrue(app.at(R.id.otherPackageDetailFragment))
        val detail = app.screen() as OtherPackageDetailFragment
        // the change starts with the next cycle unless another option is chosen
        val shown = settle { detail.view?.texts()?.contains("Next billing cycle") == true }
        assertTrue(shown)
        return app to detail
    }

    private fun confirmChange(app: PackagesHost, detail: OtherPackageDetailFragment) {
        // a main package changes prorated: its page confirms with OK
        click(detail.requireView(), "OK")
        lateinit var confirm: BuyChangePackageConfirmDialogFragment
        assertTrue(settle { shown(app, BuyChangePackageConfirmDialogFragment::class.java)?.also { confirm = it }?.view != null })
        assertEquals("Max Speed 599", confirm.binding.tvPackageTitle.text.toString())
        confirm.binding.btnConfirm.performClick()
    }

    @Test
    fun changingTheMainPackageShowsTheResult() {
        val (app, detail) = openMaxSpeedDetail()
        confirmChange(app, detail)
        assertTrue(app.at(R.id.requestOtherPackageDetailResultFragment))
        val result = app.screen() as RequestOtherPackageDetailResultFragment
        assertTrue(settle { result.view?.texts()?.contains("Your main package now: Max Speed 599") == true })
        assertEquals("M200", PackagesRoutes.mainPackage(number))
        // share sends the page's picture as a link the receiver may read
        shadowOf(app.host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        forgetFileProviderFolders()
        result.binding.btnShare.performClick()
        val send = app.host.awaitStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val picture = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", picture.scheme)
        val kept = File(app.host.cacheDir, "package_result.jpg").readBytes()
        assertTrue(kept.contentEquals(app.host.contentResolver.openInputStream(picture)!!.use { it.readBytes() }))
        // done goes on to my packages, which show the new main package
        result.binding.btnDone.performClick()
        assertTrue(app.at(R.id.currentPackageFragment))
        assertTrue(settle { app.screen()?.view?.texts()?.contains("Max Speed 599") == true })
    }

    @Test
    fun aCategoryWithoutPackagesIsToldAndCloseGoesBack() {
        val app = PackagesHost()
        val home = app.openHome()
        PackagesHost.signIn(home.viewModel.session, number)
        home.viewModel.refresh()
        assertTrue(settle { home.requireView().texts().contains("Show more") })
        home.requireView().tapText("Show more")
        assertTrue(settle { home.requireView().texts().contains("Gaming") })
        home.requireView().tapText("Gaming")
        assertTrue(app.at(R.id.otherPackageFragment))
        lateinit var error: CommonErrorDialogFragment
        assertTrue(settle {
            (app.screen() as? OtherPackageFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<CommonErrorDialogFragment>()?.firstOrNull()?.also { error = it }?.view != null
        })
        error.binding.closeButton.performClick()
        assertTrue(app.at(R.id.packageHomePageFragment))
    }

    @Test
    fun aBalanceShortOfThePriceIsRefused() {
        val (app, detail) = openMaxSpeedDetail()
        PackagesRoutes.setBalance(number, 120.0)
        confirmChange(app, detail)
        lateinit var failed: BuyOtherPackageFailedDialogFragment
        assertTrue(settle { shown(app, BuyOtherPackageFailedDialogFragment::class.java)?.also { failed = it }?.view != null })
        assertTrue(settle { failed.requireView().texts().any { it.contains("The balance of 66834567890 is not enough") } })
        assertEquals("M100", PackagesRoutes.mainPackage(number))
    }
}
