package norterio

import androidx.databinding.DataBindingComponent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.gson.annotations.SerializedName
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.ndid.model.NdidConfirmOtpRequest
import com.norterio.common.core.domain.ndid.model.NdidConfirmOtpResponse
import com.norterio.common.core.domain.ndid.model.NdidRequestOtpRequest
import com.norterio.common.core.domain.ndid.model.NdidRequestOtpResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

// ---- The NDID OTP and PIN steps ----

/** What the NDID server's OTP and PIN calls take (see [NdidPinApiService]). */
data class NdidSetPinRequest(
    @SerializedName("otp_token") val otpToken: String,
    @SerializedName("transactionID") val transactionId: String,
    @SerializedName("pin") val pin: String,
)

data class NdidVerifyPinRequest(
    @SerializedName("citizenId") val citizenId: String,
    @SerializedName("pin") val pin: String,
)

/** The NDID server's OTP and PIN calls (the stand-in's NdidRoutes). */
interface NdidPinApiService {
    /** Sends an OTP to the mobile number of the citizen [NdidRequestOtpRequest.refId]. */
    @POST("ndid/otp/request")
    suspend fun requestOtp(@Body request: NdidRequestOtpRequest): NdidRequestOtpResponse

    /** Checks the OTP typed; answers the OTP token (a wrong one past the tries: NDID-429). */
    @POST("ndid/otp/confirm")
    suspend fun confirmOtp(@Body request: NdidConfirmOtpRequest): NdidConfirmOtpResponse

    /** Sets the citizen's PIN for the OTP confirmed. */
    @POST("ndid/pin/set")
    suspend fun setPin(@Body request: NdidSetPinRequest): NdidAboutResponse

    /** Checks the citizen's PIN; the third wrong one in a row locks it (NDID-423). */
    @POST("ndid/pin/verify")
    suspend fun verifyPin(@Body request: NdidVerifyPinRequest): NdidAboutResponse

    companion object {
        const val OTP_LIMIT = "NDID-429"
        const val PIN_LOCKED = "NDID-423"
    }
}

/** The server's clock (the device's here: the stand-in server runs beside the app). */
class ServerClock {
    fun now(): Long = System.currentTimeMillis()

    companion object {
        /** The server's time now (the My IDs OTP confirm step's form). */
        @JvmStatic
        fun nowMillis(): Long = ServerTime.current.now()
    }
}

object ServerTime {
    @JvmField val current = ServerClock()
}

/** The OTP request page's arguments: which flow asks for the OTP (e.g. NDID_ENROLL). */
data class NdidOtpRequestFragmentArgs(val flowType: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("flowType", flowType) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidOtpRequestFragmentArgs(b.getString("flowType") ?: "")
    }
}

/** The OTP page's arguments: the flow it confirms the OTP for. */
data class NdidOtpConfirmArgs(val args: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("args", args) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidOtpConfirmArgs(b.getString("args") ?: "")
    }
}

/** The confirm-PIN page's arguments: the PIN chosen. */
data class NdidConfirmSetPinFragmentArgs(val pin: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("pin", pin) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidConfirmSetPinFragmentArgs(b.getString("pin") ?: "")
    }
}

private fun directions(id: Int, args: Bundle = Bundle()): NavDirections = object : NavDirections {
    override val actionId = id
    override val arguments = args
}

object OtpRequestNavigation {
    fun navigate(flowType: String): NavDirections = directions(R.id.ndid_action_otp_request_next, NdidOtpConfirmArgs(flowType).toBundle())
}

object NdidOtpConfirmFragmentDirections {
    /** The OTP confirmed: on to choose the PIN. */
    fun actionToken(token: String): NavDirections = directions(R.id.ndid_action_otp_token, Bundle().apply { putString("otpToken", token) })

    fun actionOtpRequest(flowType: String): NavDirections =
        directions(R.id.ndid_action_otp_back, NdidOtpRequestFragmentArgs(flowType).toBundle())
}

object NdidSetPinNavigation {
    fun forPin(pin: String): NavDirections = directions(R.id.ndid_action_set_pin_confirm, NdidConfirmSetPinFragmentArgs(pin).toBundle())
}

object NdidConfirmSetPinFragmentDirections {
    fun navigateWithService(service: String, pinResult: String): NavDirections =
        directions(R.id.ndid_action_to_service, ServiceArgs(service, pinResult).toBundle())

