package norterio

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.login.model.OtpMethod
import com.norterio.common.core.domain.otp.model.OtpFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The forgot-passcode OTP method page's arguments: the number (challenge) it is for, empty for the signed-in one. */
data class SelectOtpArgsViewModel(private val challengeId: String = "") : NavArgs {
    fun getChallengeId(): String = challengeId

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SelectOtpArgsViewModel(bundle.getString("challengeId").orEmpty())
    }
}

/** The forgot-passcode OTP page's arguments: the number, the challenge it came with, the method and the reference sent. */
data class OtpVerificationArgsViewModel(
    private val phoneNumber: String = "",
    val challengeId: String = "",
    private val channel: String = "",
    private val otpReference: String = ""
) : NavArgs {
    fun getOtpSms(): String = phoneNumber
    fun getChannel(): String = channel
    fun otp(): String = otpReference

    fun toBundle() = Bundle().apply {
        putString("phoneNumber", phoneNumber)
        putString("challengeId", challengeId)
        putString("channel", channel)
        putString("otpReference", otpReference)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OtpVerificationArgsViewModel(
            bundle.getString("phoneNumber").orEmpty(), bundle.getString("challengeId").orEmpty(),
            bundle.getString("channel").orEmpty(), bundle.getString("otpReference").orEmpty()
        )
    }
}

class SelectOtpMethodFragmentDirections private constructor() {
    companion object {
        fun toOtpVerification(phoneNumber: String, challengeId: String, channel: String, otpReference: String): NavDirections =
            object : NavDirections {
                override val actionId = R.id.dpc_action_forgot_method_to_otp
                override val arguments = OtpVerificationArgsViewModel(phoneNumber, challengeId, channel, otpReference).toBundle()
            }
    }
}

class OtpVerificationFragmentDirections private constructor() {
    companion object {
        fun backToInitialLogin(): NavDirections = ActionOnlyNavDirections(R.id.login_fragment)
    }
}

class ResetPassCodeSuccessFragmentDirections private constructor() {
    companion object {
        /** Back to the passcode page, the forgot flow left behind. */
        fun backToLogin(): NavDirections = ActionOnlyNavDirections(R.id.dpc_action_reset_success_to_pass_code)
    }
}

/**
 * The forgot-passcode OTP method: the signed-in number's methods are asked for (which opens the
 * OTP session); the method chosen is set and an OTP sent, then [getNavigateSuccessEvent] carries
 * the number on. The session lasts [SESSION_MILLIS] from the page shown; then the flow is left.
 */
class ForgotPassCodeSelectOtpMethodViewModel @Inject constructor(
    private val authService: AuthApiService,
    private val userSession: UserSessionStore
) : SelectOtpMethodViewModel(authService, userSession) {
    private val loginData = MutableLiveData<String?>()
    private val navigateSuccessEvent = SingleLiveEvent<String>()
    private val navigateOutEvent = SingleLiveEvent<Unit>()
    private var otpRef = ""
    private var number = ""

    private val sessionTimer = object : CountDownTimer(SESSION_MILLIS, SESSION_MILLIS) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            navigateOutEvent.call()
        }
    }

    fun getLoginData(): MutableLiveData<String?> = loginData
    fun getNavigateSuccessEvent(): LiveData<String> = navigateSuccessEvent
    fun getNavigateOutEvent(): LiveData<Unit> = navigateOutEvent
    fun getOtpMethod(): OtpMethod? = selectedOtpMethod()
    fun getOtpRef(): String = otpRef

    /** Opens the OTP session of the number the arguments name (the signed-in one when they name none). */
    fun loadInitialState(args: SelectOtpArgsViewModel) {
        number = args.getChallengeId().ifEmpty { userSession.userInfo?.loginNumber ?: userSession.activeNumber.orEmpty() }
        if (number.isEmpty()) {
            errorEvent.value = com.norterio.common.core.domain.base.model.ErrorResponse("NOT_SIGNED_IN", SelectOtpMethodViewModel.NOT_SIGNED_IN)
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { authService.getOtpMethods(OtpMethodsRequest(number, "66")) }
            isLoading.value = false
            result.onSuccess {
                sessionIdOf = it.sessionId
                offeredMethods.value = listOfNotNull(OtpMethod.PRIMARY, OtpMethod.EMAIL.takeIf { _ -> it.methods.isSecondaryEmail })
            }.onFailure { errorEvent.value = it.toErrorResponse() }
        }
    }

    private var sessionIdOf = ""

    fun startTimer() {
        sessionTimer.cancel()
        sessionTimer.start()
    }

    /** The method chosen is set for the session and an OTP sent by it. */
    override fun onNextClicked() {
        val method = getOtpMethod() ?: return
        if (sessionIdOf.isEmpty()) return
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching {
                authService.selectOtpMethod(SelectOtpMethodRequest(sessionIdOf, method.value))
                authService.requestOtp(RequestOtpRequest(sessionIdOf))
            }
            isLoading.value = false
            result.onSuccess {
                otpRef = it.referenceId
                navigateSuccessEvent.value = number
            }.onFailure { errorEvent.value = it.toErrorResponse() }
        }
    }

    override fun onCleared() {
        sessionTimer.cancel()
    }

    companion object {
        const val SESSION_MILLIS = 5 * 60 * 1000L
    }
}

/**
 * The forgot-passcode OTP check: the OTP sent (its reference) is kept per flow, so a page shown
 * again takes up the same one; six digits typed are checked by the server; a good OTP goes on to
 * set a new passcode, a wrong one is refused ([errorMessage]). Sent again on resend.
 */
