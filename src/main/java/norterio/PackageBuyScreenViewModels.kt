package norterio

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.home.model.PrePaidBalanceNoticeResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.packages.model.ApplyPackageRequest
import com.norterio.common.core.domain.packages.model.ApplyPackageResponse
import com.norterio.common.core.domain.packages.model.CalendarPayPackage
import com.norterio.common.core.domain.packages.model.CalendarPayRequest
import com.norterio.common.core.domain.packages.model.CalendarPayResponse
import com.norterio.common.core.domain.packages.model.InternetPackageDetail
import com.norterio.common.core.domain.packages.model.InternetPackageDetailRequest
import com.norterio.common.core.domain.packages.model.PackagePaymentMethodData
import com.norterio.common.core.domain.packages.model.PackagePaymentMethodsRequest
import com.norterio.common.core.domain.packages.model.Paymethod
import com.norterio.common.core.domain.payment.model.CreditCard
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.utility.model.getCondition.ConditionRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The user's network type as the app's user types name it. */
internal fun UserInfo?.packageUserType(): UserType? = UserType.values().firstOrNull { it.value == this?.networkType }

/**
 * The detail of an on-top package (opened with its id), the number it is bought for, and, for a
 * package that can be given (net gift), the number it is given to, typed or picked from the
 * contacts. Buying goes on to the payment-method page.
 */
class InternetPackageDetailViewModel @Inject constructor(
    private val service: PackageBuyApiService,
    private val session: UserSessionStore
) : ViewModel() {
    private var args: PackageDetailArgsViewModel? = null
    private val uiState = MutableLiveData<UIState>(Loading)
    private val responseErrorEvent = SingleLiveEvent<ErrorResponse>()
    private val errorEvent = SingleLiveEvent<ErrorResponse>()
    private val recipientNumber = MutableLiveData<String>("")
    private val mobileNumber = MutableLiveData<String>()
    private val packageDetail = MutableLiveData<InternetPackageDetail>()
    private val pickContactEvent = SingleLiveEvent<Unit>()
    private val purchaseEvent = SingleLiveEvent<Unit>()
    private val shareEvent = SingleLiveEvent<String>()
    private val showFullDetail = MutableLiveData(true)
    private val pickedNumber = MutableLiveData<String>()
    private val isNetGift = MutableLiveData(false)
    val canPurchase = MutableLiveData(false)

    fun uiState(): LiveData<UIState> = uiState
    fun responseErrorEvent(): LiveData<ErrorResponse> = responseErrorEvent
    fun errorEvent(): LiveData<ErrorResponse> = errorEvent
    fun recipientNumber(): LiveData<String> = recipientNumber
    fun mobileNumber(): LiveData<String> = mobileNumber
    fun packageDetail(): LiveData<InternetPackageDetail> = packageDetail
    fun pickContactEvent(): LiveData<Unit> = pickContactEvent
    fun purchaseEvent(): LiveData<Unit> = purchaseEvent
    fun shareEvent(): LiveData<String> = shareEvent
    fun showFullDetail(): LiveData<Boolean> = showFullDetail
    fun isNetGift(): LiveData<Boolean> = isNetGift
    /** A number picked from the contacts, for the recipient field. */
    fun pickedNumber(): LiveData<String> = pickedNumber

    fun userInfo(): UserInfo? = session.userInfo

    /** A new detail page: its package, and no recipient yet (its field starts empty). */
    fun setArgs(args: PackageDetailArgsViewModel) {
        this.args = args
        recipientNumber.value = ""
    }

    /** Loads the package's detail; a failure is told (the server's answer, or the error). */
    fun loadPackageDetail() {
        val packageId = args?.packageId ?: return
        mobileNumber.value = session.activeNumber.orEmpty()
        uiState.value = Loading
        viewModelScope.launch {
            runCatching { service.getPackageDetail(InternetPackageDetailRequest(packageId)) }
                .onSuccess {
                    packageDetail.value = it
                    isNetGift.value = it.netgift == "Y"
                    uiState.value = HasData
                    updateCanPurchase()
                }
                .onFailure {
                    uiState.value = HasData
                    val error = it.toErrorResponse()
                    if (error.code.isNotEmpty()) responseErrorEvent.value = error else errorEvent.value = error
                }
        }
    }

    /** The recipient's number as typed: its digits. */
    fun onNumberChanged(text: String) {
        recipientNumber.value = text.filter { it.isDigit() }
        updateCanPurchase()
    }

    /** A number picked from the contacts goes into the recipient field. */
    fun setPickedNumber(number: String) {
        val digits = number.filter { it.isDigit() }.let { if (it.startsWith("66") && it.length == 11) "0" + it.substring(2) else it }
        pickedNumber.value = digits
        onNumberChanged(digits)
    }

    /**
     * A package bought for oneself can always be bought; one given (net gift, a number typed) needs
     * a whole mobile number (0 and nine digits).
     */
    private fun updateCanPurchase() {
        val detail = packageDetail.value
        val recipient = recipientNumber.value.orEmpty()
        canPurchase.value = detail != null &&
            (detail.netgift != "Y" || recipient.isEmpty() || recipient.matches(Regex("0[0-9]{9}")))
    }

    fun onPickContactClick() = pickContactEvent.call()

    fun onPurchaseClick() {
        if (canPurchase.value == true) purchaseEvent.call()
    }

    fun onShareClick() {
        packageDetail.value?.ussd?.let { shareEvent.value = it }
    }

    fun onToggleDetailClick() {
        showFullDetail.value = showFullDetail.value != true
        packageDetail.value = packageDetail.value
    }

    /** The text shared for the package: its name, price and the code to dial for it. */
    fun shareMessage(code: String): String {
        val detail = packageDetail.value?.packageX
        return listOfNotNull(detail?.name, detail?.price, code).joinToString(" ")
    }
}

