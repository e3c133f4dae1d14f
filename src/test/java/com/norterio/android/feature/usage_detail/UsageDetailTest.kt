package com.norterio.android.feature.usage_detail

import android.content.Intent
import android.net.Uri
import android.view.View
import java.util.Locale
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.norterio.android.NavHostActivity
import com.norterio.android.features.home.Home2Fragment
import com.norterio.common.core.domain.login.model.UserInfo
import norterio.NavHostActivityArgs
import norterio.R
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The usage detail as its link opens it: the router, the detail list, the type and billing-cycle pickers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class UsageDetailTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private val fragments: List<Fragment> get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        HomeRoutes.reset()
    }

    /** Opens the host signed in as a prepaid number, then [link]. */
    private fun open(link: String) {
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { (fragments.firstOrNull() as? Home2Fragment)?.view != null })
        val session = (fragments.first() as Home2Fragment).viewModel.session
        session.userInfo = UserInfo("0812345607", "0812345607", null, "prepaid", null)
        session.activeNumber = "0812345607"
        nav.navigate(Uri.parse(link))
    }

    private fun shown(text: String): View? = fragments.firstNotNullOfOrNull { fragment ->
        val found = ArrayList<View>()
        (fragment as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        fragment.view?.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.firstOrNull { it.isShown }
    }

    private fun click(text: String) {
        var view = shown(text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun aGroupsLinkOpensItsDetailAndTheTypePickerSwitchesTheGroup() {
        open("norterio://usageDetailRouter?type=PRE_PAID&groupValue=VOICE&startDate=2026-12-01%2000:00:00&endDate=2026-12-03%2023:59:59")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDetailFragment && shown("Call to 0810007000") != null })
        assertTrue(shown("03 Dec 2026") != null)
        click(host.getString(R.string.home_usage_type))
        assertTrue(settle { shown("Internet") != null })
        click("Internet")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDetailFragment && shown("INTERNET session") != null })
    }

    @Test
    fun aLinkWithoutAGroupAsksForOneAndABillingCycleReloadsTheDetail() {
        open("norterio://usageDetailRouter?type=PRE_PAID&startDate=2026-12-01%2000:00:00&endDate=2026-12-02%2023:59:59")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageTypePickerDialog && shown("Top-ups") != null })
        click("Calls")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDetailFragment && shown("02 Dec 2026") != null })
        click(host.getString(R.string.home_billing_cycle))
        assertTrue(settle { shown("Oct 2026") != null })
        click("Oct 2026")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDetailFragment && shown("01 Oct 2026") != null })
        assertEquals(null, shown("02 Dec 2026"))
    }

    /** The link's type is matched whatever its case, in a Turkish locale too (its capital of i is dotted). */
    @Test
    fun aLowercaseTypeOpensTheDetailInATurkishLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        try {
            open("norterio://usageDetailRouter?type=pre_paid&groupValue=VOICE&startDate=2026-12-01%2000:00:00&endDate=2026-12-03%2023:59:59")
            assertTrue(settle { nav.currentDestination?.id == R.id.usageDetailFragment && shown("Call to 0810007000") != null })
        } finally {
            Locale.setDefault(locale)
        }
    }
}
