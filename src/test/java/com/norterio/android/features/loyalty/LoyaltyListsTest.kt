package com.norterio.android.features.loyalty

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.android.features.loyalty.ui.home.LoyaltyHomeFragment
import com.norterio.android.features.loyalty.ui.privilege_list.model.SortingOption
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import norterio.EventPrivilegeFilterViewModel
import norterio.PagedPrivilegeListFragmentArgs
import com.norterio.android.features.loyalty.ui.privilege_list.paginated.PagedPrivilegeListFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The privilege lists, their sheets, and the merchant list, opened from the loyalty home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LoyaltyListsTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private fun openHome(): Pair<LoyaltyHost, RecyclerView> {
        val host = LoyaltyHost()
        host.tab("Privileges")!!.performClick()
        assertTrue(host.at(R.id.loyaltyHomePageFragment))
        val list = (host.screen as LoyaltyHomeFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.settleShown("Today: Coffee House"))
        return host to list
    }

    private fun seeAll(host: LoyaltyHost, list: RecyclerView, title: String) {
        assertTrue(list.settleShown(title))
        // the page takes no see-all tap before the sections' lists are loaded
        val home = (host.screen as LoyaltyHomeFragment).viewModel
        assertTrue(settle { home.getRecommendedPrivileges().value != null && home.getCategoryMerchants() != null })
        (shown(list, title)!!.parent as View).findViewById<View>(R.id.buttonSeeAll).performClick()
    }

    private val LoyaltyHost.list get() = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The sheet the host shows over the screen. */
    private fun LoyaltyHost.sheet(): View? = settle { sheetOrNull() != null }.let { sheetOrNull() }

    private fun LoyaltyHost.sheetOrNull(): View? =
        (host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.lastOrNull() as? DialogFragment)
            ?.dialog?.window?.decorView

    @Test
    fun recommendedSeeAllListsThemAndOneOpensItsDetail() {
        val (host, home) = openHome()
        seeAll(host, home, "Recommended for you")
        assertTrue(host.at(R.id.privilegeListFragment))
        assertTrue(host.listShows("Burger Stop"))
        assertTrue(shown(host.screen.requireView(), "Recommended for you") != null)
        clickText(host.list, "Cinema City")
        assertTrue(host.at(R.id.privilegeDetailFragment))
        assertEquals("P101", host.nav.currentBackStackEntry?.arguments?.getString("privilegeId"))
    }

    @Test
    fun allPrivilegesFilterByTheCategoryChosenOnItsSheet() {
        val (host, home) = openHome()
        clickText(home, "All privileges")
        assertTrue(host.at(R.id.pagedPrivilegeListFragment))
        assertTrue(host.listShows("Coffee House"))
        // the sheet lists the categories the page has loaded when it is opened
        assertTrue(settle { (host.screen as PagedPrivilegeListFragment).viewModel.categoryList.value.isNotEmpty() })
        clickText(host.screen.requireView(), "All categories")
        val sheet = host.sheet()!!
        assertTrue(settle { shown(sheet, "Shopping") != null })
        clickText(sheet, "Shopping")
        clickText(sheet, "Confirm")
        assertTrue(settle { shown(host.list, "Cinema City") != null && shown(host.list, "Coffee House") == null })
        assertTrue(shown(host.screen.requireView(), "Shopping") != null)
    }

    @Test
    fun pointPrivilegesSortOnTheSheetAndPrivilegesHideThePointOrders() {
        val (host, _) = openHome()
        host.nav.navigate(R.id.pagedPrivilegeListFragment,
            PagedPrivilegeListFragmentArgs(PrivilegeCategoryUi(0, "", "", PrivilegeCategoryType.POINT)).toBundle())
        assertTrue(host.listShows("Coffee House"))
        clickText(host.screen.requireView(), "Sort")
        var sheet = host.sheet()!!
        sheet.findViewById<RadioButton>(R.id.max_sorting_radio_button).performClick()
        clickText(sheet, "Apply")
        // the most points first: the 300-point privilege heads the list
        assertTrue(settle {
            host.list.scrollToPosition(0)
            host.list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.textCardTitle)?.text?.toString() == "Gadget Hub"
        })
        host.nav.navigateUp()
        host.nav.navigate(R.id.pagedPrivilegeListFragment)
        assertTrue(host.listShows("Coffee House"))
        clickText(host.screen.requireView(), "Sort")
        sheet = host.sheet()!!
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.max_sorting_radio_button).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.least_sorting_radio_button).visibility)
    }

    @Test
    fun privilegesKeepTheLatestOrderChosenOnTheirSheet() {
        val (host, _) = openHome()
        host.nav.navigate(R.id.pagedPrivilegeListFragment)
        assertTrue(host.listShows("Coffee House"))
        clickText(host.screen.requireView(), "Sort")
        val sheet = host.sheet()!!
        sheet.findViewById<RadioButton>(R.id.latest_sorting_radio_button).performClick()
        clickText(sheet, "Apply")
        val filter = ViewModelProvider(host.host)[EventPrivilegeFilterViewModel::class.java]
        assertTrue(settle { filter.sortingSelected.value == SortingOption.LATEST })
    }

    @Test
    fun merchantsFollowTheCategoryChosenOnTheFilterSheet() {
        val (host, home) = openHome()
        seeAll(host, home, "Small merchants")
        assertTrue(host.at(R.id.nearbyMerchantFragment))
        assertTrue(settle { shown(host.screen.requireView(), "Dining") != null })
        val merchants = (host.screen as com.norterio.android.features.loyalty.ui.merchant_list.MerchantListFragment).viewModel
        assertTrue(settle { merchants.loadingLiveData.value == false })
        assertNull(shown(host.list, "Cinema City"))
        clickText(host.screen.requireView(), "Dining")
        val sheet = host.sheet()!!
        assertTrue(settle { shown(sheet, "Shopping") != null })
        clickText(sheet, "Shopping")
        clickText(sheet, "Confirm")
        assertTrue(settle { shown(host.list, "Cinema City") != null && shown(host.list, "Gadget Hub") != null })
    }
}
