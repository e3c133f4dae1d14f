package norterio

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.LoginWithPasswordRequest
import com.norterio.common.core.domain.login.model.LoginWithPasswordResponse
import com.norterio.common.core.domain.login.model.OtpMethod
import com.norterio.common.core.domain.login.model.UserInfo
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/** The password calls of the sign-in server: sign-in with a password, and resetting it by OTP. */
interface PasswordApiService {
    @POST("auth/login/password")
    suspend fun loginWithPassword(@Body request: LoginWithPasswordRequest): LoginWithPasswordResponse

    /** Opens a reset session for the account [ResetOtpMethodsRequest.user] names; answers its OTP methods. */
    @POST("auth/password/otp-methods")
    suspend fun getResetOtpMethods(@Body request: ResetOtpMethodsRequest): OtpMethodsAnswer

    /** Checks the reset OTP; answers the token that may set the new password. */
    @POST("auth/password/verify-otp")
    suspend fun verifyResetOtp(@Body request: VerifyResetOtpRequest): VerifyResetOtpAnswer

    @POST("auth/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): ResetPasswordAnswer
}

data class ResetOtpMethodsRequest(val user: String)

data class VerifyResetOtpRequest(val referenceId: String, val otp: String)

data class VerifyResetOtpAnswer(val token: String, val referenceId: String?)

data class ResetPasswordRequest(val token: String, val password: String)

data class ResetPasswordAnswer(val number: String)

/** The animations of the sign-in screens' moves. */
fun navigationAnimation(): AnimBuilder.() -> Unit = {
    enter = android.R.anim.fade_in
    exit = android.R.anim.fade_out
    popEnter = android.R.anim.fade_in
    popExit = android.R.anim.fade_out
}

fun ScrollView.scrollToBottom() = fullScroll(View.FOCUS_DOWN)

/** A yes/no dialog's texts and request code, in the bundle [YesNoDialogFragment] reads. */
data class DialogParams(
    val title: String?,
    val message: String?,
    val positiveBtnLabel: String?,
    val negativeBtnLabel: String?,
    val requestCode: Int
) {
    fun toBundle(): Bundle = YesNoDialogArgs(
        message.orEmpty(), title, positiveButtonLabel = positiveBtnLabel,
        negativeButtonLabel = negativeBtnLabel, requestCode = requestCode
    ).toBundle()
}

/** A one-button message of the reset screens (its texts in the bundle [AuthMessageDialogFragment] reads). */
data class Message(
    val title: String?,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String? = null,
    val buttonCount: Int = 1
) {
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("message", message)
        putString("positiveButtonText", positiveButtonText)
        putString("negativeButtonText", negativeButtonText)
        putInt("buttonCount", buttonCount)
    }
}

/** The password page's arguments: the user (number or e-mail) and a password already known. */
data class CredentialsArgs(val email: String = "", val password: String = "") : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("email", email)
        putString("password", password)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CredentialsArgs(bundle.getString("email").orEmpty(), bundle.getString("password").orEmpty())
    }
}

/**
 * The arguments of the OTP checks: the password page's user and password, the reset's number
 * ([mobileNo], [customerId]), its token, OTP method and reference ([id]), and the member check's
 * number, reference and whether an OTP is to be sent again.
 */
data class OtpVerificationArgs(
    val email: String = "",
    val password: String = "",
    val mobileNo: String = "",
    val customerId: String = "",
    val token: String = "",
    val otpMethod: String = "primary",
    val id: String = "",
    val phoneNumber: String = "",
    val activeNumber: String = "",
    val sessionId: String = "",
    val otpReference: String = "",
    val isResend: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("email", email)
        putString("password", password)
        putString("mobileNo", mobileNo)
        putString("customerId", customerId)
        putString("token", token)
        putString("otpMethod", otpMethod)
        putString("id", id)
        putString("phoneNumber", phoneNumber)
        putString("activeNumber", activeNumber)
        putString("sessionId", sessionId)
        putString("otpReference", otpReference)
        putBoolean("isResend", isResend)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = OtpVerificationArgs(
            b.getString("email").orEmpty(), b.getString("password").orEmpty(), b.getString("mobileNo").orEmpty(),
            b.getString("customerId").orEmpty(), b.getString("token").orEmpty(), b.getString("otpMethod") ?: "primary",
            b.getString("id").orEmpty(), b.getString("phoneNumber").orEmpty(), b.getString("activeNumber").orEmpty(),
            b.getString("sessionId").orEmpty(), b.getString("otpReference").orEmpty(), b.getBoolean("isResend")
        )
    }
}