    /** On to the enrolment's confirm page, tagged with the flow ([type]). */
    fun actionNdidConfirmSetPinFragmentToNdidConfirmFragment(type: String): NavDirections =
        directions(R.id.ndid_action_to_confirm, Bundle().apply { putString("type", type) })

    fun actionToHome(): NavDirections = directions(R.id.ndid_action_to_service, ServiceArgs(NdidNavigationRoutes.SERVICE, "").toBundle())

    fun actionToEnroll(type: String): NavDirections =
        directions(R.id.ndid_action_to_confirm, Bundle().apply { putString("type", type) })
}

/** The OTP request page: the citizen's masked number; Next goes to the OTP page, "send again" asks a new OTP. */
class NdidOtpRequestViewModel @Inject constructor(private val flow: NdidFlow) : ViewModel() {
    private val navigate = SingleLiveEvent<Unit>()
    private val resend = SingleLiveEvent<Unit>()
    val mobile = MutableLiveData("")

    fun navigateEvent(): LiveData<Unit> = navigate
    fun resendEvent(): LiveData<Unit> = resend

    fun loadData() {
        val number = flow.model.mobileNo
        mobile.value = if (number.length == 10) "${number.take(3)}-XXX-${number.takeLast(4)}" else number
    }

    fun onNextClick() {
        navigate.value = Unit
    }

    /** A new OTP is sent on Next. */
    fun onResendClick() {
        resend.value = Unit
        navigate.value = Unit
    }
}

/**
 * The OTP page: asks the server for an OTP (unless one was sent and not used), counts down,
 * and checks the OTP typed: a right one answers the OTP token, a wrong one is told, the one past
 * the tries ends the step ([nextStepEvent]).
 */
class NdidOtpConfirmViewModel @Inject constructor(
    private val service: NdidPinApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    private val countdown = SingleLiveEvent<Long?>()
    private val token = SingleLiveEvent<String>()
    private val back = SingleLiveEvent<Unit>()
    private val error = SingleLiveEvent<String?>()
    private val nextStep = SingleLiveEvent<String>()
    var otpData: NdidRequestOtpResponse? = null
    var startTime = 0L
    var countDownTimer: CountDownTimer? = null
    val countingDown = MutableLiveData(false)
    val countdownText = MutableLiveData("")
    val otp = MutableLiveData("")
    val reference = MutableLiveData("")
    private var flowType = ""
    private var sequence = 0
    private var resent = false

    fun countdownEvent(): LiveData<Long?> = countdown
    fun tokenEvent(): LiveData<String> = token
    fun backEvent(): LiveData<Unit> = back
    fun errorEvent(): LiveData<String?> = error
    fun nextStepEvent(): LiveData<String> = nextStep

    fun retrieveArgs(args: String) {
        flowType = args
        if (otpData == null) otpData = flow.otpData
    }

    /** No OTP was sent for the step yet (or a new one was asked for). */
    fun isNeedToValidateOtp() = otpData == null

    fun requestOtp() {
        resent = flow.otpData == null && sequence > 0
        viewModelScope.launch {
            runCatching { service.requestOtp(NdidRequestOtpRequest(flow.model.citizenId)) }
                .onSuccess {
                    otpData = it
                    flow.otpData = it
                    sequence = 0
                    reference.value = it.referenceNumber
                    // The countdown runs from the time the OTP was sent: OTP_WAIT ago, counted back.
                    countdown.value = ServerTime.current.now() - OTP_WAIT
                }
                .onFailure { error.value = ndidError(it) }
        }
    }

    fun restoreState() {
        reference.value = otpData?.referenceNumber.orEmpty()
    }

    fun onConfirm() {
        val data = otpData ?: return
        sequence++
        val request = NdidConfirmOtpRequest(data.transactionId, otp.value.orEmpty(), if (resent) "Y" else "N", sequence.toString())
        viewModelScope.launch {
            runCatching { service.confirmOtp(request) }
                .onSuccess {
                    flow.otpToken = it.otpToken
                    flow.otpTransaction = data.transactionId
                    flow.otpData = null
                    token.value = it.otpToken
                }
                .onFailure {
                    val failure = ndidFailure(it)
                    if (failure.code == NdidPinApiService.OTP_LIMIT) nextStep.value = failure.text else error.value = failure.text
                }
        }
    }

    fun onResend() {
        otpData = null
        flow.otpData = null
        requestOtp()
    }

    fun onBack() {
        back.value = Unit
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /** The wait before another OTP may be asked for. */
        const val OTP_WAIT = 60_000L
    }
}

