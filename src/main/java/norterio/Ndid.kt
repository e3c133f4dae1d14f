package norterio

import androidx.databinding.DataBindingComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.ndid.ui.landing.NdidLandingPageFragment
import com.norterio.android.features.ndid.ui.otp.confirm.NdidOtpConfirmFragment
import com.norterio.android.features.ndid.ui.otp.request.NdidOtpRequestFragment
import com.norterio.android.features.ndid.ui.pin.set.NdidConfirmSetPinFragment
import com.norterio.android.features.ndid.ui.pin.set.NdidSetPinFragment
import com.norterio.android.features.ndid.ui.pin.verify.NdidVerifyPinFragment
import com.norterio.android.features.ndid.ui.terms.NdidTermsFragment
import com.norterio.common.core.domain.ndid.model.NdidCheckEnrollResponse
import com.norterio.common.core.domain.ndid.model.NdidParam
import com.norterio.common.core.domain.ndid.model.NdidRequestOtpResponse
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.ndid.model.NdidTermsResponse
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// ---- The NDID flow's arguments, state and server ----

private fun Bundle.text(key: String) = getString(key) ?: ""

/**
 * What NdidActivity is started with (its intent's extras): the page to open once the citizen is
 * known to be enrolled (empty: the NDID service page), the citizen, and the relying party's request
 * when a partner asked for the verification.
 */
data class NdidNavigationModel(
    val destination: String = "",
    val citizenId: String = "",
    val mobileNo: String = "",
    val rpName: String = "",
    val refCode: String = "",
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("destination", destination)
        putString("citizenId", citizenId)
        putString("mobileNo", mobileNo)
        putString("rpName", rpName)
        putString("refCode", refCode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidNavigationModel(
            b.text("destination"), b.text("citizenId"), b.text("mobileNo"), b.text("rpName"), b.text("refCode")
        )
    }
}

/** The citizen and request of the running NDID flow, shared by its screens' view models. */
@Singleton
class NdidFlow @Inject constructor() {
    var model = NdidNavigationModel()

    /** The OTP sent and not confirmed yet (null: the next OTP page asks for one). */
    var otpData: NdidRequestOtpResponse? = null
    var otpToken = ""
    var otpTransaction = ""

    /** The identity data of the verification request chosen (what the summary shows). */
    var enrollmentInfo: com.norterio.common.core.domain.ndid.model.EnrollmentInfo? = null
}

/** Which PIN step the flow is in: the cancel dialog and the activity route by it. */
enum class PinFlowType { NONE, ENROLL, VERIFY_FROM_MENU, VERIFY_FROM_DEEPLINK, RESET_PIN, FORGOT_PIN,
    ENROLL_FROM_MENU, ENROLL_FROM_DEEPLINK }

typealias NdidPinFlow = PinFlowType

/** What the enrolment check asks: the citizen and the mobile number used. */
data class NdidCheckEnrollRequest(
    @SerializedName("citizenId") val citizenId: String,
    @SerializedName("mobileNo") val mobileNo: String,
)

/** The what-is page's text. */
data class NdidAboutResponse(@SerializedName("description") val description: String = "")

/** The NDID server's calls (the stand-in's NdidRoutes). */
interface NdidApiService {
    /** Whether the citizen is enrolled; a mobile number not registered to the citizen is refused (NDID-410). */
    @POST("ndid/enroll/check")
    suspend fun checkEnroll(@Body request: NdidCheckEnrollRequest): NdidCheckEnrollResponse

    /** The terms of [type]: "condition" (the landing page's short conditions) or "enroll". */
    @GET("ndid/terms")
    suspend fun getTerms(@Query("type") type: String): NdidTermsResponse

    @GET("ndid/about")
    suspend fun getAbout(): NdidAboutResponse

    companion object {
        const val MOBILE_NOT_REGISTERED = "NDID-410"
    }
}

/** A failed call: the server's code and the text to show (its description, else the failure's message). */
internal class NdidFailure(val code: String?, val text: String)

/** Reads the failure's answer once (its body can be read only once). */
internal fun ndidFailure(error: Throwable): NdidFailure {
    val answer = ekycError(error)
    return NdidFailure(answer?.code, answer?.description ?: error.message ?: "")
}

