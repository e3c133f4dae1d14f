package com.norterio.android.features.payment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import norterio.BaseInjections
import norterio.NavHostActivityViewModel
import norterio.settle
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Signs [number] in as the number in use (as the home host does once a user signed in). */
fun signIn(number: String) {
    val base = BaseInjections()
    @Suppress("UNCHECKED_CAST")
    (((RuntimeEnvironment.getApplication() as HasAndroidInjector).androidInjector()) as DispatchingAndroidInjector<Any>).maybeInject(base)
    base.viewModelFactory.create(NavHostActivityViewModel::class.java).updateActiveNumber(number)
}

/** The navigation host of the activity's graph. */
fun AppCompatActivity.host(id: Int) = supportFragmentManager.findFragmentById(id) as NavHostFragment

fun AppCompatActivity.nav(id: Int): NavController = host(id).navController

/** The screen (or the dialog showing over it) on top of the activity's graph. */
fun AppCompatActivity.top(id: Int): Fragment? {
    val fragments = host(id).childFragmentManager
    return fragments.fragments.lastOrNull { it is DialogFragment && it.dialog?.isShowing == true } ?: fragments.primaryNavigationFragment
}

/** Waits for the destination [destination] of the graph [hostId], its screen shown (a dialog's dialog showing). */
fun AppCompatActivity.at(hostId: Int, destination: Int) = settle {
    val current = nav(hostId).currentDestination
    val top = top(hostId)
    current?.id == destination && top?.view != null &&
        (current !is DialogFragmentNavigator.Destination || (top as? DialogFragment)?.dialog?.isShowing == true)
}

/** Every view under [root] showing exactly [text] (the visible ones first). */
fun viewsWithText(root: View, text: String): List<View> {
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.filter { (it as? TextView)?.text?.toString() == text }.sortedBy { if (it.isShown) 0 else 1 }
}

/** The view showing [text] under [root], once there is one. */
fun findText(root: () -> View?, text: String): View? {
    var view: View? = null
    settle { view = root()?.let { viewsWithText(it, text).firstOrNull() }; view != null }
    return view
}

/** The lists under [root]. */
private fun lists(view: View?): List<RecyclerView> = when (view) {
    is RecyclerView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
    else -> emptyList()
}

/** The row of a list that holds [view], if it is in a list. */
private fun rowOf(view: View): View? {
    var row: View = view
    while (row.parent is View && row.parent !is RecyclerView) row = row.parent as View
    return row.takeIf { it.parent is RecyclerView }
}

/** Clicks the row of a list that shows [text] (the row itself, as a finger would), scrolling the lists to it. */
fun clickRow(root: () -> View?, text: String): Boolean {
    fun row() = root()?.let { viewsWithText(it, text).firstNotNullOfOrNull(::rowOf) }
    var found: View? = null
    settle { found = row(); found != null }
    found = found ?: lists(root()).firstNotNullOfOrNull { list ->
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            row()
        }
    }
    return found?.performClick() ?: false
}

/** The texts of [root]'s text views (for messages). */
fun texts(root: View?): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View?) {
        if (v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out.filter { it.isNotEmpty() }
}
