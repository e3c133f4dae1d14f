package norterio

import com.norterio.common.core.domain.app_config.model.AppSettingResponse
import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.GetOtpMethodResponse
import com.norterio.common.core.domain.login.model.LoginWithOtpRequest
import com.norterio.common.core.domain.login.model.LoginWithOtpResponse
import com.norterio.common.core.domain.login.model.LoginWithPasswordResponse
import com.norterio.common.core.domain.login.model.OtpMethod
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.otp.model.OtpFlow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

/** A one-time event that [trigger] sends. */
class TriggerEvent : SingleLiveEvent<Unit>() {
    fun trigger() = call()
}

/**
 * A one-time event kept until a screen takes it: an observer that comes later (a screen whose view
 * is made again) still gets the value once, and no observer gets it twice.
 */
class PendingEvent<T> : MutableLiveData<T>() {
    private var taken = true

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (!taken) {
                taken = true
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        taken = false
        super.setValue(value)
    }
}

/** The sign-in host's state: going back out of the flow. */
class AuthenticationViewModel @Inject constructor(private val session: UserSessionStore) : ViewModel() {
    private val exit = TriggerEvent()
    val isLoading = MutableLiveData(false)

    fun exitEvent(): TriggerEvent = exit

    /** The user went back: what was loading is given up. */
    fun onBackNavigation() {
        isLoading.value = false
    }

    /** Back on the conditional destination leaves the flow once a user is signed in. */
    fun shouldFinishOnBack(): Boolean = session.isSignedIn
}

/** The bypass sign-in's state shared by the sign-in screens: whether a session is there, loading, retry. */
class ByPassLoginEventViewModel : ViewModel() {
    val sessionState = MutableLiveData<Boolean?>()

    /** The bypass data the host was opened with; the route reads whether there is any as [sessionState]. */
    val byPassLoginData: MutableLiveData<String?> = object : MutableLiveData<String?>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            sessionState.value = !value.isNullOrEmpty()
        }
    }
    val loadingEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()

    /** The bypass dialog signed the user in: the route goes on (home). */
    val onSuccess: () -> Unit = {
        sessionState.value = true
        retryEvent.call()
    }

    /** The bypass sign-in failed: the route goes on to the sign-in page. */
    val onFailure: () -> Unit = {
        sessionState.value = false
        retryEvent.call()
    }
}

/** The passcode data the sign-in host was opened with. */
class EnterPassCodeSharedViewModel : ViewModel() {
    val enterPassCodeData = MutableLiveData<String?>()
    private val cardState = MutableLiveData(LoginCardState.WITH_USER_INFO_CARD)

    /** Which passcode layout the host shows. */
    fun cardState(): LiveData<LoginCardState> = cardState

    /** Forgets what the host was opened with (signing in starts over). */
    fun resetAction(): () -> Unit = {
        enterPassCodeData.value = null
        cardState.value = LoginCardState.WITH_USER_INFO_CARD
    }
}

/**
 * The member check's OTP methods (the data the sign-in host was opened with, shared by the
 * host's screens): the signed-in user's number is asked for its methods (which opens the OTP
 * session), one chosen ([secondaryOtpEvent] goes on to the OTP check); a refusal is [errorEvent].
 */
open class SelectOtpMethodViewModel @Inject constructor(
    private val service: AuthApiService,
    private val session: UserSessionStore
) : ViewModel(), OtpMethodChoice {
    val selectOtpMethodData = MutableLiveData<String?>()
    val selectedMethod = MutableLiveData<OtpMethod>(OtpMethod.PRIMARY)
    override val methodChoice get() = selectedMethod
    override val methods = MutableLiveData<GetOtpMethodResponse?>()
    override val isLoading = MutableLiveData(false)
    val secondaryOtpEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<ErrorResponse>()

    var sessionId: String = ""
        private set

    val userInfo: UserInfo?
        get() = session.userInfo

    /** The method chosen, when the number has it. */
    private val offeredSelection: OtpMethod?
        get() = selectedMethod.value?.takeIf { methods.value?.let { m -> LoginSelectOtpMethodViewModel.offers(m, it) } == true }

    fun loadOtpMethods() {
        val number = userInfo?.loginNumber
        if (number.isNullOrEmpty()) {
            errorEvent.value = ErrorResponse("NOT_SIGNED_IN", NOT_SIGNED_IN)
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { service.getOtpMethods(OtpMethodsRequest(number, "66")) }
            isLoading.value = false
            result.onSuccess {
                sessionId = it.sessionId
                methods.value = it.methods
            }.onFailure { errorEvent.value = it.toErrorResponse() }
        }
    }

    override fun onRequestOtpClicked() {
        if (offeredSelection != null) secondaryOtpEvent.call()
    }

    /** The page was left: the session and the methods are forgotten. */
    fun onExit() {
        sessionId = ""
        methods.value = null
        selectedMethod.value = OtpMethod.PRIMARY
    }

    /** The registration's OTP methods: the account's number, and its e-mail when it has one. */
    val options = LoginOtpMethodResources
    val offeredMethods = MutableLiveData<List<OtpMethod>>()
    val selectedOtpResult = SingleLiveEvent<OtpMethod>()
    private var navArgs: SelectOtpMethodArgs? = null

    fun setNavArgs(args: SelectOtpMethodArgs) {
        navArgs = args
    }

    fun loadMethods() {
        offeredMethods.value = listOfNotNull(OtpMethod.PRIMARY, OtpMethod.EMAIL.takeIf { navArgs?.email != null })
    }

    /** The method chosen, when the account has it. */
    fun selectedOtpMethod(): OtpMethod? = selectedMethod.value?.takeIf { offeredMethods.value.orEmpty().contains(it) }

    open fun onNextClicked() {
        selectedOtpResult.value = selectedMethod.value
    }

    companion object {
        const val NOT_SIGNED_IN = "Please sign in first"
    }
}

