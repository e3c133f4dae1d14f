package norterio

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.NoData
import com.norterio.common.core.domain.base.model.ServerError
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.payment.model.BillingAccount
import com.norterio.common.core.domain.payment.model.InvoiceRequest
import com.norterio.common.core.domain.payment.model.InvoiceResponse
import com.norterio.common.core.domain.payment.model.Invoice
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One number's bill on the bill screens. The names are the ones the bill screen reads; what each
 * holds: [billingAccountNumber] the number billed, [advanceChargeNo] the numbers billed with it,
 * [inquiryId] the owner's name, [amount] the advance payment chosen, [operatorCode] whether an
 * advance payment is added, [dueDate] the unpaid invoices, [operatorName] the open-signal charge,
 * [advanceAmount] the amount to pay, [outstandingBalance] the amount due, [minPayAmount] the least
 * that may be paid.
 */
data class MyBillItem(
    val billingAccountNumber: String?,
    val advanceChargeNo: List<String>?,
    val inquiryId: String?,
    val amount: Double?,
    val operatorCode: Boolean,
    val dueDate: List<Invoice>?,
    val operatorName: Double?,
    val advanceAmount: Double?,
    val outstandingBalance: Double,
    val minPayAmount: Double,
    val baNumber: String?,
    val isSelected: Boolean = true
) {
    /** What paying this bill costs: the amount to pay and the advance payment, when added. */
    val total: Double get() = (advanceAmount ?: 0.0) + (if (operatorCode) amount ?: 0.0 else 0.0)

    companion object {
        fun of(response: InvoiceResponse) = response.invoiceList.orEmpty().sumOf { it.outstandingBalance }.let { due ->
            MyBillItem(
                response.mobileNumber, listOf(response.mobileNumber), response.fullName, null, false,
                response.invoiceList, response.opensignal, due, due, response.minPayAmount, response.billingAddressNumber
            )
        }
    }
}

/** An amount chosen for the bill at [index] (of [mobileNumber], when known). */
data class BillAmountChange(val amount: Double, val index: Int, val mobileNumber: String)

/** An advance payment of [amount] for the bill at [accountPickedIndex]. */
data class AdvancePaymentRequest(val amount: Double, val accountPickedIndex: Int, val paymentType: String)

/** An amount to pay for the bill at [modeId], as the option [paymentOption] (FULL, MIN, CUSTOM) gives it. */
data class PayBillRequest(val amountToPay: Double, val modeId: Int, val paymentOption: String)

/** The amount now due on another number's bill. */
data class OtherBillAmount(val phoneNumber: String, val otherBillAmountDue: Double)

/** A question with two answers, shown by the yes/no dialog (see [YesNoDialogArgs]). */
data class DialogData(
    val title: String?,
    val desc: String,
    val buttonOne: String?,
    val buttonTwo: String?,
    val requestCode: Int
) {
    fun toBundle(): Bundle = YesNoDialogArgs(desc, title, buttonOne, negativeButtonLabel = buttonTwo, requestCode = requestCode).toBundle()
}

/** A notice with two answers, shown by the yes/no dialog (see [YesNoDialogArgs]). */
data class NoticeDialogData(
    val title: String?,
    val desc: String,
    val button1Text: String?,
    val button2Text: String?,
    val requestCode: Int
) {
    fun toBundle(): Bundle = DialogData(title, desc, button1Text, button2Text, requestCode).toBundle()
}

/** A parcelable event handed to the payment screen as its start arguments (see [PaymentMethod2FragmentArgs]). */
class EventBundle<T : Parcelable>(private val event: T) {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("paymentInfo", event) }
}

/**
 * What the bill screens and their dialogs tell each other in one activity: amounts chosen in the
 * amount dialogs, cancels, the host's header (scroll, loading), numbers handed on, the result.
 */
