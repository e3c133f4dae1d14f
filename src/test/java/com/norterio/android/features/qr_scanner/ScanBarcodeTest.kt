package com.norterio.android.features.qr_scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.norterio.android.features.qr_scanner.ui.ScanBarcodeFragment
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import norterio.R
import norterio.ScanBarcodeActivity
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
import java.io.File

/** Picks an image through [scanner]'s gallery button: a QR code of [text], or a blank image. */
fun pickImage(host: ScanBarcodeActivity, scanner: ScanBarcodeFragment, text: String?) {
    val bitmap = if (text != null) BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 300, 300)
    else Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    val file = File.createTempFile("scan", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    scanner.requireView().findViewById<android.view.View>(R.id.btnScanGallery).performClick()
    lateinit var request: Intent
    assertTrue(settle { shadowOf(host).peekNextStartedActivityForResult()?.intent?.also { request = it } != null })
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
    shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** The answer of the scanner that [request] opens (it must be this scanner) to a picked QR code of [text]. */
fun scanCode(request: Intent, text: String): Intent {
    assertEquals(ScanBarcodeActivity::class.java.name, request.component?.className)
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val host = Robolectric.buildActivity(ScanBarcodeActivity::class.java, request).setup().get()
    val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    lateinit var scanner: ScanBarcodeFragment
    assertTrue(settle { (navHost.childFragmentManager.fragments.firstOrNull() as? ScanBarcodeFragment)?.takeIf { it.view != null }?.also { scanner = it } != null })
    pickImage(host, scanner, text)
    assertTrue(settle { host.isFinishing })
    return shadowOf(host).resultIntent
}

/** The QR scanner from its own screen: a code read from a picked image goes where it points. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowImageMedia::class])
class ScanBarcodeTest {

    private lateinit var controller: ActivityController<ScanBarcodeActivity>
    private val host get() = controller.get()
    private val navHost get() = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val scanner get() = navHost.childFragmentManager.fragments.first { it is ScanBarcodeFragment } as ScanBarcodeFragment
    private val shownDialog get() = navHost.childFragmentManager.fragments.lastOrNull { it is DialogFragment } as DialogFragment?

    @Before
    fun start() {
        StandInServer.start()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        controller = Robolectric.buildActivity(ScanBarcodeActivity::class.java).setup()
        assertTrue(settle { navHost.navController.currentDestination?.id == R.id.scanBarcodeFragment && scanner.view != null })
    }

    private fun pickImage(text: String?) = com.norterio.android.features.qr_scanner.pickImage(host, scanner, text)

    @Test
    fun aLinkOpensThePopUpBrowserAndItsOpenButtonHandsTheLinkBack() {
        pickImage("https://shop.example/promo ")
        assertTrue(settle { navHost.navController.currentDestination?.id == R.id.scanBarcodePopupBrowserFragment && shownDialog?.view != null })
        val text = shownDialog!!.requireView().findViewById<TextView>(R.id.textViewGoToPageDescription).text.toString()
        assertTrue(text, text.contains("https://shop.example/promo"))
        shownDialog!!.requireView().findViewById<android.view.View>(R.id.btnPopupBrowserOpen).performClick()
        assertTrue(settle { host.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals("https://shop.example/promo", shadowOf(host).resultIntent.getStringExtra("code"))
    }

    @Test
    fun aMerchantCodeIsLookedUpAndTheMerchantHandedBack() {
        pickImage("KTB|M100|120.50")
        assertTrue(settle { host.isFinishing })
        val merchant = shadowOf(host).resultIntent.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")!!
        assertEquals("Coffee House Siam", merchant.merchantName)
        assertEquals(120.5, merchant.amount, 0.0)
    }

    @Test
    fun anUnreadableImageShowsTheErrorDialogAndAnUnknownMerchantItsReason() {
        pickImage(null)
        assertTrue(settle { navHost.navController.currentDestination?.id == R.id.scanBarcodeErrorFragment })
        shownDialog!!.requireView().findViewById<android.view.View>(R.id.btnScanErrorTryAgain).performClick()
        assertTrue(settle { navHost.navController.currentDestination?.id == R.id.scanBarcodeFragment })

        pickImage("KTB|M999|10")
        lateinit var error: DialogFragment
        assertTrue(settle {
            (scanner.childFragmentManager.fragments.firstOrNull { it is DialogFragment } as DialogFragment?)?.also { error = it }?.view != null
        })
        val shown = error.requireView().findViewById<TextView>(R.id.descriptionView)?.text.toString()
        assertEquals("No merchant takes this code.", shown)
        assertTrue(!host.isFinishing)
    }
}
