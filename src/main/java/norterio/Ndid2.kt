package norterio

import androidx.databinding.DataBindingComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.ndid.ui.enrolled.NdidEnrolledFragment
import com.norterio.android.features.ndid.ui.ndid_service.NdidServiceFragment
import com.norterio.android.features.ndid.ui.reset_pin.NdidVerifyIDCardFragment
import com.norterio.common.core.domain.base.model.ErrorResponse
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// ---- The NDID service page, the enrolled page and the PIN reset by ID card ----

/** The PIN step the service page starts (the flow's [PinFlowType]). */
typealias NdidPinMode = PinFlowType

typealias NdidServiceFragmentArgs = ServiceArgs

/** The service page's status of the citizen's enrolment: whether the PIN is locked, and for how long a new OTP waits. */
data class NdidServiceStatusResponse(
    @SerializedName("pinLocked") val pinLocked: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("otpWaitMillis") val otpWaitMillis: Long = 0,
)

data class NdidVerifyIdCardRequest(
    @SerializedName("citizenId") val citizenId: String,
    @SerializedName("laserCode") val laserCode: String,
)

/** The ID card checked: the token (and its transaction) that lets a new PIN be set. */
data class NdidResetPinForm(
    @SerializedName("otp_token") val token: String = "",
    @SerializedName("transactionID") val transactionId: String = "",
)

/** The NDID server's service calls (the stand-in's NdidRoutes). */
interface NdidServiceApiService {
    @GET("ndid/service/status")
    suspend fun status(@Query("citizenId") citizenId: String): NdidServiceStatusResponse

    /** Checks the laser code of the citizen's ID card; answers the token to set a new PIN with. */
    @POST("ndid/idcard/verify")
    suspend fun verifyIdCard(@Body request: NdidVerifyIdCardRequest): NdidResetPinForm
}

private fun ndid2Directions(id: Int, args: Bundle = Bundle()): NavDirections = object : NavDirections {
    override val actionId = id
    override val arguments = args
}

object NdidServiceFragmentDirections {
    fun actionResetPin(): NavDirections = ndid2Directions(R.id.ndid_action_to_verify_id_card)
    fun actionRequestOtp(): NavDirections =
        ndid2Directions(R.id.ndid2_action_to_otp_request)
    fun actionAlternative(): NavDirections = ndid2Directions(R.id.ndid_action_to_face)
    fun actionConfirm(type: String?): NavDirections =
        ndid2Directions(R.id.ndid_action_to_confirm, Bundle().apply { putString("type", type) })
}

/** Where the ID card check goes: setting the new PIN. */
object NdidNavigation {
    fun action(flowType: String): NavDirections =
        ndid2Directions(R.id.ndid2_action_to_set_pin, Bundle().apply { putString("flowType", flowType) })
}

/**
 * The service page of an enrolled citizen: the server's status of the enrolment (a locked PIN is
 * told, and a new OTP waits out its time), and the ways on: reset the PIN, ask an OTP, the face
 * check, the confirm page, close.
 */
class NdidServiceViewModel @Inject constructor(
    private val service: NdidServiceApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    private val resetPin = SingleLiveEvent<Unit>()
    private val requestOtp = SingleLiveEvent<Unit>()
    private val alternative = SingleLiveEvent<Unit>()
    private val confirm = SingleLiveEvent<Unit>()
    private val close = SingleLiveEvent<Unit>()
    private val countdown = SingleLiveEvent<Long>()
    var countDownTimer: android.os.CountDownTimer? = null
    val countingDown = MutableLiveData(false)
    val status = MutableLiveData("")
    val pinResult = MutableLiveData("")
    val pinLocked = MutableLiveData(false)

    fun resetPinEvent(): LiveData<Unit> = resetPin
    fun requestOtpEvent(): LiveData<Unit> = requestOtp
    fun alternativeEvent(): LiveData<Unit> = alternative
    fun confirmEvent(): LiveData<Unit> = confirm
    fun closeEvent(): LiveData<Unit> = close
    fun countdownEvent(): LiveData<Long> = countdown

    fun setPinViewModel(args: ServiceArgs) {
        pinResult.value = args.pinResult
    }

    fun initialize() {
        viewModelScope.launch {
            runCatching { service.status(flow.model.citizenId) }
                .onSuccess {
                    status.value = it.message
                    pinLocked.value = it.pinLocked
                    if (it.otpWaitMillis > 0 && countingDown.value != true) {
                        countingDown.value = true
                        countdown.value = it.otpWaitMillis
                    }
                }
                .onFailure { status.value = ndidError(it) }
        }
    }

    fun onResetPinClick() { resetPin.value = Unit }
    fun onRequestOtpClick() { if (countingDown.value != true) requestOtp.value = Unit }
    fun onAlternativeClick() { alternative.value = Unit }
    fun onConfirmClick() { if (pinLocked.value != true) confirm.value = Unit }
    fun onCloseClick() { close.value = Unit }

    override fun onCleared() {
        countDownTimer?.cancel()
    }
}

