package norterio

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.shared.model.Language
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/** The IoT SIM the server found for a serial and code: its number, owner and registered address. */
data class IotModel(
    val serial: String = "",
    val mobile: String? = null,
    val emailContact: String? = null,
    val companyName: String? = null,
    val taxId: String? = null,
    val contactName: String? = null,
    val packageName: String? = null,
    val province: String? = null,
    val amphur: String? = null,
    val tumbol: String? = null,
    val zipCode: String? = null
)

data class IotVerifyRequest(val serial: String, val code: String)
data class IotProvince(val province_id: Int = 0, val name: String = "")
data class IotTumbol(val name: String = "", val zipCode: String = "")
data class IotAmphur(val name: String = "", val tumbols: List<IotTumbol> = emptyList())
data class IotRegisterRequest(val serial: String, val province: String, val amphur: String, val tumbol: String, val zipCode: String)
data class IotRegisterResponse(val message: String = "")

/** The IoT registration under way: the SIM found and the address chosen for it. */
@Singleton
class IotRegistration @Inject constructor() {
    var model: IotModel? = null
    var address: IotRegisterRequest? = null
}

/** The prepare page: its start button opens the IoT page. */
class IotPrePareViewModel @Inject constructor() : ViewModel() {
    val prepareEvent = SingleLiveEvent<Unit>()
    fun onStartClick() = prepareEvent.call()
}

/**
 * The IoT page: the SIM's serial and registration code are checked with the server; a SIM found
 * goes on to the confirmation, a refusal shows the error dialog (whose button checks again).
 */
class IotViewModel @Inject constructor(
    private val api: SupportApiService,
    private val registration: IotRegistration
) : ViewModel() {
    val serial = MutableLiveData<String>("")
    val code = MutableLiveData<String>("")
    val isLoading = MutableLiveData(false)
    val navigateToTopEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()
    val navigateToPageEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent = SingleLiveEvent<Unit>()
    val showErrorEvent = SingleLiveEvent<Unit>()
    private var language: Language = Language.EN
    private var pendingUrl: String? = null

    fun setLocale(language: Language) {
        this.language = language
    }

    /** A serial handed in (e.g. scanned) fills the first field. */
    fun initialize(args: String?) {
        if (!args.isNullOrBlank() && serial.value.isNullOrEmpty()) serial.value = args.trim()
    }

    fun onNextClick(serial: String?, code: String?) {
        this.serial.value = serial?.trim().orEmpty()
        this.code.value = code?.trim().orEmpty()
        refresh()
    }

    /** Checks the serial and code with the server. */
    fun refresh() {
        val serial = serial.value.orEmpty()
        val code = code.value.orEmpty()
        if (serial.isEmpty() || code.isEmpty()) {
            showErrorEvent.call()
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.verifyIot(IotVerifyRequest(serial, code)) }
                .onSuccess {
                    registration.model = it
                    registration.address = null
                    navigateToTopEvent.call()
                }
                .onFailure { showErrorEvent.call() }
            isLoading.value = false
        }
    }

    /** Starts over with empty fields. */
    fun reload() {
        serial.value = ""
        code.value = ""
        registration.model = null
    }

    fun onHelpClick() {
        pendingUrl = ApiConfig.baseUrl.trimEnd('/') + "/iot/help?lang=" + language.value
        navigateToPageEvent.call()
    }

    /** The page asked for, once. */
    fun consumeUrl(): String? = pendingUrl.also { pendingUrl = null }

    fun onBackClick() = navigateBackEvent.call()
    fun onCloseClick() = finishEvent.call()
    fun finish(activity: Activity?) = activity?.finish()
}

/**
 * The confirmation page: the SIM's owner and the address to register it at, chosen province,
 * district (amphur), sub-district (tumbol) and zip code in turn, starting at the owner's address.
 */