class PayBillEventViewModel @Inject constructor() : ViewModel() {
    val editAmountResult = SingleLiveEvent<BillAmountChange?>()
    val editAmountCancelled = SingleLiveEvent<Unit>()
    val editAdvanceAmountResult = SingleLiveEvent<BillAmountChange?>()
    val editAdvanceAmountCancelled = SingleLiveEvent<Unit>()
    val showOtherBillAmountEvent = SingleLiveEvent<OtherBillAmount?>()
    val showOtherBillTermNoAmount = SingleLiveEvent<OtherBillAmount?>()
    val selectPaymentEvent = SingleLiveEvent<Unit>()
    val selectPaymentMethodClickEvent = SingleLiveEvent<Unit>()

    /** Whether the advance-payment editor is open (the host then doesn't open it again). */
    var isAdvanceAmountShown = false

    val uiState = MutableLiveData<UIState>()
    val scrollOffset = MutableLiveData(0f)
    val amountVisibility = MutableLiveData(1f)
    val loading = MutableLiveData(false)

    private val backToHome = SingleLiveEvent<Unit>()
    private val phoneNumber = MutableLiveData<String?>()
    private val returnResult = SingleLiveEvent<Unit>()
    private val result = SingleLiveEvent<Parcelable>()
    val favouritesDismissed = SingleLiveEvent<Unit>()

    fun updateUiState(state: UIState) {
        uiState.value = state
    }

    fun cancel() {
        isAdvanceAmountShown = false
        editAmountCancelled.call()
        editAdvanceAmountCancelled.call()
    }

    /** An advance payment chosen in the advance-payment dialog. */
    fun submit(request: AdvancePaymentRequest) {
        isAdvanceAmountShown = false
        editAdvanceAmountResult.value = BillAmountChange(request.amount, request.accountPickedIndex, "")
        showOtherBillTermNoAmount.value = OtherBillAmount("", request.amount)
    }

    /** An amount to pay chosen in the payment-amount dialog. */
    fun postEvent(request: PayBillRequest) {
        editAmountResult.value = BillAmountChange(request.amountToPay, request.modeId, "")
        showOtherBillAmountEvent.value = OtherBillAmount("", request.amountToPay)
    }

    fun updateScrollOffset(offset: Float) {
        scrollOffset.value = offset
    }

    fun changePayForOtherAmountVisibility(alpha: Float) {
        amountVisibility.value = alpha
    }

    fun onLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun backToHomeEvent(): LiveData<Unit> = backToHome

    fun onBackToHome() = backToHome.call()

    /** A number handed to the pay-for-other screen (as if typed). */
    fun phoneNumberEvent(): LiveData<String?> = phoneNumber

    fun setPhoneNumber(number: String?) {
        phoneNumber.value = number
    }

    fun clearPhoneNumberEvent() {
        phoneNumber.value = null
    }

    fun returnResultEvent(): LiveData<Unit> = returnResult

    fun onPickContact() = returnResult.call()

    /** What the bill screens hand back to the home host (under "PayBillData"). */
    fun resultEvent(): LiveData<Parcelable> = result

    fun sendEvent(event: Parcelable) {
        result.value = event
    }

    fun dismissed() = favouritesDismissed.call()

    fun selectMyBill() = selectPaymentEvent.call()

    fun selectPayForOther() = selectPaymentMethodClickEvent.call()
}

/**
 * The user's bills: those of the number in use and of the numbers billed with it, which to pay
 * and how much; the total is what the pay button sends to the payment screen.
 */
