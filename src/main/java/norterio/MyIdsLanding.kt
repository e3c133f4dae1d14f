package norterio

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.common.core.domain.my_ids.model.MyIdsCheckPinResponse
import com.norterio.common.core.domain.my_ids.model.MyIdsConfirmConsentRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsConfirmConsentResponse
import com.norterio.common.core.domain.my_ids.model.MyIdsGetConsentResponse
import com.norterio.common.core.domain.my_ids.model.ConfirmMyIdsOtpRequest
import com.norterio.common.core.domain.my_ids.model.ConfirmMyIdsOtpResponse
import com.norterio.common.core.domain.my_ids.model.RequestOtpRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsConfirmPinRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsConfirmPinResponse
import com.norterio.common.core.domain.my_ids.model.MyIdsVerifyPinRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsGetAuthRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsGetAuthResponse
import com.norterio.common.core.domain.my_ids.model.MyIdsVerifyPinResponse
import com.norterio.android.features.my_ids.ui.pin.set.MyIdsSetPinFragment
import com.norterio.common.core.domain.my_ids.model.RequestOtpResponse
import com.norterio.common.core.domain.my_ids.model.MyIdsGetAccountRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsGetAccountResponse
import com.norterio.common.core.domain.utility.model.getCondition.ConditionRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The keys of the My IDs request a partner opens the app with (its link's parameters). */
private val MY_IDS_KEYS = listOf("clientId", "givenName", "familyName", "nationalId", "baseUrl", "state", "nonce", "sessionKey")

private fun myIdsBundle(vararg values: String) = Bundle().apply { MY_IDS_KEYS.zip(values).forEach { (k, v) -> putString(k, v) } }

private fun Bundle.myIds(key: String) = getString(key) ?: ""

/** The arguments MyIdsActivity is started with: the partner's request. */
data class MyIdsViewModel(
    val clientId: String = "",
    val givenName: String = "",
    val familyName: String = "",
    val nationalId: String = "",
    val baseUrl: String = "",
    val state: String = "",
    val nonce: String = "",
    val sessionKey: String = "",
) : NavArgs {
    fun toBundle() = myIdsBundle(clientId, givenName, familyName, nationalId, baseUrl, state, nonce, sessionKey)

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = MyIdsViewModel(
            b.myIds("clientId"), b.myIds("givenName"), b.myIds("familyName"), b.myIds("nationalId"),
            b.myIds("baseUrl"), b.myIds("state"), b.myIds("nonce"), b.myIds("sessionKey")
        )
    }
}

/** The request handed to the My IDs landing page. */
data class RedirectParams(
    val clientId: String,
    val givenName: String,
    val familyName: String,
    val nationalId: String,
    val baseUrl: String,
    val state: String,
    val nonce: String,
    val sessionKey: String,
) {
    fun toBundle() = myIdsBundle(clientId, givenName, familyName, nationalId, baseUrl, state, nonce, sessionKey)
}

/** The arguments of the My IDs landing page (see [RedirectParams]). */
data class MyIdsLandingPageArgs(
    val clientId: String = "",
    val givenName: String = "",
    val familyName: String = "",
    val nationalId: String = "",
    val baseUrl: String = "",
    val state: String = "",
    val nonce: String = "",
    val sessionKey: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = MyIdsLandingPageArgs(
            b.myIds("clientId"), b.myIds("givenName"), b.myIds("familyName"), b.myIds("nationalId"),
            b.myIds("baseUrl"), b.myIds("state"), b.myIds("nonce"), b.myIds("sessionKey")
        )
    }
}

/** The destinations of the My IDs graph (res/xml/my_ids_nav_graph.xml) that its activity names. */
object MyIdsViewIds {
    val navHostFragmentContentMain = R.id.my_ids_nav_host
    val detailsDestination = R.id.my_ids_landing
    val consentDestination = R.id.my_ids_terms
    val noEnrollmentDestination = R.id.my_ids_no_enrollment
    val retryDestination = R.id.my_ids_retry
    val cancelDestination = R.id.my_ids_cancelled
    val confirmCancelDestination = R.id.my_ids_cancelled
}

object MyIdsNavActions {
    val openDetails = R.id.my_ids_action_open_details
}

object MyIdsLandingPageDirections {
    fun actionMonthLandingPageToMyIds(): NavDirections = ActionOnlyNavDirections(R.id.my_ids_action_landing_next)
}

/** The app's theme. */
object AppThemes {
    val appTheme = R.style.AppTheme
}

/** The time now. */
object DateTime {
    fun now(): Date = Date()
}

/** [this] in [pattern]; [buddhist] years are 543 years ahead of the Christian ones. */
fun Date.formatDateTime(pattern: String, buddhist: Boolean): String {
    if (!buddhist) return SimpleDateFormat(pattern, Locale.US).format(this)
    val year = SimpleDateFormat("yyyy", Locale.US).format(this)
    return SimpleDateFormat(buddhistPattern(pattern, year.toInt() + 543), Locale.US).format(this)
}