/**
 * How the user pays for the package: the ways to pay the server offers for it (balance, wallet,
 * QR, internet banking, a saved card), the one chosen, its review, and the purchase: paid from the
 * balance it is applied (result page, or failure dialog); the other ways open the page where the
 * payment is made, as the server answers (unpaid until paid there).
 */
class PackagePaymentMethodViewModel @Inject constructor(
    private val service: PackageBuyApiService,
    private val session: UserSessionStore,
    private val context: Context
) : ViewModel() {
    private val uiState = MutableLiveData<UIState>(Loading)
    private val errorEvent = SingleLiveEvent<ErrorResponse>()
    private val paymentMethodData = MutableLiveData<PackagePaymentMethodData>()
    private val paymentMethodItems = MutableLiveData<List<PaymentMethodItem>>()
    private val selectedPaymentMethod = MutableLiveData<PaymentMethodItem?>()
    private val applySuccessEvent = SingleLiveEvent<ApplyPackageResponse>()
    private val applyFailedEvent = SingleLiveEvent<ApplyPackageResponse.ApplicationResult>()
    private val netGiftConfirmEvent = SingleLiveEvent<InternetPackageDetail>()
    private val prePaidBalanceNotice = MutableLiveData<PrePaidBalanceNoticeResponse>()
    private val calendarPayAppRedirectEvent = SingleLiveEvent<CalendarPayResponse>()
    private val calendarPayUrlEvent = SingleLiveEvent<CalendarPayResponse>()
    private val calendarPayCallbackEvent = SingleLiveEvent<CalendarPayResponse>()
    private val cardPaymentEvent = SingleLiveEvent<PaymentMethodCardItem>()
    private val paymentRedirected = MutableLiveData(false)
    private val resultMessage = MutableLiveData<String?>()
    private val showBottomSheetEvent = SingleLiveEvent<Unit>()
    private val hideBottomSheetEvent = SingleLiveEvent<Unit>()
    private val packageDetail = MutableLiveData<InternetPackageDetail>()
    private val appliedPackageDetail = MutableLiveData<InternetPackageDetail>()
    private val recipientNumber = MutableLiveData<String>()
    private val userTypeMessage = MutableLiveData<String>()
    private val isThaiLanguage = MutableLiveData(context.currentLanguage() == Language.TH)
    private val selectedCreditCard = MutableLiveData<CreditCard?>()
    private val analytics = PackageAnalytics()
    private var mobileNumber: String? = null

    fun uiState(): MutableLiveData<UIState> = uiState
    fun errorEvent(): LiveData<ErrorResponse> = errorEvent
    fun paymentMethodData(): LiveData<PackagePaymentMethodData> = paymentMethodData
    fun paymentMethodItems(): LiveData<List<PaymentMethodItem>> = paymentMethodItems
    fun selectedPaymentMethod(): MutableLiveData<PaymentMethodItem?> = selectedPaymentMethod
    fun applySuccessEvent(): LiveData<ApplyPackageResponse> = applySuccessEvent
    fun applyFailedEvent(): LiveData<ApplyPackageResponse.ApplicationResult> = applyFailedEvent
    fun netGiftConfirmEvent(): LiveData<InternetPackageDetail> = netGiftConfirmEvent
    fun prePaidBalanceNotice(): LiveData<PrePaidBalanceNoticeResponse> = prePaidBalanceNotice
    fun calendarPayAppRedirectEvent(): LiveData<CalendarPayResponse> = calendarPayAppRedirectEvent
    fun calendarPayUrlEvent(): LiveData<CalendarPayResponse> = calendarPayUrlEvent
    fun calendarPayCallbackEvent(): LiveData<CalendarPayResponse> = calendarPayCallbackEvent
    fun cardPaymentEvent(): MutableLiveData<PaymentMethodCardItem> = cardPaymentEvent
    fun paymentRedirected(): MutableLiveData<Boolean> = paymentRedirected
    fun resultMessage(): LiveData<String?> = resultMessage
    fun showBottomSheetEvent(): LiveData<Unit> = showBottomSheetEvent
    fun hideBottomSheetEvent(): LiveData<Unit> = hideBottomSheetEvent
    fun packageDetail(): LiveData<InternetPackageDetail> = packageDetail
    fun appliedPackageDetail(): LiveData<InternetPackageDetail> = appliedPackageDetail
    fun recipientNumber(): LiveData<String> = recipientNumber
    fun userTypeMessage(): MutableLiveData<String> = userTypeMessage
    fun isThaiLanguage(): LiveData<Boolean> = isThaiLanguage
    fun selectedCreditCard(): LiveData<CreditCard?> = selectedCreditCard
    fun analytics(): PackageAnalytics = analytics

    fun userInfo(): UserInfo? = session.userInfo
    fun userType(): UserType? = session.userInfo.packageUserType()

    fun initArgs(args: PackagePaymentMethodFragmentArgs) {
        mobileNumber = args.mobileNumber.ifEmpty { session.activeNumber }
        recipientNumber.value = args.recipientNumber
        args.packageDetail?.let { packageDetail.value = it }
    }

    private fun number(): String = mobileNumber ?: session.activeNumber.orEmpty()

    /** The ways to pay for the package; the one chosen before stays chosen. */
    fun fetchPaymentMethods() {
        val detail = packageDetail.value ?: return
        val chosen = (selectedPaymentMethod.value as? PackagePaymentMethodItem)?.paymethod?.section
        viewModelScope.launch {
            runCatching { service.getPaymentMethods(number(), PackagePaymentMethodsRequest("PackageCalendar", detail.ussd.orEmpty())) }
                .onSuccess { data ->
                    paymentMethodData.value = data
                    val items = data.paymethod.orEmpty().mapIndexed { index, method -> PackagePaymentMethodItem.of(method, index) }
                    items.forEach { it.setSelected(it.paymethod.section == chosen) }
                    paymentMethodItems.value = items
                }
                .onFailure { errorEvent.value = it.toErrorResponse() }
        }
    }

    /** The balance the number pays from, for the balance row. */
    fun fetchBalance() {
        viewModelScope.launch {
            runCatching { service.getBalance(number()) }
                .onSuccess { prePaidBalanceNotice.value = it }
                .onFailure { Log.w("PackagePayment", "balance", it) }
        }
    }

    /** Continue: with a way to pay chosen, the review of the payment opens. */
    fun onContinueClicked() {
        val item = selectedPaymentMethod.value ?: return
        selectedCreditCard.value = item.creditCard
        showBottomSheetEvent.call()
    }

    /** The review is confirmed: the purchase is to be confirmed once more (what is bought, how it is paid). */
    fun onConfirmReviewClicked() {
        hideBottomSheetEvent.call()
        packageDetail.value?.let { netGiftConfirmEvent.value = it }
    }

    fun onCloseReviewClicked() = hideBottomSheetEvent.call()

    private fun giftNumber(): String? = recipientNumber.value?.takeIf { it.isNotEmpty() }

    /** Buys the package with the number's balance: the result page, or why it was refused. */
    fun applyWithBalance() {
        val detail = packageDetail.value ?: return
        uiState.value = Loading
        viewModelScope.launch {
            runCatching { service.applyPackage(number(), ApplyPackageRequest(detail.ussd.orEmpty(), detail.packageX.price, giftNumber())) }
                .onSuccess { response ->
                    uiState.value = HasData
                    val result = response.applicationResults?.firstOrNull()
                    if (result == null || result.status == "SUCCESS") {
                        appliedPackageDetail.value = detail
                        resultMessage.value = result?.resultDesc
                        applySuccessEvent.value = response
                    } else {
                        applyFailedEvent.value = result
                    }
                }
                .onFailure {
                    uiState.value = HasData
                    errorEvent.value = it.toErrorResponse()
                }
        }
    }

    fun createWalletPayment(ussd: String, price: String, total: String, recipient: String?) =
        pay("WALLET", null, ussd, price, total, recipient)

    fun createQrPayment(ussd: String, price: String, total: String, cardRef: String?, cvv: String?, recipient: String?) =
        pay("QR", null, ussd, price, total, recipient, cardRef, cvv)

    fun createInternetBankingPayment(ussd: String, price: String, total: String, recipient: String?, bank: String?) =
        pay("IB", bank, ussd, price, total, recipient)

    /** Sends the payment; the server answers where it is paid (an app, a page, or a page that calls back). */
    private fun pay(method: String, bank: String?, ussd: String, price: String, total: String, recipient: String?,
                    cardRef: String? = null, cvv: String? = null) {
        val name = packageDetail.value?.packageX?.name
        val request = CalendarPayRequest(payMethod = method, cardRef = cardRef, cvv = cvv, bank = bank, totalAmount = total,
            calendarPayPackage = CalendarPayPackage(promotionCode = ussd, packName = name, price = price, applyToMobile = recipient?.ifEmpty { null }))
        viewModelScope.launch {
            runCatching { service.calendarPay(number(), request) }
                .onSuccess {
                    when {
                        !it.appRedirect.isNullOrEmpty() -> calendarPayAppRedirectEvent.value = it
                        !it.callBack.isNullOrEmpty() -> calendarPayCallbackEvent.value = it
                        else -> calendarPayUrlEvent.value = it
                    }
                }
                .onFailure { errorEvent.value = it.toErrorResponse() }
        }
    }

    /** The payment page's outcome, as it tells it. */
    fun onPaymentResult(result: String) {
        resultMessage.value = result
    }
}

