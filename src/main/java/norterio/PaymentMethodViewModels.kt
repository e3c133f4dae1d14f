package norterio

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.norterio.android.features.payment.ui.cash_card.event.GoToCashCardPaymentEvent
import com.norterio.android.features.payment.ui.id_card.event.GoToIdCardFieldDialog
import com.norterio.android.features.payment.ui.promptpay.event.GoToQrPromptPayEvent
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentBill
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentDataType
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.payment.model.BankNameRequest
import com.norterio.common.core.domain.payment.model.BillingAccount
import com.norterio.common.core.domain.payment.model.CashCardPaymentRequest
import com.norterio.common.core.domain.payment.model.CreditCard
import com.norterio.common.core.domain.payment.model.PaymentLastUseResponse
import com.norterio.common.core.domain.payment.model.PaymentMethodData
import com.norterio.common.core.domain.payment.model.PaymentMethodKey
import com.norterio.common.core.domain.payment.model.PaymentMethodKey.Section
import com.norterio.common.core.domain.payment.model.PaymentMethodsRequest
import com.norterio.common.core.domain.payment.model.PaymentSdpgRequest
import com.norterio.common.core.domain.payment.model.PaymentSdpgResponse
import com.norterio.common.core.domain.payment.model.RemoveCardRequest
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.coroutines.launch
import net.glxn.qrgen.android.QRCode

/**
 * One way to pay in the payment-method list: its section (credit card, bank, QR, cash card, ...),
 * name and number (a saved card's), the saved card itself, its place in the list and whether it
 * is the one chosen. Other lists of payment methods extend it with items of their own.
 */
open class PaymentMethodItem(
    val section: Section?,
    val name: String,
    val number: String? = null,
    val iconResId: Int = 0,
    val creditCard: CreditCard? = null,
    var position: Int = 0,
    var isChecked: Boolean = false
) {
    fun setSelected(selected: Boolean) {
        isChecked = selected
    }

    fun isSelected(): Boolean = isChecked

    /** The payment type code of a way to pay for a package (see PackagePaymentMethodItem); none here. */
    open fun paymentType(): Int? = null
}

/** The CVV dialog is to be opened for [creditCard]; [paymentRequest] is the label it shows. */
class CvvRequest(val creditCard: CreditCard, val paymentRequest: String)

/** The CVV dialog is to be opened for the saved card [selectedCard] among [creditCards]. */
class SavedCardCvvRequest(val creditCards: List<CreditCard>, val selectedCard: PaymentLastUseResponse, val paymentRequest: String)

/** A payment the server answered as paid, with what was paid. */
class PaymentCompleted(val paymentItems: Collection<ReviewPaymentDataType>)

/**
 * The payment-method screen: the ways to pay from the server (saved cards with their banks, QR,
 * cash card, top-up...), the one chosen, the review of what is paid, and the payment sent: an
 * unpaid answer opens the page (or QR) it names, a paid one completes the payment.
 */
class PaymentMethodViewViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val selectedPaymentMethod = MutableLiveData<PaymentMethodItem?>()
    val selectedSection = MutableLiveData<Section?>()
    val selectedPosition = MutableLiveData<Int?>()
    val selectedCreditCard = MutableLiveData<CreditCard?>()
    val payButtonText = MutableLiveData<String>()
    val creditSubName = MutableLiveData<String>()
    val showAtQrTitle = MutableLiveData<String>()
    val uiState = MutableLiveData<UIState>()

    val openFrom = MutableLiveData<String?>()
    val paymentMethods = MutableLiveData<List<PaymentMethodItem>>()
    val paymentMethodData = MutableLiveData<PaymentMethodData?>()
    val goToCashCardPaymentEvent = SingleLiveEvent<GoToCashCardPaymentEvent>()
    val goToQrPromptPayEvent = SingleLiveEvent<GoToQrPromptPayEvent>()
    val goToAisTopUpEvent = SingleLiveEvent<GoToIdCardFieldDialog>()
    val errorResponse = SingleLiveEvent<ErrorResponse>()
    val openSdpgPaymentPage = SingleLiveEvent<PaymentSdpgResponse>()
    val openPaymentUrl = SingleLiveEvent<PaymentSdpgResponse>()
    val openPaymentPage = SingleLiveEvent<PaymentSdpgResponse>()
    val openPaymentUrlWithCallback = SingleLiveEvent<PaymentSdpgResponse>()
    val requestCvv = SingleLiveEvent<CvvRequest>()
    val requestSavedCardCvv = SingleLiveEvent<SavedCardCvvRequest>()
    val paymentCompleted = SingleLiveEvent<PaymentCompleted>()
    val showReviewPayment = SingleLiveEvent<Unit>()
    val hideReviewPayment = SingleLiveEvent<Unit>()
    val reviewPaymentItems = MutableLiveData<List<ReviewPaymentDataType>>()
    val enableCreditCardFilter = SingleLiveEvent<Unit>()
    val disableCreditCardFilter = SingleLiveEvent<Unit>()
    val refreshPaymentMethods = SingleLiveEvent<Unit>()

    /** The title of the payment page opened. */
    val titleRes: Int get() = if (isBill()) StringRes.select_payment_method_title else StringRes.select_top_up_method_title

    private var phoneNumber = ""
    private var paymentOption: String? = null
    private var price = 0.0
    private var isMaster = false
    private var baList: List<BillingAccount>? = null
    private var bills: List<ReviewPaymentBill> = emptyList()
    private var creditCards: List<CreditCard> = emptyList()
    private var cvv = ""

    fun setPhoneNumber(number: String) {
        phoneNumber = number
    }

    fun setPaymentOption(option: String?) {
        paymentOption = option
    }

    fun setOpenFrom(from: String?) {
        openFrom.value = from
    }

    fun setPrice(amount: Double) {
        price = amount
    }

    fun setMaster(master: Boolean) {
        isMaster = master
    }

    fun setBaList(list: List<BillingAccount>?) {
        baList = list
    }

    fun setReviewPaymentBills(list: List<ReviewPaymentBill>) {
        bills = list
    }

    private fun isBill() = openFrom.value == PaymentMethodKey.FROM_MY_BILL || openFrom.value == PaymentMethodKey.FROM_PAY_FOR_OTHER

    private fun module() = if (isBill()) PaymentMethodKey.Module.PAYMENT else PaymentMethodKey.Module.TOPUP

    /** The review's lines, from the bills (or the top-up) to pay. */
    fun prepareData() = prepareReviewPayment()

    fun prepareReviewPayment() {
        val items = ArrayList<ReviewPaymentDataType>()
        if (bills.isEmpty()) {
            items += ReviewPaymentDataType.Header(R.drawable.pay_ic_number, null, phoneNumber)
            items += ReviewPaymentDataType.Total(price)
        } else {
            bills.forEachIndexed { index, bill ->
                items += ReviewPaymentDataType.Header(R.drawable.pay_ic_number, bill.fullName, bill.mobileNumber)
                bill.invoiceList.orEmpty().forEach {
                    items += ReviewPaymentDataType.DetailContent(it.billCycle, it.paymentDueDate, it.outstandingBalance, null)
                }
                val others = bill.mobileNumberList.orEmpty().filter { it != bill.mobileNumber }
                if (others.isNotEmpty()) items += ReviewPaymentDataType.MoreNumber(others.size, index)
                if (bill.isAdvancePay) items += ReviewPaymentDataType.AdvancePay(bill.advancePayAmount ?: 0.0)
                items += ReviewPaymentDataType.Divider
            }
            items += ReviewPaymentDataType.Total(price)
        }
        reviewPaymentItems.value = items
    }

    fun moveReviewPaymentItem(startIndex: Int, endIndex: Int) {
        val items = reviewPaymentItems.value?.toMutableList() ?: return
        if (startIndex !in items.indices || endIndex !in items.indices) return
        items.add(endIndex, items.removeAt(startIndex))
        reviewPaymentItems.value = items
    }

    fun loadPaymentMethods() {
        viewModelScope.launch {
            runCatching { service.getPaymentMethods(PaymentMethodsRequest(module(), paymentOption)) }
                .onSuccess { data ->
                    paymentMethodData.value = data
                    creditCards = runCatching { service.getCreditCards().creditCards.orEmpty() }.getOrDefault(emptyList())
                    val items = ArrayList<PaymentMethodItem>()
                    data.payMethod.orEmpty().filter { !it.isDisable }.forEach { method ->
                        if (method.section == Section.CREDIT_CARD) {
                            creditCards.filter { !it.isExpired }.forEach {
                                items += PaymentMethodItem(Section.CREDIT_CARD, it.type.orEmpty(), it.number, R.drawable.pay_ic_card, it)
                            }
                        }
                        items += PaymentMethodItem(method.section, method.name.orEmpty(), null, iconOf(method.section))
                    }
                    items.forEachIndexed { i, item ->
                        item.position = i
                        item.isChecked = item.name == selectedPaymentMethod.value?.name && item.number == selectedPaymentMethod.value?.number
                    }
                    paymentMethods.value = items
                }
                .onFailure { errorResponse.value = paymentError(it) }
        }
    }

    private fun iconOf(section: Section?) = when (section) {
        Section.CREDIT_CARD, Section.AMERICAN_EXPRESS -> R.drawable.pay_ic_card
        Section.QR, Section.PROMPT_PAY -> R.drawable.pay_ic_qr
        Section.INTERNET_BANKING -> R.drawable.pay_ic_bank
        else -> R.drawable.pay_ic_number
    }

    fun selectPaymentMethod(item: PaymentMethodItem) {
        if (!item.isChecked) return
        selectedSection.value = item.section
        if (item.section == Section.CREDIT_CARD) enableCreditCardFilter.call() else disableCreditCardFilter.call()
    }

    /** Confirms the method chosen: the review of the payment opens. */
    fun onConfirmClick() {
        if (selectedPaymentMethod.value == null) return
        showReviewPayment.call()
    }

    /** Pays (the review's pay button) with the method chosen. */
    fun onPayClick() {
        val item = selectedPaymentMethod.value ?: return
        hideReviewPayment.call()
        val card = item.creditCard
        when (item.section) {
            Section.CASH_CARD -> goToCashCardPaymentEvent.value = GoToCashCardPaymentEvent(phoneNumber)
            Section.AIS_TOPUP -> goToAisTopUpEvent.value = GoToIdCardFieldDialog(phoneNumber, price, phoneNumber)
            Section.CREDIT_CARD -> if (card != null) {
                requestSavedCardCvv.value = SavedCardCvvRequest(creditCards, PaymentLastUseResponse(Section.CREDIT_CARD.name, card.reference), card.type.orEmpty())
            } else {
                pay(item, null) { openSdpgPaymentPage.value = it }
            }
            Section.QR, Section.PROMPT_PAY -> pay(item, null) {
                goToQrPromptPayEvent.value = GoToQrPromptPayEvent(phoneNumber, price, it.countDown, it.expireDate, it.qr)
            }
            Section.INTERNET_BANKING -> pay(item, null) { openPaymentUrlWithCallback.value = it }
            else -> pay(item, null) { openPaymentUrl.value = it }
        }
    }

    private fun pay(item: PaymentMethodItem, card: CreditCard?, unpaid: (PaymentSdpgResponse) -> Unit) {
        val request = PaymentSdpgRequest(
            module().name, openFrom.value, baList, item.section?.name ?: item.name, phoneNumber,
            price.toString(), card?.reference, card?.let { cvv }
        )
        viewModelScope.launch {
            runCatching { service.pay(request) }
                .onSuccess {
                    if (it.paymentPage == null && it.url == null && it.qr == null) {
                        paymentCompleted.value = PaymentCompleted(reviewPaymentItems.value.orEmpty())
                    } else {
                        unpaid(it)
                    }
                }
                .onFailure { errorResponse.value = paymentError(it) }
        }
    }

    fun setCvv(code: String) {
        cvv = code
    }

    /** Pays with the saved card chosen and the CVV given. */
    fun payWithCvv() {
        val item = selectedPaymentMethod.value ?: return
        pay(item, item.creditCard) { openPaymentPage.value = it }
    }

    fun cancelCvv() {
        cvv = ""
    }

    fun clearCvvRequest() {
        requestCvv.value = null
        requestSavedCardCvv.value = null
    }

    /** The card chosen was removed (the remove-card dialog): it goes on the server too, and the list is reloaded. */
    fun resetSelection() {
        val card = selectedPaymentMethod.value?.creditCard
        selectedPaymentMethod.value = null
        selectedSection.value = null
        selectedPosition.value = null
        selectedCreditCard.value = null
        if (card == null) return refreshPaymentMethods.call()
        viewModelScope.launch {
            runCatching { service.removeCreditCard(RemoveCardRequest(card.number, card.reference, "delete", card.expireDate, card.type)) }
                .onFailure { errorResponse.value = paymentError(it) }
            refreshPaymentMethods.call()
        }
    }
}