internal fun ndidError(error: Throwable): String = ndidFailure(error).text

// ---- Navigation of the NDID graph (res/xml/ndid_nav_graph.xml) ----

/** The destinations of the NDID graph that NdidActivity names. */
object Ids {
    @JvmField val ndidNavHost = R.id.ndid_nav_host
    @JvmField val ndidStart = R.id.ndid_landing
    @JvmField val ndidPin = R.id.ndid_verify_pin
    @JvmField val ndidService = R.id.ndid_service
    @JvmField val ndidCancelDialog = R.id.ndid_cancel_dialog
    // The result pages: back does nothing there.
    @JvmField val ndidNoBackFirst = R.id.ndid_face_result
    @JvmField val ndidNoBackSecond = R.id.ndid_enrolled
    @JvmField val ndidNoBackThird = R.id.ndid_verification_result
    @JvmField val ndidNoBackFourth = R.id.ndid_verification_face_result
    @JvmField val ndidNoBackFifth = R.id.ndid_cancellation_face_result
    @JvmField val ndidNoBackSixth = R.id.ndid_verification_summary
    @JvmField val ndidFinishOnBack = R.id.ndid_service
    @JvmField val messageDialog = R.id.ndid_message_dialog
    @JvmField val messageDialogDestination = R.id.ndid_message_dialog
    @JvmField val cancel_dialog = R.id.ndid_cancel_dialog
    @JvmField val message_dialog = R.id.ndid_message_dialog
    @JvmField val yes_no_dialog = R.id.ndidv_yes_no_dialog
    @JvmField val icon_alert_dialog = R.id.ndidv_action_icon_alert
}

object Strings {
    @JvmField val ndid_cancel_verification_title = R.string.ndid_cancel_verification_title
    @JvmField val ndid_cancel_verification_message = R.string.ndid_cancel_verification_message
    @JvmField val ndid_cancel_order_title = R.string.ndid_cancel_order_title
    @JvmField val ndidOtpRequestTitle = R.string.ndid_otp_request_title
    @JvmField val error_message_generic = R.string.error_message_generic
    @JvmField val button_ok = R.string.ndid_ok
    @JvmField val messageDialogTitle = R.string.ndid_ok
    // The confirm step's pickers and the face check's result (NdidConfirm.kt).
    @JvmField val ndid_income_selection_title = R.string.ndidc_income_title
    @JvmField val ndid_marital_status_selection_title = R.string.ndidc_marital_status_title
    @JvmField val ndid_occupation_selection_title = R.string.ndidc_occupation_title
    @JvmField val provinceSelectionTitle = R.string.ndidc_province_title
    @JvmField val subdistrictSelectionTitle = R.string.ndidc_subdistrict_title
    @JvmField val postcodeSelectionTitle = R.string.ndidc_postcode_title
    @JvmField val FACE_FAIL_TITLE = R.string.ndidc_face_fail_title
    @JvmField val FACE_FAIL_MESSAGE = R.string.ndidc_face_fail_message
    @JvmField val RETRY = R.string.ndidc_retry
    @JvmField val RESET_PIN_FAIL_TITLE = R.string.ndidc_face_locked_title
    @JvmField val RESET_PIN_FAIL_MESSAGE = R.string.ndidc_face_locked_message
    @JvmField val BACK_TO_MAIN_MENU = R.string.ndidc_back_to_main_menu
    @JvmField val verify_pin_title = R.string.ndidv_verify_pin_title
    @JvmField val verify_pin_description = R.string.ndidv_verify_pin_description
    @JvmField val verify_pin_note = R.string.ndidv_verify_pin_note
    @JvmField val verify_recovery_title = R.string.ndidv_verify_recovery_title
    @JvmField val verify_recovery_description = R.string.ndidv_verify_recovery_description
    @JvmField val verify_recovery_note = R.string.ndidv_verify_recovery_note
    @JvmField val ndid_verification_cancel_title = R.string.ndid_verification_cancel_title
    @JvmField val message_dialog_button = R.string.ndid_ok
    @JvmField val ndid_cancel_dialog_title = R.string.ndidv_cancel_dialog_title
    @JvmField val ndid_cancel_dialog_message = R.string.ndidv_cancel_dialog_message
    @JvmField val ndid_cancel_dialog_negative = R.string.ndidv_no
    @JvmField val ndid_cancel_dialog_positive = R.string.ndidv_cancel_dialog_positive
    @JvmField val ndid_cancel_error_title = R.string.ndidv_cancel_error_title
    @JvmField val ndid_cancel_error_message = R.string.ndidv_cancel_error_message
    @JvmField val ndid_btn_back_to_main = R.string.ndidv_cancel_error_button
    // The face checks' result pages of a partner's request and of the cancellation (NdidFace.kt).
    @JvmField val successTitle = R.string.ndidf_verified_title
    @JvmField val successMessage = R.string.ndidf_verified_message
    @JvmField val actionButtonText = R.string.ndidf_back_to_requests
    @JvmField val failureTitle = R.string.ndidc_face_locked_title
    @JvmField val failureMessage = R.string.ndidf_verification_locked_message
    @JvmField val pendingTitle = R.string.ndidc_face_fail_title
    @JvmField val pendingMessage = R.string.ndidc_face_fail_message
    @JvmField val pendingActionButtonText = R.string.ndidc_retry
    @JvmField val faceRecogCancellationResultHeader = R.string.ndidf_cancelled_title
    @JvmField val faceRecogCancellationResultDescSuccess = R.string.ndidf_cancelled_message
    @JvmField val successStateCta = R.string.ndidf_done
    @JvmField val faceRecogCancellationResultHeaderError = R.string.ndidf_cancel_failed_title
    @JvmField val faceRecogCancellationResultDescError = R.string.ndidf_cancel_failed_message
    @JvmField val failureStateCta = R.string.ndidf_back_to_cancellation
    @JvmField val faceRecogCancellationResultHeaderRetry = R.string.ndidc_face_fail_title
    @JvmField val faceRecogCancellationResultDescRetry = R.string.ndidf_cancel_retry_message
}

