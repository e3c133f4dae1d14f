package norterio

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.GetOtpMethodResponse
import com.norterio.common.core.domain.login.model.OtpMethod
import com.norterio.common.core.domain.otp.model.OtpFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Makes view models of a fragment's scope (with a factory) or of an activity's. */
object l5b {
    @JvmStatic
    fun a(fragment: Fragment, factory: androidx.lifecycle.ViewModelProvider.Factory) = k5b(fragment, factory)

    @JvmStatic
    fun a(activity: FragmentActivity) = k5b(activity)
}

/** Reads a server text with its HTML marks. */
object b24 {
    @JvmStatic
    fun a(source: String, flags: Int): Spanned = Html.fromHtml(source, flags)
}

/** The screens' steps as an analytics log keeps them (the screen views and taps of the reset). */
class AuthAnalyticsHolder {
    val events = mutableListOf<String>()

    private fun track(name: String) {
        events += name
        LeveledLog.d("auth analytics $name")
    }

    fun otpVerification() = track("otp_verification")
    fun resetPassword() = track("reset_password")
    fun togglePasswordHelpTapped() = track("password_help")
}

/** The reset's OTP method page's arguments: the account's user (number or e-mail) and a token it came with. */
data class ResetPasswordSelectOtpMethodFragmentArgs(val phoneNumber: String, val otpToken: String = "") : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("phoneNumber", phoneNumber)
        putString("otpToken", otpToken)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ResetPasswordSelectOtpMethodFragmentArgs(bundle.getString("phoneNumber").orEmpty(), bundle.getString("otpToken").orEmpty())
    }
}

class ResetPasswordSelectOtpMethodFragmentDirections private constructor() {
    companion object {
        fun actionResetPasswordSelectOtpMethodFragmentToVerifyOtpFragment(
            phoneNumber: String,
            otpToken: String,
            otpMethod: String,
            otpReference: String
        ): NavDirections = object : NavDirections {
            override val actionId = R.id.d_action_reset_method_to_otp
            override val arguments = OtpVerificationArgs(
                mobileNo = phoneNumber, customerId = phoneNumber, token = otpToken, otpMethod = otpMethod, id = otpReference
            ).toBundle()
        }
    }
}

class OtpVerificationDirections private constructor() {
    companion object {
        fun someOtpVerificationToChangePasswordStep(token: String, referenceCode: String): NavDirections = object : NavDirections {
            override val actionId = R.id.d_action_reset_otp_to_password
            override val arguments = ResetPasswordArgs(token, referenceCode).toBundle()
        }
    }
}

/** The new-password page's arguments: the reset token the OTP check gave, its reference, the number. */
data class ResetPasswordArgs(val token: String, val referenceCode: String = "", val mobileNo: String = "") : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("token", token)
        putString("referenceCode", referenceCode)
        putString("mobileNo", mobileNo)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ResetPasswordArgs(
            requireNotNull(bundle.getString("token")) { "token is required" },
            bundle.getString("referenceCode").orEmpty(),
            bundle.getString("mobileNo").orEmpty()
        )
    }
}

class ResetPasswordDirections private constructor() {
    companion object {
        fun resetPasswordToSuccessStep(): NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.d_action_reset_to_success)
    }
}

/** The method chosen unless the user picks another. */
class ResetOtpMethodConfig(val default: OtpMethod = OtpMethod.PRIMARY)

/**
 * The reset's OTP methods: the account the user named is asked for them (no user: back to the
 * sign-in, [initialLoginEvent]); the method chosen is sent and an OTP requested ([otpSentEvent]
 * with [otpMethod] and [otpReference]); a refusal is [errorEvent].
 */
