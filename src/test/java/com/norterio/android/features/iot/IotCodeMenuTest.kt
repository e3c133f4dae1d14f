package com.norterio.android.features.iot

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import norterio.IotActivity
import norterio.IotTextField
import norterio.R
import norterio.ScanBarcodeActivity
import norterio.settle
import norterio.stubs.server.StandInServer
import norterio.stubs.server.SupportRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IoT code menu (the prepare page's start): the SIM's serial scanned or typed is handed to the IoT page. */
@RunWith(RobolectricTestRunner::class)
class IotCodeMenuTest {

    private lateinit var activity: IotActivity
    private val navHost get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val nav get() = navHost.navController
    private val page get() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Before
    fun start() {
        StandInServer.start()
        SupportRoutes.resetIot()
        activity = Robolectric.buildActivity(IotActivity::class.java).setup().get()
        assertTrue(settle { nav.currentDestination?.id == R.id.iotPrepareFragment && navHost.childFragmentManager.primaryNavigationFragment?.view != null })
        page.findViewById<View>(R.id.btnIotStart).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.iotCodeMenuPagerFragment && page.findViewById<View>(R.id.scanButton)?.isShown == true })
    }

    private fun atIotPage() = settle { nav.currentDestination?.id == R.id.action_back_to_iot && navHost.childFragmentManager.primaryNavigationFragment?.view != null }

    /** A scanned serial fills the IoT page's serial; a scan that came back without one opens the page empty. */
    @Test
    fun aScannedSerialFillsTheIotPage() {
        page.findViewById<View>(R.id.scanButton).performClick()
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanBarcodeActivity::class.java.name, scanner.intent.component!!.className)
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("code", "8966000000000000001"))
        assertTrue(atIotPage())
        assertEquals("8966000000000000001", page.findViewById<IotTextField>(R.id.firstInputField).binding.value)
        nav.popBackStack()
        assertTrue(settle { page.findViewById<View>(R.id.scanButton)?.isShown == true })
        page.findViewById<View>(R.id.scanButton).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(atIotPage())
        assertEquals("", page.findViewById<IotTextField>(R.id.firstInputField).binding.value.orEmpty())
    }

    /** The typing tab: a blank serial is refused on the page; a typed one fills the IoT page. */
    @Test
    fun aTypedSerialFillsTheIotPage() {
        typeOnCodeMenu({ page }, " ")
        val error = page.findViewById<View>(R.id.codeField).let { (it.parent as View).findViewById<TextView>(R.id.scanError) }
        assertTrue(settle { error.isShown })
        assertEquals("That is not a SIM serial (19 or 20 digits)", error.text.toString())
        typeOnCodeMenu({ page }, "8966000000000000002")
        assertTrue(atIotPage())
        assertEquals("8966000000000000002", page.findViewById<IotTextField>(R.id.firstInputField).binding.value)
    }

    /** A serial typed in groups reaches the IoT page without its spaces. */
    @Test
    fun aSerialTypedWithSpacesFillsTheIotPageWithoutThem() {
        typeOnCodeMenu({ page }, "8966 0000 0000 0000 003")
        assertTrue(atIotPage())
        assertEquals("8966000000000000003", page.findViewById<IotTextField>(R.id.firstInputField).binding.value)
    }
}

/** On the IoT code menu: switches to the typing tab, types [serial] and sends it. */
fun typeOnCodeMenu(page: () -> View, serial: String) {
    assertTrue(settle { page().findViewById<View>(R.id.typeInsteadButton)?.isShown == true || page().findViewById<View>(R.id.codeField)?.isShown == true })
    page().findViewById<View>(R.id.typeInsteadButton)?.takeIf { it.isShown }?.performClick()
    assertTrue(settle { page().findViewById<View>(R.id.codeField)?.isShown == true })
    page().findViewById<EditText>(R.id.codeField).setText(serial)
    (page().findViewById<View>(R.id.codeField).parent as View).findViewById<View>(R.id.codeNext).performClick()
}
