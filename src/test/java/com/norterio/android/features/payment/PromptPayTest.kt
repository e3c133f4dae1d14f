package com.norterio.android.features.payment

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norterio.android.features.payment.ui.PaymentActivity
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import java.io.File
import java.time.Duration
import norterio.PaymentActivityArgs
import norterio.R
import norterio.awaitStarted
import norterio.forgetFileProviderFolders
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PromptPay against the stand-in server: the QR page of an unpaid payment, its slip, its expiry, and its how-to. */
@RunWith(RobolectricTestRunner::class)
class PromptPayTest {

    @Before
    fun server() {
        StandInServer.start()
        PaymentRoutes.reset()
    }

    private fun openQr(): PaymentActivity {
        signIn("0811111111")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val event = GoToSelectPaymentMethodEvent.TopupWithPhoneNumber("0891111111", "100")
        val intent = Intent().putExtras(PaymentActivityArgs(event).toBundle()).putExtra("startAtPaymentMethod", true)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
        val screen = { activity.top(R.id.nav_host_fragment)!!.view!! }
        assertTrue(clickRow({ screen().findViewById(R.id.pay_rv_payment_method) }, "PromptPay"))
        screen().findViewById<View>(R.id.pay_btn_confirm).performClick()
        screen().findViewById<View>(R.id.pay_review_payment_bottom_sheet).findViewById<View>(R.id.pay_pay_button).performClick()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_qr_prompt_pay))
        return activity
    }

    /** The unpaid PromptPay payment shows its QR, number, amount and expiry; the slip is saved, and shared as a link the receiver may read. */
    @Test
    fun theQrPageShowsThePaymentToMake() {
        val activity = openQr()
        val page = activity.top(R.id.nav_host_fragment)!!.view!!
        assertEquals("089-111-1111", page.findViewById<TextView>(R.id.pay_prompt_pay_phone_text_view).text.toString())
        assertEquals("100.00 Baht", page.findViewById<TextView>(R.id.pay_prompt_pay_amount_text_view).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.pay_prompt_pay_expire_text_view).text.startsWith("Expires "))
        assertTrue(page.findViewById<ImageView>(R.id.pay_qr_image_view).drawable is BitmapDrawable)
        assertEquals("PROMPT_PAY", PaymentRoutes.payments().single().get("payMethod").asString)
        assertTrue(settle { page.findViewById<View>(R.id.pay_prompt_pay_saved_image_popup).visibility == View.VISIBLE })
        forgetFileProviderFolders()
        page.findViewById<View>(R.id.pay_share_button).performClick()
        val send = activity.awaitStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val slip = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", slip.scheme)
        val saved = File(activity.filesDir, "promptpay_slip.jpg").readBytes()
        assertTrue(saved.contentEquals(activity.contentResolver.openInputStream(slip)!!.use { it.readBytes() }))
    }

    /** When the QR expires the page asks to leave; leaving closes it. */
    @Test
    fun anExpiredQrAsksToLeave() {
        val activity = openQr()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        var dialog: AlertDialog? = null
        assertTrue(settle {
            dialog = (activity.top(R.id.nav_host_fragment) as? DialogFragment)?.dialog as? AlertDialog
            dialog != null
        })
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.nav_start_payment_method))
    }

    /** The how-to of PromptPay opens over the page and closes. */
    @Test
    fun theHowToOpensAndCloses() {
        val activity = openQr()
        activity.nav(R.id.nav_host_fragment).navigate(R.id.pay_how_to_pay)
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_how_to_pay))
        val sheet = activity.top(R.id.nav_host_fragment)!!.view!!
        assertTrue(texts(sheet).first().startsWith("Save the QR slip"))
        sheet.findViewById<View>(R.id.pay_close_button).performClick()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_qr_prompt_pay))
    }
}
