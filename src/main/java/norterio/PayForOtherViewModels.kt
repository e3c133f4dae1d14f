package norterio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.payment.ui.topup.enter_number.favourite_number.FavouriteNumberDataType
import com.norterio.android.features.payment.ui.topup.enter_number.my_number.MyNumberDataType
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.ServerError
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.payment.model.BillingAccount
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import com.norterio.common.core.domain.payment.model.FavouriteNumberRequest
import com.norterio.common.core.domain.payment.model.Invoice
import com.norterio.common.core.domain.payment.model.InvoiceRequest
import com.norterio.common.core.domain.payment.model.InvoiceResponse
import com.norterio.common.core.domain.payment.model.NetworkTypeRequest
import com.norterio.common.core.domain.payment.model.PaymentAction
import com.norterio.common.core.domain.payment.model.PaymentMethodKey
import com.norterio.common.core.domain.payment.model.UpdateFavouriteNumberRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import javax.inject.Inject
import kotlinx.coroutines.launch

/** A number chosen to pay for (pay for another number). */
data class AmountItem(val number: String, val name: String? = null)

/**
 * Another number's bill on the pay-for-other screen. The names are the ones that screen reads; what
 * each holds: [accountNumber] the number billed, [amountDue] the numbers billed with it,
 * [advancePay] the owner's name, [instalmentAmount] the advance payment chosen,
 * [previousAmountDue] whether an advance payment is added, [serviceFee] the unpaid invoices,
 * [advanceUpdateAmount] the open-signal charge, [totalOutstandingAmount] the amount to pay,
 * [outstandingBalance] the amount due, [minPayAmount] the least that may be paid.
 */
data class PayBillItem(
    val accountNumber: String?,
    val amountDue: List<String>?,
    val advancePay: String?,
    val instalmentAmount: Double?,
    val previousAmountDue: Boolean,
    val serviceFee: List<Invoice>?,
    val advanceUpdateAmount: Double?,
    val totalOutstandingAmount: Double?,
    val outstandingBalance: Double,
    val minPayAmount: Double,
    val baNumber: String?,
    val selected: Boolean = true
) {
    fun isSelected() = selected

    /** What paying this bill costs: the amount to pay and the advance payment, when added. */
    val total: Double get() = (totalOutstandingAmount ?: 0.0) + (if (previousAmountDue) instalmentAmount ?: 0.0 else 0.0)
}

private const val PHONE_NUMBER = "0\\d{9}"

/**
 * Pay for another number: the number typed, picked from contacts or from the favourites. A number
 * that isn't a ten-digit mobile number is refused before anything is sent; a known postpaid number
 * goes on to its bill (and joins the favourites), a prepaid one asks to leave, a corporate or
 * unknown one is explained.
 */
class EnterOtherNumberViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    private val selectAmount = MutableLiveData<AmountItem?>()
    private val favourites = MutableLiveData<List<FavouriteNumberDataType>>()
    private val myNumberList = MutableLiveData<List<MyNumberDataType>>()
    private val favouriteResponses = MutableLiveData<List<FavouriteNumber>>()
    private val myNumberResponseList = MutableLiveData<List<String>>()
    private val selected = MutableLiveData<AmountItem?>()
    private val loading = MutableLiveData(false)
    private val contactPermission = SingleLiveEvent<Unit>()
    private val terms = SingleLiveEvent<Unit>()
    private val notFound = SingleLiveEvent<Unit>()
    private val corporate = SingleLiveEvent<Unit>()
    private val confirmDialog = SingleLiveEvent<Unit>()
    private val expandAppBar = SingleLiveEvent<Unit>()

    /** The state of the number field: an error names what is wrong with the number. */
    val phoneNumberUiState = MutableLiveData<UIState>(HasData)

    @Suppress("UNCHECKED_CAST")
    fun selectAmountEvent(): LiveData<AmountItem> = selectAmount as LiveData<AmountItem>
    fun clearSelectAmountEvent() {
        selectAmount.value = null
    }

    fun favouriteNumbers(): LiveData<List<FavouriteNumberDataType>> = favourites
    fun myNumbers(): LiveData<List<MyNumberDataType>> = myNumberList
    fun favouriteNumberResponses(): LiveData<List<FavouriteNumber>> = favouriteResponses
    fun myNumberResponses(): LiveData<List<String>> = myNumberResponseList
    fun selectedNumber(): LiveData<AmountItem?> = selected
    fun loadingState(): LiveData<Boolean> = loading
    fun requestContactPermissionEvent(): LiveData<Unit> = contactPermission
    fun paymentTermConditionEvent(): LiveData<Unit> = terms
    fun numberTypeNotFoundEvent(): LiveData<Unit> = notFound
    fun corporateNumberEvent(): LiveData<Unit> = corporate
    fun confirmDialogEvent(): LiveData<Unit> = confirmDialog
    fun expandAppBarEvent(): LiveData<Unit> = expandAppBar

    fun loadNumbers() {
        viewModelScope.launch {
            runCatching { service.getFavouriteNumbers(FavouriteNumberRequest(PaymentMethodKey.Module.PAYMENT)) }
                .onSuccess { list ->
                    favouriteResponses.value = list
                    favourites.value = favouriteItems(list, selected.value?.number)
                }
                .onFailure { LeveledLog.error(it) }
        }
    }

    fun onPhoneNumberChanged(number: String) {
        selected.value = AmountItem(number).takeIf { number.matches(Regex(PHONE_NUMBER)) }
        phoneNumberUiState.value = HasData
    }

    fun selectNumber(number: String, name: String?, isSelected: Boolean) {
        if (isSelected) validatePhoneNumber(number, name)
    }

    fun selectContactNumber(number: String) = validatePhoneNumber(number)

    fun pickContact() = contactPermission.call()

    fun onTermsClicked() = terms.call()

    fun onBackToHome() {
        selected.value = null
    }

    /** Checks [text] as a mobile number and, when it is one, asks the server what kind it is. */
    @JvmOverloads
    fun validatePhoneNumber(text: String, name: String? = null) {
        val number = text.replace("-", "").replace(" ", "")
        if (!number.matches(Regex(PHONE_NUMBER))) {
            phoneNumberUiState.value = ServerError(INVALID_NUMBER)
            expandAppBar.call()
            return
        }
        selected.value = AmountItem(number, name)
        loading.value = true
        viewModelScope.launch {
            runCatching { service.getNetworkType(NetworkTypeRequest(number)) }
                .onSuccess {
                    when {
                        !it.corporateType.isNullOrEmpty() -> corporate.call()
                        it.networkType.equals(POSTPAID, true) -> {
                            addFavourite(number, name)
                            selectAmount.value = AmountItem(number, name)
                        }
                        else -> confirmDialog.call()
                    }
                }
                .onFailure { notFound.call() }
            loading.value = false
        }
    }

    private suspend fun addFavourite(number: String, name: String?) {
        if (favouriteResponses.value.orEmpty().any { it.number == number }) return
        runCatching {
            service.updateFavouriteNumbers(
                UpdateFavouriteNumberRequest(PaymentMethodKey.Module.PAYMENT, PaymentAction.UPDATE, listOf(FavouriteNumber(name.orEmpty(), number)))
            )
        }.onSuccess {
            favouriteResponses.value = it
            favourites.value = favouriteItems(it, number)
        }
    }

    companion object {
        const val POSTPAID = "POSTPAID"
        const val INVALID_NUMBER = "Please enter a 10-digit mobile number starting with 0."
    }
}

/** The favourites as list items (a section, then one item each); none gives an empty list. */
fun favouriteItems(list: List<FavouriteNumber>, selected: String?): List<FavouriteNumberDataType> =
    if (list.isEmpty()) emptyList()
    else listOf<FavouriteNumberDataType>(FavouriteNumberDataType.Section) +
        list.map { FavouriteNumberDataType.Item(it.number.orEmpty(), it.name, it.number == selected) }

/**
 * Another number's bill: loaded for the number chosen, with the amount and advance payment the
 * amount dialogs choose; the total is what the payment screen is opened with.
 */
class OtherBillViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val myBills = MutableLiveData<List<PayBillItem>?>()
    val myBillTotalAmountDue = MutableLiveData(0.0)
    val payBillErrorResponse = SingleLiveEvent<ErrorResponse?>()
    val loading = MutableLiveData(false)
    val editAdvanceUpdateBillItemClicked = SingleLiveEvent<Unit>()

    private var number: String? = null
    private var amountToPay: Double? = null
    private var advanceAmount: Double? = null
    private var response: InvoiceResponse? = null

    fun getBillingAccount(): List<BillingAccount>? =
        response?.let { listOf(BillingAccount(myBillTotalAmountDue.value.toString(), it.billingAddressNumber, it.mobileNumber)) }

    fun loadAdvanceUpdateBill(phoneNumber: String) {
        number = phoneNumber
        loadAdvanceUpdateBill()
    }

    fun loadAdvanceUpdateBill() {
        val phone = number ?: return
        loading.value = true
        viewModelScope.launch {
            runCatching { service.getOtherBill(InvoiceRequest(phone)) }
                .onSuccess {
                    response = it
                    showBill(it)
                }
                .onFailure { payBillErrorResponse.value = paymentError(it) }
            loading.value = false
        }
    }

    private fun showBill(it: InvoiceResponse) {
        val due = it.invoiceList.orEmpty().sumOf { invoice -> invoice.outstandingBalance }
        val item = PayBillItem(
            it.mobileNumber, listOf(it.mobileNumber), it.fullName, advanceAmount, advanceAmount != null,
            it.invoiceList, it.opensignal, amountToPay ?: due, due, it.minPayAmount, it.billingAddressNumber
        )
        myBills.value = listOf(item)
        myBillTotalAmountDue.value = item.total
        if (due <= 0.0 && advanceAmount == null) editAdvanceUpdateBillItemClicked.call()
    }

    fun selectBillDetailAtIndex(index: Int) {
        myBills.value = myBills.value?.mapIndexed { i, item -> if (i == index) item.copy(selected = !item.selected) else item }
        myBillTotalAmountDue.value = myBills.value.orEmpty().filter { it.selected }.sumOf { it.total }
    }

    /** The amount to pay chosen in the payment-amount dialog. */
    fun setOtherBillAmount(amount: OtherBillAmount) {
        amountToPay = amount.otherBillAmountDue
    }

    /** The advance payment chosen in the advance-payment dialog (it is no amount to pay). */
    fun setOtherBillTermNoAmount(amount: OtherBillAmount) {
        amountToPay = null
        advanceAmount = amount.otherBillAmountDue
    }

    fun setBillingAccount(phoneNumber: String, amount: String) {
        if (phoneNumber.isNotEmpty()) number = phoneNumber
        LeveledLog.debug("other bill: %s to pay %s", number, amount)
    }

    fun selectedPaymentType() = LeveledLog.debug("other bill: terms opened")
    fun sendEventGoToSelectPaymentMethodHit() = LeveledLog.debug("other bill: pay %s", myBillTotalAmountDue.value)
    fun goToEditAmountScreen() = LeveledLog.debug("other bill: amount editor opened")

    fun onBack() {
        amountToPay = null
        advanceAmount = null
    }
}

/** The terms of paying for another number, from the server. */
class OtherPaymentTermConditionViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val conditionList = MutableLiveData<List<ConditionResponse>>()
    val conditionBuilder = StringBuilder()

    fun getCondition() {
        viewModelScope.launch {
            runCatching { service.getTerms(ConditionRequest(Module.PAYMENT, Message.REMARK)) }
                .onSuccess { conditionList.value = it }
                .onFailure { LeveledLog.error(it) }
        }
    }
}

/**
 * The favourites editor of pay-for-other: the favourites, those picked for removal (hidden until
 * saved), and the save, which removes them on the server.
 */
class EditPaymentFavoriteViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    private val compact = MutableLiveData(false)
    private val favorites = MutableLiveData<List<FavouriteNumber>>()
    private val removed = SingleLiveEvent<Unit>()
    private val pending = ArrayList<FavouriteNumber>()
    private var loaded: List<FavouriteNumber> = emptyList()

    fun isCompact(): MutableLiveData<Boolean> = compact
    fun favoriteNumbers(): LiveData<List<FavouriteNumber>> = favorites
    fun removeCompleted(): LiveData<Unit> = removed

    fun loadFavorites() {
        viewModelScope.launch {
            runCatching { service.getFavouriteNumbers(FavouriteNumberRequest(PaymentMethodKey.Module.PAYMENT)) }
                .onSuccess {
                    loaded = it
                    show()
                }
                .onFailure { LeveledLog.error(it) }
        }
    }

    private fun show() {
        favorites.value = loaded.filter { f -> pending.none { it.number == f.number } }
    }

    /** Removes [list] (the removal dialog confirmed them): hidden at once, removed on the server. */
    fun addFavorites(list: List<FavouriteNumber>) {
        pending.addAll(list)
        show()
        onConfirm()
    }

    /** Saves: the favourites picked for removal are removed on the server. */
    fun onConfirm() {
        if (pending.isEmpty()) return
        val items = pending.toList()
        val request = UpdateFavouriteNumberRequest(PaymentMethodKey.Module.PAYMENT, PaymentAction.DELETE, items)
        loaded = loaded.filter { f -> items.none { it.number == f.number } }
        pending.clear()
        viewModelScope.launch {
            runCatching { service.updateFavouriteNumbers(request) }
                .onSuccess { removed.call() }
                .onFailure {
                    LeveledLog.error(it)
                    loaded = loaded + items.filter { i -> loaded.none { it.number == i.number } }
                    show()
                }
        }
    }
}

/** The removal dialog of a pay-for-other favourite: the answer goes to the editor ([favoriteSelected]). */
class RemovePaymentFavoriteDialogViewModel @Inject constructor() : ViewModel() {
    val removeFavoriteSuccess = SingleLiveEvent<Unit>()
    val removedFavourite = SingleLiveEvent<FavouriteNumber>()

    fun removeFavorite() = removeFavoriteSuccess.call()

    fun favoriteSelected(): LiveData<FavouriteNumber> = removedFavourite
}
