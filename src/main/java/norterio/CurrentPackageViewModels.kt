package norterio

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_failed.CurrentPackageFailedUI
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.ServerError
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.packages.model.CancelCurrentPackageRequest
import com.norterio.common.core.domain.packages.model.CancelCurrentPackageResponse
import com.norterio.common.core.domain.packages.model.CurrentPackageResponse
import com.norterio.common.core.domain.packages.model.EffectiveOption
import com.norterio.common.core.domain.packages.model.PackageData
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.domain.shared.model.UserType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** A step a screen runs on the view model's side (not an observed event). */
class PkgAction(private val run: () -> Unit) {
    fun call() = run()
}

/** The private id the survey is told about. */
data class PrivateId(val privateid: String?)

/** The error answer of a failed server call. */
fun Throwable.toErrorResponse(): ErrorResponse {
    val http = this as? HttpException
    val body = runCatching { http?.response()?.errorBody()?.string() }.getOrNull()
    val parsed = body?.let { runCatching { com.google.gson.Gson().fromJson(it, ErrorResponse::class.java) }.getOrNull() }
    return when {
        parsed != null && parsed.code.isNotEmpty() -> parsed
        http != null -> ErrorResponse(http.code().toString(), http.message())
        else -> ErrorResponse("", message)
    }
}

/**
 * The user's current packages (main and on-top), and cancelling an on-top package: the options the
 * package offers for when the cancel takes effect (chosen in a sheet when there are several),
 * then the cancel request, whose answer leads to the result page or the failure dialog.
 */