class ResetPasswordSelectOtpMethodViewModel @Inject constructor(
    private val passwords: PasswordApiService,
    private val service: AuthApiService,
    private val states: OtpStateStore
) : ViewModel(), OtpMethodChoice {
    val config = ResetOtpMethodConfig()
    val selectedMethod = MutableLiveData<OtpMethod>()
    override val methodChoice get() = selectedMethod
    override val methods = MutableLiveData<GetOtpMethodResponse?>()
    override val isLoading = MutableLiveData(false)
    private val otpSent = SingleLiveEvent<Unit>()
    private val initialLogin = SingleLiveEvent<Unit>()
    private val error = SingleLiveEvent<ErrorResponse>()

    var otpMethod: OtpMethod? = null
        private set
    var otpReference: String = ""
        private set
    private var user = ""
    private var sessionId = ""

    fun otpSentEvent(): LiveData<Unit> = otpSent
    fun initialLoginEvent(): LiveData<Unit> = initialLogin
    fun errorEvent(): LiveData<ErrorResponse> = error

    fun loadArguments(args: ResetPasswordSelectOtpMethodFragmentArgs) {
        user = args.phoneNumber.trim()
    }

    private fun <T> load(call: suspend () -> T, onResult: (T) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { call() }
            isLoading.value = false
            result.onSuccess(onResult).onFailure { error.value = it.toErrorResponse() }
        }
    }

    fun loadOtpMethods() {
        if (user.isEmpty()) {
            initialLogin.call()
            return
        }
        load({ passwords.getResetOtpMethods(ResetOtpMethodsRequest(user)) }) {
            sessionId = it.sessionId
            methods.value = it.methods
        }
    }

    /** Back on the page: methods that failed to load are asked for again. */
    fun refresh() {
        if (user.isNotEmpty() && methods.value == null && isLoading.value != true) loadOtpMethods()
    }

    /** Sends the method chosen (one the account has) and asks for the OTP. */
    override fun onRequestOtpClicked() {
        val method = selectedMethod.value?.takeIf { m -> methods.value?.let { LoginSelectOtpMethodViewModel.offers(it, m) } == true } ?: return
        load({
            service.selectOtpMethod(SelectOtpMethodRequest(sessionId, method.value))
            service.requestOtp(RequestOtpRequest(sessionId))
        }) {
            otpMethod = method
            otpReference = it.referenceId
            states.save(OtpFlow.RESET_PASSWORD, user, it.referenceId)
            otpSent.call()
        }
    }
}

/**
 * The reset's OTP check: the OTP typed (six digits, else not sent) is checked with the server
 * against the reference the method page got; a good one gives the token of the new password
 * ([otpVerifiedEvent]), a wrong one is refused ([errorMessage]).
 */
class ResetPasswordOtpVerificationViewModel @Inject constructor(
    private val passwords: PasswordApiService,
    private val states: OtpStateStore
) : ViewModel() {
    lateinit var otpFlowArgs: OtpVerificationArgs
    val lowerId = MutableLiveData<String>()
    val customerId = MutableLiveData<String>()
    val mobileNo = MutableLiveData<String>()
    val otp = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val secondsLeft = MutableLiveData(0L)
    val otpVerifiedEvent = SingleLiveEvent<Unit>()
    val analyticsHolder = AuthAnalyticsHolder()
    lateinit var verifyOtpResult: VerifyResetOtpAnswer
        private set
    var referenceCode: String? = null
        private set

    private val countdownTimer: CountDownTimer = object : CountDownTimer(LoginOtpVerificationViewModel.OTP_LIFE_MILLIS, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            secondsLeft.value = millisUntilFinished / 1000
        }

        override fun onFinish() {
            secondsLeft.value = 0
        }
    }

    fun hasOtRequested(flow: OtpFlow, id: String): Boolean = states.get(flow, id) != null

    fun startOtpCountdown() {
        countdownTimer.cancel()
        countdownTimer.start()
    }

    /** The OTP typed is forgotten when the page's view goes. */
    fun clearVerificationPinFor(flow: OtpFlow, id: String) {
        if (states.get(flow, id) != null) otp.value = ""
    }

    fun verifyOtp() {
        val typed = otp.value.orEmpty().trim()
        if (typed.length != LoginOtpVerificationViewModel.OTP_LENGTH || !typed.all { it.isDigit() }) {
            errorMessage.value = LoginOtpVerificationViewModel.OTP_FORMAT_ERROR
            return
        }
        val reference = states.get(OtpFlow.RESET_PASSWORD, customerId.value.orEmpty()) ?: lowerId.value.orEmpty()
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { passwords.verifyResetOtp(VerifyResetOtpRequest(reference, typed)) }
            isLoading.value = false
            result.onSuccess {
                errorMessage.value = null
                verifyOtpResult = it
                referenceCode = it.referenceId
                otpVerifiedEvent.call()
            }.onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    override fun onCleared() {
        countdownTimer.cancel()
    }
}

/**
 * The new password: eight or more characters with letters and digits, typed twice the same
 * ([passwordError], [confirmError]); a good one is sent with the reset token
 * ([resetPasswordEvent]); a refusal is [showErrorEvent].
 */
class ResetPasswordViewModel @Inject constructor(private val passwords: PasswordApiService) : ViewModel() {
    val mobileNo = MutableLiveData<String>()
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val isPasswordFocusChanged = MutableLiveData(false)
    val isConfirmPasswordFocusChanged = MutableLiveData(false)
    val passwordError = MutableLiveData<String?>()
    val confirmError = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val resetPasswordEvent = SingleLiveEvent<Unit>()
    val onTermsClickEvent = SingleLiveEvent<String>()
    val showErrorEvent = SingleLiveEvent<ErrorResponse>()
    val analyticsHolder = AuthAnalyticsHolder()
    private var token = ""

    fun onCreate(args: ResetPasswordArgs) {
        token = args.token
    }

