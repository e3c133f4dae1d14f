package com.norterio.android.features.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.norterio.android.features.qr_scanner.scanCode
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import norterio.R
import norterio.RedeemViewModel
import norterio.ShadowImageMedia
import norterio.settle
import norterio.stubs.server.StandInServer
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

/** The search result: the menus and privileges found for the keyword searched, page by page; a menu opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [ShadowImageMedia::class])
class SearchResultTest {

    private lateinit var controller: ActivityController<SearchActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.searchNavHost)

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

    private fun privilegesShown(): Int {
        val list = host.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.privilegeRecyclerView)
        return list.adapter?.itemCount ?: 0
    }

    private fun search(keyword: String) {
        val field = host.findViewById<EditText>(R.id.edtSearch)
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(settle { nav.currentDestination?.id == R.id.searchResultFragment })
    }

    @Test
    fun aSearchedKeywordListsItsMenusAndAMenuOpensItsPage() {
        search("usage")
        assertTrue(settle { shown("My usage") != null && shown("Usage") != null })
        shown("My usage")!!.performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.searchWebViewFragment })
        val url = nav.currentBackStackEntry?.arguments?.getString("url").orEmpty()
        assertTrue(url, url.endsWith("/pages/my-usage?lang=EN"))
    }

    @Test
    fun aScannedMerchantCodeOpensItsRedeemWithPoints() {
        search("scan")
        // the app's Scan menu is found and opens the scanner, whose answer for a KTB merchant's code comes back to the result
        assertTrue(settle { shown("Scan") != null })
        shown("Scan")!!.performClick()
        val scanner = shadowOf(host).nextStartedActivityForResult
        val answer = scanCode(scanner.intent, "KTB|M200|64.00")
        shadowOf(host).receiveResult(scanner.intent, Activity.RESULT_OK, answer)
        assertTrue(settle { nav.currentDestination?.id == R.id.redeemKtbMerchantFragment })
        val merchant = answer.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")!!
        assertEquals(merchant.transactionIdKtb, RedeemViewModel.fromBundle(nav.currentBackStackEntry!!.arguments!!).token)
    }

    @Test
    fun aLongFirstPageShowsTenPrivilegesAndShowMoreAddsTheRest() {
        search("coffee")
        assertTrue(settle { privilegesShown() == 10 })
        assertTrue(shown("Coffee House 1: 1% off any drink") != null)
        shown("Show more")!!.performClick()
        assertTrue(settle { privilegesShown() == 15 })
        assertEquals(null, shown("Show more"))
    }

    @Test
    fun aKeywordNothingMatchesShowsTheEmptyState() {
        search("zzz")
        assertTrue(settle { shown("Nothing found") != null })
        assertEquals(0, privilegesShown())
    }

    /** A new search after the last one was scrolled on to its next page lists the first page of what it finds. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aNewSearchAfterScrollingOnListsItsFirstPage() {
        search("coffee")
        assertTrue(settle { privilegesShown() == 10 })
        shown("Show more")!!.performClick()
        val scroll = host.findViewById<ViewGroup>(R.id.scrollLayout)
        assertTrue(settle {
            scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
            privilegesShown() == 18
        })
        host.findViewById<EditText>(R.id.edtSearch).setText("cinema")
        assertTrue(settle { nav.currentDestination?.id == R.id.searchFragment })
        host.findViewById<EditText>(R.id.edtSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(settle { nav.currentDestination?.id == R.id.searchResultFragment && privilegesShown() == 4 })
    }

    @Test
    fun anEditOnTheResultGoesBackToTheSearchWithTheEditedText() {
        search("coffee")
        assertTrue(settle { privilegesShown() == 10 })
        host.findViewById<EditText>(R.id.edtSearch).setText("qqqx")
        assertTrue(settle { nav.currentDestination?.id == R.id.searchFragment && host.findViewById<EditText>(R.id.edtSearch)?.text?.toString() == "qqqx" })
        host.findViewById<EditText>(R.id.edtSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(settle { nav.currentDestination?.id == R.id.searchResultFragment && shown("Nothing found") != null })
        assertEquals(0, privilegesShown())
    }
}
