package norterio

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.google.gson.Gson
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.ekyc.model.ActivateSimRequest
import com.norterio.common.core.domain.ekyc.model.ActivateSimResponse
import com.norterio.common.core.domain.ekyc.model.CheckRepiResultResponse
import com.norterio.common.core.domain.ekyc.model.CheckResultRequest
import com.norterio.common.core.domain.ekyc.model.DoRepiRequest
import com.norterio.common.core.domain.ekyc.model.CheckResultResponse
import com.norterio.common.core.domain.ekyc.model.CheckSerialRequest
import com.norterio.common.core.domain.ekyc.model.GetProvinceResponse
import com.norterio.common.core.domain.ekyc.model.GetZipCodeRequest
import com.norterio.common.core.domain.ekyc.model.OpenRepiSdkResponse
import com.norterio.common.core.domain.ekyc.model.Province
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import com.norterio.common.core.domain.ekyc.model.CheckSerialResponse
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import th.co.bribeza.kyc_lib.CheckKYCActivity
import th.co.bribeza.kyc_lib.utils.ValueTemp

/** Base of the eKYC activities that host a navigation graph (layout br_ekyc). */
abstract class BaseNavActivity : AppCompatActivity(), ViewModelFactoryOwner {
    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    @field:Named(ViewModelFactory.APPLICATION)
    override lateinit var applicationViewModelFactory: ViewModelProvider.Factory
}

/** The SIM eKYC server's calls. */
interface EkycApiService {
    /** Checks that [CheckSerialRequest.mobileNo] is a SIM that may be registered; answers its transaction. */
    @POST("ekyc/check-serial")
    suspend fun checkSerial(@Body request: CheckSerialRequest): CheckSerialResponse

    /** The identity the server holds for the transaction (the card read for the SIM). */
    @POST("ekyc/check-result")
    suspend fun checkResult(@Body request: CheckResultRequest): CheckResultResponse

    /** The provinces of the address form. */
    @GET("ekyc/provinces")
    suspend fun provinces(): List<GetProvinceResponse>

    /** The districts, sub-districts and postcodes of a province. */
    @POST("ekyc/zipcodes")
    suspend fun zipCodes(@Body request: GetZipCodeRequest): List<Province>

    /** The terms of registering a SIM. */
    @GET("ekyc/terms")
    suspend fun conditions(): List<ConditionResponse>

    /** Registers the transaction's SIM to its holder under the names given. */
    @POST("ekyc/activate")
    suspend fun activateSim(@Body request: ActivateSimRequest): ActivateSimResponse

    /** Opens a re-do of the personal information of [body]'s mobileNo. */
    @POST("ekyc/repi/open")
    suspend fun openRepi(@Body body: Map<String, String>): OpenRepiSdkResponse

    /** The holder's details the server holds for a re-do transaction. */
    @POST("ekyc/repi/check-result")
    suspend fun checkRepiResult(@Body request: CheckResultRequest): CheckRepiResultResponse

    /** Records the re-done personal information (the names) of the transaction's number. */
    @POST("ekyc/repi/submit")
    suspend fun doRepi(@Body request: DoRepiRequest): ActivateSimResponse
}

/** The error a failed eKYC call answered ({code, description}), or null. */
fun ekycError(error: Throwable): ErrorResponse? {
    val body = (error as? HttpException)?.response()?.errorBody()?.string() ?: return null
    return runCatching { Gson().fromJson(body, ErrorResponse::class.java) }.getOrNull()
}

/** The eKYC language that follows the device's language (English when it is none of the others). */
fun ekycLanguageOf(locale: Locale): LanguageEkyc = when (locale.language) {
    "th" -> LanguageEkyc.TH
    "zh" -> LanguageEkyc.ZH
    "my" -> LanguageEkyc.MY
    "km" -> LanguageEkyc.KM
    else -> LanguageEkyc.EN
}

private val MOBILE_NUMBER = Regex("0\\d{9}")

/**
 * The check-number step of SIM eKYC, in the language chosen for the flow (else the device's): the number typed must be a ten-digit mobile number (else
 * [mobileErrorEvent]); the server then checks it: a number it refuses is explained
 * ([serialErrorEvent], its message), a postpaid one hands over to the KYC library
 * ([openEkycDialogEvent]), any other goes on to the next step ([submitEvent]).
 */
