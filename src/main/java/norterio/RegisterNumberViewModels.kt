package norterio

import android.app.Activity
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.norterio.common.core.domain.login.model.LoginTermResponse
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import com.norterio.common.core.domain.otp.model.OtpFlow
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.MobileCategory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The calls of registering a number to an account (see RegisterNumberRoutes in the stand-in server). */
interface RegisterNumberApiService {

    /** Whether [number] has an account, the numbers of its holder and those registered to it. */
    @GET("register/numbers")
    suspend fun getMyNumbers(@Query("number") number: String): MyNumbersAnswer

    /** Makes the account of [RegisterAccountRequest.number] with its password. */
    @POST("register/account")
    suspend fun register(@Body request: RegisterAccountRequest): MyNumbersAnswer

    /** The terms of service of registering, in a language. */
    @GET("register/terms")
    suspend fun getTerms(@Query("lang") language: String): LoginTermResponse

    /** Sends an OTP to a number to be registered to an account; answers its reference. */
    @POST("register/child/otp")
    suspend fun requestChildOtp(@Body request: ChildOtpRequest): RequestOtpAnswer

    /** Registers the number to the account with the OTP sent; the server refuses any other OTP. */
    @POST("register/child/verify")
    suspend fun verifyChildOtp(@Body request: ChildVerifyRequest): MyNumbersAnswer
}

data class MyNumbersAnswer(
    val registered: Boolean = false,
    val myNumbers: List<MyNumberItemResponse>? = null,
    val registeredNumbers: List<String>? = null,
    val maxNumbers: Int = 0
)

data class RegisterAccountRequest(val number: String, val password: String)

data class ChildOtpRequest(val account: String, val number: String, val category: MobileCategory?)

data class ChildVerifyRequest(val account: String, val number: String, val referenceId: String, val otp: String)

/** Runs [call] in [ViewModel.viewModelScope] with [isLoading] on; a failure goes to [onError] as the server's message. */
private fun <T> ViewModel.registerCall(isLoading: MutableLiveData<Boolean>, call: suspend () -> T, onError: (String) -> Unit, onResult: (T) -> Unit) {
    isLoading.value = true
    viewModelScope.launch {
        val result = runCatching { call() }
        isLoading.value = false
        result.onSuccess(onResult).onFailure { onError(it.toErrorResponse().description ?: it.message.orEmpty()) }
    }
}

/** Ten digits starting with 0. */
fun isRegisterableNumber(number: String) = number.length == 10 && number.all { it.isDigit() } && number[0] == '0'

/** Goes back from a screen of the registration: to the screen before, or out of the activity when it is the first. */
class RegisterNavigationHandler(private val fragment: Fragment) {
    fun back() {
        if (!fragment.findNavController().popBackStack()) fragment.activity?.finish()
    }
}

/** Tells the user a server's message in a dialog. */
class RegisterErrorHandler(private val fragment: Fragment) {
    fun show(message: String) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** Hides the keyboard of the activity. */
fun FragmentActivity.hide() = hideKeyboard()

/** Closes the activity of a flow that ended well. */
fun finishActivity(activity: Activity) {
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}

/** The language the terms are shown in: the app's language. */
fun currentLocaleTerms(activity: Activity): LiveData<Language> = MutableLiveData(activity.currentLanguage())

/** The numbers of the account the server answered, as the screens pass them on. */
class MyNumberResult {
    var myNumbers: Array<MyNumberItemResponse>? = null
}

/** The state the registration screens share in their activity: whether the number registered is a new account. */
class RegisterNorteRioEventSharedViewModel : ViewModel() {
    val state = MutableLiveData<Boolean>()
    val refreshEvent = SingleLiveEvent<Unit>()

    fun setIsNewNumber(isNewNumber: Boolean) {
        state.value = isNewNumber
    }

    /** The numbers of the account changed: the list loads them again. */
    fun refresh() = refreshEvent.call()
}

/**
 * The add-number onboarding: Next asks the server about the number; a number with an account goes
 * on to its numbers ([myNumbersEvent]), one without goes on to register ([nextEvent]).
 */
class AddNumberOnBoardingViewModel @Inject constructor(private val service: RegisterNumberApiService) : ViewModel() {
    val number = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val hideKeyboardEvent = SingleLiveEvent<Unit>()
    val nextEvent = SingleLiveEvent<Unit>()
    val myNumbersEvent = SingleLiveEvent<Unit>()
    val myNumberResult = MyNumberResult()
    private var navigationHandler: RegisterNavigationHandler? = null