object Themes {
    @JvmField val ndidTheme = R.style.NdidTheme
}

/** The navigation controller of an activity's navigation host. */
object NavFinder {
    @JvmStatic
    fun find(activity: FragmentActivity, hostId: Int): NavController =
        (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
}

/** Where an enrolled citizen's flow goes: the page its navigation model names. */
object NdidNavigationRoutes {
    const val SERVICE = "NDID_SERVICE"
    const val HISTORY = "NDID_HISTORY"
    const val VERIFICATION = "NDID_VERIFICATION"
    const val CANCELLATION = "NDID_CANCELLATION"
    const val VERIFICATION_TERMS = "NDID_VERIFICATION_TERMS"
    const val VERIFICATION_CONFIRM = "NDID_VERIFICATION_CONFIRM"
    const val VERIFICATION_PENDING = "NDID_VERIFICATION_PENDING"

    fun toDestination(destination: String, showSuccess: Boolean): NavDirections = object : NavDirections {
        override val actionId = when (destination) {
            HISTORY -> R.id.ndid_history
            VERIFICATION -> R.id.ndid_verification_pending_list
            CANCELLATION -> R.id.ndid_cancellation
            VERIFICATION_TERMS -> R.id.ndid_verification_terms
            VERIFICATION_CONFIRM -> R.id.ndid_verification_confirm
            VERIFICATION_PENDING -> R.id.ndid_verification_pending
            else -> R.id.ndid_service
        }
        override val arguments = ServiceArgs(destination.ifEmpty { SERVICE }, if (showSuccess) "" else "NOT_SHOWN").toBundle()
    }

    fun defaultDirections(): NavDirections = ActionOnlyNavDirections(R.id.ndid_action_landing_what_is)
}

object NdidWhatIsFragmentDirections {
    fun actionToNext(): NavDirections = ActionOnlyNavDirections(R.id.ndid_action_what_is_next)
}

object NdidTermsNavigation {
    fun actionNext(): NavDirections = ActionOnlyNavDirections(R.id.ndid_action_terms_next)
}

/** The NDID service page's arguments: the page asked for, and the outcome it is told of (e.g. RESET_PIN_FAIL). */
data class ServiceArgs(val service: String = "", val pinResult: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("service", service); putString("pinResult", pinResult) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = ServiceArgs(b.text("service"), b.text("pinResult"))
    }
}