/** A bank of the bank list. */
data class BankItem(val name: String, val section: String?, val remark: String?, val isDisable: Boolean, var isSelected: Boolean = false)

/** What the bank list pays: its title, flow (where the payment came from), amount, description and currency. */
@Parcelize
data class ListBankArgs(
    val title: String,
    val flow: String,
    val amount: String,
    val description: String,
    val currency: String
) : Parcelable

/** The bank list's arguments (as the navigation build step makes them). */
data class ListBankNameArgsViewModel(val args: ListBankArgs) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("args", args) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListBankNameArgsViewModel {
            bundle.classLoader = ListBankArgs::class.java.classLoader
            return ListBankNameArgsViewModel(requireNotNull(bundle.getParcelable<ListBankArgs>("args")) { "Required argument \"args\" is missing" })
        }
    }
}

/** The banks to pay from: the one chosen pays the amount, and the bank's page opens. */
class ListBankNameViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val title = MutableLiveData<String>()
    val toolbarTitle = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val banks = MutableLiveData<List<BankItem>>()
    val selectedBank = MutableLiveData<BankItem?>()
    val dataState = MutableLiveData<UIState>()
    val sdpgResponse = SingleLiveEvent<PaymentSdpgResponse>()
    val amount = MutableLiveData<Double>()
    val description = MutableLiveData<String>()
    val currency = MutableLiveData<String>()
    val error = SingleLiveEvent<ErrorResponse>()
    val titleRes: Int get() = StringResources.listBankTitle

    fun setArgs(args: ListBankNameArgsViewModel) {
        title.value = args.args.flow
    }

    fun setTitleText(text: String) {
        titleText.value = text
    }

    fun setAccountNumber(flow: String) {
        title.value = flow
    }

    fun setAmount(value: Double) {
        amount.value = value
    }

    fun setDescription(text: String) {
        description.value = text
    }

    fun setCurrency(text: String) {
        currency.value = text
    }

    fun loadBanks() {
        viewModelScope.launch {
            runCatching { service.getBanks(BankNameRequest(Section.INTERNET_BANKING)) }
                .onSuccess { list -> banks.value = list.map { BankItem(it.name, it.section, it.remark, it.isDisable) } }
                .onFailure { error.value = paymentError(it) }
        }
    }

    /** Pays the amount from [bank]: the server answers the bank's page. */
    fun onBankSelected(bank: BankItem) {
        if (bank.isDisable) return
        val request = PaymentSdpgRequest(
            PaymentMethodKey.Module.PAYMENT.name, title.value, null, Section.INTERNET_BANKING.name, null,
            amount.value.toString(), bank = bank.name
        )
        viewModelScope.launch {
            runCatching { service.pay(request) }
                .onSuccess { sdpgResponse.value = it }
                .onFailure { error.value = paymentError(it) }
        }
    }
}