/** The too-many-tries dialog's answer: its close ends the flow, or goes home. */
class IncorrectExceedLimitViewModel @Inject constructor() : ViewModel() {
    private val close = SingleLiveEvent<Unit>()
    val incorrectLimitEvent: LiveData<Unit> get() = close

    fun closeEvent(): LiveData<Unit> = close
    val exceedLimitEvent: LiveData<Unit> get() = close
    fun exceedLimitEvent(): LiveData<Unit> = close

    fun close() {
        close.value = Unit
    }
}

/** The NDID set-PIN step: the My IDs step's rules (six digits); its back asks for the OTP again. */
class NdidSetPinViewModel @Inject constructor() : MyIdsSetPinViewModel() {
    fun pinEntered(): LiveData<String> = pinEvent()
    fun retryClicked(): LiveData<Unit> = backEvent()
}

/**
 * The NDID confirm-PIN step: the PIN typed again must be the one chosen; the flow's view model
 * keeps it and asks this step to submit it: the server sets it for the OTP confirmed.
 */
class NdidConfirmSetPinViewModel @Inject constructor(
    myIds: MyIdsApiService,
    myIdsFlow: MyIdsFlow,
    private val service: NdidPinApiService,
) : MyIdsConfirmSetPinViewModel(myIds, myIdsFlow) {
    private val pinInput = SingleLiveEvent<String>()
    private val finish = SingleLiveEvent<Unit>()
    private val pinChanged = SingleLiveEvent<String>()
    private val errorDialog = SingleLiveEvent<Unit>()
    private var chosen = ""

    fun pinInputEvent(): LiveData<String> = pinInput
    fun retryEvent(): LiveData<Unit> = backEvent()
    fun finishEvent(): LiveData<Unit> = finish
    fun pinChangedEvent(): LiveData<String> = pinChanged
    fun errorDialogEvent(): LiveData<Unit> = errorDialog

    fun initWith(args: NdidConfirmSetPinFragmentArgs) {
        chosen = args.pin
    }

    override fun onConfirm(different: String) {
        val typed = pin.value.orEmpty()
        if (typed != chosen) {
            errorMessage.value = different
            return
        }
        errorMessage.value = null
        pinInput.value = typed
    }

    fun submitPin(pin: String, reference: String, transaction: String) {
        viewModelScope.launch {
            runCatching { service.setPin(NdidSetPinRequest(reference, transaction, pin)) }
                .onSuccess { finish.value = Unit }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }
}

// ---- Bindings ----

/** layout/ndid_otp_request: the title, the masked number, Next and "send again". */
class NdidOtpRequestBinding(root: View) : PkgBinding(null, root) {
    val title: TextView = root.findViewById(R.id.ndid_otp_request_title)
    val mobileText: TextView = root.findViewById(R.id.ndid_otp_request_mobile)
    val nextButton: Button = root.findViewById(R.id.ndid_otp_request_next)
    val resendButton: Button = root.findViewById(R.id.ndid_otp_request_resend)
    var viewModel: NdidOtpRequestViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(mobileText, live(vm.mobile))
        nextButton.setOnClickListener { vm.onNextClick() }
        resendButton.setOnClickListener { vm.onResendClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidOtpRequestBinding(inflater.inflate(R.layout.ndid_otp_request, null, false))
    }
}

/** layout/ndid_otp_confirm: the OTP field, its reference, the countdown, confirm, send again and back. */
class NdidOtpConfirmBinding(root: View) : PkgBinding(null, root) {
    val otpField: EditText = root.findViewById(R.id.ndid_otp_field)
    val referenceText: TextView = root.findViewById(R.id.ndid_otp_reference)
    val countdownText: TextView = root.findViewById(R.id.ndid_otp_countdown)
    val confirmButton: Button = root.findViewById(R.id.ndid_otp_confirm)
    val resendButton: Button = root.findViewById(R.id.ndid_otp_resend)
    val backButton: Button = root.findViewById(R.id.ndid_otp_back)
    var viewModel: NdidOtpConfirmViewModel? = null
        set(value) { field = value; changed() }

    init {
        otpField.doAfterTextChanged { viewModel?.otp?.value = it?.toString().orEmpty() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(referenceText, live(vm.reference))
        val counting = live(vm.countingDown) == true
        text(countdownText, live(vm.countdownText))
        show(countdownText, counting)
        resendButton.isEnabled = !counting
        confirmButton.setOnClickListener { vm.onConfirm() }
        resendButton.setOnClickListener { vm.onResend() }
        backButton.setOnClickListener { vm.onBack() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidOtpConfirmBinding(inflater.inflate(R.layout.ndid_otp_confirm, null, false))
    }
}

/** layout/dialog_fragment_ndid_register_with_mobile: the message naming the number, and its button, which ends the flow. */
open class FragmentRegisterWithMobileBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val messageText: TextView = root.findViewById(R.id.ndid_register_with_mobile_message)
    val primaryView: Button = root.findViewById(R.id.ndid_register_with_mobile_ok)
    val secondaryView: Button = root.findViewById(R.id.ndid_register_with_mobile_secondary)
    var viewModel: SharedEventViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        primaryView.setOnClickListener { vm.finish() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentRegisterWithMobileBinding(
            inflater.inflate(R.layout.dialog_fragment_ndid_register_with_mobile, null, false)
        )
    }
}

/** The NDID graph's message dialog (DialogArgsBuilder's arguments): the text and a button that closes it. */
class NdidMessageDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(inflater.context).apply {
                id = R.id.ndid_message_text
                text = args.getString("title") ?: args.getString("message").orEmpty()
            })
            addView(Button(inflater.context).apply {
                id = R.id.ndid_message_button
                text = args.getString("button") ?: getString(android.R.string.ok)
                setOnClickListener { dismiss() }
            })
        }
    }
}