/** The package flow's events, written to the log. */
class PackageAnalytics {
    fun logEvent(name: String, value: String) {
        Log.i("PackageAnalytics", "$name=$value")
    }
}

/** One way to pay for a package, with the server's payment type code (3 balance, 4 wallet, 5 card, 6 QR, 8 bank). */
open class PackagePaymentMethodItem(val type: Int, val paymethod: Paymethod, iconResId: Int, creditCard: CreditCard? = null, position: Int = 0) :
    PaymentMethodItem(null, paymethod.name.orEmpty(), creditCard?.number, iconResId, creditCard, position) {
    override fun paymentType(): Int? = type

    companion object {
        /** The item of the server's [method]: its section names its kind ("BALANCE", "WALLET", "QR", "IB-<bank>", "CC-<type>-<number>"). */
        fun of(method: Paymethod, position: Int): PackagePaymentMethodItem {
            val section = method.section.orEmpty()
            return when {
                section == "BALANCE" -> PaymentMethodBalanceItem(method, position)
                section == "WALLET" -> PackagePaymentMethodItem(4, method, R.drawable.pay_ic_card, position = position)
                section == "QR" -> PackagePaymentMethodItem(6, method, R.drawable.pay_ic_card, position = position)
                section.startsWith("IB-") -> PaymentMethodInternetBankingItem(method, position)
                section.startsWith("CC-") -> section.split("-").let {
                    PaymentMethodCardItem(method, CreditCard(section, it.getOrNull(1), it.getOrNull(2), null, false), position)
                }
                else -> PackagePaymentMethodItem(0, method, 0, position = position)
            }
        }
    }
}