    fun setArgs(args: AddNumberOnBoardingArgs) {
        number.value = args.number
        myNumberResult.myNumbers = args.myNumbers
    }

    fun setNavigationHandler(handler: RegisterNavigationHandler) {
        navigationHandler = handler
    }

    fun onCloseClicked() {
        navigationHandler?.back()
    }

    fun onNextClicked() {
        hideKeyboardEvent.call()
        val typed = number.value.orEmpty()
        registerCall(isLoading, { service.getMyNumbers(typed) }, { errorMessage.value = it }) {
            errorMessage.value = null
            if (it.registered) {
                myNumberResult.myNumbers = it.myNumbers.orEmpty().toTypedArray()
                myNumbersEvent.call()
            } else {
                nextEvent.call()
            }
        }
    }

    override fun onCleared() {
        navigationHandler = null
    }
}

/**
 * The password of the new account: empty, not 8 or more letters and digits, or not confirmed the
 * same, is told ([errorMessage]) and goes nowhere; a good one goes on ([nextEvent] carries it).
 */
class RegisterNorteRioViewModel @Inject constructor() : ViewModel() {
    val number = MutableLiveData<String>()
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val isPasswordFocused = MutableLiveData(false)
    val isConfirmPasswordFocused = MutableLiveData(false)
    val errorMessage = MutableLiveData<Int?>()
    val passwordFormatClickEvent = SingleLiveEvent<Unit>()
    val nextEvent = SingleLiveEvent<String>()
    val termAndConditionEvent = SingleLiveEvent<Unit>()

    fun setArgs(args: RegisterNorteRioArgs) {
        number.value = args.number
    }

    fun onTermsClicked() = termAndConditionEvent.call()

    fun onRegisterClicked() {
        val typed = password.value.orEmpty()
        errorMessage.value = when {
            typed.isEmpty() -> R.string.d_reg_error_empty_password
            !isPasswordFormat(typed) -> R.string.d_reg_password_format
            typed != confirmPassword.value -> R.string.d_reg_error_password_mismatch
            else -> null
        }
        if (errorMessage.value == null) nextEvent.value = typed
    }

    companion object {
        /** Eight or more letters and digits, with at least one of each. */
        fun isPasswordFormat(password: String) = password.length >= 8 && password.all { it.isLetterOrDigit() } &&
            password.any { it.isLetter() } && password.any { it.isDigit() }
    }
}

/**
 * The terms of service of registering: loaded in the app's language; accepting makes the account
 * with the password given, then goes on to the holder's other numbers ([termsEvent]) or, when there
 * are none, to success ([defaultTermsEvent]).
 */
class NorteRioTermOfServiceViewModel @Inject constructor(private val service: RegisterNumberApiService) : ViewModel() {
    lateinit var termsArgs: TermOfServiceArgs
        private set
    val isLoading = MutableLiveData(false)
    val termResponse = MutableLiveData<LoginTermResponse>()
    val termsEvent = SingleLiveEvent<List<MyNumberItemResponse>?>()
    val defaultTermsEvent = SingleLiveEvent<Unit>()
    private var errorHandler: RegisterErrorHandler? = null

    fun setTermsArgs(args: TermOfServiceArgs) {
        termsArgs = args
    }

    fun setErrorHandler(handler: RegisterErrorHandler) {
        errorHandler = handler
    }

    private fun showError(message: String) {
        errorHandler?.show(message)
    }

    /** Loads the terms in [language]. */
    fun setTermsList(language: Language?) {
        val lang = if (language == Language.TH) "th" else "en"
        registerCall(isLoading, { service.getTerms(lang) }, ::showError) { termResponse.value = it }
    }

    fun onAcceptClicked() {
        val number = termsArgs.type
        registerCall(isLoading, { service.register(RegisterAccountRequest(number, termsArgs.password)) }, ::showError) { answer ->
            val others = answer.myNumbers.orEmpty().filter { it.number != number }
            if (others.isEmpty()) defaultTermsEvent.call() else termsEvent.value = answer.myNumbers
        }
    }

    override fun onCleared() {
        errorHandler = null
    }
}

/**
 * The number to register to the account [AddMoreNumberArgs.number]: its category chosen; an empty
 * or malformed number is told and goes nowhere; an account that has its most numbers shows the
 * exceeded page ([isExceeded]) and goes nowhere.
 */
class AddMoreNumberViewModel @Inject constructor(private val service: RegisterNumberApiService) : ViewModel() {
    val account = MutableLiveData<String>()
    val msisdn = MutableLiveData("")
    val category = MutableLiveData(MobileCategory.PRE_PAID)
    val isExceeded = MutableLiveData(false)
    val maxNumbers = MutableLiveData(0)
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val newNumberEvent = SingleLiveEvent<Unit>()
    val selectNumberEvent = SingleLiveEvent<Pair<String, MobileCategory>>()

