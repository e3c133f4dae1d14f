package norterio

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.login.model.OtpMethod
import com.norterio.common.core.domain.otp.model.OtpFlow
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/** The member check's call: the OTP sent to a signed-in member, checked. */
interface MemberApiService {
    @POST("auth/member/verify")
    suspend fun verifyMember(@Body request: VerifyResetOtpRequest): MemberVerifiedAnswer
}

data class MemberVerifiedAnswer(val number: String, val verified: Boolean)

class OtpNavigationDirections private constructor() {
    companion object {
        fun toOtpVerification(
            loginNumber: String,
            activeNumber: String,
            sessionId: String,
            otpMethod: OtpMethod?,
            otpReference: String
        ): NavDirections = object : NavDirections {
            override val actionId = R.id.d_action_member_method_to_otp
            override val arguments = OtpVerificationArgs(
                phoneNumber = loginNumber, activeNumber = activeNumber, sessionId = sessionId,
                otpMethod = otpMethod?.value.orEmpty(), otpReference = otpReference
            ).toBundle()
        }
    }
}

/**
 * The member check's OTP: sent by the method chosen (once per reference, unless sent again),
 * typed (six digits, else not sent) and checked by the server; a good one marks the member
 * verified ([verified]), a wrong one is refused ([errorMessage]).
 */
class OtpVerificationViewModel @Inject constructor(
    private val service: AuthApiService,
    private val members: MemberApiService,
    private val states: OtpStateStore
) : ViewModel() {
    private var args = OtpVerificationArgs()
    val phoneNumber = MutableLiveData<String>()
    val otpReference = MutableLiveData<String>()
    val referenceId = MutableLiveData<String?>()
    val otp = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val verified = MutableLiveData(false)
    val secondsLeft = MutableLiveData(0L)
    val hideLoadingEvent = SingleLiveEvent<Unit>()

    private val countdownTimer: CountDownTimer = object : CountDownTimer(LoginOtpVerificationViewModel.OTP_LIFE_MILLIS, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            secondsLeft.value = millisUntilFinished / 1000
        }

        override fun onFinish() {
            secondsLeft.value = 0
        }
    }

    fun initialize(args: OtpVerificationArgs) {
        this.args = args
    }

    private fun key() = args.sessionId

    /** An OTP is sent when none was sent for this session yet, or when asked to send again. */
    fun isOtpRequired(flow: OtpFlow, isResend: Boolean): Boolean = isResend || states.get(flow, key()) == null

    private fun <T> load(call: suspend () -> T, onResult: (T) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { call() }
            isLoading.value = false
            hideLoadingEvent.call()
            result.onSuccess(onResult).onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    fun requestOtp() = load({
        service.selectOtpMethod(SelectOtpMethodRequest(args.sessionId, args.otpMethod))
        service.requestOtp(RequestOtpRequest(args.sessionId))
    }) {
        referenceId.value = it.referenceId
        states.save(OtpFlow.OTP_VERIFICATION, key(), it.referenceId)
        errorMessage.value = null
        countdownTimer.cancel()
        countdownTimer.start()
    }

    /** Takes up the OTP sent for the session (sending one when there is none, or when asked again). */
    fun startOtp(isResend: Boolean) {
        val saved = states.get(OtpFlow.OTP_VERIFICATION, key())
        if (saved == null || isResend) requestOtp() else referenceId.value = saved
    }

    /** The page's view goes: the reference sent is kept for the session. */
    fun onViewDestroyed(flow: OtpFlow, reference: String) {
        referenceId.value?.let { states.save(flow, key(), it) }
    }

    fun verifyOtp() {
        val typed = otp.value.orEmpty().trim()
        if (typed.length != LoginOtpVerificationViewModel.OTP_LENGTH || !typed.all { it.isDigit() }) {
            errorMessage.value = LoginOtpVerificationViewModel.OTP_FORMAT_ERROR
            return
        }
        val reference = referenceId.value ?: return
        load({ members.verifyMember(VerifyResetOtpRequest(reference, typed)) }) {
            errorMessage.value = null
            verified.value = it.verified
        }
    }

    override fun onCleared() {
        countdownTimer.cancel()
    }
}

/** The binding of layout/fragment_select_otp_method: one choice per method of the member's number. */
class FragmentSelectOtpMethodBinding(component: DataBindingComponent?, root: View) : OtpMethodGroupBinding(component, root) {
    val changeAccountTextView: TextView = root.findViewById(R.id.changeAccountTextView)

    var viewModel: SelectOtpMethodViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override val choice get() = viewModel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentSelectOtpMethodBinding(null, inflater.inflate(R.layout.fragment_select_otp_method, null, false))
    }
}

/** The binding of layout/fragment_otp_verification: the number, the OTP, its error, and the verified note. */
class FragmentOtpVerificationBinding(component: DataBindingComponent?, root: View) : OtpCheckBinding(component, root) {
    val resendButton: Button = root.findViewById(R.id.resendOtpButton)
    val verifiedText: TextView = root.findViewById(R.id.memberVerifiedText)

    var viewModel: OtpVerificationViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        otpInput.writeTo { viewModel?.otp }
        verifyButton.setOnClickListener { viewModel?.verifyOtp() }
        resendButton.setOnClickListener { viewModel?.requestOtp() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        bindCheck(formatPhoneNumber(live(vm.phoneNumber)), live(vm.referenceId), live(vm.secondsLeft), live(vm.errorMessage), live(vm.isLoading))
        val done = live(vm.verified) == true
        show(verifiedText, done)
        show(verifyButton, !done)
        show(resendButton, !done)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentOtpVerificationBinding(null, inflater.inflate(R.layout.fragment_otp_verification, null, false))
    }
}
