package norterio

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.norterio.common.core.domain.login.model.GetOtpMethodResponse
import com.norterio.common.core.domain.login.model.OtpMethod

/** Writes what is typed into [target]. */
internal fun EditText.writeTo(target: () -> MutableLiveData<String>?) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val live = target() ?: return
        if (live.value != s.toString()) live.value = s.toString()
    }
})

/** A text field of the sign-in screens: [binding] holds its input. */
class LoginInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Views(val inputField: EditText)

    val binding: Views

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.d_login_input_field, this, true)
        binding = Views(findViewById(R.id.inputField))
    }

    /** The listener hears the focus of the input. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        binding.inputField.onFocusChangeListener = listener
    }
}

/** The binding of layout/d_toolbar. */
class ToolbarBinding(val root: View)

/** The binding of layout/d_auth_nav_host. */
class AuthenticationNavHostBinding(root: View) : PkgBinding(null, root) {
    val contentLayout: FrameLayout = root.findViewById(R.id.contentLayout)

    fun b(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AuthenticationNavHostBinding(inflater.inflate(R.layout.d_auth_nav_host, null, false))
    }
}

/** The binding of layout/fragment_login_route. */
class FragmentLoginRouteBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val progress: ProgressBar = root.findViewById(R.id.routeProgress)

    var viewModel: LoginRouteViewModel? = null
        set(value) {
            field = value
            changed()
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentLoginRouteBinding(null, inflater.inflate(R.layout.fragment_login_route, null, false))
    }
}

/** The binding of layout/fragment_login: the mobile number, the password field and the sign-in buttons. */
class FragmentLoginBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val scrollView: ScrollView = root.findViewById(R.id.scrollView)
    val bottomBgImageView: ImageView = root.findViewById(R.id.bottomBgImageView)
    val toolbar = ToolbarBinding(root.findViewById(R.id.toolbar))
    val mobileNumberInput: EditText = root.findViewById(R.id.mobileNumberInput)
    val passwordInput: LoginInputField = root.findViewById(R.id.passwordInput)
    val loginButton: Button = root.findViewById(R.id.loginButton)
    val termsButton: TextView = root.findViewById(R.id.termsButton)

    var viewModel: LoginViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        mobileNumberInput.writeTo { viewModel?.mobileNumber }
        passwordInput.binding.inputField.writeTo { viewModel?.password }
        loginButton.setOnClickListener { viewModel?.onLoginWithOtpClicked() }
        termsButton.setOnClickListener { viewModel?.onTermsClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val number = live(vm.mobileNumber).orEmpty()
        if (mobileNumberInput.text.toString() != number) mobileNumberInput.setText(number)
        val password = live(vm.password).orEmpty()
        if (passwordInput.binding.inputField.text.toString() != password) passwordInput.binding.inputField.setText(password)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentLoginBinding(null, inflater.inflate(R.layout.fragment_login, null, false))
    }
}

/** What an OTP-method page's view model hands its radio group: the number's methods, the choice, loading, the request. */
interface OtpMethodChoice {
    val methods: MutableLiveData<GetOtpMethodResponse?>
    val methodChoice: MutableLiveData<OtpMethod>
    val isLoading: MutableLiveData<Boolean>
    fun onRequestOtpClicked()
}