    fun setArgs(args: AddMoreNumberArgs) {
        if (account.value == args.number) return
        account.value = args.number
        registerCall(isLoading, { service.getMyNumbers(args.number) }, { errorMessage.value = it }) {
            maxNumbers.value = it.maxNumbers
            isExceeded.value = it.registeredNumbers.orEmpty().size >= it.maxNumbers
        }
    }

    fun onCloseClicked() = dismissEvent.call()

    fun onNewNumberClicked() = newNumberEvent.call()

    fun onAddClicked() {
        if (isExceeded.value == true) return
        val typed = msisdn.value.orEmpty().filter { it != '-' && it != ' ' }
        when {
            typed.isEmpty() -> errorMessage.value = EMPTY_NUMBER
            !isRegisterableNumber(typed) -> errorMessage.value = BAD_NUMBER
            else -> {
                errorMessage.value = null
                selectNumberEvent.value = typed to (category.value ?: MobileCategory.PRE_PAID)
            }
        }
    }

    companion object {
        const val EMPTY_NUMBER = "Please enter the number to add"
        const val BAD_NUMBER = "Please enter a 10-digit number starting with 0"
    }
}

/** The success page: Done ends the registration ([successEvent]). */
class RegisterNorteRioSuccessViewModel @Inject constructor() : ViewModel() {
    val successEvent = SingleLiveEvent<Unit>()

    fun onDoneClicked() = successEvent.call()
}

/** The OTPs of the registration waiting for their check, by flow and source, kept while the app runs. */
@Singleton
class RegisterOtpFlows @Inject constructor() {
    private val pending = HashMap<Pair<OtpFlow, String>, String>()

    fun start(flow: OtpFlow, id: String, referenceId: String) {
        pending[flow to id] = referenceId
    }

    /** A flow is active while no OTP of it waits for its check. */
    fun isActive(flow: OtpFlow, id: String) = !pending.containsKey(flow to id)

    fun clear(flow: OtpFlow, id: String) {
        pending.remove(flow to id)
    }
}

/**
 * The OTP check of a number registered to an account: an OTP is sent to the number, typed and sent
 * back; an OTP that is not six digits is not sent, the server refuses any other ([errorMessage]);
 * a good one registers the number ([otpEvent]).
 */
class VerifyChildNumberOtpViewModel @Inject constructor(
    private val service: RegisterNumberApiService,
    private val flows: RegisterOtpFlows
) : ViewModel() {
    lateinit var otpArgs: VerifyChildNumberOtpFragmentArgs
        private set
    val primaryValue = MutableLiveData<String>()
    val secondaryValue = MutableLiveData<String>()
    val otp = MutableLiveData("")
    val referenceId = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val otpEvent = SingleLiveEvent<MyNumbersAnswer>()

    fun setArgs(args: VerifyChildNumberOtpFragmentArgs) {
        otpArgs = args
    }

    fun isFlowActive(flow: OtpFlow, id: String) = flows.isActive(flow, id)

    fun clearFlow(flow: OtpFlow, id: String) = flows.clear(flow, id)

    fun requestOtp(number: String, category: MobileCategory?) {
        registerCall(isLoading, { service.requestChildOtp(ChildOtpRequest(otpArgs.source, number, category)) }, { errorMessage.value = it }) {
            referenceId.value = it.referenceId
            errorMessage.value = null
            flows.start(OtpFlow.VERIFY_NUMBER, otpArgs.source, it.referenceId)
        }
    }

    fun verifyOtp() {
        val typed = otp.value.orEmpty().trim()
        val reference = referenceId.value ?: return
        if (typed.length != 6 || !typed.all { it.isDigit() }) {
            errorMessage.value = OTP_FORMAT_ERROR
            return
        }
        registerCall(isLoading, { service.verifyChildOtp(ChildVerifyRequest(otpArgs.source, otpArgs.number, reference, typed)) },
            { errorMessage.value = it }) {
            errorMessage.value = null
            otpEvent.value = it
        }
    }

    companion object {
        const val OTP_FORMAT_ERROR = "The OTP is six digits"
    }
}