class CurrentPackageViewModel @Inject constructor(
    private val service: PackagesApiService,
    private val session: UserSessionStore
) : ViewModel() {

    val uiState = MutableLiveData<UIState>(Loading)
    val loadState = MutableLiveData<UIState>()
    val loadStateLiveData = MutableLiveData<LoadState>()
    val choices = MutableLiveData<ArrayList<PackageChoice>>()
    val selectedPackage = MutableLiveData<PackageChoice>()
    val currentSelection = MutableLiveData<PackageChoice>()
    val selectedPackageData = MutableLiveData<PackageData>()
    val selectedOptionLiveData = MutableLiveData<Any?>()
    val optionsLiveData = MutableLiveData<List<PackageData>>()
    val subOptionsLiveData = MutableLiveData<List<PackageData>>()
    val vasEnabled = MutableLiveData(true)
    val privateId = MutableLiveData<PrivateId>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<ErrorResponse>()
    val showSheetEvent = SingleLiveEvent<Unit>()
    val hideSheetEvent = SingleLiveEvent<Unit>()
    val continueAction = PkgAction { onContinue() }

    private val packageEvent = SingleLiveEvent<CurrentPackageResponse>()
    private val packageAltEvent = SingleLiveEvent<CurrentPackageResponse>()
    private val packageWithVasEvent = SingleLiveEvent<CurrentPackageResponse>()
    private val packageAndRefreshEvent = SingleLiveEvent<CurrentPackageResponse>()
    private val cancelResultEvent = SingleLiveEvent<CancelCurrentPackageResponse?>()
    private val cancellationResultEvent = SingleLiveEvent<CancelCurrentPackageResponse.CancellationResult?>()
    private val packageUpdatedEvent = SingleLiveEvent<Unit?>()

    var pendingRequest: Job? = null
        private set
    private var loads = 0

    val userInfo: UserInfo? get() = session.userInfo
    val userType: UserType? get() = UserType.values().firstOrNull { it.value == userInfo?.networkType }

    fun packageEvent(): LiveData<CurrentPackageResponse> = packageEvent
    fun packageAltEvent(): LiveData<CurrentPackageResponse> = packageAltEvent
    fun packageWithVasEvent(): LiveData<CurrentPackageResponse> = packageWithVasEvent
    fun packageAndRefreshEvent(): LiveData<CurrentPackageResponse> = packageAndRefreshEvent
    fun cancelResultEvent(): LiveData<CancelCurrentPackageResponse?> = cancelResultEvent
    fun cancellationResultEvent(): LiveData<CancelCurrentPackageResponse.CancellationResult?> = cancellationResultEvent
    fun errorEvent(): LiveData<ErrorResponse> = errorEvent
    fun packageUpdatedEvent(): LiveData<Unit?> = packageUpdatedEvent

    /** What the page needs before its first load: the user's survey id; the survey is told. */
    fun loadInitial() {
        privateId.value = PrivateId(userInfo?.privateId)
        refreshEvent.call()
    }

    /**
     * Loads the current packages again. The first answer binds the page's sections; later ones
     * rebind them enabled; with value-added services they bind with those, and a fibre user's
     * page has its own rows.
     */
    fun refresh() {
        val number = session.activeNumber ?: run {
            errorEvent.value = ErrorResponse("NOT_SIGNED_IN", null)
            return
        }
        hideSheetEvent.call()
        loadState.value = Loading
        loadStateLiveData.value = LoadState.Loading
        viewModelScope.launch {
            runCatching { service.getCurrentPackage(number) }
                .onSuccess { response ->
                    loadState.value = HasData
                    loadStateLiveData.value = LoadState.Done
                    when {
                        userType == UserType.FIBER -> packageAltEvent.value = response
                        !response.vasList.isNullOrEmpty() -> packageWithVasEvent.value = response
                        loads > 0 -> packageAndRefreshEvent.value = response
                        else -> packageEvent.value = response
                    }
                    loads++
                }
                .onFailure {
                    val error = it.toErrorResponse()
                    loadState.value = ServerError(error.description)
                    loadStateLiveData.value = LoadState.Error(error)
                    errorEvent.value = error
                }
        }
    }

    private fun bindMain(data: CurrentPackageResponse) {
        optionsLiveData.value = data.currentPackage?.main?.packages.orEmpty()
    }

    private fun bindOnTop(data: CurrentPackageResponse) {
        subOptionsLiveData.value = data.currentPackage?.ontop?.packages.orEmpty()
    }

    fun bindPackage(data: CurrentPackageResponse, context: Context) = bindMain(data)
    fun bindPackageDetails(data: CurrentPackageResponse, context: Context) = bindOnTop(data)
    fun bindVas(data: CurrentPackageResponse, context: Context) = bindMain(data)
    fun bindVasDetails(data: CurrentPackageResponse, context: Context) = bindOnTop(data)
    fun bindDefault(data: CurrentPackageResponse, context: Context) = bindMain(data)
    fun bindDefaultDetails(data: CurrentPackageResponse, context: Context) = bindOnTop(data)

    /** The options of when a cancel takes effect, as the sheet's choices. */
    fun setEffectiveOptions(options: List<EffectiveOption?>?) {
        choices.value = ArrayList(options.orEmpty().filterNotNull().map {
            PackageChoice(it.option.orEmpty(), it.topic, it.desc, !it.option.isNullOrEmpty())
        })
    }

    fun showEffectiveOptions() = showSheetEvent.call()

    /** The chosen option of the sheet becomes the cancel's option; the page goes on to confirm it. */
    private fun onContinue() {
        val choice = selectedPackage.value ?: return
        val option = selectedPackageData.value?.effectiveOption?.firstOrNull { it?.option == choice.code }
        selectedOptionLiveData.value = EffectiveOptionsCurrentPackageChoiceItem(
            option = choice.code,
            topic = option?.topic ?: choice.title.orEmpty(),
            desc = option?.desc ?: choice.description.orEmpty(),
            remarkMessage = option?.remarkMessage.orEmpty()
        )
        packageUpdatedEvent.value = Unit
    }

    /** Cancels the selected package with the chosen option. */
    fun confirmCancel() {
        val number = session.activeNumber ?: return
        val pkg = selectedPackageData.value ?: return
        val option = (selectedOptionLiveData.value as? EffectiveOptionsCurrentPackageChoiceItem)?.option
        val request = CancelCurrentPackageRequest(
            option, listOf(CancelCurrentPackageRequest.CancelPackageRequest(pkg.id, pkg.name))
        )
        pendingRequest = viewModelScope.launch {
            runCatching { service.cancelPackage(number, request) }
                .onSuccess { response ->
                    val result = response.cancellationResults?.firstOrNull()
                    if (result?.status == CANCELLED) cancelResultEvent.value = response
                    else cancellationResultEvent.value = result
                        ?: CancelCurrentPackageResponse.CancellationResult(null, null, pkg.id, null, null, null, option)
                }
                .onFailure { if (it !is kotlinx.coroutines.CancellationException) errorEvent.value = it.toErrorResponse() }
            if (pendingRequest === coroutineContext[Job]) pendingRequest = null
        }
    }

    fun cancelRequest() {
        pendingRequest?.cancel()
        pendingRequest = null
    }

    /** The user's segment, as the survey names it. */
    fun segment(context: Context): String = userType?.value ?: UserType.POST_PAID.value

    fun getSupportUrl(language: String): String? = ApiConfig.baseUrl + "packages/support?lang=$language"

    fun getChangeOnTopPackageWebViewUrl(language: String): String = ApiConfig.baseUrl + "packages/change-ontop?lang=$language"

    companion object {
        /** The status of a cancel the server carried out. */
        const val CANCELLED = "SUCCESS"
    }
}