class CheckNumberViewModel @Inject constructor(
    private val service: EkycApiService,
    private val session: EkycSession
) : ViewModel() {
    val mobileNoMld = MutableLiveData<String>()
    val serverErrorMld = MutableLiveData<UIState>()
    val loadingMld = MutableLiveData(false)
    var language: LanguageEkyc = session.language ?: ekycLanguageOf(Locale.getDefault())

    /** What the server answered for the number, once it was accepted. */
    var checked: CheckSerialResponse? = null
        private set

    private val mobileError = SingleLiveEvent<Unit>()
    private val cancelConfirm = SingleLiveEvent<String>()
    private val openEkycDialog = SingleLiveEvent<Unit>()
    private val submit = SingleLiveEvent<Unit>()
    private val navigateToStep = SingleLiveEvent<Unit>()
    private val skip = SingleLiveEvent<Unit>()
    private val serialError = SingleLiveEvent<String>()

    val mobileErrorEvent: LiveData<Unit> get() = mobileError
    val cancelConfirmEvent: LiveData<String> get() = cancelConfirm
    val openEkycDialogEvent: LiveData<Unit> get() = openEkycDialog
    val submitEvent: LiveData<Unit> get() = submit
    val navigateToStepEvent: LiveData<Unit> get() = navigateToStep
    val skipEvent: LiveData<Unit> get() = skip
    val serialErrorEvent: LiveData<String> get() = serialError

    fun onMobileChanged(text: String) {
        mobileNoMld.value = text
        serverErrorMld.value = HasData
    }

    fun onSubmit() {
        val number = mobileNoMld.value.orEmpty().replace("-", "").trim()
        if (!number.matches(MOBILE_NUMBER)) {
            mobileError.value = Unit
            return
        }
        loadingMld.value = true
        viewModelScope.launch {
            runCatching { service.checkSerial(CheckSerialRequest(null, number)) }
                .onSuccess { response ->
                    checked = response
                    session.transaction = response
                    session.checkResult = null
                    if (response.isPostPaid()) openEkycDialog.value = Unit else submit.value = Unit
                }
                .onFailure { serialError.value = ekycError(it)?.description ?: it.message.orEmpty() }
            loadingMld.value = false
        }
    }

    fun onSkip() {
        skip.value = Unit
    }

    fun onCancel(message: String) {
        cancelConfirm.value = message
    }

    /** Hands the checked number over to the KYC library's identity check. */
    fun openEkyc(activity: FragmentActivity?) {
        val response = checked ?: return
        activity ?: return
        ValueTemp.mobileNo = response.mobileNo
        ValueTemp.transactionId = response.transactionId
        activity.startActivity(Intent(activity, CheckKYCActivity::class.java))
    }
}

/** The serial error dialog's result (see [SerialErrorDialogFragment]); [onConfirm] runs for its button. */
class SerialErrorDialogFragmentSharedViewModel : DialogResultViewModel() {
    var onConfirm: () -> Unit = {}
    val dialogKey: LiveData<Int> get() = resultCode
}

/** The message of a number the server refused; its button reports to [SerialErrorDialogFragmentSharedViewModel]. */
class SerialErrorDialogFragment : ResultDialogFragment<SerialErrorDialogFragmentSharedViewModel>(
    SerialErrorDialogFragmentSharedViewModel::class.java
) {
    companion object {
        @JvmStatic
        fun newInstance(key: Int, title: String?, message: String?, btnText: String?): SerialErrorDialogFragment =
            SerialErrorDialogFragment().withArgs(key, title, message, btnText)
    }
}

/** The arguments of the check-number step: the number to start with. */
data class CheckNumberFragmentArgs(val mobileNo: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("mobileNo", mobileNo) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CheckNumberFragmentArgs(bundle.getString("mobileNo") ?: "")
    }
}

/** Where the check-number step goes (res/xml/ekyc_nav_graph.xml). */
object CheckNumberDirections {
    fun toNextStep(): NavDirections = ActionOnlyNavDirections(R.id.ekyc_action_check_number_next)
    fun toAlternateStep(): NavDirections = ActionOnlyNavDirections(R.id.ekyc_action_check_number_skip)
}

@Module(includes = [EkycViewModels::class])
object EkycModule {
    @Provides
    @Singleton
    fun ekycApiService(retrofit: Retrofit): EkycApiService = retrofit.create(EkycApiService::class.java)

    @Provides
    @IntoMap
    @dagger.multibindings.ClassKey(com.norterio.android.features.ekyc.ui.portal.PortalFragment::class)
    fun portal(members: dagger.MembersInjector<com.norterio.android.features.ekyc.ui.portal.PortalFragment>): dagger.android.AndroidInjector.Factory<*> =
        injectorFactory(members)
}

@Module
interface EkycViewModels {
    @Binds @IntoMap @ViewModelKey(CheckNumberViewModel::class)
    fun checkNumber(viewModel: CheckNumberViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SelectLanguageViewModel::class)
    fun selectLanguage(viewModel: SelectLanguageViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RegisterSimViewModel::class)
    fun registerSim(viewModel: RegisterSimViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ActivateSimViewModel::class)
    fun activateSim(viewModel: ActivateSimViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(CompleteViewModel::class)
    fun complete(viewModel: CompleteViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RepiViewModel::class)
    fun repi(viewModel: RepiViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(DoRepiViewModel::class)
    fun doRepi(viewModel: DoRepiViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PortalViewModel::class)
    fun portal(viewModel: PortalViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RequestAcViewModel::class)
    fun requestAc(viewModel: RequestAcViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ErrorResultToIotViewModel::class)
    fun errorResultToIot(viewModel: ErrorResultToIotViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ScanMenuPagerViewModel::class)
    fun scanMenuPager(viewModel: ScanMenuPagerViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(CheckPukViewModel::class)
    fun checkPuk(viewModel: CheckPukViewModel): ViewModel
}
