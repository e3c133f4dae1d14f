package com.norterio.android.features.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import norterio.R
import norterio.settle
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The search: a typed text lists the menus the server finds, one opens its result; a blank one asks nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SearchActivityTest {

    private lateinit var controller: ActivityController<SearchActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.searchNavHost)
    private val field get() = host.findViewById<EditText>(R.id.edtSearch)

    @Before
    fun start() {
        StandInServer.start()
        controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
    }

    private fun shown(text: String): View? {
        val found = ArrayList<View>()
        host.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown && it !is EditText && (it as? TextView)?.text?.toString() == text }
    }

    private fun searches() = StandInServer.start().requests().count { it.startsWith("GET /search/menus") }

    @Test
    fun typedTextListsTheFoundMenusAndOneOpensItsResult() {
        field.setText("usa")
        assertTrue(settle { shown("My usage") != null && shown("Usage") != null && shown("usage history") != null })
        shown("My usage")!!.performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.searchResultFragment })
        assertEquals("My usage", nav.currentBackStackEntry?.arguments?.getString("query"))
    }

    @Test
    fun aBlankSearchSendsNothing() {
        val before = searches()
        field.setText("   ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        field.setText("top")
        assertTrue(settle { shown("Top up") != null })
        assertEquals(before + 1, searches())
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)
    }
}