/** An effective option of a package, as the cancel's confirm dialog shows it. */
data class EffectiveOptionsCurrentPackageChoiceItem(
    val option: String,
    val topic: String,
    val desc: String,
    val remarkMessage: String
)

/** The cancel confirm dialog: confirming goes to the page that asked, dismissing closes it. */
class DialogCurrentPackageConfirmViewModel : ViewModel() {
    val dismissEvent = SingleLiveEvent<Unit>()
    private val confirmEvent = SingleLiveEvent<Unit?>()

    fun confirmEvent(): LiveData<Unit?> = confirmEvent
    fun dismissEvent(): LiveData<Unit> = dismissEvent

    fun onConfirm() {
        confirmEvent.value = Unit
    }

    fun onDismiss() = dismissEvent.call()
}

/** The failure dialog of a cancel: what failed for which number; closing tells the page. */
class DialogCurrentPackageFailedViewModel : ViewModel() {
    val closeEvent = SingleLiveEvent<Unit>()
    val dismissEvent = closeEvent
    val failure = MutableLiveData<CurrentPackageFailedUI>()
    private val dialogEvent = SingleLiveEvent<Unit>()

    fun dialogEvent(): LiveData<Unit> = dialogEvent

    fun bind(args: CurrentPackageFailedViewModel) {
        failure.value = args.currentPackageFailedUI
    }

    fun onClose() = dialogEvent.call()
}

/** The cancel's result page: done ends it. */
class RequestCancelCurrentPackageResultViewModel @Inject constructor(
    private val session: UserSessionStore
) : ViewModel() {
    val resultEvent = SingleLiveEvent<Unit>()
    val number = MutableLiveData<String?>()

    fun loadPackage() {
        number.value = session.activeNumber
    }

    fun onDone() = resultEvent.call()
}

/** The next-package sheet: the packages that follow the current one. */
class NextPackageViewModel : ViewModel() {
    val isRtlLiveData = MutableLiveData<Boolean>()
    val packagesLiveData = MutableLiveData<List<PackageData>>()
    lateinit var packageState: NextPackageSharedViewModel
        private set

    fun setSharedViewModel(args: NextPackageSharedViewModel) {
        packageState = args
    }

    fun initPackage(packageData: List<PackageData>?, context: Context) {
        packagesLiveData.value = packageData.orEmpty()
    }
}

/** The supported-countries dialog of a roaming package; closing ends it. */
class SupportCountriesDialogFragmentViewModel : ViewModel() {
    val closeEvent = SingleLiveEvent<Unit>()
    val countries = MutableLiveData<String>()

    fun bind(args: SupportCountriesViewModel) {
        countries.value = args.countries?.mapNotNull { it.name }?.joinToString("\n").orEmpty()
    }

    fun onClose() = closeEvent.call()
}
