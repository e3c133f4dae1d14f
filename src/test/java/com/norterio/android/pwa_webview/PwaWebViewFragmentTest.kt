package com.norterio.android.pwa_webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.norterio.android.NavHostActivity
import com.cylatra.lib.allforone.config.Mobile
import com.cylatra.lib.allforone.constant.Contextor
import com.norterio.common.core.domain.home.model.Menu
import norterio.ApiConfig
import norterio.MenuEventViewModel
import norterio.NavHostActivityArgs
import norterio.R
import norterio.awaitStarted
import norterio.forgetFileProviderFolders
import norterio.getDownloadDirectory
import norterio.settle
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog

/** The PWA web view as the home host's menus open it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PwaWebViewFragmentTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private val page get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as PwaWebViewFragment
    private val webView get() = page.requireView().findViewById<WebView>(R.id.webView)

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { nav.currentDestination?.id == R.id.homeFragment })
    }

    private fun openMenu(url: String) {
        ViewModelProvider(host)[MenuEventViewModel::class.java].handleMenu(Menu(nameEn = "Bill", nameTh = "Bill (th)", url = url))
        assertTrue(settle { nav.currentDestination?.id == R.id.webViewFragment && page.view != null })
    }

    @Test
    fun aMenuNamingAPageShowsItUnderTheMenusNameAndThePageClosesIt() {
        openMenu("https://pay.example/bill")
        assertEquals("https://pay.example/bill", shadowOf(webView).lastLoadedUrl)
        assertEquals("Bill", page.requireView().findViewById<TextView>(R.id.txtTitle).text.toString())
        page.closeWebView()
        assertTrue(settle { nav.currentDestination?.id == R.id.homeFragment })
    }

    @Test
    fun aScannedCodeReachesThePageWithItsQuotesEscaped() {
        openMenu("https://pay.example/scan")
        page.onActivityResult(6539, Activity.RESULT_OK, Intent().putExtra("code", "it's\nme"))
        assertEquals("handleBarcode('it\\'s me')", shadowOf(webView).lastEvaluatedJavascript)
        // a cancelled scan hands the page nothing
        page.onActivityResult(6539, Activity.RESULT_CANCELED, Intent().putExtra("code", "other"))
        assertEquals("handleBarcode('it\\'s me')", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aLinkOfAnotherAppOpensThatAppAsABrowsableLinkAndLeavesThePage() {
        ViewModelProvider(host)[MenuEventViewModel::class.java].handleMenu(Menu(nameEn = "Chat", url = "line://msg/text/hello"))
        var started: Intent? = null
        assertTrue(settle { started = shadowOf(host).nextStartedActivity; started != null })
        assertEquals("line://msg/text/hello", started!!.dataString)
        assertTrue(started!!.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertTrue(settle { nav.currentDestination?.id == R.id.homeFragment })
    }

    @Test
    fun aFileThePageSavesOpensInAnotherAppAsAContentLink() {
        openMenu("https://pay.example/bill")
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        while (shadowOf(host).nextStartedActivity != null) Unit
        // as on a device, the shared downloads folder lies in the external storage
        ShadowEnvironment.setExternalStorageDirectory(getDownloadDirectory().parentFile!!.toPath())
        forgetFileProviderFolders()
        // "%PDF-1.4\n", base64
        shadowOf(webView).downloadListener.onDownloadStart("data:application/pdf;base64,JVBERi0xLjQK", "", "", "application/pdf", 9)
        val viewer = host.awaitStarted()!!
        assertEquals("content", viewer.data!!.scheme)
        assertEquals("%PDF-1.4\n", host.contentResolver.openInputStream(viewer.data!!)!!.use { String(it.readBytes()) })
    }

    @Test
    fun theUsersKeyIsStoredForTheAppsOwnPagesOnly() {
        Contextor.getInstance().init(host)
        Mobile.setApiKey("key-1")
        openMenu("https://pay.example/bill")
        val keyStored = { ShadowLog.getLogsForTag("NorteRio").any { it.msg == "localStorage.setItem('apiKey')" } }
        ShadowLog.clear()
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://pay.example/bill", null)
        assertFalse(keyStored())
        shadowOf(webView).webViewClient.onPageStarted(webView, ApiConfig.baseUrl + "account?lang=EN", null)
        assertTrue(keyStored())
    }
}
