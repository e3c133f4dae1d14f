package com.norterio.android.features.payment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norterio.android.features.payment.event.BackToHomeAndGoToMyBillEvent
import com.norterio.android.features.payment.ui.PaymentActivity
import norterio.R
import norterio.settle
import norterio.stubs.server.PaymentRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Top-up against the stand-in server: the number, the amount, the payment methods and the payment. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {

    @Before
    fun server() {
        StandInServer.start()
        PaymentRoutes.reset()
    }

    private fun openTopUp(): PaymentActivity {
        signIn("0811111111")
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.enter_number))
        return activity
    }

    private fun PaymentActivity.screen() = top(R.id.nav_host_fragment)!!.view!!

    /** Types the number as a user does, the last digit last. */
    private fun PaymentActivity.type(number: String) {
        val field = screen().findViewById<EditText>(R.id.etNumber)
        field.setText(number.dropLast(1))
        field.append(number.takeLast(1))
    }

    /** A prepaid number is topped up with an amount chosen: the payment goes out and comes back unpaid. */
    @Test
    fun aPrepaidNumberIsToppedUpAndAnsweredUnpaid() {
        val activity = openTopUp()
        activity.type("089-111-1111")

        assertTrue(activity.at(R.id.nav_host_fragment, R.id.top_up_amount))
        assertEquals(listOf("0891111111"), PaymentRoutes.favourites("topup"))
        assertTrue(clickRow({ activity.screen().findViewById(R.id.pay_amount_list) }, "100"))
        val next = activity.screen().findViewById<View>(R.id.pay_next_button)
        assertTrue(settle { next.isEnabled })
        assertEquals("100.00 Baht", activity.screen().findViewById<TextView>(R.id.pay_price_text).text.toString())
        next.performClick()

        assertTrue(activity.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
        assertTrue(clickRow({ activity.screen().findViewById(R.id.pay_rv_payment_method) }, "Internet banking"))
        activity.screen().findViewById<View>(R.id.pay_btn_confirm).performClick()
        activity.screen().findViewById<View>(R.id.pay_review_payment_bottom_sheet).findViewById<View>(R.id.pay_pay_button).performClick()

        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_web_view))
        val sent = PaymentRoutes.payments().single()
        assertEquals("100.0", sent.get("totalAmount").asString)
        assertEquals("0891111111", sent.get("payeeMobile").asString)
        assertEquals("TOPUP", sent.get("mode").asString)
    }

    /** A postpaid number isn't topped up: asked, the user goes to its bills instead. */
    @Test
    fun aPostpaidNumberGoesToItsBills() {
        val activity = openTopUp()
        activity.type("081-222-2222")

        var dialog: AlertDialog? = null
        assertTrue(settle {
            dialog = (activity.top(R.id.nav_host_fragment) as? DialogFragment)?.dialog as? AlertDialog
            dialog != null
        })
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(settle { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val event = shadowOf(activity).resultIntent.getParcelableExtra<BackToHomeAndGoToMyBillEvent>("TopUpData")
        assertEquals("0812222222", event!!.number)
    }

    /** A favourite picked in the editor and confirmed in its removal question is removed on the server. */
    @Test
    fun aFavouriteIsRemovedInTheEditor() {
        PaymentRoutes.addFavourite("topup", "0891111111", "Nok")
        val activity = openTopUp()
        findText({ activity.screen() }, "Edit")!!.performClick()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_edit_favourites))

        assertTrue(clickRow({ activity.top(R.id.nav_host_fragment)?.view }, "Nok"))
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_remove_favourite))
        val question = activity.top(R.id.nav_host_fragment)!!.view!!
        assertEquals("Remove 089-111-1111 from favourites", question.findViewById<TextView>(R.id.pay_remove_button).text.toString())
        question.findViewById<View>(R.id.pay_remove_layout).performClick()

        assertTrue(settle { PaymentRoutes.favourites("topup").isEmpty() })
    }
}