/** [pattern] with each unquoted year field written out as [year]'s digits. */
private fun buddhistPattern(pattern: String, year: Int): String {
    val out = StringBuilder()
    var quoted = false
    var i = 0
    while (i < pattern.length) {
        val c = pattern[i]
        if (c == '\'') quoted = !quoted
        if (quoted || c != 'y') { out.append(c); i++; continue }
        var n = 0
        while (i < pattern.length && pattern[i] == 'y') { n++; i++ }
        out.append(if (n == 2) (year % 100).toString().padStart(2, '0') else year.toString().padStart(n, '0'))
    }
    return out.toString()
}

/** Runs work on the main thread later. */
object Delays {
    fun runAfter(millis: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(block, millis)
    }
}

/** The views of layout/activity_my_ids: the content holding the flow's navigation host. */
open class MyIdsActivityBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val contentContainer: View = root.findViewById(R.id.my_ids_content)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = MyIdsActivityBinding(inflater.inflate(R.layout.activity_my_ids, null, false))
    }
}

/** MyIdsActivity's own work: it records that the flow was opened. */
class MyIdsActivityViewModel @Inject constructor() : ViewModel() {
    var screenViews = 0
        private set

    fun trackScreenView() {
        screenViews++
        LeveledLog.d("my_ids screen view $screenViews")
    }
}

/** What the My IDs screens tell the activity: the user cancelled, or refused the consent. */
class SharedEventViewModel @Inject constructor() : ViewModel() {
    private val consentError = SingleLiveEvent<Unit>()
    private val cancel = SingleLiveEvent<Unit>()
    private val cancelConfirmed = MutableLiveData(false)
    private val confirmed = SingleLiveEvent<Unit>()

    val consentErrorEvent: LiveData<Unit> get() = consentError
    val cancelEvent: LiveData<Unit> get() = cancel
    val isCancelConfirmed: LiveData<Boolean> get() = cancelConfirmed

    fun confirmCancel() {
        cancelConfirmed.value = true
    }

    /** The citizen confirmed a step's question; the page that asked answers it. */
    fun confirmedEvent(): LiveData<Unit> = confirmed

    fun confirm() {
        confirmed.value = Unit
    }

    /** A new question starts unanswered. */
    fun reset() {
        cancelConfirmed.value = false
    }

    fun refuseConsent() {
        consentError.value = Unit
    }

    fun cancel() {
        cancel.value = Unit
    }
    /** A dialog of the NDID flow ends the flow. */
    val finishEvent = SingleLiveEvent<Unit>()

    fun finish() {
        finishEvent.value = Unit
    }
}

/** Asks the My IDs server about a citizen's enrolment. */
data class MyIdsCheckPinRequest(
    @SerializedName("nationalId") val nationalId: String,
    @SerializedName("clientId") val clientId: String,
)

/** The My IDs server's calls. */
interface MyIdsApiService {
    /** Whether the citizen is enrolled and has set a PIN. */
    @POST("my-ids/check-pin")
    suspend fun checkPin(@Body request: MyIdsCheckPinRequest): MyIdsCheckPinResponse

    /** The consent text the citizen is asked to accept. */
    @GET("my-ids/consent")
    suspend fun getConsent(): MyIdsGetConsentResponse

    /** Records the citizen's consent; answers its token. */
    @POST("my-ids/consent/confirm")
    suspend fun confirmConsent(@Body request: MyIdsConfirmConsentRequest): MyIdsConfirmConsentResponse

    /** Sends an OTP to the citizen's mobile for the consent [RequestOtpRequest.refId]. */
    @POST("my-ids/otp/request")
    suspend fun requestOtp(@Body request: RequestOtpRequest): RequestOtpResponse

    /** Checks the OTP entered; answers the OTP token. */
    @POST("my-ids/otp/confirm")
    suspend fun confirmOtp(@Body request: ConfirmMyIdsOtpRequest): ConfirmMyIdsOtpResponse

    /** Sets the citizen's PIN for the OTP confirmed; answers the PIN token. */
    @POST("my-ids/pin/set")
    suspend fun setPin(@Body request: MyIdsConfirmPinRequest): MyIdsConfirmPinResponse

    /** Checks the citizen's PIN; answers the PIN token. */
    @POST("my-ids/pin/verify")
    suspend fun verifyPin(@Body request: MyIdsVerifyPinRequest): MyIdsVerifyPinResponse

    /** The verification's result for the consent, once the face is checked; answers the partner's code. */
    @POST("my-ids/auth")
    suspend fun getAuth(@Body request: MyIdsGetAuthRequest): MyIdsGetAuthResponse

    /** The conditions of a module (the My ID information's). */
    @POST("my-ids/conditions")
    suspend fun getConditions(@Body request: ConditionRequest): List<ConditionResponse>

    /** The citizen's mobile ID and NDID accounts, for the PIN token. */
    @POST("my-ids/account")
    suspend fun getAccount(@Body request: MyIdsGetAccountRequest): MyIdsGetAccountResponse

