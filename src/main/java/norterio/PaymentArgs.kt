package norterio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.android.features.payment.ui.cash_card.event.GoToCashCardPaymentEvent
import com.norterio.android.features.payment.ui.id_card.event.GoToIdCardFieldDialog
import com.norterio.android.features.payment.ui.method.PaymentEventData
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import com.norterio.android.features.payment.ui.post_to_pre.event.GoToReSelectAmountEvent
import com.norterio.android.features.payment.ui.promptpay.event.GoToQrPromptPayEvent
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentDataType

/*
 * The payment screens' navigation arguments and directions, as the navigation build step (Safe
 * Args) makes them from the graphs res/xml/feature_payment_nav_graph.xml (the payment screen) and
 * res/xml/pay_bill_nav_graph.xml (the bill screen).
 */

/** Directions to [actionId] with the arguments [bundle]. */
private class PaymentDirections(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

private fun strings(vararg pairs: Pair<String, String?>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

private fun Bundle.required(key: String): String =
    requireNotNull(getString(key)) { "Required argument \"$key\" is missing and does not have an android:defaultValue" }

private inline fun <reified T : Parcelable> Bundle.parcel(key: String): T {
    classLoader = T::class.java.classLoader
    return requireNotNull(getParcelable(key)) { "Required argument \"$key\" is missing and does not have an android:defaultValue" }
}

/** The payment screen's start arguments when it opens at the payment methods. */
data class PaymentActivityArgs(val paymentInfo: GoToSelectPaymentMethodEvent) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("paymentInfo", paymentInfo) }
}

/** The top-up amounts opened at once for [number] (the amounts screen's arguments, [defaultPrice] preset). */
data class TopUpAmountArgs(val number: String, val price: String, val cvrEnabled: Boolean, val defaultPrice: String?) : NavArgs {
    fun toBundle() = SelectAmountFragmentArgs(number, !cvrEnabled, null, defaultPrice ?: price.ifEmpty { null }).toBundle()
}

data class SelectAmountFragmentArgs(
    val phoneNumber: String? = null,
    val hideUpsell: Boolean = false,
    val headerTitle: String? = null,
    val amount: String? = null
) : NavArgs {
    fun toBundle() = strings("phoneNumber" to phoneNumber, "headerTitle" to headerTitle, "amount" to amount).apply {
        putBoolean("hideUpsell", hideUpsell)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) =
            SelectAmountFragmentArgs(b.getString("phoneNumber"), b.getBoolean("hideUpsell"), b.getString("headerTitle"), b.getString("amount", "0"))
    }
}

data class PaymentMethod2FragmentArgs(val paymentInfo: GoToSelectPaymentMethodEvent, val paymentOption: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("paymentInfo", paymentInfo)
        putString("paymentOption", paymentOption)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PaymentMethod2FragmentArgs(b.parcel("paymentInfo"), b.getString("paymentOption"))
    }
}

data class CashCardFieldArgs(val event: GoToCashCardPaymentEvent) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = CashCardFieldArgs(b.parcel("event"))
    }
}

data class CvvFieldArgs(val card: String, val cardLabel: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = CvvFieldArgs(b.required("card"), b.required("cardLabel"))
    }
}

data class QrPromptPayFragmentArgs(val payload: GoToQrPromptPayEvent) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("payload", payload) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = QrPromptPayFragmentArgs(b.parcel("payload"))
    }
}

data class RemoveCardArgs(val number: String, val name: String) : NavArgs {
    fun toBundle() = strings("number" to number, "name" to name)

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RemoveCardArgs(b.required("number"), b.required("name"))
    }
}

data class RemoveFavoriteDialogFragmentArgs(val number: String, val prefix: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RemoveFavoriteDialogFragmentArgs(b.required("number"), b.required("prefix"))
    }
}

data class RemovePaymentFavoriteDialogArgs(val number: String, val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RemovePaymentFavoriteDialogArgs(b.required("number"), b.required("name"))
    }
}

data class OtherBillFragmentArgs(val msisdn: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = OtherBillFragmentArgs(b.required("msisdn"))
    }
}