/** Where the password page goes: sign-in by OTP for the number, or the password reset. */
class LoginDirections private constructor() {
    companion object {
        /** Sign-in by OTP for the number [email] (the OTP methods of that number). */
        fun toOtpVerification(email: String, initialPassword: String, otpMethod: String, password: String): NavDirections =
            object : NavDirections {
                override val actionId = R.id.d_action_password_to_otp
                override val arguments = LoginSelectOtpMethodFragmentArgs(phoneNumber = email).toBundle()
            }

        /** The password reset of the account [phoneNumber] names (its number or e-mail). */
        fun toPasswordReset(otpToken: String, phoneNumber: String): NavDirections = object : NavDirections {
            override val actionId = R.id.d_action_password_to_reset
            override val arguments = ResetPasswordSelectOtpMethodFragmentArgs(phoneNumber, otpToken).toBundle()
        }
    }
}

/** What the password sign-in asked for: the OTP method sign-in by OTP takes instead. */
class PasswordLoginState {
    var otpMethod: OtpMethod = OtpMethod.PRIMARY
}

/**
 * The password page: the user (a number or e-mail, given or typed) and the password are sent to
 * the server; an empty field is not sent ([errorSnackbarEvent]). A good password stores the
 * session ([loginSuccessEvent]); a user the server doesn't know goes to register
 * ([registerEvent]); an account without a password goes to the reset ([passwordResetEvent]);
 * other refusals ask to retry ([loginErrorEvent]). "Sign in with OTP instead" asks first
 * ([alertEvent]); yes goes to sign-in by OTP for a mobile number ([otpEvent]), else back to the
 * sign-in page ([otpCredentialsEvent]).
 */
class LoginWithPasswordViewModel @Inject constructor(
    private val service: PasswordApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val email = MutableLiveData("")
    val passwordLiveData = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    val loginResponse = PasswordLoginState()

    val errorSnackbarEvent = SingleLiveEvent<ErrorResponse>()
    val loginSuccessEvent = SingleLiveEvent<LoginWithPasswordResponse>()
    val messageEvent = SingleLiveEvent<String>()
    val otpEvent = SingleLiveEvent<Unit>()
    val passwordResetEvent = SingleLiveEvent<Unit>()
    val alertEvent = SingleLiveEvent<Unit>()
    val otpCredentialsEvent = SingleLiveEvent<Unit>()
    val registerEvent = SingleLiveEvent<Unit>()
    val loginErrorEvent = SingleLiveEvent<ErrorResponse>()

    private var givenEmail = ""
    private var openDialog = 0

    fun setEmail(value: String) {
        givenEmail = value
        email.value = value
    }

    fun setPassword(value: String) {
        passwordLiveData.value = value
    }

    /** A user given by the caller: only the password is asked (else the user is typed too). */
    fun isContentLayout(): Boolean = givenEmail.isNotBlank()

    fun onForgotPasswordClick() = passwordResetEvent.call()

    fun onSkipClick() {
        openDialog = DIALOG_ALERT
        alertEvent.call()
    }

    fun onLoginClick() {
        val user = email.value.orEmpty().trim()
        val password = passwordLiveData.value.orEmpty()
        when {
            user.isEmpty() -> errorSnackbarEvent.value = ErrorResponse(INPUT_ERROR, EMPTY_USER)
            password.isEmpty() -> errorSnackbarEvent.value = ErrorResponse(INPUT_ERROR, EMPTY_PASSWORD)
            else -> login(user, password)
        }
    }

    private fun login(user: String, password: String) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { service.loginWithPassword(LoginWithPasswordRequest(user, password, UUID.randomUUID().toString())) }
            isLoading.value = false
            result.onSuccess {
                session.userInfo = UserInfo(loginNumber = user, activeNumber = user, networkType = it.networkType)
                session.isNewLogin = true
                loginSuccessEvent.value = it
            }.onFailure {
                val error = it.toErrorResponse()
                when (error.code) {
                    "USER_NOT_FOUND" -> registerEvent.call()
                    "PASSWORD_NOT_SET" -> {
                        messageEvent.value = error.description
                        passwordResetEvent.call()
                    }
                    else -> {
                        openDialog = DIALOG_ERROR
                        loginErrorEvent.value = error
                    }
                }
            }
        }
    }

    /** The dialog's first answer: the OTP question goes on to sign-in by OTP; the error is closed and the password cleared. */
    fun onDialogPrimaryClick() {
        val dialog = openDialog
        openDialog = 0
        when (dialog) {
            DIALOG_ALERT -> {
                val user = email.value.orEmpty().trim()
                if (LoginViewModel.isThaiMobileNumber(user)) otpEvent.call() else otpCredentialsEvent.call()
            }
            DIALOG_ERROR -> passwordLiveData.value = ""
        }
    }

    /** The error dialog's second answer: try again. */
    fun onSecondaryRetry() {
        openDialog = 0
        onLoginClick()
    }

    companion object {
        private const val DIALOG_ALERT = 1
        private const val DIALOG_ERROR = 2
        const val INPUT_ERROR = "INPUT"
        const val EMPTY_USER = "Please enter your mobile number or e-mail"
        const val EMPTY_PASSWORD = "Please enter your password"
    }
}