/** Paying from the number's balance; the balance shown is updated as the server tells it. */
class PaymentMethodBalanceItem(method: Paymethod, position: Int) : PackagePaymentMethodItem(3, method, R.drawable.pay_ic_card, position = position) {
    var balance: Double? = null
        private set

    fun updateBalance(remaining: Double?) {
        balance = remaining
    }
}

/** Paying with a saved card. */
class PaymentMethodCardItem(method: Paymethod, card: CreditCard, position: Int) : PackagePaymentMethodItem(5, method, R.drawable.pay_ic_card, card, position) {
    fun creditCard(): CreditCard = creditCard!!
}

/** Paying through a bank's internet banking. */
class PaymentMethodInternetBankingItem(method: Paymethod, position: Int) : PackagePaymentMethodItem(8, method, R.drawable.pay_ic_card, position = position) {
    fun bankInfo(): Paymethod = paymethod
}

/** The last confirmation of a purchase: the dialog's buttons. */
class BuyNetGiftPackageConfirmDialogViewModel : ViewModel() {
    val onButtonClicked = SingleLiveEvent<Unit>()
    private val confirmEvent = SingleLiveEvent<Unit>()
    private val dismissEvent = SingleLiveEvent<Unit>()

    fun confirmEvent(): LiveData<Unit> = confirmEvent
    fun dismissEvent(): SingleLiveEvent<Unit> = dismissEvent