/** The enrolled page: the citizen is enrolled; the flow's close button leaves. */
class NdidEnrolledViewModel @Inject constructor(private val flow: NdidFlow) : ViewModel() {
    val citizen = MutableLiveData(flow.model.citizenId)
}

/**
 * The ID card check before a new PIN: the citizen's ID card (masked) and the laser code on its
 * back, which the server checks; the right one answers the form to set the new PIN with.
 */
class NdidVerifyIDCardViewModel @Inject constructor(
    private val service: NdidServiceApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    val maskedIdCard = MutableLiveData<String>()
    val goToResetPin = SingleLiveEvent<NdidResetPinForm>()
    val message = SingleLiveEvent<String>()
    val error = SingleLiveEvent<ErrorResponse>()
    val laserCode = MutableLiveData("")

    fun loadVerifyStatus() {
        maskedIdCard.value = flow.model.citizenId
    }

    fun onVerifyClick() {
        val code = laserCode.value.orEmpty().trim().uppercase()
        if (!Regex("[A-Z]{2}\\d{10}").matches(code)) {
            message.value = "The laser code has 2 letters and 10 digits"
            return
        }
        viewModelScope.launch {
            runCatching { service.verifyIdCard(NdidVerifyIdCardRequest(flow.model.citizenId, code)) }
                .onSuccess { goToResetPin.value = it }
                .onFailure { val failure = ndidFailure(it); error.value = ErrorResponse(failure.code.orEmpty(), failure.text) }
        }
    }
}

// ---- Bindings ----

/** layout/fragment_ndid_service: the status and the ways on. */
open class NdidServiceBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val statusText: TextView = root.findViewById(R.id.ndid2_service_status)
    val resetPinButton: Button = root.findViewById(R.id.ndid2_service_reset_pin)
    val requestOtpButton: Button = root.findViewById(R.id.ndid2_service_request_otp)
    val alternativeButton: Button = root.findViewById(R.id.ndid2_service_alternative)
    val confirmButton: Button = root.findViewById(R.id.ndid2_service_confirm)
    val closeButton: Button = root.findViewById(R.id.ndid2_service_close)
    var viewModel: NdidServiceViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(statusText, live(vm.status))
        requestOtpButton.isEnabled = live(vm.countingDown) != true
        confirmButton.isEnabled = live(vm.pinLocked) != true
        resetPinButton.setOnClickListener { vm.onResetPinClick() }
        requestOtpButton.setOnClickListener { vm.onRequestOtpClick() }
        alternativeButton.setOnClickListener { vm.onAlternativeClick() }
        confirmButton.setOnClickListener { vm.onConfirmClick() }
        closeButton.setOnClickListener { vm.onCloseClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidServiceBinding(inflater.inflate(R.layout.fragment_ndid_service, null, false))
    }
}

/** layout/fragment_ndid_enrolled. */
open class NdidEnrolledBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    var viewModel: NdidEnrolledViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidEnrolledBinding(inflater.inflate(R.layout.fragment_ndid_enrolled, null, false))
    }
}

/** layout/fragment_ndid_verify_idcard: the masked ID card, the laser code and Verify. */
open class FragmentNdidVerifyIdCardBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val ieTvReferenceID: TextView = root.findViewById(R.id.ndid2_id_card_number)
    val laserField: EditText = root.findViewById(R.id.ndid2_id_card_laser)
    val verifyButton: Button = root.findViewById(R.id.ndid2_id_card_verify)
    var viewModel: NdidVerifyIDCardViewModel? = null
        set(value) { field = value; changed() }

    init {
        laserField.doAfterTextChanged { viewModel?.laserCode?.value = it?.toString().orEmpty() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        verifyButton.setOnClickListener { vm.onVerifyClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentNdidVerifyIdCardBinding(inflater.inflate(R.layout.fragment_ndid_verify_idcard, null, false))
    }
}

// ---- Dagger ----

@Module(includes = [Ndid2ViewModels::class])
internal object Ndid2Module {
    @Provides
    @Singleton
    fun ndidServiceApiService(retrofit: Retrofit): NdidServiceApiService = retrofit.create(NdidServiceApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidServiceFragment::class)
    fun ndidService(members: MembersInjector<NdidServiceFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidEnrolledFragment::class)
    fun ndidEnrolled(members: MembersInjector<NdidEnrolledFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidVerifyIDCardFragment::class)
    fun ndidVerifyIdCard(members: MembersInjector<NdidVerifyIDCardFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface Ndid2ViewModels {
    @Binds @IntoMap @ViewModelKey(NdidServiceViewModel::class)
    fun ndidService(viewModel: NdidServiceViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidEnrolledViewModel::class)
    fun ndidEnrolled(viewModel: NdidEnrolledViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerifyIDCardViewModel::class)
    fun ndidVerifyIdCard(viewModel: NdidVerifyIDCardViewModel): ViewModel
}
