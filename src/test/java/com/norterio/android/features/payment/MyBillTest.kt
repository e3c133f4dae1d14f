package com.norterio.android.features.payment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Layout
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norterio.android.features.payment.ui.PayBillActivity
import com.norterio.android.features.payment.ui.PaymentActivity
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import com.norterio.android.pwa_webview.PwaWebViewFragment
import norterio.PwaWebViewViewModelArgs
import norterio.R
import norterio.actionBarBottom
import norterio.bottomInWindow
import norterio.settle
import norterio.statusBar
import norterio.topInWindow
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
import org.robolectric.annotation.Config

/** My bills against the stand-in server: the bills loaded, the advance payment, and the payment sent. */
@RunWith(RobolectricTestRunner::class)
class MyBillTest {

    @Before
    fun server() {
        StandInServer.start()
        PaymentRoutes.reset()
    }

    private fun openBills(): PayBillActivity {
        signIn("0811111111")
        val activity = Robolectric.buildActivity(PayBillActivity::class.java).setup().get()
        assertTrue(settle { activity.findViewById<TextView>(R.id.pay_total_amount_text)?.text.toString() == "969.50" })
        return activity
    }

    private fun PayBillActivity.total() = findViewById<TextView>(R.id.pay_total_amount_text).text.toString()

    /** The bills of the number and of the number billed with it are paid: the payment goes out and comes back unpaid. */
    @Test
    fun billsArePaidAndAnsweredUnpaid() {
        val bills = openBills()

        bills.findViewById<View>(R.id.pay_pay_button).performClick()
        val intent = shadowOf(bills).nextStartedActivityForResult.intent
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        val event = intent.getParcelableExtra<GoToSelectPaymentMethodEvent>("paymentInfo")!!
        assertEquals(listOf("0811111111", "0812222222"), event.reviewPaymentBillList!!.map { it.mobileNumber })

        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        assertTrue(payment.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
        assertTrue(clickRow({ payment.findViewById(R.id.pay_rv_payment_method) }, "Internet banking"))
        payment.findViewById<View>(R.id.pay_btn_confirm).performClick()
        payment.findViewById<View>(R.id.pay_review_payment_bottom_sheet).findViewById<View>(R.id.pay_pay_button).performClick()

        assertTrue(payment.at(R.id.nav_host_fragment, R.id.pay_web_view))
        val sent = PaymentRoutes.payments().single()
        assertEquals("969.5", sent.get("totalAmount").asString)
        assertEquals("INTERNET_BANKING", sent.get("payMethod").asString)
        val page = payment.nav(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getString("url")!!
        assertTrue(page, page.contains("/payment/page/"))
        val served = java.net.URL(page).readText()
        assertTrue(served, served.contains(page.substringAfterLast('/').substringBefore('?')) && served.contains("969.50 Baht: unpaid"))
        // the bank's page opens in the app's web view, which reloads the payment's callback on return
        val web = payment.top(R.id.nav_host_fragment) as PwaWebViewFragment
        assertEquals(page, shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(PwaWebViewViewModelArgs.fromBundle(web.requireArguments()).reloadUrl!!.startsWith("norterio://payment/"))
    }

    /** The bills' title and the payment's Back lie below the action bar; on a phone's window the total and the three buttons lie whole above its navigation bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theBillsAndThePaymentLieBelowTheBar() {
        val bills = openBills()
        assertTrue(bills.findViewById<View>(R.id.pay_header_text_view).topInWindow() >= bills.actionBarBottom())
        bills.statusBar(24, 48)
        for (id in listOf(R.id.pay_total_amount_text, R.id.pay_pay_button, R.id.pay_action_button, R.id.pay_secondary_button)) {
            val view = bills.findViewById<TextView>(id)
            assertTrue(view.height >= maxOf(view.minHeight, view.lineHeight) && view.bottomInWindow() <= bills.window.decorView.height - 48)
        }

        bills.findViewById<View>(R.id.pay_pay_button).performClick()
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(bills).nextStartedActivityForResult.intent).setup().get()
        assertTrue(payment.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
        assertTrue(payment.findViewById<View>(R.id.pay_btn_back).topInWindow() >= payment.actionBarBottom())
    }

    /** The advance payment is added to the first bill; under 10 Baht it is refused and over 50,000 it is refused as typed. On a phone its dialog is wide enough for its limits message. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun advancePaymentIsAddedWithinItsLimits() {
        val bills = openBills()
        bills.findViewById<View>(R.id.pay_action_button).performClick()
        assertTrue(bills.at(R.id.pay_bill_nav_host, R.id.pay_advance_payment))
        val dialog = { bills.top(R.id.pay_bill_nav_host)!!.view!! }
        val amount = dialog().findViewById<EditText>(R.id.pay_advance_amount_edit_text)

        amount.setText("5")
        dialog().findViewById<View>(R.id.pay_confirm_button).performClick()
        val warning = dialog().findViewById<TextView>(R.id.pay_min_amount_warning)
        assertEquals(View.VISIBLE, warning.visibility)
        val window = (bills.top(R.id.pay_bill_nav_host) as DialogFragment).requireDialog().window!!.decorView
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.width >= Layout.getDesiredWidth(warning.text, warning.paint))
        assertEquals(R.id.pay_advance_payment, bills.nav(R.id.pay_bill_nav_host).currentDestination!!.id)

        amount.setText("60000")
        assertEquals("", amount.text.toString())
        amount.setText("50000")
        dialog().findViewById<View>(R.id.pay_confirm_button).performClick()
        assertTrue(bills.at(R.id.pay_bill_nav_host, R.id.myBillFragment))
        assertTrue(settle { bills.total() == "50,969.50" })
    }

    /** A finished payment reloads the bills. */
    @Test
    fun aFinishedPaymentReloadsTheBills() {
        val bills = openBills()
        PaymentRoutes.addAccount("0811111111", "POSTPAID", null, "owner-1", "Somchai Jaidee", null, 100.0)
        bills.findViewById<View>(R.id.pay_pay_button).performClick()
        val request = shadowOf(bills).nextStartedActivityForResult
        shadowOf(bills).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertTrue(settle { bills.total() == "299.00" })
    }
}
