package com.norterio.android.features.notification

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import com.google.firebase.messaging.RemoteMessage
import com.norterio.android.pwa_webview.PwaWebViewFragment
import com.norterio.android.features.notification.ui.NotificationActivity
import com.norterio.android.notification.FirebaseCloudMessagingService
import norterio.R
import norterio.actionBarBottom
import norterio.settle
import norterio.statusBar
import norterio.topInWindow
import norterio.stubs.server.AuthenticationRoutes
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

/** The notification history: the pushes this device kept, one opened, the read ones deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NotificationActivityTest {

    private lateinit var controller: ActivityController<NotificationActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.notificationNavHost)

    @Before
    fun start() {
        StandInServer.start()
        AuthenticationRoutes.reset()
    }

    /** A push with [text] kept in the inbox, opening [url]. */
    private fun push(text: String, url: String) {
        val service = Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get()
        val payload = """{"contentDetail":{"inboxFlag":true,"url":"$url"},"message":"$text"}"""
        service.onMessageReceived(RemoteMessage.Builder("device@fcm").setData(mapOf("alert" to text, "payload" to payload)).build())
        assertTrue(settle { service.repository.getNotifications().any { it.message == text } })
    }

    private fun open() {
        controller = Robolectric.buildActivity(NotificationActivity::class.java).setup()
    }

    private fun page() = host.supportFragmentManager.findFragmentById(R.id.notificationNavHost)!!.childFragmentManager.fragments.last()

    private fun shown(text: String): View? {
        val found = ArrayList<View>()
        host.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown }
    }

    @Test
    fun listsTheKeptPushesAndOneOpensItsPage() {
        push("Your bill is ready", "https://example.org/bill")
        open()
        assertTrue(settle { shown("Your bill is ready") != null })
        (shown("Your bill is ready")!!.parent as View).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.notificationWebView })
        assertEquals("https://example.org/bill", nav.currentBackStackEntry?.arguments?.getString("url"))
        assertTrue(settle { page() is PwaWebViewFragment && page().view != null })
        assertEquals("https://example.org/bill", shadowOf(page().requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** On a phone's window the screen's toolbar lies below the status bar (and below an action bar, if any). */
    @Test
    fun theToolbarLiesBelowTheBars() {
        open()
        host.statusBar(63)
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.topInWindow() >= maxOf(63, host.actionBarBottom()))
    }

    @Test
    fun aPushWithTheTermsLinkOpensTheTerms() {
        push("New terms", "sampleapp://TermsSampleApp")
        open()
        assertTrue(settle { shown("New terms") != null })
        (shown("New terms")!!.parent as View).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.termsFragment && page().view != null })
        val text = page().requireView().findViewById<TextView>(R.id.tvContent)
        assertTrue(settle { text.text.toString().startsWith("Terms of service (version 1, en)") })
    }

    @Test
    fun deletingKeepsTheUnreadOnes() {
        push("Read me", "https://example.org/read")
        push("Still unread", "https://example.org/unread")
        open()
        assertTrue(settle { shown("Read me") != null && shown("Still unread") != null })
        (shown("Read me")!!.parent as View).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.notificationWebView })
        nav.popBackStack()
        settle { nav.currentDestination?.id == R.id.notificationHistoryFragment }
        host.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_delete, 0)
        var dialog: AlertDialog? = null
        assertTrue(settle {
            dialog = host.supportFragmentManager.findFragmentById(R.id.notificationNavHost)!!.childFragmentManager.fragments
                .filterIsInstance<DialogFragment>().firstOrNull()?.dialog as AlertDialog?
            dialog != null
        })
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(settle { shown("Read me") == null && shown("Still unread") != null })
    }
}