    fun onTermsClick() {
        onTermsClickEvent.value = TERMS_MESSAGE
    }

    fun onResetClick() {
        val typed = password.value.orEmpty()
        passwordError.value = if (isGoodPassword(typed)) null else PASSWORD_FORMAT_ERROR
        confirmError.value = if (typed == confirmPassword.value.orEmpty()) null else PASSWORD_MISMATCH_ERROR
        if (passwordError.value != null || confirmError.value != null) return
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { passwords.resetPassword(ResetPasswordRequest(token, typed)) }
            isLoading.value = false
            result.onSuccess { resetPasswordEvent.call() }.onFailure { showErrorEvent.value = it.toErrorResponse() }
        }
    }

    companion object {
        const val PASSWORD_FORMAT_ERROR = "8 or more characters, with letters and digits"
        const val PASSWORD_MISMATCH_ERROR = "The passwords are not the same"
        const val TERMS_MESSAGE = "terms"

        fun isGoodPassword(password: String) =
            password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }
    }
}

/** The reset's last page: back to the sign-in. */
class ResetPasswordSuccessViewModel @Inject constructor() : ViewModel() {
    val gotoLoginEvent = SingleLiveEvent<Unit>()

    fun onGotoLoginClick() = gotoLoginEvent.call()
}

/** The binding of layout/d_fragment_reset_password_select_otp_method. */
class FragmentResetPasswordSelectOtpMethodBinding(root: View) : OtpMethodGroupBinding(null, root) {

    var viewModel: ResetPasswordSelectOtpMethodViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override val choice get() = viewModel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentResetPasswordSelectOtpMethodBinding(
            inflater.inflate(R.layout.d_fragment_reset_password_select_otp_method, null, false)
        )
    }
}

/** The binding of layout/d_fragment_reset_password_otp: the number, the OTP field, its countdown and error. */
class ResetPasswordOtpVerificationBinding(root: View) : OtpCheckBinding(null, root) {

    var viewModel: ResetPasswordOtpVerificationViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        otpInput.writeTo { viewModel?.otp }
        verifyButton.setOnClickListener { viewModel?.verifyOtp() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        bindCheck(live(vm.mobileNo).orEmpty(), live(vm.lowerId).orEmpty(), live(vm.secondsLeft), live(vm.errorMessage), live(vm.isLoading))
        val typed = live(vm.otp).orEmpty()
        if (otpInput.text.toString() != typed) otpInput.setText(typed)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ResetPasswordOtpVerificationBinding(inflater.inflate(R.layout.d_fragment_reset_password_otp, null, false))
    }
}

/** The binding of layout/fragment_reset_password: the new password twice, with their errors. */
class FragmentResetPasswordBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val vgPassword: PasswordInputField = root.findViewById(R.id.newPasswordInput)
    val vgConfirmPassword: PasswordInputField = root.findViewById(R.id.confirmPasswordInput)
    val passwordErrorText: TextView = root.findViewById(R.id.newPasswordErrorText)
    val confirmErrorText: TextView = root.findViewById(R.id.confirmPasswordErrorText)
    val termsButton: TextView = root.findViewById(R.id.resetTermsButton)
    val resetButton: Button = root.findViewById(R.id.resetPasswordButton)
    val progress: ProgressBar = root.findViewById(R.id.resetPasswordProgress)

    var viewModel: ResetPasswordViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        vgPassword.binding.etText.writeTo { viewModel?.password }
        vgConfirmPassword.binding.etText.writeTo { viewModel?.confirmPassword }
        vgConfirmPassword.binding.ivHelp.visibility = View.GONE
        resetButton.setOnClickListener { viewModel?.onResetClick() }
        termsButton.setOnClickListener { viewModel?.onTermsClick() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val passwordError = live(vm.passwordError)
        text(passwordErrorText, passwordError ?: "")
        show(passwordErrorText, passwordError != null)
        val confirmError = live(vm.confirmError)
        text(confirmErrorText, confirmError ?: "")
        show(confirmErrorText, confirmError != null)
        val loading = live(vm.isLoading) == true
        show(progress, loading)
        resetButton.isEnabled = !loading
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentResetPasswordBinding(null, inflater.inflate(R.layout.fragment_reset_password, null, false))
    }
}

/** The binding of layout/fragment_reset_password_success. */
class FragmentResetPasswordSuccessBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val loginButton: Button = root.findViewById(R.id.resetSuccessLoginButton)

    var viewModel: ResetPasswordSuccessViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        loginButton.setOnClickListener { viewModel?.onGotoLoginClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentResetPasswordSuccessBinding(null, inflater.inflate(R.layout.fragment_reset_password_success, null, false))
    }
}

typealias ResetPasswordBinding = FragmentResetPasswordBinding

typealias ResetPasswordSuccessBinding = FragmentResetPasswordSuccessBinding
