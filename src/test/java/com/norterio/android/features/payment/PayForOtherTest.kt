package com.norterio.android.features.payment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.norterio.android.features.payment.ui.PayBillActivity
import com.norterio.resource_base.view.PhoneTextField
import norterio.ActivityDestination
import norterio.EnterOtherNumberViewModel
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
import org.robolectric.RuntimeEnvironment

/** Paying for another number against the stand-in server: the number, its bill and terms, the favourites. */
@RunWith(RobolectricTestRunner::class)
class PayForOtherTest {

    @Before
    fun server() {
        StandInServer.start()
        PaymentRoutes.reset()
    }

    private fun openOtherNumber(): PayBillActivity {
        signIn("0811111111")
        val activity = Robolectric.buildActivity(PayBillActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.pay_pay_for_other_choice).performClick()
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.enter_other_number))
        return activity
    }

    private fun PayBillActivity.screen() = top(R.id.pay_bill_nav_host)!!.view!!

    private fun PayBillActivity.enter(number: String) {
        val field = screen().findViewById<PhoneTextField>(R.id.pay_phone_number_text_field)
        field.binding.etPhone.setText(number)
        field.binding.etPhone.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** A postpaid number typed shows its bill and terms, and joins the favourites. */
    @Test
    fun anotherNumbersBillIsShownWithItsTerms() {
        val activity = openOtherNumber()
        activity.enter("0821111111")

        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.otherBill))
        assertTrue(settle { texts(activity.screen()).contains("650.75") })
        assertEquals(listOf("0821111111:"), PaymentRoutes.favourites("payment"))

        activity.screen().findViewById<View>(R.id.pay_item_pay_other_pay_bill_pay).performClick()
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.pay_other_terms))
        assertTrue(settle {
            activity.top(R.id.pay_bill_nav_host)?.view?.findViewById<TextView>(R.id.pay_tv_condition)?.text.toString()
                .startsWith("Payments of payment are made in Baht.")
        })
    }

    /** A number that isn't a 10-digit mobile number is refused in the field; nothing is sent. */
    @Test
    fun aMalformedNumberIsRefusedBeforeAnythingIsSent() {
        val activity = openOtherNumber()
        val sent = StandInServer.start().requests().size
        activity.enter("08211")

        val error = activity.screen().findViewById<TextView>(R.id.tvError)
        assertTrue(settle { error.text.toString() == EnterOtherNumberViewModel.INVALID_NUMBER })
        assertEquals(R.id.enter_other_number, activity.nav(R.id.pay_bill_nav_host).currentDestination!!.id)
        assertEquals(emptyList<String>(), StandInServer.start().requests().drop(sent).filter { it.contains("network-type") || it.contains("bill") })
    }

    /** A corporate number is explained, not paid for. */
    @Test
    fun aCorporateNumberIsExplained() {
        val activity = openOtherNumber()
        activity.enter("0881111111")
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.pay_bill_message))
    }

    /** A favourite picked in the editor and confirmed is removed on the server. */
    @Test
    fun favouritesAreRemovedInTheirEditor() {
        PaymentRoutes.addFavourite("payment", "0821111111", "Malee")
        PaymentRoutes.addFavourite("payment", "0812222222", "Somsri")
        val activity = openOtherNumber()
        assertTrue(clickRow({ activity.screen() }, "Edit") || findText({ activity.screen() }, "Edit")!!.performClick())
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.pay_edit_payment_favourites))

        assertTrue(clickRow({ activity.top(R.id.pay_bill_nav_host)?.view }, "Malee"))
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.pay_remove_payment_favourite))
        val question = activity.top(R.id.pay_bill_nav_host)!!.view!!
        assertEquals("Remove 082-111-1111 from favourites", question.findViewById<TextView>(R.id.pay_btn_remove_favorite).text.toString())
        question.findViewById<View>(R.id.pay_btn_confirm).performClick()

        assertTrue(settle { PaymentRoutes.favourites("payment") == listOf("0812222222:Somsri") })
    }

    /** A favourite whose removal the server refuses is shown in the editor again. */
    @Test
    fun aFavouriteNotRemovedOnTheServerComesBack() {
        val server = StandInServer.start()
        server.on("POST", "/payment/favourites/update") { StandInServer.Response.json(500, "{}") }
        try {
            PaymentRoutes.addFavourite("payment", "0821111111", "Malee")
            PaymentRoutes.addFavourite("payment", "0812222222", "Somsri")
            val activity = openOtherNumber()
            assertTrue(clickRow({ activity.screen() }, "Edit") || findText({ activity.screen() }, "Edit")!!.performClick())
            assertTrue(clickRow({ activity.top(R.id.pay_bill_nav_host)?.view }, "Malee"))
            assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.pay_remove_payment_favourite))
            activity.top(R.id.pay_bill_nav_host)!!.view!!.findViewById<View>(R.id.pay_btn_confirm).performClick()
            assertTrue(settle { "POST /payment/favourites/update" in server.requests() })
            assertTrue(findText({ activity.top(R.id.pay_bill_nav_host)?.view }, "Malee") != null)
        } finally {
            PaymentRoutes().register(server)
        }
    }

    /** Opened for a number to pay for (as the home host opens it), the bill screen starts at that number. */
    @Test
    fun openedForANumberItStartsAtPayingForIt() {
        PaymentRoutes.addAccount("0865550101", "POSTPAID", null, "owner-5", "Dao Rakdee", null, 275.40)
        signIn("0811111111")
        val intent = ActivityDestination.PayBill("0865550101").intent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(PayBillActivity::class.java, intent).setup().get()

        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.enter_other_number))
        val field = activity.screen().findViewById<PhoneTextField>(R.id.pay_phone_number_text_field).binding.etPhone
        assertTrue(settle { field.text.filter { it.isDigit() }.toString() == "0865550101" })
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.otherBill))
        assertTrue(settle { texts(activity.screen()).contains("275.40") })
    }

    /** Opened for a number whose bill is then shown, the bill screen turned stays at that bill. */
    @Test
    fun openedForANumberAndTurnedItStaysAtTheBill() {
        PaymentRoutes.addAccount("0865550101", "POSTPAID", null, "owner-5", "Dao Rakdee", null, 275.40)
        signIn("0811111111")
        val intent = ActivityDestination.PayBill("0865550101").intent(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(PayBillActivity::class.java, intent).setup()
        assertTrue(controller.get().at(R.id.pay_bill_nav_host, R.id.enter_other_number))
        val field = controller.get().screen().findViewById<PhoneTextField>(R.id.pay_phone_number_text_field).binding.etPhone
        assertTrue(settle { field.text.filter { it.isDigit() }.toString() == "0865550101" })
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(controller.get().at(R.id.pay_bill_nav_host, R.id.otherBill))

        val activity = controller.recreate().get()
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.otherBill))
    }

    /** A number paid for joins the favourites and opens in the favourites editor. */
    @Test
    fun aFavouriteAddedByPayingOpensInTheEditor() {
        PaymentRoutes.addAccount("0867770303", "POSTPAID", null, "owner-7", "Dao Rakdee", null, 410.0)
        val activity = openOtherNumber()
        activity.enter("0867770303")
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.otherBill))
        activity.findViewById<View>(R.id.pay_pay_for_other_choice).performClick()
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.enter_other_number))

        assertTrue(findText({ activity.screen() }, "Edit")!!.performClick())
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.pay_edit_payment_favourites))
        assertTrue(clickRow({ activity.top(R.id.pay_bill_nav_host)?.view }, "086-777-0303"))
        assertTrue(activity.at(R.id.pay_bill_nav_host, R.id.pay_remove_payment_favourite))
    }
}
