package com.norterio.android.feature.usage_dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.norterio.android.NavHostActivity
import com.norterio.android.feature.usage_dashboard.ui.dashboard.UsageDashboardFragment
import com.norterio.android.features.home.Home2Fragment
import com.norterio.android.features.packages.ui.other_package.OtherPackageFragment
import com.norterio.android.features.search.SearchActivity
import com.norterio.common.core.domain.login.model.UserInfo
import norterio.NavHostActivityArgs
import norterio.R
import norterio.UsageDashboardViewModel.Companion.HEADER_LOADED
import norterio.settle
import norterio.stubs.server.HomeRoutes
import norterio.stubs.server.PackagesRoutes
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

/** The usage tab's dashboard against the stand-in server, for a signed-in prepaid number and signed out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class UsageDashboardFragmentTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private var served = 0
    private val screen get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        HomeRoutes.reset()
        PackagesRoutes.reset()
    }

    /** Opens the usage tab, signed in as [number] (null: signed out). */
    private fun openUsage(number: String?) {
        served = StandInServer.start().requests().size
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { (screen as? Home2Fragment)?.view != null })
        (screen as Home2Fragment).viewModel.session.userInfo = number?.let { UserInfo(it, it, null, "prepaid", null) }
        (screen as Home2Fragment).viewModel.session.activeNumber = number
        nav.navigate(R.id.action_global_feature_usage_nav_graph)
        assertTrue(settle { (screen as? UsageDashboardFragment)?.view != null })
    }

    private fun shown(text: String): View? {
        val found = ArrayList<View>()
        screen.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown }
    }

    @Test
    fun showsTheNumbersBalanceUsageAndPackagesAndOpensItsVoiceUsage() {
        openUsage("0812345612")
        // digits 12: 112.5 balance, 12.5 GB of 30 used, the 30 GB main package
        assertTrue(settle { shown("Max Speed 30GB") != null })
        assertTrue(shown("Balance 112.50") != null)
        assertTrue(shown("Internet: 17.5 / 30 GB") != null)
        assertTrue(shown("Social 7 days") != null)
        // the loaded header, the prepaid one, replaced the one shown while loading
        val header = screen.requireView().findViewById<ViewGroup>(R.id.headerView)
        assertEquals(1, header.childCount)
        assertEquals(HEADER_LOADED.toString(), header.getChildAt(header.childCount - 1).findViewById<TextView>(R.id.textState).text.toString())
        shown(host.getString(R.string.home_voice_usage))!!.performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDetailFragment })
    }

    @Test
    fun signedOutAsksToLogInAndLoadsNoUsage() {
        openUsage(null)
        assertTrue(settle { shown(host.getString(R.string.home_login)) != null })
        Thread.sleep(200)
        assertEquals(null, shown(host.getString(R.string.home_voice_usage)))
        val requests = StandInServer.start().requests()
        assertTrue(requests.subList(served, requests.size).none { it.contains("/usage/") })
    }

    @Test
    fun theHeadersSearchButtonOpensSearch() {
        openUsage(null)
        assertTrue(settle { screen.view?.findViewById<View>(R.id.search_button)?.isShown == true })
        screen.requireView().findViewById<View>(R.id.search_button).performClick()
        var started: Intent? = null
        assertTrue(settle { started = shadowOf(host).nextStartedActivity; started != null })
        assertEquals(SearchActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun theVoiceAndInternetChartsRecommendedPackagesOpenTheirPackages() {
        openUsage("0812345612")
        // digits 12: 276 of 300 min and 17.5 of 30 GB left
        assertTrue(settle { shown("276 min") != null })
        assertTrue(shown("17.5 GB") != null)
        for ((index, category, offered) in listOf(Triple(0, "internet", "Internet 10 GB"), Triple(1, "call", "Calls 100 minutes"))) {
            assertTrue(settle { nav.currentDestination?.id == R.id.usageDashboardFragment && recommended().size == 2 })
            recommended()[index].performClick()
            assertTrue(settle { nav.currentDestination?.id == R.id.otherPackageFragment })
            assertEquals(category, nav.currentBackStackEntry?.arguments?.getString("sanitizedName"))
            // the catalogue's packages of that category, not its error
            assertTrue(settle { (screen as? OtherPackageFragment)?.view != null && shown(offered) != null })
            nav.popBackStack()
        }
    }

    private fun recommended(): List<View> = ArrayList<View>().also {
        screen.requireView().findViewsWithText(it, host.getString(R.string.eu_view_recommended), View.FIND_VIEWS_WITH_TEXT)
    }.filter { it.isShown }
}
