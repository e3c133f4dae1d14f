package norterio

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import com.norterio.common.core.domain.shared.model.Language

/**
 * Shared with the activity: whether the assistant (AunJai) bubble shows its message. A screen
 * that scrolls it away records that here, and the screens observing the events show or hide it.
 */
class AunJaiEventViewModel : ViewModel() {
    val isMessageShowing = MutableLiveData(true)
    val showMessageEvent = SingleLiveEvent<Unit>()
    val hideMessageEvent = SingleLiveEvent<Unit>()

    val showAunJaiEvent: LiveData<Unit> get() = showMessageEvent
    val hideAunJaiEvent: LiveData<Unit> get() = hideMessageEvent

    fun getExpandEvent(): LiveData<Unit> = showMessageEvent
    fun getCollapseEvent(): LiveData<Unit> = hideMessageEvent
    fun showEvent(): LiveData<Unit> = showMessageEvent
    fun hideEvent(): LiveData<Unit> = hideMessageEvent

    fun setMessageShowing(showing: Boolean) {
        isMessageShowing.value = showing
        if (showing) showMessageEvent.call() else hideMessageEvent.call()
    }

    fun setMessageVisible(visible: Boolean) = setMessageShowing(visible)
    fun announceTtsMessage(showing: Boolean) = setMessageShowing(showing)
    fun setExpanded(expanded: Boolean) = setMessageShowing(expanded)
    fun setLoading(showing: Boolean) = setMessageShowing(showing)

    /** The menu under the bubble scrolled on to its next page: the message makes way. */
    fun loadNextPage() = setMessageShowing(false)
}

/**
 * The payment flow's events, shared by its screens through the activity: the CVV dialog's
 * answer, the web payment's outcome, the number and amount chosen, favourites changed, and the
 * result the activity hands back.
 */
class PaymentEventViewModel : ViewModel() {
    val cvvConfirmed = SingleLiveEvent<String?>()
    val cvvCancelled = SingleLiveEvent<Unit>()

    private val paymentResult = SingleLiveEvent<String?>()
    private val paymentCancelled = SingleLiveEvent<Unit>()

    /** A number picked elsewhere for the number screen, used once. */
    val numberFromPayment = MutableLiveData<String?>()
    private val numberChanged = SingleLiveEvent<String>()
    private val resultEvent = SingleLiveEvent<Parcelable>()

    val reloadEvent = SingleLiveEvent<Unit>()
    val updatedFavouriteNumber = SingleLiveEvent<FavouriteNumber>()
    val popBackEvent = SingleLiveEvent<Unit>()
    val error = SingleLiveEvent<String>()

    var hideUpsell: Boolean = false
        private set
    private var defaultNumber: String? = null
    private var webViewClosed = false
    private var paymentSuccess = false

    fun onCvvSubmitted(cvv: String?) {
        cvvConfirmed.value = cvv
    }

    fun onCvvCancelled() = cvvCancelled.call()

    fun paymentResult(): LiveData<String?> = paymentResult
    fun paymentCancelled(): LiveData<Unit> = paymentCancelled

    /** The web payment page closed; [setPaymentSuccess] tells how it ended. */
    fun onWebViewClosed() {
        webViewClosed = true
    }

    fun setPaymentSuccess(success: Boolean) {
        paymentSuccess = success
        if (success) paymentResult.value = RESULT_SUCCESS else paymentCancelled.call()
    }

    /** Whether the payment is over, so its screens may close. */
    fun canFinish(): Boolean = webViewClosed

    fun reset() {
        webViewClosed = false
        paymentSuccess = false
    }

    /** The activity was opened to top up a number (it came with one). */
    fun setDefaultNumber(number: String?) {
        defaultNumber = number
        numberFromPayment.value = number
    }

    fun isTopUpFlow(): Boolean = !defaultNumber.isNullOrEmpty()

    fun onTopUpClosed() = popBackEvent.call()

    fun clearNumberFromPayment() {
        numberFromPayment.value = null
    }

    fun numberChanged(): LiveData<String> = numberChanged

    fun changeNumber(number: String) {
        numberChanged.value = number
    }

    /** Hands [event] back to the activity's opener (as "TopUpData"). */
    fun sendEvent(event: Parcelable) {
        resultEvent.value = event
    }

    fun resultEvent(): LiveData<Parcelable> = resultEvent

    fun notifyFavouriteChanged() = reloadEvent.call()

    fun removeFavorite(number: FavouriteNumber) {
        updatedFavouriteNumber.value = number
    }

    fun setSelectedMethod(hideUpsell: Boolean) {
        this.hideUpsell = hideUpsell
    }

    /** The amount chosen in an amount sheet, for the screen under it. */
    val amount = SingleLiveEvent<Double>()

    fun setSelectedAmount(selected: Double) {
        amount.value = selected
    }

    /** A message for the screen under a closed dialog. */
    fun showMessage(message: String) {
        error.value = message
    }

    companion object {
        const val RESULT_SUCCESS = "success"
    }
}