class MyBillViewModel @Inject constructor(
    private val service: PaymentApiService,
    private val session: UserSessionStore
) : ViewModel() {

    /** The number whose bills are shown: the number in use. */
    val verifyNorteRioInfo: LiveData<String?> = MutableLiveData(session.activeNumber)
    val mobileNumber = MutableLiveData<String?>()
    val bills = MutableLiveData<List<MyBillItem>?>()
    val totalAmount = MutableLiveData(0.0)
    val validToken = MutableLiveData<Boolean?>()
    val isLoading = MutableLiveData(false)
    val uiState = MutableLiveData<UIState>()
    val errorEvent = SingleLiveEvent<ErrorResponse?>()
    val emptyEvent = SingleLiveEvent<Unit>()
    val termConditionEvent = SingleLiveEvent<Unit>()
    val confirmDialogEvent = SingleLiveEvent<Unit>()
    val editAdvanceAmountEvent = SingleLiveEvent<Unit>()

    /** The billing accounts of the bills loaded. */
    var billingAccounts: List<BillingAccount>? = null
        private set

    private var advanceIndex = -1

    fun updateVerifyNorteRioInfo(number: String?) {
        if (number.isNullOrEmpty() || number == mobileNumber.value) return
        mobileNumber.value = number
        fetchBills()
    }

    fun fetchBills() {
        val number = mobileNumber.value ?: return emptyEvent.call()
        isLoading.value = true
        uiState.value = Loading
        viewModelScope.launch {
            runCatching { service.getMyBills(InvoiceRequest(number)) }
                .onSuccess { responses ->
                    validToken.value = true
                    billingAccounts = responses.map { BillingAccount(it.invoiceList.orEmpty().sumOf { i -> i.outstandingBalance }.toString(), it.billingAddressNumber, it.mobileNumber) }
                    val items = responses.map { MyBillItem.of(it) }
                    bills.value = items
                    uiState.value = if (items.isEmpty()) NoData else HasData
                    if (items.isEmpty()) emptyEvent.call()
                    refreshTotal()
                }
                .onFailure {
                    val error = paymentError(it)
                    uiState.value = ServerError(error.description)
                    errorEvent.value = error
                }
            isLoading.value = false
        }
    }

    fun resetBills() {
        bills.value = null
        totalAmount.value = 0.0
    }

    private fun update(index: Int, change: (MyBillItem) -> MyBillItem) {
        val list = bills.value ?: return
        if (index !in list.indices) return
        bills.value = list.mapIndexed { i, item -> if (i == index) change(item) else item }
    }

    /** Selects or unselects the bill at [index]. */
    fun selectBill(index: Int) {
        update(index) { it.copy(isSelected = !it.isSelected) }
        refreshTotal()
    }

    /** Pays the bill at [BillAmountChange.index] alone. */
    fun sendBillSelection(change: BillAmountChange) {
        bills.value = bills.value?.mapIndexed { i, item -> item.copy(isSelected = i == change.index) }
        refreshTotal()
    }

    fun removeBill(index: Int) {
        val list = bills.value ?: return
        if (index !in list.indices) return
        bills.value = list.filterIndexed { i, _ -> i != index }
        refreshTotal()
    }

    fun setAdvanceIndex(index: Int) {
        advanceIndex = index
    }

    /** The amount to pay of the bill at the change's index (the advance dialog's bill, if one was set). */
    fun updateBillAmount(change: BillAmountChange) {
        if (advanceIndex >= 0) return
        update(change.index) { it.copy(advanceAmount = change.amount) }
    }

    /** The advance payment of the advance dialog's bill. */
    fun updateAdvanceAmount(change: BillAmountChange) {
        update(if (advanceIndex >= 0) advanceIndex else change.index) { it.copy(amount = change.amount, operatorCode = true) }
        advanceIndex = -1
    }

    fun refreshTotal() {
        totalAmount.value = bills.value.orEmpty().filter { it.isSelected }.sumOf { it.total }
    }

    fun onEditAmountOpened() = LeveledLog.debug("my bill: amount editor opened")

    fun onEditCancelled() {
        advanceIndex = -1
    }

    fun trackAmountEdited(number: String, amount: String) = LeveledLog.debug("my bill: amount of %s set to %s", number, amount)

    fun trackPayClicked(amount: String, module: String) = LeveledLog.debug("my bill: pay %s (%s)", amount, module)

    /** The advance payment of the first bill. */
    fun onActionClicked() = editAdvanceAmountEvent.call()

    /** The terms of payment. */
    fun onSecondaryClicked() = termConditionEvent.call()
}

/** The advance-payment dialog (its state lives in the dialog; results go through [PayBillEventViewModel]). */
class AdvancePaymentDialogViewModel : ViewModel()

/** The payment-amount dialog (its state lives in the dialog; results go through [PayBillEventViewModel]). */
class PaymentModifyDialogViewModel : ViewModel()