class ForgotPassCodeOTPVerificationViewModel @Inject constructor(
    private val service: AuthApiService,
    private val members: MemberApiService,
    private val states: OtpStateStore
) : ViewModel() {
    private var args = OtpVerificationArgsViewModel()
    private val otpSms = MutableLiveData<String>()
    private val otpChannel = MutableLiveData<String>()
    val referenceId = MutableLiveData<String?>()
    val otp = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val secondsLeft = MutableLiveData(0L)
    private val navigateSuccessEvent = SingleLiveEvent<Unit>()
    private val navigateOutEvent = SingleLiveEvent<Unit>()

    private val countdownTimer = object : CountDownTimer(LoginOtpVerificationViewModel.OTP_LIFE_MILLIS, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            secondsLeft.value = millisUntilFinished / 1000
        }

        override fun onFinish() {
            secondsLeft.value = 0
        }
    }

    fun getOtpSms(): MutableLiveData<String> = otpSms
    fun getOtpChannel(): MutableLiveData<String> = otpChannel
    fun getNavigateSuccessEvent(): LiveData<Unit> = navigateSuccessEvent
    fun getNavigateOutEvent(): LiveData<Unit> = navigateOutEvent

    fun loadInitialState(args: OtpVerificationArgsViewModel) {
        this.args = args
    }

    /** Keeps the reference now in use for [flow], under the reference first sent. */
    fun updateOtpFlowState(flow: OtpFlow, otpReference: String) {
        referenceId.value?.let { states.save(flow, otpReference, it) }
    }

    fun shouldRestoreState(flow: OtpFlow, otpReference: String): Boolean = states.get(flow, otpReference) != null

    /** Takes up the OTP the method page sent, its countdown from the start. */
    fun initFromOtpSent(otpReference: String) {
        referenceId.value = otpReference
        restartCountdown()
    }

    fun startTimerFromSavedState() {
        referenceId.value = states.get(OtpFlow.FORGOT_PASSCODE, args.otp()) ?: args.otp()
        restartCountdown()
    }

    private fun restartCountdown() {
        countdownTimer.cancel()
        countdownTimer.start()
    }

    /** Sends another OTP to the number by the same method (a new session). */
    fun getOtp() {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching {
                val session = service.getOtpMethods(OtpMethodsRequest(args.getOtpSms(), "66")).sessionId
                service.selectOtpMethod(SelectOtpMethodRequest(session, args.getChannel()))
                service.requestOtp(RequestOtpRequest(session))
            }
            isLoading.value = false
            result.onSuccess {
                referenceId.value = it.referenceId
                errorMessage.value = null
                restartCountdown()
            }.onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    fun verifyOtp() {
        val typed = otp.value.orEmpty().trim()
        if (typed.length != LoginOtpVerificationViewModel.OTP_LENGTH || !typed.all { it.isDigit() }) {
            errorMessage.value = LoginOtpVerificationViewModel.OTP_FORMAT_ERROR
            return
        }
        val reference = referenceId.value ?: return
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { members.verifyMember(VerifyResetOtpRequest(reference, typed)) }
            isLoading.value = false
            result.onSuccess {
                errorMessage.value = null
                countdownTimer.cancel()
                navigateSuccessEvent.call()
            }.onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    /** The flow is left (back to signing in). */
    fun onExit() = navigateOutEvent.call()

    override fun onCleared() {
        countdownTimer.cancel()
    }
}

/** The passcode was reset: its one action leaves for the passcode page. */
class ResetPassCodeSuccessViewModel @Inject constructor() : ViewModel() {
    private val navigateOutEvent = SingleLiveEvent<Unit>()
    fun getNavigateOutEvent(): LiveData<Unit> = navigateOutEvent
    fun onDoneClicked() = navigateOutEvent.call()
}

/** The binding of layout/fragment_otp_verification for the forgot-passcode OTP (where it went, the OTP, verify and resend). */
class OtpVerificationBinding(root: View) : OtpCheckBinding(null, root) {
    val resendButton: Button = root.findViewById(R.id.resendOtpButton)

    var viewModel: ForgotPassCodeOTPVerificationViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        otpInput.writeTo { viewModel?.otp }
        verifyButton.setOnClickListener { viewModel?.verifyOtp() }
        resendButton.setOnClickListener { viewModel?.getOtp() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val channel = live(vm.getOtpChannel())
        val sentTo = live(vm.getOtpSms())
        bindCheck(if (channel == OtpMethod.EMAIL.value) sentTo.orEmpty() else formatPhoneNumber(sentTo),
            live(vm.referenceId), live(vm.secondsLeft), live(vm.errorMessage), live(vm.isLoading))
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = OtpVerificationBinding(inflater.inflate(R.layout.fragment_otp_verification, null, false))
    }
}

/** The binding of layout/fragment_forgot_passcode_success: the message and its done button. */
class FragmentForgotPasscodeSuccessBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val doneButton: Button = root.findViewById(R.id.dpcResetDoneButton)

    var viewModel: ResetPassCodeSuccessViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        doneButton.setOnClickListener { viewModel?.onDoneClicked() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentForgotPasscodeSuccessBinding(null, inflater.inflate(R.layout.fragment_forgot_passcode_success, null, false))
    }
}

typealias ResetPassCodeSuccessBinding = FragmentForgotPasscodeSuccessBinding