/** The verify-PIN page opened again after a PIN reset that failed. */
data class ResetPinFailArgs(val pinResult: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("pinResult", pinResult) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = ResetPinFailArgs(b.text("pinResult"))
    }
}

/** The what-is page's arguments: where the flow goes after it. */
data class NdidLandingArgs(val destination: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("destination", destination) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidLandingArgs(b.text("destination"))
    }
}

/** The register-with-mobile dialog's arguments: the server's message naming the masked number. */
data class RegisterWithMobileViewModel(val destination: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("destination", destination) }

    fun getMaskedMobile(): String = destination

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RegisterWithMobileViewModel(b.text("destination"))
    }
}

// ---- View models ----

/** NdidActivity's view model: the flow's request, its PIN step, the terms read, and leaving. */
class NdidViewModel @Inject constructor(
    private val flow: NdidFlow,
    private val pinService: NdidPinApiService,
    private val serviceApi: NdidServiceApiService,
) : ViewModel() {
    private val cancelOrder = SingleLiveEvent<Unit>()
    private val cancelVerification = SingleLiveEvent<NdidParam>()
    private val navigate = SingleLiveEvent<String>()
    val cancelOrderEvent: LiveData<Unit> get() = cancelOrder
    val cancelVerificationEvent: LiveData<NdidParam> get() = cancelVerification
    val navigateEvent: LiveData<String> get() = navigate

    private var flowType = PinFlowType.NONE
    private var resetPending = false
    var termsResponse: NdidTermsResponse? = null
        private set
    var termsRead = false
        private set
    var termsAccepted = false
        private set

    /** The identity data of the request being verified. */
    fun currentInfo() = flow.enrollmentInfo

    /** How the next verify-PIN page is used (the forgot-PIN step reads it). */
    var pinVerifyMode = VerifyPinMode.VERIFY
        private set

    fun setVerifyMode(mode: VerifyPinMode) {
        pinVerifyMode = mode
    }

    fun setNavigationModel(model: NdidNavigationModel) {
        flow.model = model
    }

    /** The citizen is enrolled: the flow goes on to the page it was opened for. */
    fun refreshStatus() {
        navigate.value = flow.model.destination.ifEmpty { NdidNavigationRoutes.SERVICE }
    }

    /** Starts the flow over: no PIN step, no terms read. */
    fun refresh() {
        flowType = PinFlowType.NONE
        termsRead = false
        termsAccepted = false
    }

    fun needsReset() = resetPending

    /** A PIN step left through the cancel dialog is forgotten. */
    fun reset() {
        resetPending = false
        flowType = PinFlowType.NONE
    }

    /** The PIN step the service page starts. */
    var pinMode: NdidPinMode
        get() = flowType
        set(value) = startPinFlow(value)

    /** The ID card checked: the new PIN is set with the form's token. */
    fun resetPinForm(form: NdidResetPinForm) {
        flow.otpToken = form.token
        flow.otpTransaction = form.transactionId
    }

    fun startPinFlow(type: PinFlowType) {
        flowType = type
        resetPending = type == PinFlowType.ENROLL
    }

    /** The flow is the enrolment from the landing page (no page asked for, no partner's request). */
    fun isRootFlow() = flow.model.destination.isEmpty() && flow.model.refCode.isEmpty()

    fun hasPinFlow() = flowType != PinFlowType.NONE

    fun getPinFlowType() = flowType

    // The confirm step's data (NdidConfirmFragment): the request read from the ID card, the data confirmed.
    var dipChipResponse: com.norterio.common.core.domain.ndid.model.NdidGetDipChipResponse? = null
    var confirmData: com.norterio.common.core.domain.ndid.model.NdidConfirmData? = null
    var customerId = ""
    fun handleDipChipResponse(response: com.norterio.common.core.domain.ndid.model.NdidGetDipChipResponse) { dipChipResponse = response }
    fun handleConfirmData(data: com.norterio.common.core.domain.ndid.model.NdidConfirmData) { confirmData = data }
    fun updateCustomerId(idCard: String) { customerId = idCard }
    fun clearData() { dipChipResponse = null; confirmData = null; customerId = "" }

    /** The face token of the last face check that matched. */
    var frToken = ""
        private set

    fun updateFrToken(token: String) { frToken = token }

    /** The citizen's service status read again (a face check locked changes it). */
    val serviceStatus = MutableLiveData<NdidServiceStatusResponse?>()

    fun fetchStatus() {
        viewModelScope.launch {
            runCatching { serviceApi.status(flow.model.citizenId) }.onSuccess { serviceStatus.value = it }
        }
    }
    // A page's loading, and a failure it tells only in general words (the verification's confirm page).
    val progress = MutableLiveData(false)
    val errorPage = MutableLiveData(false)
    fun showProgress(show: Boolean) { progress.value = show }
    fun showErrorMesseage() { errorPage.value = true }

    fun updateTermsAccepted(read: Boolean, accepted: Boolean) {
        termsRead = read
        termsAccepted = accepted
    }

    fun saveTermsResponse(response: NdidTermsResponse) {
        termsResponse = response
    }

    // The OTP and PIN steps.
    private val pinSavedEvent = SingleLiveEvent<Unit>()
    private val enrollEvent = SingleLiveEvent<Unit>()
    private val homeEvent = SingleLiveEvent<Unit>()
    private val errors = SingleLiveEvent<ErrorResponse?>()
    private val submit = SingleLiveEvent<Unit>()
    private var chosenPin: String? = null
    val errorMessage = MutableLiveData<String?>()

    /** The next OTP page asks for a new OTP. */
    fun resendOtp() {
        flow.otpData = null
    }

    /** The OTP sent is kept for the OTP page opened again. */
    fun setOtpData(data: NdidRequestOtpResponse?) {
        flow.otpData = data
    }

    /** The PIN chosen and confirmed: the confirm step submits it. */
    fun setPin(pin: String) {
        chosenPin = pin
        submit.value = Unit
    }

    fun pin(): String? = chosenPin
    fun referenceId(): String? = flow.otpToken
    fun transactionId(): String? = flow.otpTransaction
    fun pinFlow(): NdidPinFlow = flowType
    fun pinSaved(): LiveData<Unit> = pinSavedEvent
    fun enrollClicked(): LiveData<Unit> = enrollEvent
    fun homeClicked(): LiveData<Unit> = homeEvent
    fun errorReceived(): LiveData<ErrorResponse?> = errors
    fun submitClicked(): LiveData<Unit> = submit

    /** A server's refusal the step doesn't handle itself is shown over the flow. */
    fun errorHandler(): (ErrorResponse) -> Unit = { errorMessage.value = it.description }

    fun errorHandler(error: ErrorResponse) = errorHandler().invoke(error)

    // The verify-PIN step.
    val enrollNdidEvent = SingleLiveEvent<Unit>()
    val pinFailedEvent = SingleLiveEvent<Unit>()
    val linkAccountEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<ErrorResponse?>()

    /** The server checks the citizen's PIN: right goes on, wrong is told, a locked PIN ends the step. */
    fun submitPin(pin: String) {
        viewModelScope.launch {
            runCatching { pinService.verifyPin(NdidVerifyPinRequest(flow.model.citizenId, pin)) }
                .onSuccess { errorMessage.value = null; enrollNdidEvent.value = Unit }
                .onFailure {
                    val failure = ndidFailure(it)
                    errorEvent.value = ErrorResponse(failure.code.orEmpty(), failure.text)
                    if (failure.code == NdidPinApiService.PIN_LOCKED) pinFailedEvent.value = Unit
                }
        }
    }

    /** Forgot the PIN: the ID card is checked before a new one is set. */
    fun resetPin() {
        startPinFlow(PinFlowType.RESET_PIN)
        linkAccountEvent.value = Unit
    }

    /** The close button: a partner's verification asks to cancel it, the enrolment to cancel the order. */
    fun onCloseClick() {
        val model = flow.model
        if (model.refCode.isNotEmpty()) {
            cancelVerification.value = NdidParam(model.rpName, model.refCode, "")
        } else {
            cancelOrder.value = Unit
        }
    }
}