    /** The dialog closes first, so an answer that comes at once finds the payment page on top. */
    fun onConfirmClick() {
        onButtonClicked.call()
        confirmEvent.call()
    }

    fun onCancelClick() = onButtonClicked.call()
}

/** The failed-purchase dialog: closing it tells the payment page its request code (282: the balance is short). */
class BuyPackageFailedDialogViewModel : ViewModel() {
    val dismissEvent = SingleLiveEvent<Any>()
    private val resultEvent = SingleLiveEvent<Int?>()
    private var requestCode: Int = 0

    fun dismissEvent(): SingleLiveEvent<Any> = dismissEvent
    fun resultEvent(): LiveData<Int?> = resultEvent

    fun attach(args: BuyPackageFailedDialogFragmentArgs) {
        requestCode = args.requestCode
    }

    fun onCloseClick() {
        resultEvent.value = requestCode
    }
}

/** The result page of a purchase: done, and sharing the page as a picture. */
class RequestPackageDetailResultViewModel @Inject constructor(private val context: Context) : ViewModel() {
    val navigateEvent = SingleLiveEvent<Unit>()
    val captureEvent = SingleLiveEvent<Unit>()
    val shareEvent = SingleLiveEvent<Unit>()
    val imageReady = SingleLiveEvent<Uri?>()
    val uiState = MutableLiveData<UIState>(Loading)

    fun loadData() {
        uiState.value = HasData
    }

    fun onDoneClick() = navigateEvent.call()

    fun onShareClick() = shareEvent.call()

    /** Keeps the page's picture as a file to share. */
    fun setCapturedImage(bitmap: Bitmap) {
        val file = File(context.cacheDir, "package_buy_result.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        imageReady.value = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}

/** The package conditions, from the server. */
class TermConditionViewModel @Inject constructor(private val service: PackageBuyApiService) : ViewModel() {
    val conditions = MutableLiveData<List<ConditionResponse>>()
    val remarkBuilder = StringBuilder()

    fun loadCondition() {
        viewModelScope.launch {
            runCatching { service.getConditions(ConditionRequest(Module.PACKAGE_CALENDAR, Message.REMARK)) }
                .onSuccess { conditions.value = it }
                .onFailure { Log.w("TermCondition", "conditions", it) }
        }
    }
}