    companion object {
        /** The server's code for an OTP refused once too often. */
        const val OTP_LIMIT = "MYIDS-429"

        /** The server's codes for a PIN refused once too often, no PIN set, and a citizen not enrolled. */
        const val PIN_LIMIT = "MYIDS-423"
        const val NO_PIN = "MYIDS-407"
        const val NOT_ENROLLED = "MYIDS-408"
    }
}

/**
 * The My IDs landing page: it asks the server whether the citizen has set a PIN ([pinSetUpState]:
 * the flow then has four steps, else three); its first button goes on, its second leaves.
 */
class MyIdsLandingPageFragmentViewModel @Inject constructor(
    private val service: MyIdsApiService,
    private val flow: MyIdsFlow,
) : ViewModel() {
    private val primaryClick = SingleLiveEvent<Unit>()
    private val secondaryClick = SingleLiveEvent<Unit>()
    private val pinSetUp = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val givenName = MutableLiveData<String>()

    val primaryClickEvent: LiveData<Unit> get() = primaryClick
    val secondaryClickEvent: LiveData<Unit> get() = secondaryClick
    val pinSetUpState: LiveData<Boolean> get() = pinSetUp

    private var request = MyIdsLandingPageArgs()

    fun initialize(args: MyIdsLandingPageArgs) {
        request = args
        flow.request = args
        givenName.value = args.givenName.replace("+", " ")
    }

    fun loadData() {
        viewModelScope.launch {
            runCatching { service.checkPin(MyIdsCheckPinRequest(request.nationalId, request.clientId)) }
                .onSuccess {
                    errorMessage.value = null
                    pinSetUp.value = it.setPinFlag.equals("Y", ignoreCase = true)
                    flow.pinSetUp = pinSetUp.value == true
                }
                .onFailure { errorMessage.value = ekycError(it)?.description ?: it.message }
        }
    }

    fun onPrimaryClick() {
        primaryClick.value = Unit
    }

    fun onSecondaryClick() {
        secondaryClick.value = Unit
    }
}

@Module(includes = [MyIdsViewModels::class, MyIdsScreens::class, MyIdsMoreViewModels::class])
object MyIdsModule {
    @Provides
    @Singleton
    fun myIdsApiService(retrofit: Retrofit): MyIdsApiService = retrofit.create(MyIdsApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(MyIdsActivity::class)
    fun myIdsActivity(members: MembersInjector<MyIdsActivity>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface MyIdsViewModels {
    @Binds @IntoMap @ViewModelKey(MyIdsActivityViewModel::class)
    fun myIdsActivity(viewModel: MyIdsActivityViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SharedEventViewModel::class)
    fun myIdsSharedEvents(viewModel: SharedEventViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsLandingPageFragmentViewModel::class)
    fun myIdsLanding(viewModel: MyIdsLandingPageFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TermsFragmentViewModel::class)
    fun myIdsTerms(viewModel: TermsFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsOtpRequestViewModel::class)
    fun myIdsOtpRequest(viewModel: MyIdsOtpRequestViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsOtpVerificationFragmentViewModel::class)
    fun myIdsOtpVerification(viewModel: MyIdsOtpVerificationFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsOtpConfirmViewModel::class)
    fun myIdsOtpConfirm(viewModel: MyIdsOtpConfirmViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsSetPinViewModel::class)
    fun myIdsSetPin(viewModel: MyIdsSetPinViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsConfirmSetPinViewModel::class)
    fun myIdsConfirmSetPin(viewModel: MyIdsConfirmSetPinViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsVerifyPinViewModel::class)
    fun myIdsVerifyPin(viewModel: MyIdsVerifyPinViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsForgotPinDialogFragmentViewModel::class)
    fun myIdsForgotPin(viewModel: MyIdsForgotPinDialogFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsNoSetUpPinDialogFragmentViewModel::class)
    fun myIdsNoSetUpPin(viewModel: MyIdsNoSetUpPinDialogFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsNoEnrollmentDialogFragmentViewModel::class)
    fun myIdsNoEnrollment(viewModel: MyIdsNoEnrollmentDialogFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyidsExceedLimitDialogFragmentViewModel::class)
    fun myIdsExceedLimit(viewModel: MyidsExceedLimitDialogFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsFaceRecognitionPrepareViewModel::class)
    fun myIdsFacePrepare(viewModel: MyIdsFaceRecognitionPrepareViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsFaceRecognitionResultFragmentViewModel::class)
    fun myIdsFaceResult(viewModel: MyIdsFaceRecognitionResultFragmentViewModel): ViewModel
}

/** The My IDs screens whose @Inject fields are filled from the graph (their classes are internal). */
@Module
internal object MyIdsScreens {
    @Provides
    @IntoMap
    @ClassKey(MyIdsSetPinFragment::class)
    fun myIdsSetPin(members: MembersInjector<MyIdsSetPinFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}
