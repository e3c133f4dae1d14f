package com.norterio.android.features.usage.summary

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.norterio.android.NavHostActivity
import com.norterio.android.feature.usage_dashboard.ui.dashboard.UsageDashboardFragment
import com.norterio.android.features.home.Home2Fragment
import com.norterio.common.core.domain.login.model.UserInfo
import norterio.NavHostActivityArgs
import norterio.R
import norterio.awaitStarted
import norterio.forgetFileProviderFolders
import norterio.settle
import norterio.stubs.server.HomeRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The usage summary and the bill history, opened from the usage dashboard of a postpaid number. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class UsagePagesTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private val screen: Fragment get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        HomeRoutes.reset()
    }

    /** The host signed in as the postpaid [number] (null: signed out), at the usage dashboard. */
    private fun openUsage(number: String?) {
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { (screen as? Home2Fragment)?.view != null })
        (screen as Home2Fragment).viewModel.session.userInfo = number?.let { UserInfo(it, it, null, "postpaid", null) }
        (screen as Home2Fragment).viewModel.session.activeNumber = number
        nav.navigate(R.id.action_global_feature_usage_nav_graph)
        assertTrue(settle { (screen as? UsageDashboardFragment)?.view != null })
    }

    private fun shown(text: String): View? {
        val found = ArrayList<View>()
        screen.view?.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown }
    }

    private fun tap(text: String) {
        assertTrue(text, settle { shown(text) != null })
        var view = shown(text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun theSummaryShowsTheCyclesChargesAndChartAndAChargeOpensItsDetail() {
        openUsage("0812345620")
        tap(host.getString(R.string.home_usage_detail))
        // digits 20: calls 40 min x 1.50, internet 20 x 0.25; internet 20.5 of 30 GB used
        assertTrue(settle { nav.currentDestination?.id == R.id.usageSummaryFragment && shown("Usage beyond the package 65.00 THB") != null })
        assertTrue(shown("Calls 60.00 THB") != null)
        assertTrue(settle { shown("9.5 GB") != null })
        assertTrue(shown("30 GB") != null)
        tap("Calls 60.00 THB")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDetailFragment })
    }

    @Test
    fun theHistoryShowsTheBillsAndTheNewestBillsChartAndABillOpensItsDetail() {
        openUsage("0812345620")
        tap(host.getString(R.string.home_usage_history))
        // digits 20: 299 + 20 x (month + 1); the newest (November) is unpaid
        assertTrue(settle { nav.currentDestination?.id == R.id.usageHistoryFragment && shown("11/2026") != null })
        assertTrue(shown("539.00 THB") != null)
        assertTrue(shown("539 THB") != null)
        // the newest bill's e-bill opens in a viewer as a content link that reads back the downloaded PDF
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        while (shadowOf(host).nextStartedActivity != null) Unit
        forgetFileProviderFolders()
        tap(host.getString(R.string.eu_ebill))
        val viewer = host.awaitStarted()!!
        assertEquals("content", viewer.data!!.scheme)
        assertEquals("%PDF-1.4\n% invoice INV2011\n%%EOF\n", host.contentResolver.openInputStream(viewer.data!!)!!.use { String(it.readBytes()) })
        // a bill's link names no usage group: the router asks for one
        tap("10/2026")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageTypePickerDialog })
    }

    @Test
    fun signedOutBothPagesSayToSignInAndListNothing() {
        openUsage(null)
        for (link in listOf("norterio://UsageSummary", "norterio://UsageHistory")) {
            nav.navigate(Uri.parse(link))
            assertTrue(link, settle { shown(host.getString(R.string.eu_sign_in_first)) != null })
            assertEquals(null, shown("THB"))
        }
    }
}
