package com.norterio.android.features.my_ids

import androidx.core.os.bundleOf
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import com.norterio.android.pwa_webview.PwaWebViewFragment
import norterio.MyIdsAccountFragmentArgs
import norterio.R
import norterio.SetPinArgs
import norterio.awaitStarted
import norterio.settle
import norterio.stubs.server.MyIdsRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The My IDs pages and dialogs off the main steps: the PIN-locked dialog, the service-not-found
 * page, the My ID information's conditions, the has-set-up-PIN dialog, the account page and the
 * authenticate-PIN step.
 */
@RunWith(RobolectricTestRunner::class)
class MyIdsMoreScreensTest {

    @Before
    fun server() {
        StandInServer.start()
        MyIdsRoutes.reset()
    }

    private fun MyIdsActivity.text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /** Three wrong PINs in a row: the PIN-locked dialog opens. */
    private fun MyIdsActivity.lockPin() {
        for (pin in listOf("111111", "222222")) {
            verify(pin)
            assertTrue(settle { text(R.id.my_ids_verify_pin_error) == "The PIN is wrong" })
        }
        verify("333333")
        assertTrue(at(R.id.my_ids_nav_host, R.id.my_ids_retry))
    }

    /** The third wrong PIN opens the PIN-locked dialog with the server's message. */
    @Test
    fun theLockedPinShowsTheServersMessage() {
        val activity = openVerifyPin()
        activity.lockPin()
        assertEquals("PIN locked", activity.text(R.id.my_ids_dialog_title))
        assertEquals("The PIN was wrong too many times; try again later", activity.text(R.id.my_ids_dialog_message))
    }

    /** The service-not-found page opens the mobile ID page in the app's language; Back leaves it. */
    @Test
    fun serviceNotFoundOpensTheMobileIdPage() {
        val activity = openRequest("1100000000001")
        activity.nav(R.id.my_ids_nav_host).navigate(R.id.my_ids_no_enrollment)
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_no_enrollment))
        activity.screen().findViewById<View>(R.id.my_ids_service_not_found_open).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_web_view))
        val args = activity.nav(R.id.my_ids_nav_host).currentBackStackEntry!!.arguments!!
        assertEquals("https://m.operator.example/mobileid?lang=EN", args.getString("url"))
        assertTrue(activity.top(R.id.my_ids_nav_host) is PwaWebViewFragment)
        activity.nav(R.id.my_ids_nav_host).popBackStack()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_no_enrollment))
        activity.screen().findViewById<View>(R.id.my_ids_service_not_found_back).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_landing))
    }

    /** The conditions dialog shows the server's four remarks of the My ID information (its link as text). */
    @Test
    fun theConditionsDialogShowsTheRemarks() {
        val activity = openRequest("1100000000001")
        activity.nav(R.id.my_ids_nav_host).navigate(R.id.my_ids_term_dialog)
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_term_dialog))
        assertTrue(settle { activity.text(R.id.my_ids_term_dialog_text).isNotEmpty() })
        val terms = activity.text(R.id.my_ids_term_dialog_text)
        assertTrue(terms.startsWith("Your mobile ID proves who you are to the partners you choose."))
        assertTrue(terms.contains("Your PIN is never shared.") && terms.trim().endsWith("Read more at the terms."))
        activity.screen().findViewById<View>(R.id.my_ids_term_dialog_close).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_landing))
    }

    /** Over the set-PIN step, the has-set-up-PIN dialog names the module; Done goes on without a new PIN. */
    @Test
    fun hasSetUpPinGoesOnWithThePinSet() {
        val activity = openOtp("1100000000002")
        activity.enter(MyIdsRoutes.otps().getValue("TX1"))
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_set_pin))
        activity.nav(R.id.my_ids_nav_host).navigate(R.id.my_ids_has_set_up_pin, SetPinArgs(module = "My IDs").toBundle())
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_has_set_up_pin))
        assertEquals("You have already set up a PIN for My IDs. Go on with that PIN.", activity.text(R.id.my_ids_has_set_up_pin_message))
        activity.screen().findViewById<View>(R.id.my_ids_has_set_up_pin_done).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_face_prepare))
        assertEquals(false, activity.nav(R.id.my_ids_nav_host).currentBackStackEntry!!.arguments!!.getBoolean("isDone", true))
        assertTrue(MyIdsRoutes.pins().isEmpty())
    }

    /**
     * The account page lists the citizen's active mobile ID and, apart, the expired NDID, for the
     * PIN token of the PIN check; Reset PIN opens its dialog. A token no PIN check gave is refused.
     */
    @Test
    fun theAccountPageListsTheCitizensIds() {
        val activity = openVerifyPin()
        activity.verify("246810")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_face_prepare))
        val nav = activity.nav(R.id.my_ids_nav_host)
        nav.navigate(R.id.my_ids_account, MyIdsAccountFragmentArgs("VT1").toBundle())
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_account))
        val active = activity.screen().findViewById<RecyclerView>(R.id.my_ids_account_list)
        val others = activity.screen().findViewById<RecyclerView>(R.id.my_ids_account_secondary_list)
        assertTrue(settle { active.adapter!!.itemCount == 1 && others.adapter!!.itemCount == 1 && active.childCount == 1 })
        assertEquals("Mobile ID", active.getChildAt(0).findViewById<TextView>(R.id.my_ids_account_item_title).text.toString())
        assertTrue(active.getChildAt(0).findViewById<TextView>(R.id.my_ids_account_item_detail).text.startsWith("0891111111"))
        assertTrue(settle { others.childCount == 1 })
        assertEquals("NDID", others.getChildAt(0).findViewById<TextView>(R.id.my_ids_account_item_title).text.toString())
        assertTrue(settle { activity.text(R.id.my_ids_account_state) == "Your IDs in use" })
        activity.screen().findViewById<View>(R.id.my_ids_account_reset_pin).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_forgot_pin))
        assertEquals("Reset your PIN", activity.text(R.id.my_ids_forgot_pin_title))
        nav.popBackStack(R.id.my_ids_face_prepare, false)
        nav.navigate(R.id.my_ids_account, MyIdsAccountFragmentArgs("VT9").toBundle())
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_account))
        assertTrue(settle { activity.text(R.id.my_ids_account_state) == "Verify your PIN first" })
    }

    private fun openAuthenPin(): MyIdsActivity {
        val activity = openRequest("1100000000001")
        activity.nav(R.id.my_ids_nav_host).navigate(R.id.my_ids_authen_pin, bundleOf("pinData" to "1100000000001"))
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_authen_pin))
        return activity
    }

    /** The authenticate-PIN step checks the PIN for its reference; the right one goes on to the face step. */
    @Test
    fun authenPinGoesOnWithTheRightPin() {
        val activity = openAuthenPin()
        activity.verify("246810")
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_face_prepare))
        assertEquals(mapOf("VT1" to "1100000000001"), MyIdsRoutes.verifiedPins())
    }

    /** Its third wrong PIN shows the PIN-locked dialog, and 5 s later the partner gets the PIN error. */
    @Test
    fun authenPinLockedAnswersThePartnerWithThePinError() {
        val activity = openAuthenPin()
        activity.lockPin()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val answer = activity.awaitStarted()!!.data!!
        assertEquals("N", answer.getQueryParameter("verification_result"))
        assertEquals("1003", answer.getQueryParameter("res_code"))
    }
}