data class PaymentModifyDialogArgs(
    val selectedOptionId: String,
    val minPayAmount: String,
    val amountToPay: String,
    val outstandingBalance: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) =
            PaymentModifyDialogArgs(b.required("selectedOptionId"), b.required("minPayAmount"), b.required("amountToPay"), b.required("outstandingBalance"))
    }
}

/** The advance-payment dialog's arguments. */
data class AdvanceViewModel(
    val selectedAccountIndex: String,
    val overpaidAmount: String,
    val mobile: String,
    val overpaidRemaining: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) =
            AdvanceViewModel(b.required("selectedAccountIndex"), b.required("overpaidAmount"), b.required("mobile"), b.required("overpaidRemaining"))
    }
}

data class PaymentErrorDialogArgs(val title: String?, val message: String?) : NavArgs {
    fun toBundle() = strings("title" to title, "message" to message)

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PaymentErrorDialogArgs(b.getString("title"), b.getString("message"))
    }
}

data class PostToPreTopupFragmentArgs(val data: GoToIdCardFieldDialog) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PostToPreTopupFragmentArgs(b.parcel("data"))
    }
}

data class SelectAmountBottomSheetDialogArgs(val data: GoToReSelectAmountEvent) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = SelectAmountBottomSheetDialogArgs(b.parcel("data"))
    }
}

private fun parcel(key: String, value: Parcelable) = Bundle().apply { putParcelable(key, value) }

private fun alert(title: String?, message: String?) = AlertDialogArgs(title, message).toBundle()

/** The bill screen's directions. */
object MyBillFragmentDirections {
    @JvmStatic
    fun actionToPaymentTermCondition(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_bill_terms)

    @JvmStatic
    fun actionToEditAmount(selectedOptionId: String, minPayAmount: String, amountToPay: String, outstandingBalance: String): NavDirections =
        PaymentDirections(
            R.id.pay_action_edit_amount,
            strings("selectedOptionId" to selectedOptionId, "minPayAmount" to minPayAmount, "amountToPay" to amountToPay, "outstandingBalance" to outstandingBalance)
        )

    @JvmStatic
    fun actionToEditAdvanceAmount(selectedAccountIndex: String, overpaidAmount: String, mobile: String, overpaidRemaining: String): NavDirections =
        PaymentDirections(
            R.id.pay_action_edit_advance_amount,
            strings("selectedAccountIndex" to selectedAccountIndex, "overpaidAmount" to overpaidAmount, "mobile" to mobile, "overpaidRemaining" to overpaidRemaining)
        )
}

/** Another number's bill's directions (the amount dialogs are the bill screen's). */
object OtherBillFragmentDirections {
    @JvmStatic
    fun actionOtherBillFragmentToEditAmountFragment(a: String, b: String, c: String, d: String) = MyBillFragmentDirections.actionToEditAmount(a, b, c, d)

    @JvmStatic
    fun actionOtherBillFragmentToEditAdvanceAmountFragment(a: String, b: String, c: String, d: String) =
        MyBillFragmentDirections.actionToEditAdvanceAmount(a, b, c, d)

    @JvmStatic
    fun actionOtherBillFragmentToPaymentTermConditionFragment(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_other_terms)
}

/** Pay for another number's directions. */
object PayForOtherDirections {
    @JvmStatic
    fun editFavouriteNumber(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_edit_payment_favourites)

    @JvmStatic
    fun paymentTermCondition(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_other_terms)

    @JvmStatic
    fun selectAmount(msisdn: String): NavDirections = PaymentDirections(R.id.pay_action_other_bill, strings("msisdn" to msisdn))

    @JvmStatic
    fun messageDialog(title: String? = null, desc: String? = null): NavDirections = PaymentDirections(R.id.pay_action_message, alert(title, desc))
}

/** The top-up number's and favourites' directions. */
object PaymentNavigation {
    @JvmStatic
    fun actionToEditFavoriteNumber(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_edit_favourites)

    @JvmStatic
    fun actionToPaymentTermCondition(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_terms)

