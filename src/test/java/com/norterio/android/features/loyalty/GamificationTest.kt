package com.norterio.android.features.loyalty

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.norterio.android.features.gamification.ui.GamificationFragment
import com.norterio.android.features.gamification.ui.GamificationNavHostActivity
import com.norterio.android.features.gamification.widget.WebViewBaseFragment
import norterio.MenuEventViewModel
import norterio.R
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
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
import org.robolectric.annotation.Config
import java.time.Duration

/** The Games menu opens the number's game from the game server; its links and its close-confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GamificationTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    private class Game(val activity: GamificationNavHostActivity) {
        val host get() = activity.supportFragmentManager.findFragmentById(R.id.gamificationNavHost) as NavHostFragment
        val page get() = host.childFragmentManager.fragments.first { it is GamificationFragment } as GamificationFragment
        val dialog get() = host.childFragmentManager.fragments.lastOrNull() as? DialogFragment
        fun loaded(view: WebView?) = view?.let { shadowOf(it).lastLoadedUrl }
    }

    /** Signed in as [number] (or not), the host's Games menu, and the game activity it starts. */
    private fun openGame(number: String?): Game {
        val home = LoyaltyHost()
        if (number != null) signIn(number, sessionOf(home.host.viewModel))
        ViewModelProvider(home.host)[MenuEventViewModel::class.java].openGamificationEvent.call()
        val intent = generateSequence { shadowOf(home.host).nextStartedActivity }
            .first { it.component?.className == GamificationNavHostActivity::class.java.name }
        return Game(Robolectric.buildActivity(GamificationNavHostActivity::class.java, intent).setup().get())
    }

    private fun Game.gameUrl() = loaded(page.view?.findViewById(R.id.gamificationWebview))

    @Test
    fun theGamesMenuOpensTheNumbersGame() {
        val game = openGame("0812345678")
        assertTrue(settle { game.gameUrl()?.endsWith("/start/play?player=0812345678&lang=en&session=1") == true })
        assertEquals(1, LoyaltyRoutes.gamesStarted("0812345678"))
    }

    @Test
    fun aLinkOfTheGameOpensInTheGamesWebPage() {
        val game = openGame("0812345678")
        assertTrue(settle { game.gameUrl() != null })
        val web = game.page.requireView().findViewById<WebView>(R.id.gamificationWebview)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "norterio://OpenUrl?url=https%3A%2F%2Fgames.example%2Frules")
        assertTrue(settle { game.dialog is WebViewBaseFragment })
        assertTrue(settle { game.loaded(game.dialog!!.requireView().findViewById(R.id.webviewBase)) == "https://games.example/rules" })
    }

    /** A link with no host part, such as a phone number, goes to the app that takes it. */
    @Test
    fun aLinkWithoutAHostOpensOutsideTheGame() {
        val game = openGame("0812345678")
        assertTrue(settle { game.gameUrl() != null })
        val web = game.page.requireView().findViewById<WebView>(R.id.gamificationWebview)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:1175")
        assertEquals("tel:1175", shadowOf(game.activity).nextStartedActivity?.dataString)
    }

    @Test
    fun quittingOnTheCloseConfirmStartsTheGameAgain() {
        val game = openGame("0812345678")
        assertTrue(settle { game.gameUrl() != null })
        game.host.navController.navigate(Uri.parse("norterio://GameCloseConfirm?title=Leave"))
        assertTrue(settle { game.dialog?.view?.findViewById<View>(R.id.firstOptionButton) != null })
        game.dialog!!.requireView().findViewById<View>(R.id.firstOptionButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(settle { game.gameUrl()?.endsWith("session=2") == true })
        assertEquals(R.id.gamificationFragment, game.host.navController.currentDestination?.id)
    }

    @Test
    fun signedOutTheGameAsksToSignInAndStartsNothing() {
        val game = openGame(null)
        assertTrue(settle { shadowOf(game.activity).nextStartedActivity != null })
        assertEquals(0, LoyaltyRoutes.gamesStarted("0812345678"))
    }
}