/** The remove-card question, shared with the payment-method screen, which removes the card chosen. */
class RemoveCardViewModel : ViewModel() {
    val removeCardEvent = SingleLiveEvent<Unit>()
    val cardRemovedEvent = SingleLiveEvent<Unit>()
    private val removed = SingleLiveEvent<Unit>()

    fun removedEvent(): LiveData<Unit> = removed

    fun onRemoveClicked() {
        removeCardEvent.call()
        removed.call()
    }
}

/** The cash-card payment: the card's number pays the top-up of [setTo]'s number. */
class CashCardFieldViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val navigationEvent = SingleLiveEvent<Unit>()
    val cardNumber = MutableLiveData("")
    val dismissEvent = SingleLiveEvent<Unit>()
    val paymentSuccessEvent = SingleLiveEvent<Unit>()
    val paymentErrorEvent = SingleLiveEvent<ErrorResponse>()
    private var to: String? = null

    fun setTo(number: String) {
        to = number
    }

    fun onSubmit() {
        val card = cardNumber.value.orEmpty()
        if (card.length < 16) return
        viewModelScope.launch {
            runCatching { service.payWithCashCard(CashCardPaymentRequest(card, to)) }
                .onSuccess { if (it.paymentPage == null && it.url == null) paymentSuccessEvent.call() else paymentErrorEvent.value = ErrorResponse("UNPAID", it.paymentPage ?: it.url) }
                .onFailure { paymentErrorEvent.value = paymentError(it) }
        }
    }

    fun onClose() = dismissEvent.call()

    fun onHelp() = navigationEvent.call()
}