/** Events between the sign-in screens. */
class EventViewModel : ViewModel()

/** A first result of the sign-in route: the number it is for. */
data class FirstResult(val phoneNumber: String) {
    fun toBundle() = android.os.Bundle().apply { putString("phoneNumber", phoneNumber) }
}

/** A second result of the sign-in route: the number it is for. */
data class SecondResult(val phoneNumber: String) {
    fun toBundle() = android.os.Bundle().apply { putString("phoneNumber", phoneNumber) }
}

/** Where sign-in starts: at the sign-in page, or home when a user is signed in already. */
class LoginRouteViewModel @Inject constructor(private val session: UserSessionStore) : ViewModel() {
    val loginStatus = MutableLiveData<Boolean?>()
    val primaryNavEvent = SingleLiveEvent<Unit>()
    val secondaryNavEvent = SingleLiveEvent<Unit>()
    val firstResultEvent = SingleLiveEvent<FirstResult>()
    val secondResultEvent = SingleLiveEvent<SecondResult>()
    val bypassDialogEvent = SingleLiveEvent<Unit>()
    val loadingEvent = SingleLiveEvent<Unit>()
    val errorDialogEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()

    /** Signed in: home; opened with bypass data ([loginStatus]): the bypass sign-in, once; else the sign-in page. */
    fun loadRoute() {
        when {
            session.isSignedIn -> secondaryNavEvent.call()
            loginStatus.value == true -> {
                loginStatus.value = false
                bypassDialogEvent.call()
            }
            else -> primaryNavEvent.call()
        }
    }

    fun retry() = loadRoute()
}

/** A mobile number that is no Thai mobile number (its message as a string resource). */
data class MobileNumberError(val number: String, val messageRes: Int) {
    fun toBundle() = android.os.Bundle().apply {
        putString("number", number)
        putInt("messageRes", messageRes)
    }
}

/** A field left empty (its message as a string resource). */
data class InputError(val field: String, val messageRes: Int) {
    fun toBundle() = android.os.Bundle().apply {
        putString("field", field)
        putInt("messageRes", messageRes)
    }
}

/** Sign-in results the OTP screens hand to the sign-in page. */
class OtpSharedEventViewModel : ViewModel() {
    val loginWithOtpEvent = PendingEvent<LoginWithOtpResponse>()

    fun otpEvent(data: LoginWithOtpResponse) {
        loginWithOtpEvent.value = data
    }
}

class LoginWithPasswordSharedEventViewModel : ViewModel() {
    val loginWithPasswordEvent = PendingEvent<LoginWithPasswordResponse>()

    /** The password page's sign-in, handed to the sign-in page. */
    val onLoginSuccess: (LoginWithPasswordResponse) -> Unit = { loginWithPasswordEvent.value = it }
}

class TermsSharedEventViewModel : ViewModel() {
    val navigateHomeEvent = PendingEvent<Unit>()
}

/** The user name and password the app settings hand to the sign-in page. */
class AppSettingLoaderSharedEventViewModel : ViewModel() {
    /** The app setting the loader dialog loaded (it sets [successData]; the bypass dialog reads [appSettingLoadedEvent]). */
    val successData = SingleLiveEvent<AppSettingResponse>()
    val appSettingLoadedEvent: LiveData<AppSettingResponse> get() = successData
    val appSettingFailedEvent = SingleLiveEvent<ErrorResponse?>()