/** What the verify-PIN page's screen is handed (nothing of its own to inject). */
class FragmentDependency @Inject constructor()

/** Where the verify-PIN page goes. */
object NdidNavigationActions {
    /** The face check instead of the PIN. */
    fun alternativeAction(): NavDirections = directions(R.id.ndid_action_to_face)
    fun homeAction(): NavDirections = directions(R.id.ndid_action_to_service, ServiceArgs(NdidNavigationRoutes.SERVICE, "").toBundle())
    fun enrollNdidAction(type: String): NavDirections = directions(R.id.ndid_action_to_confirm, Bundle().apply { putString("type", type) })
    fun enrollNdidWithArgAction(type: String): NavDirections =
        directions(R.id.ndid_action_to_service, ServiceArgs(NdidNavigationRoutes.SERVICE, "PIN_LOCKED").toBundle())
    /** Forgot the PIN: the ID card check. */
    fun linkAccountAction(): NavDirections = directions(R.id.ndid_action_to_verify_id_card)
    /** The NDID cancellation: its PIN step, and the waiting requests (which must be answered first). */
    fun toMainScreen(): NavDirections = directions(R.id.ndidv_action_to_cancellation_pin)
    fun toNextScreen(): NavDirections = directions(R.id.ndidv_action_to_pending_list, Bundle().apply { putString("service", NdidNavigationRoutes.VERIFICATION) })
}

/** The NDID verify-PIN page: the My IDs page's form; the PIN typed (six digits) goes to the flow's view model. */
class NdidVerifyPinViewModel @Inject constructor(
    myIds: MyIdsApiService,
    myIdsFlow: MyIdsFlow,
) : MyIdsVerifyPinViewModel(myIds, myIdsFlow) {
    val pinEnteredEvent = SingleLiveEvent<Any>()
    val resetPinEvent = SingleLiveEvent<Unit>()
    val nextStepEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Any>()

    fun start() {
        resetState()
    }

    override fun onConfirm() {
        val typed = pin.value.orEmpty()
        if (!Regex("\\d{6}").matches(typed)) {
            errorMessage.value = "The PIN must have 6 digits"
            return
        }
        errorMessage.value = null
        pinEnteredEvent.value = typed
    }

    override fun onForgotPin() {
        resetPinEvent.value = Unit
    }
}