/** The cancel dialog's answer to the activity: leave the step (back) or stay (navigate up). */
class CancelViewModel @Inject constructor() : ViewModel() {
    private val back = SingleLiveEvent<Unit>()
    private val up = SingleLiveEvent<Unit>()
    val backEvent: LiveData<Unit> get() = back
    val navigateUpEvent: LiveData<Unit> get() = up

    fun confirm() {
        back.value = Unit
    }

    fun dismiss() {
        up.value = Unit
    }

    /** The answers of the cancel dialog (NdidCancelDialogFragment) to the page that opened it. */
    fun cancelConfirmEvent(): LiveData<Unit> = NdidCancelAnswers.confirmed
    fun cancelDismissEvent(): LiveData<Unit> = NdidCancelAnswers.dismissed
    fun cancelCompleted(): LiveData<Unit> = NdidCancelAnswers.confirmed
    fun cancelRetry(): LiveData<Unit> = NdidCancelAnswers.dismissed
}

/**
 * The landing page: asks the server whether the citizen is enrolled. Enrolled, the flow goes on
 * to its page; not enrolled, the page offers what NDID is and registering (its short conditions
 * first); a mobile number not registered to the citizen opens the register-with-mobile dialog.
 */
class NdidLandingPageViewModel @Inject constructor(
    private val service: NdidApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    val refreshStatusEvent = SingleLiveEvent<Unit>()
    val navigateDefaultEvent = SingleLiveEvent<Unit>()
    val navigateSimpleEvent = SingleLiveEvent<Unit>()
    val navigateLandingEvent = SingleLiveEvent<String>()
    val navigateMlEvent = SingleLiveEvent<String>()
    val refreshNdidEvent = SingleLiveEvent<Unit>()
    val loading = MutableLiveData(true)
    val errorMessage = MutableLiveData<String?>()

    fun start() {
        loading.value = true
        // Posted: the activity hands the flow its request after its screens are made.
        viewModelScope.launch(Dispatchers.Main) {
            val model = flow.model
            runCatching { service.checkEnroll(NdidCheckEnrollRequest(model.citizenId, model.mobileNo)) }
                .onSuccess {
                    errorMessage.value = null
                    if (it.isEnrollment == "Y") refreshStatusEvent.value = Unit else loading.value = false
                }
                .onFailure {
                    loading.value = false
                    val failure = ndidFailure(it)
                    if (failure.code == NdidApiService.MOBILE_NOT_REGISTERED) {
                        navigateMlEvent.value = failure.text
                    } else {
                        errorMessage.value = failure.text
                    }
                }
        }
    }

    fun onWhatIsClick() {
        navigateDefaultEvent.value = Unit
    }

    fun onRegisterClick() {
        navigateSimpleEvent.value = Unit
        refreshNdidEvent.value = Unit
    }

    /** The short conditions accepted: on to what NDID is, then the enrolment's terms. */
    fun onTermsAccepted() {
        navigateLandingEvent.value = flow.model.destination
    }
}

