package norterio

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.my_ids.model.ConfirmMyIdsOtpRequest
import com.norterio.common.core.domain.my_ids.model.RequestOtpRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

/**
 * What the steps of one My IDs request have learnt so far: the partner's request, whether the
 * citizen set a PIN, the consent token and the OTP token the server answered.
 */
@Singleton
class MyIdsFlow @Inject constructor() {
    var request = MyIdsLandingPageArgs()
    var pinSetUp = false
    var consentToken = ""
    var otpToken = ""
    var pinToken = ""
}

/** An image to load into a view (see [LogoRequestBuilder]). */
class LogoRequest(val data: Any?, val target: ImageView)

/** Builds the request that loads a partner's logo into a view. */
class LogoRequestBuilder(private val context: Context) {
    private var data: Any? = null
    private var target: ImageView? = null

    fun load(data: Any?) = apply { this.data = data }

    fun into(target: ImageView) = apply { this.target = target }

    fun build() = LogoRequest(data, target ?: ImageView(context))
}

/** The app's image loader behind [context]. */
fun AppImageLoader.Companion.with(context: Context): AppImageLoader = of(context)

/** Loads [request]'s image into its view. */
fun AppImageLoader.execute(request: LogoRequest) = load(request.data, request.target)

/** Observes a view model's data for as long as the fragment's view lives (called from Java). */
object FragmentExtensions {
    @JvmStatic
    fun <T> observe(fragment: Fragment, liveData: LiveData<T>, body: (T) -> Unit) =
        fragment.viewLifecycleOwner.observe(liveData, body)
}

/** How long an OTP may be entered. */
class OtpSettings {
    companion object {
        val countdownDuration: Long = 60_000L
    }
}

/** The OTP request step goes on to the OTP verification. */
object MyIdsOtpRequestDirections {
    fun actionToNext(): NavDirections = ActionOnlyNavDirections(R.id.my_ids_action_otp_request_next)
}

/** The OTP verification goes on to the PIN step [destination] names ("set_pin" or "verify_pin"). */
class MyIdsOtpVerificationFragmentDirections private constructor() {
    companion object {
        const val SET_PIN = "set_pin"
        const val VERIFY_PIN = "verify_pin"

        fun actionToDestination(destination: String): NavDirections = ActionOnlyNavDirections(
            if (destination == SET_PIN) R.id.my_ids_action_otp_to_set_pin else R.id.my_ids_action_otp_to_verify_pin
        )
    }
}

/** The exceeded-limit dialog's argument: the server's message. */
data class MyidsExceedLimitDialogFragmentArgs(val message: String?) {
    fun toBundle() = Bundle().apply { putString("message", message) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = MyidsExceedLimitDialogFragmentArgs(b.getString("message"))
    }
}

/**
 * The OTP request step: it shows the partner's logo (from the consent the server gives); its
 * buttons go on to the OTP verification or leave the flow.
 */
class MyIdsOtpRequestViewModel @Inject constructor(private val service: MyIdsApiService) : BaseViewModel() {
    private val next = SingleLiveEvent<Unit>()
    private val close = SingleLiveEvent<Unit>()
    private val logoUrl = SingleLiveEvent<String>()
    val errorMessage = MutableLiveData<String?>()

    val nextEvent: LiveData<Unit> get() = next
    val closeEvent: LiveData<Unit> get() = close
    val logoUrlEvent: LiveData<String> get() = logoUrl

    fun fetchLogo() {
        viewModelScope.launch {
            runCatching { service.getConsent() }
                .onSuccess { if (it.logoPath.isNotBlank()) logoUrl.value = it.logoPath }
                .onFailure { errorMessage.value = ekycError(it)?.description ?: it.message }
        }
    }

    fun onNext() {
        next.value = Unit
    }

    fun onClose() {
        close.value = Unit
    }
}

/**
 * The OTP verification: it asks the server to send an OTP for the consent, counts the time left
 * to enter it, and confirms the OTP entered; a confirmed OTP goes on to set the PIN (or to verify
 * it, when the citizen has one); the server's refusal shows, and one past the limit ends the flow.
 */
