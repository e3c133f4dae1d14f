package com.norterio.android.features.packages

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.norterio.android.NavHostActivity
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.norterio.common.core.domain.login.model.UserInfo
import com.zalvemex.android.library_bottom_nav_menu.BottomNavMenu
import norterio.NavHostActivityArgs
import norterio.R
import norterio.UserSessionStore
import norterio.settle
import norterio.stubs.server.PackagesRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The home host, opened as the splash opens it, with the packages part's server state reset. */
class PackagesHost {
    val controller: ActivityController<NavHostActivity>
    val host: NavHostActivity get() = controller.get()
    val nav get() = Navigation.findNavController(host, R.id.navHostFragment)

    init {
        StandInServer.start()
        StartRoutes.reset()
        PackagesRoutes.reset()
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { tab("Packages") != null })
    }

    fun tab(name: String): View? {
        val found = ArrayList<View>()
        host.findViewById<BottomNavMenu>(R.id.navHostBottomNavMenu).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        return (found.firstOrNull { it.isShown } as TextView?)?.parent as View?
    }

    /** The screen shown in the host now. */
    fun screen(): Fragment? = host.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun at(destination: Int) = settle { nav.currentDestination?.id == destination }

    companion object {
        /** Signs [number] in, in the app's session (what sign-in fills). */
        fun signIn(session: UserSessionStore, number: String) {
            session.userInfo = UserInfo(loginNumber = number, activeNumber = number, networkType = "postpaid")
            session.activeNumber = number
        }
    }
}

/** The texts the view shows, its lists' rows included. */
fun View.texts(): List<String> {
    val found = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) found += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return found
}

/** Taps the shown view with [text] (or the nearest parent of it that takes taps). */
fun View.tapText(text: String) {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    var target = found.first { it.isShown }
    while (!target.hasOnClickListeners()) target = target.parent as View
    target.performClick()
}

/** Taps the host's Packages tab and waits for the packages home. */
fun PackagesHost.openHome(): PackageHomeFragment {
    tab("Packages")!!.performClick()
    lateinit var home: PackageHomeFragment
    assertTrue(settle { (screen() as? PackageHomeFragment)?.also { home = it } != null })
    return home
}
