package com.norterio.android.features.loyalty

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.NavHostActivity
import com.norterio.common.core.domain.login.model.UserInfo
import com.zalvemex.android.library_bottom_nav_menu.BottomNavMenu
import norterio.NavHostActivityArgs
import norterio.R
import norterio.UserSessionStore
import norterio.settle
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The home host opened as the splash does, for the loyalty screens' tests. */
class LoyaltyHost {
    val controller: ActivityController<NavHostActivity> =
        Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
    val host: NavHostActivity get() = controller.get()
    val nav: NavController get() = Navigation.findNavController(host, R.id.navHostFragment)

    /** The screen in front of the host's graph (under any sheet or dialog). */
    val screen: Fragment
        get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last { it !is DialogFragment }

    init {
        assertTrue(settle { tab("Privileges") != null })
    }

    fun tab(name: String): View? {
        val found = ArrayList<View>()
        host.findViewById<BottomNavMenu>(R.id.navHostBottomNavMenu).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        return (found.firstOrNull { it.isShown } as TextView?)?.parent as View?
    }

    fun at(destination: Int) = settle { nav.currentDestination?.id == destination }
}

/** Signs [number] in, as the app's sign-in leaves its session. */
fun signIn(number: String, session: UserSessionStore) {
    session.userInfo = UserInfo(loginNumber = number, activeNumber = number, networkType = "PREPAID")
    session.activeNumber = number
}

/** The app's one session store, read from a view model that holds it. */
fun sessionOf(viewModel: Any): UserSessionStore =
    viewModel.javaClass.getDeclaredField("session").apply { isAccessible = true }.get(viewModel) as UserSessionStore

/** The shown view under [root] (nested lists too) whose text is [text]. */
fun shown(root: View, text: String): View? {
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.firstOrNull { it.isShown }
}

/** Clicks the row or button that holds [text]. */
fun clickText(root: View, text: String) {
    var view = shown(root, text)!!
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** Taps [view] where it shows on the screen, as a finger does: down and up at its middle, through its window. */
fun tapOnScreen(view: View) {
    assertTrue("${view.width} x ${view.height}", view.width > 0 && view.height > 0)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}

fun RecyclerView.settleShown(text: String) = settle { shown(this, text) != null }

/** Waits until the list of the screen in front (one the loyalty home opened) shows [text]. */
fun LoyaltyHost.listShows(text: String) = settle {
    screen !is com.norterio.android.features.loyalty.ui.home.LoyaltyHomeFragment &&
        runCatching { shown(screen.requireView().findViewById<RecyclerView>(R.id.recyclerView), text) != null }.getOrDefault(false)
}
