package com.norterio.android.features.ekyc

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norterio.android.features.ekyc.ui.check_puk.CheckPukNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import norterio.R
import norterio.settle
import norterio.stubs.server.EkycRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The check-PUK host (started from the manifest) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CheckPukTest {

    @Before
    fun server() {
        StandInServer.start()
        EkycRoutes.reset()
    }

    private fun open(): CheckPukNavHostActivity {
        val activity = Robolectric.buildActivity(CheckPukNavHostActivity::class.java).setup().get()
        assertTrue(activity.at(R.id.check_puk_nav_host, R.id.check_puk))
        return activity
    }

    private fun CheckPukNavHostActivity.check(number: String, puk: String, expected: String?) {
        val page = top(R.id.check_puk_nav_host)!!.requireView()
        page.findViewById<EditText>(R.id.pukNumberField).setText(number)
        page.findViewById<EditText>(R.id.pukField).setText(puk)
        page.findViewById<View>(R.id.pukCheckButton).performClick()
        if (expected != null) {
            val error = page.findViewById<TextView>(R.id.pukError)
            assertTrue(error.text.toString(), settle { error.isShown && error.text.toString() == expected })
        }
    }

    /** The SIM's right PUK opens the registration: the identity portal. */
    @Test
    fun theRightPukGoesOnToThePortal() {
        val activity = open()
        activity.check("0891111111", "12345678", null)
        assertTrue(activity.at(R.id.check_puk_nav_host, R.id.ekyc2_portal))
    }

    /** A malformed number or PUK is refused on the screen; wrong PUKs are counted by the server and the third locks the SIM, even to the right one. */
    @Test
    fun wrongPuksAreRefusedAndTheThirdLocks() {
        val activity = open()
        activity.check("08911", "12345678", "The mobile number must have 10 digits and start with 0")
        activity.check("0891111111", "1234", "The PUK has 8 digits")
        activity.check("0891111111", "11111111", "Wrong PUK, 2 tries left")
        activity.check("0891111111", "22222222", "Wrong PUK, 1 tries left")
        activity.check("0891111111", "33333333", "Wrong PUK, 0 tries left")
        activity.check("0891111111", "12345678", "The SIM of 0891111111 is locked after 3 wrong PUKs")
        assertEquals(R.id.check_puk, activity.nav(R.id.check_puk_nav_host).currentDestination?.id)
    }
}