/** The radio group of the OTP-method pages: one choice per method the number has. */
abstract class OtpMethodGroupBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val methodGroup: RadioGroup = root.findViewById(R.id.otpMethodGroup)
    val primaryOption: RadioButton = root.findViewById(R.id.otpMethodPrimary)
    val secondaryOption: RadioButton = root.findViewById(R.id.otpMethodSecondary)
    val emailOption: RadioButton = root.findViewById(R.id.otpMethodEmail)
    val requestButton: Button = root.findViewById(R.id.requestOtpButton)
    val progress: ProgressBar = root.findViewById(R.id.otpMethodProgress)

    protected abstract val choice: OtpMethodChoice?

    init {
        methodGroup.setOnCheckedChangeListener { _, id ->
            val method = when (id) {
                R.id.otpMethodSecondary -> OtpMethod.SECONDARY
                R.id.otpMethodEmail -> OtpMethod.EMAIL
                R.id.otpMethodPrimary -> OtpMethod.PRIMARY
                else -> null
            }
            val selection = choice?.methodChoice
            if (method != null && selection != null && selection.value != method) selection.value = method
        }
        requestButton.setOnClickListener { choice?.onRequestOtpClicked() }
    }

    override fun bindViews() {
        val vm = choice ?: return
        val methods = live(vm.methods)
        show(primaryOption, methods?.isPrimaryMobile == true)
        show(secondaryOption, methods?.isSecondaryMobile == true)
        show(emailOption, methods?.isSecondaryEmail == true)
        methods?.secondaryContact?.let {
            if (methods.isSecondaryMobile) secondaryOption.text = root.context.getString(R.string.d_auth_otp_secondary, it)
            if (methods.isSecondaryEmail) emailOption.text = root.context.getString(R.string.d_auth_otp_email, it)
        }
        val checked = when (live(vm.methodChoice)) {
            OtpMethod.SECONDARY -> R.id.otpMethodSecondary
            OtpMethod.EMAIL -> R.id.otpMethodEmail
            else -> R.id.otpMethodPrimary
        }
        if (methodGroup.checkedRadioButtonId != checked) methodGroup.check(checked)
        val loading = live(vm.isLoading) == true
        show(progress, loading)
        requestButton.isEnabled = !loading && methods != null
    }
}

/** The binding of layout/d_fragment_login_select_otp_method: one choice per method the number has. */
class FragmentLoginSelectOtpMethodBinding(root: View) : OtpMethodGroupBinding(null, root) {

    var viewModel: LoginSelectOtpMethodViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override val choice get() = viewModel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentLoginSelectOtpMethodBinding(inflater.inflate(R.layout.d_fragment_login_select_otp_method, null, false))
    }
}

/** The views the OTP-check layouts share (where the OTP went, its reference, the OTP, the seconds left, the error, verify) and how they show a check. */
abstract class OtpCheckBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val phoneText: TextView = root.findViewById(R.id.otpPhoneText)
    val referenceText: TextView = root.findViewById(R.id.otpReferenceText)
    val otpInput: EditText = root.findViewById(R.id.otpInput)
    val countdownText: TextView = root.findViewById(R.id.otpCountdownText)
    val errorText: TextView = root.findViewById(R.id.otpErrorText)
    val verifyButton: Button = root.findViewById(R.id.verifyOtpButton)

    /** Shows the check; verify waits for the OTP's reference and for no request running. */
    protected fun bindCheck(sentTo: String, reference: String?, secondsLeft: Long?, error: String?, loading: Boolean?) {
        text(phoneText, sentTo)
        text(referenceText, reference?.let { root.context.getString(R.string.d_auth_otp_reference, it) } ?: "")
        text(countdownText, root.context.getString(R.string.d_auth_otp_seconds_left, secondsLeft ?: 0L))
        text(errorText, error ?: "")
        show(errorText, error != null)
        verifyButton.isEnabled = loading != true && reference != null
    }
}

/** The binding of layout/d_fragment_login_otp_verification: the number, the OTP field, its countdown and error. */
class LoginOtpVerificationBinding(root: View) : OtpCheckBinding(null, root) {
    val resendButton: Button = root.findViewById(R.id.resendOtpButton)

    var viewModel: LoginOtpVerificationViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        otpInput.writeTo { viewModel?.otp }
        verifyButton.setOnClickListener { viewModel?.verifyOtp() }
        resendButton.setOnClickListener { viewModel?.sendOtp() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        bindCheck("+" + live(vm.countryCodeLiveData).orEmpty() + " " + formatPhoneNumber(live(vm.phoneLiveData)),
            live(vm.referenceId), live(vm.secondsLeft), live(vm.errorMessage), live(vm.isLoading))
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            LoginOtpVerificationBinding(inflater.inflate(R.layout.d_fragment_login_otp_verification, null, false))
    }
}

typealias LoginRouteBinding = FragmentLoginRouteBinding