/** A password field of the sign-in screens, with its help icon: [binding] holds both. */
class PasswordInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Views(val editText: EditText, val ivHelp: ImageView) {
        val etText: EditText get() = editText
    }

    val binding: Views

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.d_password_input_field, this, true)
        binding = Views(findViewById(R.id.passwordEditText), findViewById(R.id.passwordHelpIcon))
    }
}

/** The binding of layout/layout_existing_user_login_with_password_header: the user the password is for. */
class LayoutExistingUserLoginWithPasswordHeaderBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val userText: TextView = root.findViewById(R.id.passwordUserText)
}

/** The binding of layout/layout_existing_user_login_with_password_body: the password section of the password page. */
class LayoutExistingUserLoginWithPasswordBodyBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val passwordInput: PasswordInputField = root.findViewById(R.id.passwordInput)
}

/** The bottom of the password page: "sign in with OTP instead". */
class PasswordBottomViews(root: View) {
    val bottomSection = PasswordBottomSection(root)
}

class PasswordBottomSection(root: View) {
    val groupView: View = root.findViewById(R.id.otpInsteadGroup)
}

/** The binding of layout/fragment_existing_user_login_with_password: a given user's password. */
class FragmentExistingUserLoginWithPasswordBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val scrollView: ScrollView = root.findViewById(R.id.passwordScrollView)
    val nestedBinding = LayoutExistingUserLoginWithPasswordHeaderBinding(null, root.findViewById(R.id.passwordHeader))
    val scrollToBottomView: View = root.findViewById(R.id.scrollToBottomView)
    val passwordSection = LayoutExistingUserLoginWithPasswordBodyBinding(null, root.findViewById(R.id.passwordSection))
    val bottomLayout = PasswordBottomViews(root)
    val loginButton: Button = root.findViewById(R.id.passwordLoginButton)
    val forgotButton: TextView = root.findViewById(R.id.forgotPasswordButton)
    val progress: ProgressBar = root.findViewById(R.id.passwordProgress)

    var viewModel: LoginWithPasswordViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        passwordSection.passwordInput.binding.editText.writeTo { viewModel?.passwordLiveData }
        loginButton.setOnClickListener { viewModel?.onLoginClick() }
        forgotButton.setOnClickListener { viewModel?.onForgotPasswordClick() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(nestedBinding.userText, live(vm.email).orEmpty())
        val password = live(vm.passwordLiveData).orEmpty()
        val field = passwordSection.passwordInput.binding.editText
        if (field.text.toString() != password) field.setText(password)
        val loading = live(vm.isLoading) == true
        show(progress, loading)
        loginButton.isEnabled = !loading
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentExistingUserLoginWithPasswordBinding(null, inflater.inflate(R.layout.fragment_existing_user_login_with_password, null, false))
    }
}

/** The binding of layout/fragment_first_time_login_with_password: the user and the password typed. */
class FragmentFirstTimeLoginWithPasswordBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val userInput: EditText = root.findViewById(R.id.passwordUserInput)
    val passwordInput: PasswordInputField = root.findViewById(R.id.passwordInput)
    val loginButton: Button = root.findViewById(R.id.passwordLoginButton)
    val forgotButton: TextView = root.findViewById(R.id.forgotPasswordButton)
    val progress: ProgressBar = root.findViewById(R.id.passwordProgress)

    var viewModel: LoginWithPasswordViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        userInput.writeTo { viewModel?.email }
        passwordInput.binding.editText.writeTo { viewModel?.passwordLiveData }
        loginButton.setOnClickListener { viewModel?.onLoginClick() }
        forgotButton.setOnClickListener { viewModel?.onForgotPasswordClick() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val user = live(vm.email).orEmpty()
        if (userInput.text.toString() != user) userInput.setText(user)
        val password = live(vm.passwordLiveData).orEmpty()
        if (passwordInput.binding.editText.text.toString() != password) passwordInput.binding.editText.setText(password)
        val loading = live(vm.isLoading) == true
        show(progress, loading)
        loginButton.isEnabled = !loading
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentFirstTimeLoginWithPasswordBinding(null, inflater.inflate(R.layout.fragment_first_time_login_with_password, null, false))
    }
}

typealias LoginWithPasswordContentBinding = FragmentExistingUserLoginWithPasswordBinding

typealias LoginWithPasswordFallbackBinding = FragmentFirstTimeLoginWithPasswordBinding