class IotConfirmationViewModel @Inject constructor(
    private val api: SupportApiService,
    private val registration: IotRegistration
) : ViewModel() {
    var args: IotConfirmationFragmentArgs? = null
    var language: Language? = null
    val iotModel: IotModel? get() = registration.model

    val fillWarningEvent = SingleLiveEvent<Unit>()
    val navigateNextEvent = SingleLiveEvent<Unit>()
    val provinceListLoaded = SingleLiveEvent<Unit>()
    val amphurListLoaded = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val requestAccountEvent = SingleLiveEvent<Any>()

    var provinceResponses: List<IotProvince> = emptyList()
    private var amphurResponses: List<IotAmphur> = emptyList()

    var province: String? = null
    var amphur: String? = null
    var tumbol: String? = null
    var zipCode: String? = null
    var provinceFilter = ""
    var amphurFilter = ""
    var tumbolFilter = ""
    var zipCodeFilter = ""

    private val placeholder get() = if (language == Language.TH) "กรุณาเลือก" else "Please choose"
    val provinceList: List<String> get() = listOf(placeholder) + provinceResponses.map { it.name }
    val amphurList: List<String> get() = listOf(placeholder) + amphurResponses.map { it.name }
    private val tumbols get() = amphurResponses.firstOrNull { it.name == amphur }?.tumbols.orEmpty()
    val tumbolList: List<String> get() = listOf(placeholder) + tumbols.map { it.name }
    /** The zip codes of the district chosen (the server checks the one chosen against the sub-district). */
    val zipCodeList: List<String> get() = listOf(placeholder) + tumbols.map { it.zipCode }.distinct()

    /** Loads the provinces, starting at the owner's registered address. */
    fun loadData() {
        val model = registration.model
        provinceFilter = model?.province.orEmpty()
        amphurFilter = model?.amphur.orEmpty()
        tumbolFilter = model?.tumbol.orEmpty()
        zipCodeFilter = model?.zipCode.orEmpty()
        viewModelScope.launch {
            runCatching { api.getIotProvinces() }
                .onSuccess {
                    provinceResponses = it
                    provinceListLoaded.call()
                }
                .onFailure { requestAccountEvent.value = errorResponseOf(it).description ?: "" }
        }
    }

    /** The province whose districts are loading, and the one whose districts are loaded. */
    private var loadingProvinceId: Int? = null
    private var loadedProvinceId: Int? = null

    /**
     * Loads a province's districts. The same province asked again while it loads, or once loaded
     * with a district chosen, changes nothing (the chosen address stays).
     */
    fun loadAmphurs(provinceId: Int) {
        if (provinceId == loadingProvinceId || (provinceId == loadedProvinceId && amphur != null)) return
        loadingProvinceId = provinceId
        viewModelScope.launch {
            runCatching { api.getIotAmphurs(provinceId) }
                .also { if (provinceId != loadingProvinceId) return@launch }
                .onSuccess {
                    amphurResponses = it
                    loadedProvinceId = provinceId
                    amphurListLoaded.call()
                }
                .onFailure { requestAccountEvent.value = errorResponseOf(it).description ?: "" }
            loadingProvinceId = null
        }
    }

    /** After a failed load: loads again. */
    fun tryAgainLogic() = loadData()

    /** Goes on with the address chosen; one left unchosen shows the fill warning. */
    fun onNextClick() {
        val serial = args?.serial ?: registration.model?.serial
        val chosen = listOf(province, amphur, tumbol, zipCode)
        if (serial == null || chosen.any { it.isNullOrEmpty() }) {
            fillWarningEvent.call()
            return
        }
        registration.address = IotRegisterRequest(serial, province!!, amphur!!, tumbol!!, zipCode!!)
        navigateNextEvent.call()
    }

    fun onCancelClick() = cancelEvent.call()
}

/** The summary: the SIM and address to register; confirming registers it with the server. */
class IotSummaryViewModel @Inject constructor(
    private val api: SupportApiService,
    private val registration: IotRegistration
) : ViewModel() {
    var context: Context? = null
    val mobile = MutableLiveData<String?>()
    val owner = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val navigateWithMessageEvent = SingleLiveEvent<Any>()
    val openPdfEvent = SingleLiveEvent<Unit>()
    val requestAccessEvent = SingleLiveEvent<Any>()
    val cancelWarningEvent = SingleLiveEvent<Unit>()

    fun load() {
        val model = registration.model
        val chosen = registration.address
        mobile.value = model?.mobile?.formatPhoneNumber()
        owner.value = listOfNotNull(model?.companyName, model?.contactName).joinToString(" / ")
        address.value = chosen?.let { listOf(it.tumbol, it.amphur, it.province, it.zipCode).joinToString(", ") }
    }

    fun onConfirmClick() {
        val request = registration.address ?: return
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.registerIot(request) }
                .onSuccess { navigateWithMessageEvent.value = it.message }
                .onFailure { requestAccessEvent.value = errorResponseOf(it).description ?: context?.getString(R.string.error_message_generic).orEmpty() }
            isLoading.value = false
        }
    }

    fun onTermsClick() = openPdfEvent.call()
    fun onCancelClick() = cancelWarningEvent.call()
}

/** The complete page (its text comes in its arguments). */
class IotCompleteViewModel @Inject constructor() : ViewModel()

/** The error result page: it says the SIM can't be registered here. */
class IotErrorResultViewModel @Inject constructor() : ViewModel()
