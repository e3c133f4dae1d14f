package com.norterio.android.features.home.ui.games_dashboard

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norterio.android.NavHostActivity
import com.norterio.android.features.home.Home2Fragment
import com.norterio.common.core.domain.home.model.CampaignType
import com.norterio.common.core.domain.login.model.UserInfo
import norterio.NavHostActivityArgs
import norterio.PlayGameDashboardViewModel
import norterio.R
import norterio.settle
import norterio.stubs.server.GameDashboardRoutes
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The home's games menu opens the games dashboard, whose games start sessions at the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PlayGameDashboardTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private val screen get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
    private val dashboard get() = screen as PlayGameDashboardFragment

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        HomeRoutes.reset()
        GameDashboardRoutes.reset()
    }

    /** The home host, signed in as [number] (null: signed out). */
    private fun openHome(number: String?) {
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { (screen as? Home2Fragment)?.view != null })
        (screen as Home2Fragment).viewModel.session.userInfo = number?.let { UserInfo(it, it, null, "prepaid", null) }
        (screen as Home2Fragment).viewModel.session.activeNumber = number
    }

    private fun shown(text: String): View? {
        val found = ArrayList<View>()
        screen.view?.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown }
    }

    private fun click(text: String) {
        assertTrue(settle { shown(text) != null })
        var view = shown(text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun theHomesGamesMenuOpensTheDashboardAndAGameStartsASession() {
        openHome("0812345601")
        click("GamePartners")
        assertTrue(settle { nav.currentDestination?.id == R.id.playGameDashboardFragment && shown("Partner Arena") != null })
        assertTrue(shown("Game of the week") != null)
        // the games on offer (not played yet) come first; the featured game's Play starts it
        dashboard.requireView().findViewById<View>(R.id.bannerButton).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.webViewFragment })
        assertEquals("Lucky Spin", nav.currentBackStackEntry?.arguments?.getString("title"))
        assertEquals(listOf("Lucky Spin"), GameDashboardRoutes.played("0812345601"))
    }

    @Test
    fun theTopUpSourceOpensTheTopUpTabAndTabsSwitchTheGames() {
        openHome("0812345601")
        nav.navigate(R.id.playGameDashboardFragment, bundleOf("source" to "topup"))
        assertTrue(settle { shown("Top-up Treasure") != null })
        assertNull(shown("Daily Quiz"))
        click(host.getString(R.string.games_tab_games))
        assertTrue(settle { shown("Daily Quiz") != null && shown("Top-up Treasure") == null })
    }

    @Test
    fun gamesOpenByTheirKindAndTheServerRefusesWhatItCannotStart() {
        openHome(null)
        nav.navigate(R.id.playGameDashboardFragment)
        assertTrue(settle { shown("Lucky Spin") != null })
        val model = dashboard.viewModel as PlayGameDashboardViewModel
        val outside = ArrayList<String>()
        val refused = ArrayList<String>()
        model.openUrlEvent.observeForever { outside += it }
        model.sessionEnded.observeForever { refused += it }
        // a partner's game opens outside the app, no session is asked
        model.startCampaign(CampaignType.LINK_EXTERNAL, "https://partner.example/arena", "Partner Arena")
        assertEquals(listOf("https://partner.example/arena"), outside)
        // signed out: the server refuses the session, nothing is played
        model.startCampaign(CampaignType.LINK_INTERNAL, "games/spin", "Lucky Spin")
        assertTrue(settle { refused.size == 1 })
        assertTrue(refused[0], refused[0].contains("sign in"))
        assertEquals(R.id.playGameDashboardFragment, nav.currentDestination?.id)
        // the dashboard's own link opens a new dashboard
        model.startCampaign(null, "norterio://GamePartners?source=banner", null)
        assertTrue(settle { nav.previousBackStackEntry?.destination?.id == R.id.playGameDashboardFragment })
    }
}