class MyIdsOtpVerificationFragmentViewModel @Inject constructor(
    private val service: MyIdsApiService,
    private val flow: MyIdsFlow,
) : BaseViewModel() {
    private val elapsed = SingleLiveEvent<Long>()
    private val destination = SingleLiveEvent<String>()
    private val error = SingleLiveEvent<String?>()
    private val exceedLimit = SingleLiveEvent<String>()
    val countdownRunning = MutableLiveData(false)
    val countdownSeconds = MutableLiveData("")
    val referenceNumber = MutableLiveData("")
    val otp = MutableLiveData("")

    private var transactionId = ""
    private var countdownStartTime = 0L
    private var timer: CountDownTimer? = null
    private var sequence = 0

    fun getCountdownElapsed(): LiveData<Long> = elapsed
    fun getNavigationDestination(): LiveData<String> = destination
    fun getErrorMessage(): LiveData<String?> = error
    fun getExceedLimitMessage(): LiveData<String> = exceedLimit

    fun setCountdownStartTime(time: Long) {
        countdownStartTime = time
    }

    fun setCountDownTimer(timer: CountDownTimer) {
        this.timer = timer
    }

    fun stopCountdown() {
        timer?.cancel()
    }

    /** An OTP is asked for unless one was already sent for this step. */
    fun shouldRequestOtp() = transactionId.isEmpty()

    /** Asks the server for an OTP (again: [resend]); its countdown starts anew. */
    fun requestOtp() {
        viewModelScope.launch {
            runCatching { service.requestOtp(RequestOtpRequest(flow.consentToken)) }
                .onSuccess {
                    transactionId = it.transactionId
                    referenceNumber.value = it.referenceNumber
                    sequence = 0
                    elapsed.value = 0L
                }
                .onFailure { error.value = ekycError(it)?.description ?: it.message }
        }
    }

    /** The view was built again: the countdown goes on from where it was. */
    fun restoreState() {
        if (transactionId.isEmpty()) return
        elapsed.value = if (countdownStartTime == 0L) 0L else System.currentTimeMillis() - countdownStartTime
    }

    fun onResend() {
        stopCountdown()
        requestOtp()
    }

    /** Confirms the OTP entered; the server answers the OTP token, or why it refuses it. */
    fun onConfirm() {
        sequence++
        val request = ConfirmMyIdsOtpRequest(transactionId, otp.value.orEmpty(), if (sequence > 1) "Y" else "N", sequence.toString())
        confirmMyIdsOtp(service, flow, request, ::stopCountdown, destination, exceedLimit, error)
    }
}

/**
 * Confirms the OTP of [request] with the server and ends the countdown ([stop]) once it is decided:
 * the OTP token is kept in [flow] and [destination] gets the PIN step to go on to (set it, or verify
 * it when the citizen has one); an OTP refused once too often sends the server's message to
 * [exceedLimit], another refusal its reason to [error].
 */
internal fun ViewModel.confirmMyIdsOtp(
    service: MyIdsApiService,
    flow: MyIdsFlow,
    request: ConfirmMyIdsOtpRequest,
    stop: () -> Unit,
    destination: MutableLiveData<String>,
    exceedLimit: MutableLiveData<String>,
    error: MutableLiveData<String?>,
) {
    viewModelScope.launch {
        runCatching { service.confirmOtp(request) }
            .onSuccess {
                stop()
                flow.otpToken = it.otpToken
                destination.value = if (flow.pinSetUp) MyIdsOtpVerificationFragmentDirections.VERIFY_PIN
                else MyIdsOtpVerificationFragmentDirections.SET_PIN
            }
            .onFailure {
                val refusal = ekycError(it)
                if (refusal?.code == MyIdsApiService.OTP_LIMIT) {
                    stop()
                    exceedLimit.value = refusal.description
                } else {
                    error.value = refusal?.description ?: it.message
                }
            }
    }
}