    /** The loader dialog's failure, handed on as [appSettingFailedEvent]. */
    val failureCallback: (ErrorResponse?) -> Unit = { appSettingFailedEvent.value = it }
    val usernameEvent = SingleLiveEvent<String>()
    val passwordEvent = SingleLiveEvent<String>()
    val otpResendEvent = SingleLiveEvent<String>()
    val otpBackEvent = SingleLiveEvent<String>()

    /** An OTP page's resend and back, raised outside it (the id of what raised it). */
    fun onOtpResendEvent(): LiveData<String> = otpResendEvent
    fun onOtpBackEvent(): LiveData<String> = otpBackEvent
}

class DialogSharedEventViewModel : ViewModel() {
    val navigateOtherEvent = SingleLiveEvent<Unit>()
}

/** The terms the signed-in user accepted, as the sign-in answered them ("Y" or "N"). */
@Singleton
class TermAcceptance @Inject constructor() {
    var accepted: Boolean = false
}

/**
 * The sign-in page: the mobile number is checked (empty: [inputErrorEvent]; no Thai mobile
 * number: [mobileNumberErrorEvent]); a good one goes on to the OTP method choice ([messageEvent]
 * carries the number).
 */
class LoginViewModel @Inject constructor(private val terms: TermAcceptance) : ViewModel() {
    val mobileNumber = MutableLiveData("")
    val username = MutableLiveData("")
    val password = MutableLiveData("")

    val mobileNumberErrorEvent = SingleLiveEvent<MobileNumberError>()
    val inputErrorEvent = SingleLiveEvent<InputError>()
    val termsEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val resultEvent = SingleLiveEvent<String>()

    fun initialize() {
        if (mobileNumber.value == null) mobileNumber.value = ""
    }

    fun setTermAccepted(flag: String) {
        terms.accepted = flag.equals("Y", ignoreCase = true)
    }

    fun onUsernameChanged(value: String) {
        username.value = value
    }

    fun onPasswordChanged(value: String) {
        password.value = value
    }

    fun onTermsClicked() = termsEvent.call()

    fun onCloseClicked() = cancelEvent.call()

    /** Checks the number typed; a good one goes on to the OTP methods. */
    fun onLoginWithOtpClicked() {
        val typed = mobileNumber.value.orEmpty().filter { it != '-' && it != ' ' }
        when {
            typed.isEmpty() -> inputErrorEvent.value = InputError("mobileNumber", R.string.d_auth_error_empty_number)
            !isThaiMobileNumber(typed) -> mobileNumberErrorEvent.value = MobileNumberError(typed, R.string.d_auth_error_bad_number)
            else -> messageEvent.value = typed
        }
    }

    companion object {
        /** Ten digits starting 06, 08 or 09. */
        fun isThaiMobileNumber(number: String) =
            number.length == 10 && number.all { it.isDigit() } && number[0] == '0' && number[1] in "689"
    }
}

/** What [LoginSelectOtpMethodViewModel] holds as its default choice. */
object LoginOtpMethodResources {
    fun defaultMethod(): OtpMethod = OtpMethod.PRIMARY
}

/**
 * The OTP methods of the number typed: loaded from the server (which opens the sign-in session),
 * one chosen, and the choice sent ([otpMethodResponse] once the server took it).
 */
class LoginSelectOtpMethodViewModel @Inject constructor(private val service: AuthApiService) : ViewModel(), OtpMethodChoice {
    val resources = LoginOtpMethodResources
    val otpMethodSelection = MutableLiveData<OtpMethod>()
    override val methodChoice get() = otpMethodSelection
    override val methods = MutableLiveData<GetOtpMethodResponse?>()
    override val isLoading = MutableLiveData(false)
    val otpMethodResponse = SingleLiveEvent<SelectOtpMethodAnswer>()
    val navigationEvent = SingleLiveEvent<Unit>()
    val errorResponse = SingleLiveEvent<ErrorResponse>()

    var sessionId: String = ""
        private set
    private var phoneNumber = ""
    private var countryCode = ""

    val selectedOtpMethod: OtpMethod?
        get() = otpMethodSelection.value?.takeIf { methods.value?.let { m -> offers(m, it) } == true }

    fun initSharedViewModel(args: LoginSelectOtpMethodFragmentArgs) {
        phoneNumber = args.phoneNumber
        countryCode = args.countryCode
    }