/** The CVV of a saved card, asked before paying with it. */
class CvvFieldViewModel : ViewModel() {
    val submitCvvEvent = SingleLiveEvent<String>()
    val cancelEvent = SingleLiveEvent<Unit>()
    private var args: CvvFieldArgs? = null

    fun initialize(args: CvvFieldArgs) {
        this.args = args
    }

    /** The card shown: its last four digits. */
    fun getCardInfo(card: String): String = "**** " + card.takeLast(4)

    fun onConfirm(cvv: String?) {
        if (cvv != null && cvv.length >= 3) submitCvvEvent.value = cvv
    }

    fun onCancel() = cancelEvent.call()
}

/** The payment error dialog. */
class PaymentErrorViewModel : ViewModel() {
    val closeEvent = SingleLiveEvent<Unit>()

    fun onClose() = closeEvent.call()
}

/**
 * The PromptPay QR page: the QR to pay, its amount and expiry; the slip (QR and amount) is saved
 * as an image that can be shared; an expired QR asks to leave.
 */
class QrPromptPayViewModel @Inject constructor(private val context: Context) : ViewModel() {
    val saveImageEvent = SingleLiveEvent<Unit>()
    val showSavedImagePopupEvent = SingleLiveEvent<Unit>()
    val hideSavedImagePopupEvent = SingleLiveEvent<Unit>()
    val navigateEvent = SingleLiveEvent<Unit>()
    val hideAmountEvent = SingleLiveEvent<Unit>()
    val showDialogEvent = SingleLiveEvent<Unit>()
    val shareImageEvent = SingleLiveEvent<Uri?>()
    val closeEvent = SingleLiveEvent<Unit>()
    val isThaiLanguage = MutableLiveData(false)
    val expired = MutableLiveData(false)
    private val handler = Handler(Looper.getMainLooper())
    private var refreshDelay = 0L
    private var slip: File? = null

    fun setRefreshDelay(delay: Long) {
        refreshDelay = delay
    }

    fun setAmount(amount: Double) {
        if (amount <= 0.0) hideAmountEvent.call()
    }

    /** The QR expires [millis] from now: the question to leave is asked then. */
    fun setExpiryMillis(millis: Long) {
        handler.removeCallbacksAndMessages(null)
        if (millis <= 0L) return
        handler.postDelayed({
            expired.value = true
            showDialogEvent.call()
        }, millis)
    }

    fun formatExpireDate(date: String?): String {
        val parsed = date?.let { runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it) }.getOrNull() }
            ?: return date.orEmpty()
        return SimpleDateFormat("d MMM yyyy HH:mm", if (isThaiLanguage.value == true) Locale("th") else Locale.US).format(parsed)
    }

    fun decodeQrBitmap(payload: String): Bitmap = QRCode.from(payload).withSize(480, 480).bitmap()

    /** Saves the slip; the saved notice shows for the refresh delay. */
    fun setSlipBitmap(bitmap: Bitmap) {
        val file = File(context.filesDir, "promptpay_slip.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        slip = file
        showSavedImagePopupEvent.call()
        handler.postDelayed({ hideSavedImagePopupEvent.call() }, refreshDelay)
    }

    fun onShareClick() {
        shareImageEvent.value = slip?.let { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it) }
    }

    fun onSaveClick() = saveImageEvent.call()

    fun onCloseClick() = closeEvent.call()

    fun onHomeClick() = navigateEvent.call()

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }
}
