package com.norterio.android.features.ekyc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norterio.android.features.ekyc.ui.check_number.CheckNumberNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import norterio.R
import norterio.ScanBarcodeActivity
import norterio.settle
import norterio.stubs.server.EkycRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** eKYC's scan menu (the check-number step's Skip): the SIM's serial scanned or typed, checked with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScanMenuTest {

    @Before
    fun server() {
        StandInServer.start()
        EkycRoutes.reset()
    }

    /** The check-number step's Skip opens the scan menu, its two tabs in the flow's language. */
    private fun openScanMenu(): CheckNumberNavHostActivity {
        val activity = startEkyc(R.id.ekycLanguageEn)
        activity.screen().findViewById<View>(R.id.actionButton).performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc_scan_menu))
        assertEquals("Scan or type your SIM's serial", activity.text(R.id.tvTitle))
        val tabs = activity.screen().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Scan", "Type"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        return activity
    }

    /** A SIM's barcode scanned (the QR scanner answers its raw code) is checked and goes on to the identity portal. */
    @Test
    fun aScannedSerialGoesOnToThePortal() {
        val activity = openScanMenu()
        assertTrue(settle { activity.screen().findViewById<View>(R.id.scanButton)?.isShown == true })
        activity.screen().findViewById<View>(R.id.scanButton).performClick()
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanBarcodeActivity::class.java.name, scanner.intent.component!!.className)
        assertTrue(scanner.intent.getBooleanExtra("isReturnCode", false))
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("code", "8966030000000000011"))
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc2_portal))
    }

    /** "Type the serial instead" shows the typing tab; what isn't a serial is refused on the screen, a serial the server refuses with its message. */
    @Test
    fun aTypedSerialIsCheckedAndRefusalsAreTold() {
        val activity = openScanMenu()
        assertTrue(settle { activity.screen().findViewById<View>(R.id.typeInsteadButton)?.isShown == true })
        activity.screen().findViewById<View>(R.id.typeInsteadButton).performClick()
        assertTrue(settle { activity.screen().findViewById<View>(R.id.codeField)?.isShown == true })
        assertEquals(1, activity.screen().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        val field = activity.screen().findViewById<EditText>(R.id.codeField)
        assertTrue(field.hasFocus())
        val error = (field.parent as View).findViewById<TextView>(R.id.scanError)
        fun type(serial: String, expected: String) {
            field.setText(serial)
            (field.parent as View).findViewById<View>(R.id.codeNext).performClick()
            assertTrue(error.text.toString(), settle { error.isShown && error.text.toString() == expected })
        }
        type("12345", "That is not a SIM serial (19 or 20 digits)")
        type("8966030000000000099", "The SIM serial 8966030000000000099 is not one of our SIMs")
        type("8966030000000000022", "The number 0892222222 is already registered")
        assertEquals(R.id.ekyc_scan_menu, activity.nav(R.id.ekyc_nav_host_fragment).currentDestination?.id)
    }
}