    private fun <T> load(call: suspend () -> T, onResult: (T) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { call() }
            isLoading.value = false
            result.onSuccess(onResult).onFailure { errorResponse.value = it.toErrorResponse() }
        }
    }

    fun loadOtpMethods() = load({ service.getOtpMethods(OtpMethodsRequest(phoneNumber, countryCode)) }) {
        sessionId = it.sessionId
        methods.value = it.methods
    }

    fun refresh() = loadOtpMethods()

    /** Sends the method chosen; a method the number does not have is not sent. */
    override fun onRequestOtpClicked() {
        val method = selectedOtpMethod ?: return
        load({ service.selectOtpMethod(SelectOtpMethodRequest(sessionId, method.value)) }) { otpMethodResponse.value = it }
    }

    companion object {
        /** Whether the number has [method]: the primary number always, the others when the server names them. */
        fun offers(methods: GetOtpMethodResponse, method: OtpMethod) = when (method) {
            OtpMethod.PRIMARY -> methods.isPrimaryMobile
            OtpMethod.SECONDARY -> methods.isSecondaryMobile
            OtpMethod.EMAIL -> methods.isSecondaryEmail
        }
    }
}

/** The OTP references sent, by flow and session, kept while the app runs. */
@Singleton
class OtpStateStore @Inject constructor() {
    private val references = HashMap<Pair<OtpFlow, String>, String>()

    fun save(flow: OtpFlow, id: String, referenceId: String) {
        references[flow to id] = referenceId
    }

    fun get(flow: OtpFlow, id: String): String? = references[flow to id]
}

/** A sign-in the server accepted. */
data class LoginOtpResult(val phoneNumber: String, val data: LoginWithOtpResponse)

/**
 * The OTP check of sign-in: the OTP is sent (or the one sent is taken up again), typed and sent
 * back; the server refuses any other OTP ([errorMessage]); a good one stores the session and
 * sends [otpResponseEvent].
 */
class LoginOtpVerificationViewModel @Inject constructor(
    private val service: AuthApiService,
    private val session: UserSessionStore,
    private val states: OtpStateStore
) : ViewModel() {
    lateinit var otpArgs: LoginOtpVerificationArgs
        private set
    val phoneLiveData = MutableLiveData<String>()
    val countryCodeLiveData = MutableLiveData<String>()
    val otp = MutableLiveData("")
    val referenceId = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val secondsLeft = MutableLiveData(0L)
    val otpResponseEvent = SingleLiveEvent<LoginOtpResult>()

    /** Counts down the OTP's life (restarted on each start). */
    val countdownTimer: CountDownTimer = object : CountDownTimer(OTP_LIFE_MILLIS, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            secondsLeft.value = millisUntilFinished / 1000
        }

        override fun onFinish() {
            secondsLeft.value = 0
        }
    }

    fun setArgs(args: LoginOtpVerificationArgs) {
        otpArgs = args
    }

    private fun <T> load(call: suspend () -> T, onResult: (T) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { call() }
            isLoading.value = false
            result.onSuccess(onResult).onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    /** Asks the server to send an OTP to the session's number. */
    fun sendOtp() = load({ service.requestOtp(RequestOtpRequest(otpArgs.sessionId)) }) {
        referenceId.value = it.referenceId
        errorMessage.value = null
    }

    fun saveOtpState(flow: OtpFlow, id: String) {
        referenceId.value?.let { states.save(flow, id, it) }
    }

    fun hasOtpState(otpFlow: OtpFlow, id: String): Boolean = states.get(otpFlow, id) != null

    /** Takes up the OTP sent for session [id]; without one, one is sent. */
    fun restoreOtpState(id: String) {
        val saved = states.get(OtpFlow.LOGIN, id)
        if (saved == null) sendOtp() else referenceId.value = saved
    }

    /** Signs in with the OTP typed; an OTP that is not six digits is not sent. */
    fun verifyOtp() {
        val typed = otp.value.orEmpty().trim()
        val reference = referenceId.value
        if (typed.length != OTP_LENGTH || !typed.all { it.isDigit() }) {
            errorMessage.value = OTP_FORMAT_ERROR
            return
        }
        if (reference == null) return
        val method = OtpMethod.from(otpArgs.otpMethod)
        load({ service.loginWithOtp(LoginWithOtpRequest(typed, reference, method)) }) {
            session.userInfo = UserInfo(loginNumber = otpArgs.phone, activeNumber = otpArgs.phone, networkType = it.networkType)
            session.isNewLogin = true
            otpResponseEvent.value = LoginOtpResult(otpArgs.phone, it)
        }
    }

    override fun onCleared() {
        countdownTimer.cancel()
    }

    companion object {
        const val OTP_LENGTH = 6
        const val OTP_LIFE_MILLIS = 180_000L
        const val OTP_FORMAT_ERROR = "The OTP is six digits"
    }
}