/** Events of the PWA web view for the screens that opened it (through the activity). */
class PwaWebViewEventViewModel : ViewModel() {
    val finishEvent = SingleLiveEvent<Unit>()
    val finishOnErrorEvent = SingleLiveEvent<Unit>()
    val closeWebViewEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()
    val goBackToIndex = SingleLiveEvent<Unit>()

    private var topUpSuccess = false

    fun setTopUpSuccess(success: Boolean) {
        topUpSuccess = success
    }

    fun isTopUpSuccess(): Boolean = topUpSuccess

    fun reset() {
        topUpSuccess = false
    }
}

/** The redeem confirmation's answer (the redeem's result text), for the privilege screen. */
class RedeemConfirmSharedViewModel : ViewModel() {
    val redeemResult = MutableLiveData<String>()
    val confirmed: LiveData<String> get() = redeemResult
}

/** Tells the home screens that points registration completed. */
class RegisterPointEventViewModel : ViewModel() {
    val registerCompletedEvent = SingleLiveEvent<Unit>()

    fun getRegisteredEvent(): LiveData<Unit> = registerCompletedEvent

    /** The registration screen's name for the same event. */
    val onRegisterSuccess: SingleLiveEvent<Unit> get() = registerCompletedEvent
}

/**
 * The close-confirm dialog's answer, shared with the activity: the option chosen (first:
 * confirm, second: dismiss), with its request number.
 */
class ShareCloseConfirmDialogViewModel : ViewModel() {
    val firstOptionResult = SingleLiveEvent<Int>()
    val secondOptionResult = SingleLiveEvent<Int>()

    val confirmEvent: LiveData<Int> get() = firstOptionResult
    val navigateEvent: LiveData<Int> get() = firstOptionResult
    val dismissEvent: LiveData<Int> get() = secondOptionResult
    val cancelEvent: LiveData<Int> get() = secondOptionResult
    val unusedEvent: LiveData<Int> get() = secondOptionResult

    @JvmName("confirmEventOf")
    fun getConfirmEvent(): LiveData<Int> = firstOptionResult

    @JvmName("dismissEventOf")
    fun getDismissEvent(): LiveData<Int> = secondOptionResult
}

/** The consent screen's answer (the code of the consent given), for the screen that asked. */
class SharedEventConsentViewModel : ViewModel() {
    val consentEvent = SingleLiveEvent<String>()
    val consentResult: LiveData<String> get() = consentEvent
    val isAccepted: LiveData<String> get() = consentEvent

    fun consentResult(): LiveData<String> = consentEvent
}

/** The switch-language dialog's choice, shared with the activity. */
class SwitchLanguageDialogSharedEventViewModel : ViewModel() {
    val selectedLanguage = MutableLiveData<Language>()
    val languageChangedEvent = SingleLiveEvent<Language>()

    fun selectedLanguage(): LiveData<Language> = languageChangedEvent
    fun getLanguageEvent(): LiveData<Language> = languageChangedEvent
    fun languageEvent(): LiveData<Language> = languageChangedEvent
    val languageLoadedEvent: LiveData<Language> get() = languageChangedEvent

    /** The user picked [language]. */
    fun onLanguageSelected(language: Language) {
        selectedLanguage.value = language
        languageChangedEvent.value = language
    }
}

/** A dialog's answers shared with its opener: the positive button (the dialog's type) and the CVV dialog's. */
class DialogViewModel : ViewModel() {
    val mPositiveEvent = SingleLiveEvent<String>()
    private val cvvConfirmEvent = SingleLiveEvent<String>()
    private val cvvDismissEvent = SingleLiveEvent<Unit>()

    fun onPositiveClick(type: String) {
        mPositiveEvent.value = type
    }

    fun getCvvConfirmEvent(): LiveData<String> = cvvConfirmEvent
    fun getCvvDismissEvent(): LiveData<Unit> = cvvDismissEvent

    fun onCvvConfirm(cvv: String) {
        cvvConfirmEvent.value = cvv
    }

    fun onCvvDismiss() = cvvDismissEvent.call()
}

/**
 * The result of an error dialog that reports through the activity: the request code it was
 * opened with, when its button is pressed. [buttonAction] is what the opener runs for it.
 */
abstract class DialogResultViewModel : ViewModel() {
    val resultCode = SingleLiveEvent<Int>()
    var buttonAction: () -> Unit = {}

    fun getResultEvent(): LiveData<Int> = resultCode
    val dialogResult: LiveData<Int> get() = resultCode
}

/** The eKYC error dialog's result (see [EkycErrorDialogFragment]). */
class EkycErrorDialogFragmentSharedViewModel : DialogResultViewModel() {
    var retryCallback: () -> Unit = {}
    val languageResult: LiveData<Int> get() = resultCode
    val errorCodeEvent: LiveData<Int> get() = resultCode
    val dialogKey: LiveData<Int> get() = resultCode
}

/** The alert error dialog's result (see [AlertErrorDialogFragment]). */
class AlertErrorDialogFragmentSharedViewModel : DialogResultViewModel()
