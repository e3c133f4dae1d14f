package com.norterio.android.features.splash.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norterio.android.notification.NotificationHelper
import com.norterio.common.core.domain.notification.model.ContentDetail
import com.norterio.common.core.domain.notification.model.Envelop
import com.norterio.common.core.domain.notification.model.NotificationContent
import norterio.ActivityDestination
import norterio.DialogBuilder
import norterio.ForceUpdateDialog
import norterio.NavHostActivityArgs
import norterio.NormalUpdateDialog
import norterio.awaitAllStarted
import norterio.awaitStarted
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

/** The splash screen against the stand-in server: each answer of the settings check, and links. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun server() {
        StandInServer.start()
        StartRoutes.reset()
    }

    private fun launch(intent: Intent = Intent()) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    private fun SplashActivity.dialog(tag: String): AlertDialog {
        var shown: DialogFragment? = null
        settle { shown = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?; shown?.dialog != null }
        return shown!!.dialog as AlertDialog
    }

    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        settle { !isShowing }
    }

    @Test
    fun upToDateAppGoesHome() {
        val next = launch().awaitStarted()!!
        assertEquals(ActivityDestination.HOME, next.component!!.className)
    }

    @Test
    fun requiredUpdateClosesTheApp() {
        StartRoutes.setLatestVersion("10.6.0", true)
        val splash = launch()
        splash.dialog(ForceUpdateDialog::class.java.simpleName).press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(settle { splash.isFinishing })
    }

    @Test
    fun optionalUpdateLaterGoesHome() {
        StartRoutes.setLatestVersion("10.5.10", false)
        val shown = Robolectric.buildActivity(SplashActivity::class.java, Intent()).setup()
        shown.get().dialog(NormalUpdateDialog::class.java.simpleName)
        val splash = shown.recreate().get()
        splash.dialog(NormalUpdateDialog::class.java.simpleName).press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(ActivityDestination.HOME, splash.awaitStarted()!!.component!!.className)
        assertTrue(splash.supportFragmentManager.fragments.none { it is NormalUpdateDialog })
    }

    @Test
    fun failedLoadRetriesThenCloses() {
        StartRoutes.setAvailable(false)
        val shown = Robolectric.buildActivity(SplashActivity::class.java, Intent()).setup()
        shown.get().dialog(DialogBuilder.TAG)
        val splash = shown.recreate().get()
        splash.dialog(DialogBuilder.TAG).press(DialogInterface.BUTTON_POSITIVE)
        splash.dialog(DialogBuilder.TAG).press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(settle { splash.isFinishing })
        assertTrue(splash.supportFragmentManager.fragments.none { it is DialogBuilder && it.dialog?.isShowing == true })
    }

    @Test
    fun notificationOpensItsLink() {
        val envelope = Envelop(ContentDetail(inboxFlag = true, actionLink = "https://example.com/promo", notificationDate = null, alertTh = null, url = null), null, null)
        val content = NotificationContent(message = "Promo", envelope = envelope, timestamp = 1L)
        val started = launch(Intent().putExtra(NotificationHelper.KEY_NOTIFICATION_CONTENT, content)).awaitAllStarted(2)
        val deepLink = started.mapNotNull { NavHostActivityArgs.fromBundle(it.extras!!).deepLink }.single()
        assertEquals("https://example.com/promo", Uri.parse(deepLink).getQueryParameter("url"))
        assertEquals("Promo", Uri.parse(deepLink).getQueryParameter("title"))
    }

    @Test
    fun viewLinkOpensTheAppLinkItCarries() {
        val link = Uri.parse("https://app.example/openAppToApp?URI=Notification")
        val started = launch(Intent(Intent.ACTION_VIEW, link)).awaitAllStarted(2)
        assertEquals(listOf("norterio://Notification"), started.mapNotNull { it.dataString })
    }
}