/** The what-is page: the server's text, and Next. */
class NdidWhatIsViewModel @Inject constructor(private val service: NdidApiService) : ViewModel() {
    val description = MutableLiveData<String>()
    val navigateEvent = SingleLiveEvent<Unit>()
    val errorMessage = MutableLiveData<String?>()

    fun start() {
        viewModelScope.launch {
            runCatching { service.getAbout() }
                .onSuccess { description.value = it.description }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }

    fun onNextClick() {
        navigateEvent.value = Unit
    }
}

/** The enrolment's terms page: Next needs the terms ticked. */
class NdidTermsViewModel @Inject constructor(private val service: NdidApiService) : ViewModel() {
    val onNextEvent = SingleLiveEvent<Unit>()
    val onScrollEvent = SingleLiveEvent<Unit>()
    val onIdCanNotScroll = SingleLiveEvent<Unit>()
    val termsText = MutableLiveData<CharSequence>()
    val termsResponse = MutableLiveData<NdidTermsResponse>()
    val accepted = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()

    fun loadTerms() {
        viewModelScope.launch {
            runCatching { service.getTerms("enroll") }
                .onSuccess { termsText.value = it.tcMessage; termsResponse.value = it }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }

    /** The terms are too short to scroll: they count as read. */
    fun onCanNotScroll() {
        onIdCanNotScroll.value = Unit
    }

    fun onAcceptChanged(checked: Boolean) {
        accepted.value = checked
    }

    fun onNextClick() {
        if (accepted.value == true) onNextEvent.value = Unit
    }

    fun onScrollClick() {
        onScrollEvent.value = Unit
    }
}

/** The landing page's conditions dialog, shared with the landing page (accept or decline). */
class NdidTermConditionSharedEventViewModel @Inject constructor(private val service: NdidApiService) : ViewModel() {
    val terms = MutableLiveData<String>()
    val acceptEvent = SingleLiveEvent<Unit>()
    val declineEvent = SingleLiveEvent<Unit>()

