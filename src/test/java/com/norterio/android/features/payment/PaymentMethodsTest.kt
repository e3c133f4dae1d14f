package com.norterio.android.features.payment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.norterio.android.features.payment.ui.PayBillActivity
import com.norterio.android.features.payment.ui.PaymentActivity
import com.norterio.android.features.payment.ui.id_card.event.GoToIdCardFieldDialog
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import com.norterio.common.core.domain.payment.model.PaymentMethodKey
import norterio.ListBankArgs
import norterio.ListBankNameArgsViewModel
import norterio.PaymentActivityArgs
import norterio.PaymentErrorDialogArgs
import norterio.PaymentEventViewModel
import norterio.R
import norterio.RemoveCardArgs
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
import androidx.lifecycle.ViewModelProvider

/** The payment methods against the stand-in server: saved cards and CVV, cash card, banks, post-to-pre, the dialogs. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    @Before
    fun server() {
        StandInServer.start()
        PaymentRoutes.reset()
    }

    /** The payment screen opened at its payment methods for [event]. */
    private fun openMethods(event: GoToSelectPaymentMethodEvent): PaymentActivity {
        signIn("0811111111")
        val intent = Intent().putExtras(PaymentActivityArgs(event).toBundle()).putExtra("startAtPaymentMethod", true)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
        return activity
    }

    private fun topUp() = openMethods(GoToSelectPaymentMethodEvent.TopupWithPhoneNumber("0891111111", "100"))

    private fun PaymentActivity.screen() = top(R.id.nav_host_fragment)!!.view!!

    private fun PaymentActivity.payWith(method: String) {
        assertTrue(clickRow({ screen().findViewById(R.id.pay_rv_payment_method) }, method))
        screen().findViewById<View>(R.id.pay_btn_confirm).performClick()
        screen().findViewById<View>(R.id.pay_review_payment_bottom_sheet).findViewById<View>(R.id.pay_pay_button).performClick()
    }

    /** A saved card pays after its CVV is given; the payment comes back unpaid with its page. */
    @Test
    fun aSavedCardPaysWithItsCvv() {
        val activity = topUp()
        activity.payWith("VISA")
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_cvv))
        val dialog = activity.top(R.id.nav_host_fragment)!!.view!!
        assertEquals("**** 1111", dialog.findViewById<TextView>(R.id.pay_card_info_text).text.toString())
        val confirm = dialog.findViewById<View>(R.id.pay_confirm_button)
        listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit).zip(listOf("1", "2", "3")).forEach { (id, digit) ->
            dialog.findViewById<EditText>(id).setText(digit)
        }
        assertTrue(settle { confirm.isEnabled })
        confirm.performClick()

        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_web_view))
        val sent = PaymentRoutes.payments().single()
        assertEquals("card-1", sent.get("cardRef").asString)
        assertEquals("123", sent.get("cvv").asString)
    }

    /** The card chosen is removed through the remove-card question; the list no longer shows it. */
    @Test
    fun aSavedCardIsRemoved() {
        val activity = topUp()
        assertTrue(clickRow({ activity.screen().findViewById(R.id.pay_rv_payment_method) }, "VISA"))
        activity.nav(R.id.nav_host_fragment).navigate(R.id.pay_remove_card, RemoveCardArgs("4111111111111111", "VISA").toBundle())
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_remove_card))
        val question = activity.top(R.id.nav_host_fragment)!!.view!!
        assertEquals("VISA  *1111", question.findViewById<TextView>(R.id.pay_card_number).text.toString())
        question.findViewById<View>(R.id.pay_remove_button).performClick()

        assertTrue(settle { PaymentRoutes.cards().isEmpty() })
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
        assertTrue(settle { viewsWithText(activity.screen(), "VISA").isEmpty() && viewsWithText(activity.screen(), "PromptPay").isNotEmpty() })
    }

    /** A cash card is refused unpaid; once the server is set to paid it pays and the screen is told. */
    @Test
    fun aCashCardIsAnsweredUnpaidUnlessPaid() {
        val activity = topUp()
        activity.payWith("Cash card")
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_cash_card))
        val dialog = activity.top(R.id.nav_host_fragment)!!.view!!
        dialog.findViewById<EditText>(R.id.pay_card_number_edit_text).setText("1234567890123456")
        dialog.findViewById<View>(R.id.pay_submit_button).performClick()
        assertTrue(settle { dialog.findViewById<View>(R.id.pay_error_text).visibility == View.VISIBLE })
        assertEquals(R.id.pay_cash_card, activity.nav(R.id.nav_host_fragment).currentDestination!!.id)

        PaymentRoutes.setPaid(true)
        dialog.findViewById<View>(R.id.pay_submit_button).performClick()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
        val events = ViewModelProvider(activity).get(PaymentEventViewModel::class.java)
        assertEquals(activity.getString(R.string.cash_card_payment_success_message), events.error.value)
        assertEquals(2, PaymentRoutes.payments().size)
    }

    /** A bank chosen from the bank list pays at that bank's page; a closed bank can't be chosen. */
    @Test
    fun aBankIsChosen() {
        val activity = topUp()
        val args = ListBankNameArgsViewModel(ListBankArgs("Banks", PaymentMethodKey.FROM_MY_BILL, "450", "0811111111", "THB"))
        activity.nav(R.id.nav_host_fragment).navigate(R.id.pay_list_bank, args.toBundle())
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_list_bank))
        assertTrue(clickRow({ activity.screen() }, "BAY"))
        Thread.sleep(300)
        assertTrue(PaymentRoutes.payments().isEmpty())

        assertTrue(clickRow({ activity.screen() }, "KBANK"))
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_web_view))
        assertEquals("KBANK", PaymentRoutes.payments().single().get("bank").asString)
        val url = activity.nav(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getString("url")!!
        assertTrue(url, url.endsWith("?bank=KBANK"))
    }

    /** A bill moved to prepaid opens the post-to-pre top-up; an amount the server doesn't offer is chosen again in its sheet. */
    @Test
    fun aBillIsMovedToPrepaidWithAnAmountOffered() {
        val activity = openMethods(
            GoToSelectPaymentMethodEvent("0821111111", "650.75", PaymentMethodKey.FROM_PAY_FOR_OTHER, PaymentMethodKey.Module.PAYMENT, false, null, null)
        )
        activity.payWith("Move to prepaid")
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_post_to_pre))
        assertTrue(clickRow({ activity.screen() }, "082-111-1111"))
        val submit = activity.screen().findViewById<View>(R.id.pay_submit_button)
        assertTrue(settle { submit.isEnabled })
        submit.performClick()

        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_reselect_amount))
        assertTrue(clickRow({ activity.top(R.id.nav_host_fragment)?.view }, "700"))
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_post_to_pre))
        assertTrue(settle { activity.screen().findViewById<TextView>(R.id.pay_price_text).text.toString() == "700 Baht" })
        activity.screen().findViewById<View>(R.id.pay_submit_button).performClick()

        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_id_card_field))
        val data = activity.nav(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getParcelable<GoToIdCardFieldDialog>("data")!!
        assertEquals(700.0, data.price!!, 0.0)
        assertEquals("0821111111", data.payToNumber)
    }

    /** The payment-amount dialog: the minimum amount becomes the bill's amount to pay; under 10 Baht is refused. */
    @Test
    fun theAmountToPayIsChangedInTheModifyDialog() {
        signIn("0811111111")
        val bills = Robolectric.buildActivity(PayBillActivity::class.java).setup().get()
        val total = { bills.findViewById<TextView>(R.id.pay_total_amount_text).text.toString() }
        assertTrue(settle { total() == "969.50" })
        assertTrue(findText({ bills.window.decorView }, "Edit amount")!!.performClick())
        assertTrue(bills.at(R.id.pay_bill_nav_host, R.id.pay_payment_modify))
        val dialog = bills.top(R.id.pay_bill_nav_host)!!.view!!

        dialog.findViewById<RadioButton>(R.id.pay_custom_radio).isChecked = true
        dialog.findViewById<EditText>(R.id.pay_custom_advance_amount_edit_text).setText("5")
        dialog.findViewById<View>(R.id.pay_submit_button).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.pay_error_text).visibility)

        dialog.findViewById<RadioButton>(R.id.pay_min_radio).isChecked = true
        dialog.findViewById<View>(R.id.pay_submit_button).performClick()
        assertTrue(bills.at(R.id.pay_bill_nav_host, R.id.myBillFragment))
        assertTrue(settle { total() == "584.25" })
    }

    /** An amount typed in the custom field while the full amount is chosen isn't paid: the full amount stays the bill's. */
    @Test
    fun theFullAmountChosenIsPaidWhateverTheCustomFieldHolds() {
        signIn("0811111111")
        val bills = Robolectric.buildActivity(PayBillActivity::class.java).setup().get()
        val total = { bills.findViewById<TextView>(R.id.pay_total_amount_text).text.toString() }
        assertTrue(settle { total() == "969.50" })
        assertTrue(findText({ bills.window.decorView }, "Edit amount")!!.performClick())
        assertTrue(bills.at(R.id.pay_bill_nav_host, R.id.pay_payment_modify))
        val dialog = bills.top(R.id.pay_bill_nav_host)!!.view!!

        dialog.findViewById<EditText>(R.id.pay_custom_advance_amount_edit_text).setText("100")
        dialog.findViewById<View>(R.id.pay_submit_button).performClick()
        assertTrue(bills.at(R.id.pay_bill_nav_host, R.id.myBillFragment))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("969.50", total())
    }

    /** The payment error dialog shows its title and message and closes. */
    @Test
    fun thePaymentErrorDialogShowsAndCloses() {
        val activity = topUp()
        activity.nav(R.id.nav_host_fragment).navigate(R.id.pay_payment_error, PaymentErrorDialogArgs("Payment failed", "Please try again.").toBundle())
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_payment_error))
        val dialog = activity.top(R.id.nav_host_fragment)!!.view!!
        assertEquals(listOf("Payment failed", "Please try again."), texts(dialog).take(2))
        dialog.findViewById<View>(R.id.pay_close_button).performClick()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
    }

    /** A notice of the server shows above the methods. */
    @Test
    fun theServersNoticeShows() {
        PaymentRoutes.setNotice("Card payments are slow today.")
        val activity = topUp()
        val banner = activity.screen().findViewById<View>(R.id.pay_server_down_layout)
        assertTrue(settle { banner.visibility == View.VISIBLE })
        assertEquals("Card payments are slow today.", activity.screen().findViewById<TextView>(R.id.pay_text_server_down).text.toString())
    }

    /** Once the server is set to paid, a payment completes without a page to pay at. */
    @Test
    fun aPaidPaymentCompletes() {
        PaymentRoutes.setPaid(true)
        val activity = topUp()
        activity.payWith("Internet banking")
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_payment_complete))
    }
}
