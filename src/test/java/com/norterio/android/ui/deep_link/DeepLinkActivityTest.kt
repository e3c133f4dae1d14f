package com.norterio.android.ui.deep_link

import android.content.Intent
import android.net.Uri
import norterio.ActivityDestination
import norterio.NavHostActivityArgs
import norterio.awaitStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Links handed to the app open their destination in the home host. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private fun open(link: String): Pair<DeepLinkActivity, Intent> {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()
        val next = activity.awaitStarted()!!
        assertEquals(ActivityDestination.HOME, next.component!!.className)
        return activity to next
    }

    private fun Intent.deepLink() = NavHostActivityArgs.fromBundle(extras!!).deepLink

    @Test
    fun appLinkOpensInTheHomeHost() {
        val (activity, next) = open("https://app.example/openAppToApp?URI=Notification")
        assertEquals("norterio://Notification", next.deepLink())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webPageLinkOpensInTheWebView() {
        val (_, next) = open("norterio://payment?url=https%3A%2F%2Fpay.example%2Ftopup")
        val webView = Uri.parse(next.deepLink())
        assertEquals("https://pay.example/topup", webView.getQueryParameter("url"))
        assertEquals("Pay and top up", webView.getQueryParameter("title"))
    }

    @Test
    fun aroundYouWithLocationOffSaysSoAndGoesHome() {
        val (_, next) = open("norterio://AroundYou")
        assertEquals(null, next.deepLink())
        assertEquals("Please turn on location services.", ShadowToast.getTextOfLatestToast())
    }
}