    fun loadTerms() {
        viewModelScope.launch {
            runCatching { service.getTerms("condition") }
                .onSuccess { terms.value = it.tcMessage }
                .onFailure { terms.value = ndidError(it) }
        }
    }

    fun accept() {
        acceptEvent.value = Unit
    }

    fun decline() {
        declineEvent.value = Unit
    }
}

typealias TermConditionSharedViewModel = NdidTermConditionSharedEventViewModel

/** The data-not-current dialog's answer: its close ends the flow. */
class DataNotCurrentlySharedViewModel @Inject constructor() : ViewModel() {
    val finishEvent = SingleLiveEvent<Unit>()

    fun finish() {
        finishEvent.value = Unit
    }
}

typealias NdidRegisterWithMobileSharedEventViewModel = SharedEventViewModel

// ---- Bindings ----

/** layout/activity_ndid: the flow's navigation host and its close button. */
open class NdidBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val closeButton: ImageButton = root.findViewById(R.id.ndid_close)
    val errorText: TextView = root.findViewById(R.id.ndid_error)
    val progress: View = root.findViewById(R.id.ndid_progress)
    var viewModel: NdidViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        closeButton.setOnClickListener { vm.onCloseClick() }
        val error = live(vm.errorMessage) ?: root.context.getString(R.string.error_message_generic).takeIf { live(vm.errorPage) == true }
        text(errorText, error)
        show(errorText, error != null)
        show(progress, live(vm.progress) == true)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidBinding(inflater.inflate(R.layout.activity_ndid, null, false))
    }
}

/** layout/fragment_ndid_landing_page: what NDID is, register, the server's error. */
open class NdidLandingPageBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val whatIsButton: Button = root.findViewById(R.id.ndid_landing_what_is)
    val registerButton: Button = root.findViewById(R.id.ndid_landing_register)
    val errorText: TextView = root.findViewById(R.id.ndid_landing_error)
    val content: View = root.findViewById(R.id.ndid_landing_content)
    var viewModel: NdidLandingPageViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        show(content, live(vm.loading) == false)
        val error = live(vm.errorMessage)
        text(errorText, error)
        show(errorText, error != null)
        whatIsButton.setOnClickListener { vm.onWhatIsClick() }
        registerButton.setOnClickListener { vm.onRegisterClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NdidLandingPageBinding(inflater.inflate(R.layout.fragment_ndid_landing_page, null, false))
    }
}

/** layout/fragment_ndid_what_is: the description and Next. */
class FragmentNdidWhatIsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val descriptionView: TextView = root.findViewById(R.id.ndid_what_is_description)
    val nextButton: Button = root.findViewById(R.id.ndid_what_is_next)
    var viewModel: NdidWhatIsViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        nextButton.setOnClickListener { vm.onNextClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentNdidWhatIsBinding(inflater.inflate(R.layout.fragment_ndid_what_is, null, false))
    }
}

/**
 * layout/fragment_ndid_terms: the terms under a collapsing app bar; the tick and Next turn on
 * once the terms are read to their end (at once when they are too short to scroll).
 */
class FragmentNdidTermsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val appBarLayout: AppBarLayout = root.findViewById(R.id.ndid_terms_app_bar)
    val materialToolBar: Toolbar = root.findViewById(R.id.ndid_terms_toolbar)
    val textTermsT1: TextView = root.findViewById(R.id.ndid_terms_title)
    val scrollView: ScrollView = root.findViewById(R.id.ndid_terms_scroll)
    val textTerms: TextView = root.findViewById(R.id.ndid_terms_text)
    val checkboxNext: CheckBox = root.findViewById(R.id.ndid_terms_accept)
    val buttonNext: Button = root.findViewById(R.id.ndid_terms_next)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndid_terms_scroll_top)
    var viewModel: NdidTermsViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        checkboxNext.setOnCheckedChangeListener { _, checked -> vm.onAcceptChanged(checked) }
        buttonNext.setOnClickListener { vm.onNextClick() }
        imageButtonScroll.setOnClickListener { vm.onScrollClick() }
        if (live(vm.termsText) != null) {
            scrollView.post {
                if (!scrollView.canScrollVertically(1)) {
                    checkboxNext.isEnabled = true
                    buttonNext.isEnabled = true
                    vm.onCanNotScroll()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentNdidTermsBinding(inflater.inflate(R.layout.fragment_ndid_terms, null, false))
    }
}

/** layout/dialog_fragment_ndid_term_condition: the conditions, accept and decline. */
open class FragmentNdidTermConditionDialogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val textTerm: TextView = root.findViewById(R.id.ndid_term_condition_text)
    val acceptButton: Button = root.findViewById(R.id.ndid_term_condition_accept)
    val declineButton: Button = root.findViewById(R.id.ndid_term_condition_decline)
    var viewModel: NdidTermConditionSharedEventViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        acceptButton.setOnClickListener { vm.accept() }
        declineButton.setOnClickListener { vm.decline() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentNdidTermConditionDialogBinding(
            inflater.inflate(R.layout.dialog_fragment_ndid_term_condition, null, false)
        )
    }
}

// ---- Dagger ----

@Module(includes = [NdidViewModels::class, NdidScreens::class, Ndid2Module::class])
object NdidModule {
    @Provides
    @Singleton
    fun ndidApiService(retrofit: Retrofit): NdidApiService = retrofit.create(NdidApiService::class.java)

    @Provides
    @Singleton
    fun ndidPinApiService(retrofit: Retrofit): NdidPinApiService = retrofit.create(NdidPinApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidOtpRequestFragment::class)
    fun ndidOtpRequest(members: MembersInjector<NdidOtpRequestFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidOtpConfirmFragment::class)
    fun ndidOtpConfirm(members: MembersInjector<NdidOtpConfirmFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidVerifyPinFragment::class)
    fun ndidVerifyPin(members: MembersInjector<NdidVerifyPinFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidSetPinFragment::class)
    fun ndidSetPin(members: MembersInjector<NdidSetPinFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidConfirmSetPinFragment::class)
    fun ndidConfirmSetPin(members: MembersInjector<NdidConfirmSetPinFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidActivity::class)
    fun ndidActivity(members: MembersInjector<NdidActivity>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidLandingPageFragment::class)
    fun ndidLanding(members: MembersInjector<NdidLandingPageFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface NdidViewModels {
    @Binds @IntoMap @ViewModelKey(NdidViewModel::class)
    fun ndid(viewModel: NdidViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(CancelViewModel::class)
    fun ndidCancel(viewModel: CancelViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidLandingPageViewModel::class)
    fun ndidLanding(viewModel: NdidLandingPageViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidWhatIsViewModel::class)
    fun ndidWhatIs(viewModel: NdidWhatIsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidTermsViewModel::class)
    fun ndidTerms(viewModel: NdidTermsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidTermConditionSharedEventViewModel::class)
    fun ndidTermCondition(viewModel: NdidTermConditionSharedEventViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(DataNotCurrentlySharedViewModel::class)
    fun ndidDataNotCurrently(viewModel: DataNotCurrentlySharedViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidOtpRequestViewModel::class)
    fun ndidOtpRequest(viewModel: NdidOtpRequestViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidOtpConfirmViewModel::class)
    fun ndidOtpConfirm(viewModel: NdidOtpConfirmViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(IncorrectExceedLimitViewModel::class)
    fun ndidIncorrectExceedLimit(viewModel: IncorrectExceedLimitViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidSetPinViewModel::class)
    fun ndidSetPin(viewModel: NdidSetPinViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidConfirmSetPinViewModel::class)
    fun ndidConfirmSetPin(viewModel: NdidConfirmSetPinViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerifyPinViewModel::class)
    fun ndidVerifyPin(viewModel: NdidVerifyPinViewModel): ViewModel
}

/** The NDID screens whose @Inject fields are filled from the graph (their classes are internal). */
@Module
internal object NdidScreens {
    @Provides
    @IntoMap
    @ClassKey(NdidTermsFragment::class)
    fun ndidTerms(members: MembersInjector<NdidTermsFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}
