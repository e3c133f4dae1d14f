package com.norterio.android.features.payment

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.norterio.android.features.payment.event.BackToHomeAndGoToMyBillEvent
import com.norterio.android.features.payment.ui.PaymentActivity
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

    private fun PaymentActivity.field() = screen().findViewById<EditText>(R.id.etNumber)

    /** Types the number's digits key by key, as the keyboard sends them. */
    private fun PaymentActivity.type(digits: String) {
        val keyboard = field().onCreateInputConnection(EditorInfo())
        digits.forEach { keyboard.commitText(it.toString(), 1) }
    }

    /** A prepaid number is topped up with an amount chosen: the payment goes out and comes back unpaid. */
    @Test
    fun aPrepaidNumberIsToppedUpAndAnsweredUnpaid() {
        val activity = openTopUp()
        activity.type("0891111111")

        assertTrue(activity.at(R.id.nav_host_fragment, R.id.top_up_amount))
        assertEquals(listOf("0891111111:"), PaymentRoutes.favourites("topup"))
        // opened without an amount to reach, the page shows no upsell line
        assertTrue(settle { texts(activity.screen().findViewById(R.id.pay_amount_list)).contains("100") })
        assertTrue(texts(activity.screen().findViewById(R.id.pay_amount_list)).contains("Top up 300 and get 1 GB. Details"))
        assertEquals(View.GONE, activity.screen().findViewById<View>(R.id.pay_upsell_container).visibility)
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

    /** The number page's terms link reads on its header; the amounts page shows its back arrow below the action bar, and its price, Next and upsell line within the window with the header expanded. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theAmountsPageLiesBetweenTheBarAndTheWindowsBottom() {
        val activity = openTopUp()
        val header = (activity.screen().findViewById<View>(R.id.pay_app_bar).background as MaterialShapeDrawable).fillColor!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(activity.screen().findViewById<TextView>(R.id.pay_terms_text).currentTextColor, header) >= 4.5)
        activity.type("0891111111")
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.top_up_amount))
        assertTrue(settle { texts(activity.screen().findViewById(R.id.pay_amount_list)).contains("100") })

        assertTrue(activity.screen().findViewById<View>(R.id.pay_back_button).topInWindow() >= activity.actionBarBottom())
        val window = activity.window.decorView.height
        assertTrue(activity.screen().findViewById<View>(R.id.pay_price_text).bottomInWindow() <= window)
        assertTrue(activity.screen().findViewById<View>(R.id.pay_next_button).bottomInWindow() <= window)
        // on a phone's window an amount's upsell line shows whole with the header expanded
        activity.statusBar(24, 48)
        assertTrue(clickRow({ activity.screen().findViewById(R.id.pay_amount_list) }, "Top up 300 and get 1 GB. Details"))
        val upsell = activity.screen().findViewById<View>(R.id.pay_upsell_container)
        val shown = Rect()
        assertTrue(settle { upsell.isShown } && upsell.getGlobalVisibleRect(shown) && shown.height() == upsell.height && shown.bottom <= window - 48)
    }

    /** The terms opened from the number page read once, also after the screen turns. */
    @Test
    fun theTermsReadOnceAfterTurning() {
        signIn("0811111111")
        val controller = Robolectric.buildActivity(PaymentActivity::class.java).setup()
        assertTrue(controller.get().at(R.id.nav_host_fragment, R.id.enter_number))
        controller.get().screen().findViewById<View>(R.id.pay_terms_text).performClick()
        assertTrue(controller.get().at(R.id.nav_host_fragment, R.id.pay_payment_terms))
        assertTrue(settle { texts(controller.get().top(R.id.nav_host_fragment)!!.view!!).any { it.contains("are made in Baht.") } })
        val asked = StandInServer.start().requests().count { it == "POST /payment/terms" }
        val activity = controller.recreate().get()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_payment_terms))
        assertTrue(settle { StandInServer.start().requests().count { it == "POST /payment/terms" } == asked + 1 })
        val terms = activity.top(R.id.nav_host_fragment)!!.view!!.findViewById<TextView>(R.id.pay_tv_term_condition)
        assertTrue(settle { terms.text.contains("are made in Baht.") })
        assertEquals(1, Regex("are made in Baht.").findAll(terms.text).count())
    }

    /** A postpaid number isn't topped up: asked, the user goes to its bills instead. */
    @Test
    fun aPostpaidNumberGoesToItsBills() {
        val activity = openTopUp()
        activity.type("0812222222")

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

    /** Nine digits are no number yet: the field holds them in its groups, nothing is sent, the page stays. */
    @Test
    fun nineDigitsAreNotChecked() {
        val activity = openTopUp()
        val sent = StandInServer.start().requests().size
        activity.type("089333040")

        assertEquals("089-333-040", activity.field().text.toString())
        assertEquals(R.id.enter_number, activity.nav(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals(emptyList<String>(), StandInServer.start().requests().drop(sent).filter { it.contains("network-type") })
    }

    /** A whole number pasted at once is checked like one typed: the amounts page opens. */
    @Test
    fun aPastedNumberIsChecked() {
        val activity = openTopUp()
        activity.field().onCreateInputConnection(EditorInfo())!!.commitText("0891111111", 1)

        assertEquals("089-111-1111", activity.field().text.toString())
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.top_up_amount))
    }

    /** A number the top-up adds to the favourites opens in the favourites editor. */
    @Test
    fun aFavouriteTheTopUpAddedOpensInTheEditor() {
        PaymentRoutes.addAccount("0893330404", "PREPAID", null, "owner-3", "Dao Rakdee", null)
        val activity = openTopUp()
        activity.type("0893330404")
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.top_up_amount))
        activity.onBackPressed()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.enter_number))

        findText({ activity.screen() }, "Edit")!!.performClick()
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_edit_favourites))
        assertTrue(clickRow({ activity.top(R.id.nav_host_fragment)?.view }, "089-333-0404"))
        assertTrue(activity.at(R.id.nav_host_fragment, R.id.pay_remove_favourite))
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
