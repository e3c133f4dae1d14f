package com.norterio.android

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.zalvemex.android.library_bottom_nav_menu.BottomNavMenu
import com.norterio.android.features.home.ui.dialog.AlertUpdateVersionDialogFragment
import norterio.NavHostActivityArgs
import norterio.R
import norterio.SlideBarViewModel
import norterio.YesNoDialogFragment
import norterio.settle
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

/** The home host against the stand-in server: its start, a tab chosen, a link, and logging out. */
@RunWith(RobolectricTestRunner::class)
class NavHostActivityTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private val bottomMenu get() = host.findViewById<BottomNavMenu>(R.id.navHostBottomNavMenu)

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
    }

    /** Opens the host as the splash does (its args, no link) and waits until the server's tabs fill the bottom menu. */
    private fun open(): NavHostActivity {
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { tab("Usage") != null })
        return host
    }

    private fun tab(name: String): View? {
        val found = ArrayList<View>()
        bottomMenu.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        return (found.firstOrNull { it.isShown } as TextView?)?.parent as View?
    }

    private fun at(destination: Int) = settle { nav.currentDestination?.id == destination }

    @Test
    fun opensOnHomeWithTabsAndSlideBar() {
        open()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(host.findViewById<View>(R.id.slidebarMenuView) != null)
        assertEquals(listOf("Home", "Packages", "Usage", "Privileges", "Menu").map { tab(it) != null }, List(5) { true })
    }

    @Test
    fun choosingATabOpensItsScreen() {
        open()
        tab("Usage")!!.performClick()
        assertTrue(at(R.id.usageDashboardFragment))
    }

    @Test
    fun aTabNeedingANewerAppAsksToUpdateInstead() {
        StartRoutes.setTabVersion("Usage", "99.0.0")
        open()
        tab("Usage")!!.performClick()
        assertTrue(settle { host.supportFragmentManager.findFragmentByTag(AlertUpdateVersionDialogFragment::class.java.simpleName) != null })
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun aLinkInANewIntentSelectsItsTab() {
        open()
        controller.newIntent(Intent().putExtras(NavHostActivityArgs("norterio://Usage").toBundle()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(at(R.id.usageDashboardFragment))
        assertEquals(2, bottomMenu.selectedItem)
    }

    @Test
    fun aViewLinkNoScreenTakesLeavesTheHostAsItWas() {
        open()
        // a crash on the main looper only reaches the thread's handler here
        val crashes = ArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/nothing")))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    private fun askToLogOut(): AlertDialog {
        ViewModelProvider(host).get(SlideBarViewModel::class.java).logoutClickEvent.call()
        var dialog: AlertDialog? = null
        settle {
            val shown = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .firstOrNull { it is YesNoDialogFragment } as DialogFragment?
            dialog = shown?.dialog as AlertDialog?
            dialog != null
        }
        return dialog!!
    }

    @Test
    fun confirmedLogoutSignsOutOnTheServer() {
        open().viewModel.updateActiveNumber("0811111111")
        askToLogOut().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(settle { StartRoutes.loggedOut() == listOf("0811111111") })
    }

    @Test
    fun cancelledLogoutKeepsTheSession() {
        open().viewModel.updateActiveNumber("0822222222")
        val dialog = askToLogOut()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(settle { !dialog.isShowing })
        Thread.sleep(200)
        assertEquals(emptyList<String>(), StartRoutes.loggedOut())
    }
}
