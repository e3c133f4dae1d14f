package com.norterio.android.features.home.ui.more_menu

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayout
import com.norterio.android.NavHostActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.norterio.android.features.help_and_support.ui.HelpAndSupportActivity
import com.norterio.android.features.loyalty.sessionOf
import com.norterio.android.features.loyalty.signIn
import com.norterio.android.pwa_webview.PwaWebViewFragment
import com.norterio.common.core.domain.home.model.Menu
import com.zalvemex.android.library_bottom_nav_menu.NavMenu
import com.zalvemex.android.library_bottom_nav_menu.BottomNavMenu
import com.zalvemex.android.library_header_view.HeaderView2
import norterio.MenuEventViewModel
import norterio.NavHostActivityArgs
import norterio.R
import norterio.settle
import norterio.stubs.server.HomeRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The "Menu" tab: the more menu's pages from the host's menus, and a section's menu opening its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MoreMenuFragmentTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        HomeRoutes.reset()
    }

    private fun shown(text: String, root: View = host.window.decorView): View? {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
    }

    private fun openMoreMenu(number: String? = null) {
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        number?.let { signIn(it, sessionOf(host.viewModel)) }
        val bottomMenu = host.findViewById<BottomNavMenu>(R.id.navHostBottomNavMenu)
        assertTrue(settle { shown("Menu", bottomMenu) != null })
        (shown("Menu", bottomMenu)!!.parent as View).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.moreMenuFragment && shown("My usage") != null })
    }

    private fun tap(text: String) {
        var item = shown(text)!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
    }

    @Test
    fun showsTheMenusPagesAndASectionsMenuOpensItsScreen() {
        openMoreMenu()
        val tabs = host.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Services", "Account"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(shown("Stores") != null && shown("LinkingStore") != null)
        // signed out, the header has no Menu: the slide bar is built from the signed-in number's answer
        assertEquals(View.GONE, host.findViewById<View>(R.id.headerHamburgerButton).visibility)
        tap("Usage")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDashboardFragment })
    }

    /** Signed in, back from a menu's screen the tab's header is built again in its signed-in layout. */
    @Test
    fun backFromAMenuTheSignedInHeaderIsBuiltAgain() {
        openMoreMenu("0865557788")
        tap("Usage")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDashboardFragment })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { nav.currentDestination?.id == R.id.moreMenuFragment && shown("My usage") != null })
        assertTrue(host.findViewById<HeaderView2>(R.id.headerView).bindingSignedIn.headerMotionLayout.isShown)
    }

    /** Signed in, the header's menu button opens the slide bar, whose pages go into its own pager, not the tab's. */
    @Test
    fun theHeadersMenuButtonOpensTheSlideBarWithItsPages() {
        openMoreMenu("0811111111")
        // the tab hands its header no language and no search action, so it shows neither button
        assertEquals(View.GONE, host.findViewById<View>(R.id.headerLanguageButton).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.headerSearchButton).visibility)
        host.findViewById<View>(R.id.headerHamburgerButton).performClick()
        // the drawer's slide runs on drawing, which Robolectric doesn't do: it is opened at once
        host.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        assertTrue(settle { shown("App settings", host.findViewById(R.id.slidebarMenuView)) != null })
    }

    @Test
    fun anotherTabShowsItsOwnSections() {
        openMoreMenu()
        host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(settle { shown("Friends") != null && shown("Referral") != null })
    }

    @Test
    fun theHelpMenuOpensHelpAndSupport() {
        openMoreMenu()
        host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(settle { shown("HelpAndSupport") != null })
        tap("HelpAndSupport")
        var started: Intent? = null
        assertTrue(settle { started = shadowOf(host).nextStartedActivity; started != null })
        assertEquals(HelpAndSupportActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun aMenuOfSectionsOpensTheSectionContainerWhoseMenuOpensItsScreen() {
        openMoreMenu()
        host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(settle { shown("Lifestyle") != null })
        tap("Lifestyle")
        // The container shows the server's section page (the first one: "My usage", "Stores").
        assertTrue(settle { nav.currentDestination?.id == R.id.sectionContainerMenuFragment && shown("Stores") != null })
        tap("Usage")
        assertTrue(settle { nav.currentDestination?.id == R.id.usageDashboardFragment })
    }

    @Test
    fun storeLinkingOpensNoStoreWithoutOneAndTheHuaweiStoreOnAHuaweiDevice() {
        openMoreMenu()
        tap("LinkingStore")
        assertTrue(settle { nav.currentDestination?.id == R.id.storeLinkingFragment })
        val button = host.findViewById<View>(R.id.btnOpenStore)
        shadowOf(host).clearNextStartedActivities()
        button.performClick()
        assertNull(shadowOf(host).nextStartedActivity)
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        ShadowBuild.setBrand("HUAWEI")
        button.performClick()
        assertEquals("http://www.provider.example/appgallery", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun theWebViewMenuLoadsItsPageInTheAppsLanguage() {
        openMoreMenu()
        val menu = Menu(nameEn = "Bill", url = "https://pay.example/{language}/bill")
        ViewModelProvider(host)[MenuEventViewModel::class.java].openSectionWebViewEvent.value = NavMenu(title = "Bill", menu = menu)
        val fragments = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val page = { fragments.fragments.filterIsInstance<PwaWebViewFragment>().firstOrNull()?.view?.findViewById<WebView>(R.id.webView) }
        assertTrue(settle { nav.currentDestination?.id == R.id.sectionWebViewMenuFragment && page() != null })
        assertEquals("https://pay.example/EN/bill", shadowOf(page()).lastLoadedUrl)
    }
}