    @JvmStatic
    fun actionToSelectAmount(phoneNumber: String, headerTitle: String?): NavDirections =
        PaymentDirections(R.id.pay_action_select_amount, SelectAmountFragmentArgs(phoneNumber, false, headerTitle).toBundle())

    @JvmStatic
    fun actionToNumberTypeDialog(title: String?, message: String?): NavDirections = PaymentDirections(R.id.pay_action_message, alert(title, message))

    /** The removal question of a pay-for-other favourite. */
    @JvmStatic
    fun toFavourite(number: String, name: String): NavDirections =
        PaymentDirections(R.id.pay_action_remove_payment_favourite, strings("number" to number, "name" to name))
}

object EditFavoriteNumberDialogFragmentDirections {
    @JvmStatic
    fun actionToUpdateNameNumber(number: String, prefix: String): NavDirections =
        PaymentDirections(R.id.pay_action_remove_favourite, strings("number" to number, "prefix" to prefix))
}

object SelectAmountFragmentDirections {
    @JvmStatic
    fun toPaymentTermCondition(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_terms)

    @JvmStatic
    fun toPaymentMethod(paymentInfo: GoToSelectPaymentMethodEvent, paymentOption: String? = null): NavDirections =
        PaymentDirections(R.id.pay_action_payment_method, PaymentMethod2FragmentArgs(paymentInfo, paymentOption).toBundle())
}

object PostToPreTopupFragmentDirections {
    @JvmStatic
    fun toIdCardField(data: GoToIdCardFieldDialog): NavDirections = PaymentDirections(R.id.pay_action_id_card_field, parcel("data", data))

    @JvmStatic
    fun toReSelectAmount(data: GoToReSelectAmountEvent): NavDirections = PaymentDirections(R.id.pay_action_reselect_amount, parcel("data", data))
}

object PaymentMethod2FragmentDirections {
    @JvmStatic
    fun actionToCashCardPayment(event: GoToCashCardPaymentEvent): NavDirections = PaymentDirections(R.id.pay_action_cash_card, parcel("event", event))

    @JvmStatic
    fun actionToQrPromptPay(payload: GoToQrPromptPayEvent): NavDirections = PaymentDirections(R.id.pay_action_qr_prompt_pay, parcel("payload", payload))

    @JvmStatic
    fun actionToPwaWebView(url: String? = null, callback: String? = null, paymentPage: String? = null, title: String? = null): NavDirections =
        PaymentDirections(R.id.pay_action_web_view, strings("url" to (url ?: paymentPage), "reloadUrl" to callback, "title" to title))

    @JvmStatic
    fun actionToAisTopUp(data: GoToIdCardFieldDialog): NavDirections = PaymentDirections(R.id.pay_action_post_to_pre, parcel("data", data))

    @JvmStatic
    fun actionToCvvDialog(card: String, cardLabel: String): NavDirections = PaymentDirections(R.id.pay_action_cvv, strings("card" to card, "cardLabel" to cardLabel))

    @JvmStatic
    fun actionToPaymentComplete(items: List<ReviewPaymentDataType>, data: PaymentEventData): NavDirections =
        PaymentDirections(R.id.pay_action_payment_complete, Bundle().apply {
            putParcelableArrayList("items", ArrayList(items))
            putParcelable("data", data)
        })
}

object ListBankNameFragmentDirections {
    @JvmStatic
    fun actionToPaymentWebView(url: String? = null, callback: String? = null, paymentPage: String? = null, title: String? = null) =
        PaymentMethod2FragmentDirections.actionToPwaWebView(url, callback, paymentPage, title)
}

/** Where the PromptPay page goes. */
sealed class PromptPayDirections {
    abstract fun toDirections(): NavDirections

    /** Back to the start of the payment screen. */
    object Home : PromptPayDirections() {
        override fun toDirections(): NavDirections = ActionOnlyNavDirections(R.id.pay_action_home)
    }
}

/** Destinations the payment screens open by id. */
object NavigationIds {
    @JvmField
    val yesNoDialog = R.id.pay_yes_no_dialog
}
