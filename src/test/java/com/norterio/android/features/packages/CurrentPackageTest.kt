package com.norterio.android.features.packages

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.norterio.android.features.packages.ui.current_package.CurrentPackageFragment
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.RequestCancelCurrentPackageResultFragment
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_confirm.DialogCurrentPackageConfirm
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_failed.DialogCurrentPackageFailedFragment
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.norterio.common.core.domain.login.model.UserInfo
import norterio.R
import norterio.settle
import norterio.stubs.server.PackagesRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My packages (the current package page) and cancelling an on-top package, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CurrentPackageTest {

    private val number = "0823456789"

    /** Opens my packages from the packages home, signed in as [number] with the on-top package T10. */
    private fun openMyPackages(): PackagesHost {
        val app = PackagesHost()
        PackagesRoutes.addOnTop(number, "T10")
        app.tab("Packages")!!.performClick()
        lateinit var home: PackageHomeFragment
        assertTrue(settle { (app.screen() as? PackageHomeFragment)?.also { home = it } != null })
        PackagesHost.signIn(home.viewModel.session, number)
        home.viewModel.onSeeMyPackagesClick()
        assertTrue(app.at(R.id.currentPackageFragment))
        assertTrue(settle { app.screen()?.view?.texts()?.contains("Internet 10 GB") == true })
        return app
    }

    private fun <T : Fragment> shown(app: PackagesHost, type: Class<T>): T? =
        app.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    /** The row of the package named [name] on the page. */
    private fun row(app: PackagesHost, name: String): View {
        val found = ArrayList<View>()
        app.screen()!!.requireView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        return found.first().parent as View
    }

    private fun cancelT10(app: PackagesHost, option: String) {
        row(app, "Internet 10 GB").findViewById<Button>(R.id.btnCancel).performClick()
        val page = app.screen() as CurrentPackageFragment
        val sheet = page.binding.currentChoiceBottomSheet
        assertTrue(settle { sheet.choiceList.findViewHolderForAdapterPosition(1) != null })
        val found = ArrayList<View>()
        sheet.choiceList.findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT)
        (found.first().parent as View).performClick()
        assertTrue(sheet.continueButton.isEnabled)
        sheet.continueButton.performClick()
        lateinit var confirm: DialogCurrentPackageConfirm
        assertTrue(settle { shown(app, DialogCurrentPackageConfirm::class.java)?.also { confirm = it }?.view != null })
        assertEquals("Internet 10 GB", confirm.binding.tvPackageTitle.text.toString())
        assertEquals("Takes effect: $option", confirm.binding.tvCancelDescPackage.text.toString())
        confirm.binding.btnConfirm.performClick()
    }

    @Test
    fun cancellingAnOnTopPackageShowsTheResult() {
        val app = openMyPackages()
        cancelT10(app, "Immediately")
        assertTrue(app.at(R.id.requestCancelCurrentPackageResultFragment))
        val result = app.screen() as RequestCancelCurrentPackageResultFragment
        assertTrue(settle { result.view?.texts()?.containsAll(listOf("Internet 10 GB", "Cancelled now")) == true })
        assertEquals(emptyList<String>(), PackagesRoutes.onTopPackages(number))
    }

    @Test
    fun aCancelTheServerRefusesShowsWhy() {
        val app = openMyPackages()
        // the package goes elsewhere first (another device cancelled it): the server refuses this cancel
        PackagesRoutes.cancelOnTop(number, "T10")
        cancelT10(app, "At the end of its cycle")
        lateinit var failed: DialogCurrentPackageFailedFragment
        assertTrue(settle { shown(app, DialogCurrentPackageFailedFragment::class.java)?.also { failed = it }?.view != null })
        assertTrue(settle { failed.requireView().texts().any { it.contains("The number has no package T10") } })
    }

    @Test
    fun aFibreUsersPackagesCloseWithOneBack() {
        val app = PackagesHost()
        PackagesRoutes.addOnTop(number, "T10")
        val home = app.openHome()
        PackagesHost.signIn(home.viewModel.session, number)
        home.viewModel.session.userInfo = UserInfo(loginNumber = number, activeNumber = number, networkType = "fibre")
        home.viewModel.onSeeMyPackagesClick()
        assertTrue(app.at(R.id.currentPackageFragment))
        assertTrue(settle { app.screen()?.view?.texts()?.contains("Internet 10 GB") == true })
        app.host.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.at(R.id.packageHomePageFragment))
    }
}
