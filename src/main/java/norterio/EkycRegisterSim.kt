package norterio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.ekyc.model.ActivateSimRequest
import com.norterio.common.core.domain.ekyc.model.CheckResultRequest
import com.norterio.common.core.domain.ekyc.model.CheckResultResponse
import com.norterio.common.core.domain.ekyc.model.CheckSerialResponse
import com.norterio.common.core.domain.ekyc.model.GetProvinceResponse
import com.norterio.common.core.domain.ekyc.model.GetZipCodeRequest
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import com.norterio.common.core.domain.ekyc.model.OpenRepiSdkResponse
import com.norterio.common.core.domain.ekyc.model.Province
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import th.co.bribeza.kyc_lib.CheckKYCActivity
import th.co.bribeza.kyc_lib.utils.ValueTemp

/** The eKYC flow's language: the one chosen for it, else the device's. */
internal fun EkycSession.flowLanguage(): LanguageEkyc = language ?: ekycLanguageOf(Locale.getDefault())

/**
 * The registration summary: the identity the server holds for the flow's transaction (the card read
 * for the SIM), shown before the SIM is activated. A transaction the server doesn't answer for is
 * told in the close dialog ([closeDialogEvent]).
 */
class RegisterSimViewModel @Inject constructor(
    private val service: EkycApiService,
    private val session: EkycSession
) : ViewModel() {
    val language: LanguageEkyc get() = session.flowLanguage()
    val loading = MutableLiveData(false)

    var checkResult: CheckResultResponse? = null
        private set
    val firstName: String? get() = checkResult?.firstName
    val lastName: String? get() = checkResult?.lastName

    private val cardInfoChanged = SingleLiveEvent<Unit>()
    private val nextStep = SingleLiveEvent<Unit>()
    private val postpaidPdf = SingleLiveEvent<Unit>()
    private val closeDialog = SingleLiveEvent<String>()
    private val cancelDialog = SingleLiveEvent<Unit>()

    val cardInfoChangedEvent: LiveData<Unit> get() = cardInfoChanged
    val nextStepEvent: LiveData<Unit> get() = nextStep
    val postpaidPdfEvent: LiveData<Unit> get() = postpaidPdf
    val closeDialogEvent: LiveData<String> get() = closeDialog
    val cancelDialogEvent: LiveData<Unit> get() = cancelDialog

    /** Loads the transaction's check result again (each new view). */
    fun resetState() {
        val transactionId = session.transaction?.transactionId
        loading.value = true
        viewModelScope.launch {
            runCatching { service.checkResult(CheckResultRequest(transactionId)) }
                .onSuccess {
                    checkResult = it
                    session.checkResult = it
                    cardInfoChanged.value = Unit
                }
                .onFailure { closeDialog.value = ekycError(it)?.description ?: it.message.orEmpty() }
            loading.value = false
        }
    }

    /** The registered address in one line (the parts the server gave, in the order written on a card). */
    fun formatAddress(context: Context): String = checkResult?.let {
        listOfNotNull(it.homeNo, it.moo, it.mooBan, it.room, it.floor, it.buildingName, it.soi, it.street,
            it.tumbol, it.amphur, it.province, it.zipCode).filter { part -> part.isNotBlank() }.joinToString(" ")
    }.orEmpty()

    fun onConfirm() {
        if (checkResult != null) nextStep.value = Unit
    }

    fun onCancel() = cancelDialog.setValue(Unit)

    fun onPostpaidTerms() = postpaidPdf.setValue(Unit)
}

/** Where the registration summary goes (res/xml/ekyc_nav_graph.xml). */
object RegisterSimDirections {
    fun toNextStep(): NavDirections = ActionOnlyNavDirections(R.id.ekyc_action_register_sim_next)
}

/** Where the activation form goes (res/xml/ekyc_nav_graph.xml). */
object EkycNavDirections {
    fun actionNext(): NavDirections = ActionOnlyNavDirections(R.id.ekyc_action_activate_next)
    fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.ekyc_action_activate_back)
}

/**
 * The activation form: the holder's names (to fill where the card gave none) and address
 * (province, then its districts, sub-districts and postcodes from the server), checked in that
 * order; then the SIM is activated for the holder. A refused activation is told
 * ([getActivateFailEvent], the server's message).
 */
class ActivateSimViewModel @Inject constructor(
    private val service: EkycApiService,
    private val session: EkycSession
) : ViewModel() {
    private val mobile = MutableLiveData<String>()
    private val firstName = MutableLiveData<String>()
    private val lastName = MutableLiveData<String>()
    private val cardNo = MutableLiveData<String>()
    private val birthDate = MutableLiveData<String>()
    private val homeNo = MutableLiveData<String>()
    private val moo = MutableLiveData<String>()
    private val mooBan = MutableLiveData<String>()
    private val room = MutableLiveData<String>()
    private val floor = MutableLiveData<String>()
    private val buildingName = MutableLiveData<String>()
    private val soi = MutableLiveData<String>()
    private val street = MutableLiveData<String>()

    private var checkResult: CheckResultResponse? = null
    private var provinces: List<GetProvinceResponse> = emptyList()
    private var places: List<Province> = emptyList()
    private var conditions: ArrayList<ConditionResponse>? = null
    private var provinceId: String? = null
    private var placesRequest: kotlinx.coroutines.Job? = null
    private var selectedProvince: String? = null
    private var selectedAmphur: String? = null
    private var selectedTumbol: String? = null
    private var selectedZipCode: String? = null
    private var pendingProvince = ""
    private var pendingAmphur = ""
    private var pendingTumbol = ""
    private var pendingZipCode = ""

    private val closeDialog = SingleLiveEvent<Any?>()
    private val firstNameWarning = SingleLiveEvent<Any?>()
    private val lastNameWarning = SingleLiveEvent<Any?>()
    private val homeNumberWarning = SingleLiveEvent<Any?>()
    private val provinceWarning = SingleLiveEvent<Any?>()
    private val amphurWarning = SingleLiveEvent<Any?>()
    private val tumbolWarning = SingleLiveEvent<Any?>()
    private val zipCodeWarning = SingleLiveEvent<Any?>()
    private val checkResultEvent = SingleLiveEvent<Any?>()
    private val showForm = SingleLiveEvent<Any?>()
    private val hideContent = SingleLiveEvent<Any?>()
    private val navigateNext = SingleLiveEvent<Any?>()
    private val navigateBack = SingleLiveEvent<Any?>()
    private val activateFail = SingleLiveEvent<Any?>()
    private val showOverlay = SingleLiveEvent<Any?>()
    private val hideOverlay = SingleLiveEvent<Any?>()
    private val terms = SingleLiveEvent<Any?>()
    private val provinceLoaded = SingleLiveEvent<Any?>()
    private val addressLoaded = SingleLiveEvent<Any?>()
    private val cancel = SingleLiveEvent<Any?>()

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            runCatching {
                val result = session.checkResult
                    ?: service.checkResult(CheckResultRequest(session.transaction?.transactionId))
                result to service.provinces()
            }.onSuccess { (result, provinceList) ->
                checkResult = result
                mobile.value = result.mobile
                firstName.value = result.firstName
                lastName.value = result.lastName
                cardNo.value = result.cardNo
                birthDate.value = result.birthDate
                provinces = provinceList
                provinceLoaded.value = Unit
                checkResultEvent.value = Unit
                showForm.value = Unit
            }.onFailure {
                hideContent.value = Unit
                closeDialog.value = ekycError(it)?.description ?: it.message.orEmpty()
            }
        }
    }

    fun getLanguage(): LanguageEkyc = session.flowLanguage()
    fun getCheckResult(): CheckResultResponse? = checkResult
    fun getConditionList(): ArrayList<ConditionResponse>? = conditions

    /** The address is asked of a prepaid holder (a postpaid one has the billing address). */
    fun shouldFillAddress(): Boolean = !"postpaid".equals(checkResult?.nType, true)

    fun getMobile(): MutableLiveData<String> = mobile
    fun getFirstName(): MutableLiveData<String> = firstName
    fun getLastName(): MutableLiveData<String> = lastName
    fun getCardNo(): MutableLiveData<String> = cardNo
    fun getBirthDate(): MutableLiveData<String> = birthDate
    fun getHomeNo(): MutableLiveData<String> = homeNo
    fun getMoo(): MutableLiveData<String> = moo
    fun getMooBan(): MutableLiveData<String> = mooBan
    fun getRoom(): MutableLiveData<String> = room
    fun getFloor(): MutableLiveData<String> = floor
    fun getBuildingName(): MutableLiveData<String> = buildingName
    fun getSoi(): MutableLiveData<String> = soi
    fun getStreet(): MutableLiveData<String> = street

    private fun placeholder(th: String, en: String) = if (getLanguage() == LanguageEkyc.TH) th else en

    /** The spinners' entries: a placeholder first, then the places. */
    fun getProvinceList(): List<String> =
        listOf(placeholder("เลือกจังหวัด", "Select province")) + provinces.map { it.province_name }

    fun getProvinceResponseList(): List<GetProvinceResponse> = provinces

    fun getAmphurList(): List<String> =
        listOf(placeholder("เลือกอำเภอ", "Select district")) + places.map { it.city }.distinct()

    fun getTumbolList(): List<String> = listOf(placeholder("เลือกตำบล", "Select sub-district")) +
        places.filter { it.city == selectedAmphur }.map { it.tumbol }.distinct()

    fun getZipCodeList(): List<String> = listOf(placeholder("เลือกรหัสไปรษณีย์", "Select postcode")) +
        places.filter { it.city == selectedAmphur && (selectedTumbol == null || it.tumbol == selectedTumbol) }
            .map { it.zipcode }.distinct()

    /**
     * The province chosen: its districts, sub-districts and postcodes are loaded. The same province
     * told again (the spinner may tell one choice twice) asks nothing more while its places come.
     */
    fun setProvinceId(id: String) {
        if (id == provinceId && (places.isNotEmpty() || placesRequest?.isActive == true)) return
        provinceId = id
        placesRequest?.cancel()
        placesRequest = viewModelScope.launch {
            runCatching { service.zipCodes(GetZipCodeRequest(id)) }
                .onSuccess {
                    if (id != provinceId) return@onSuccess
                    places = it
                    addressLoaded.value = Unit
                }
                .onFailure { if (id == provinceId) closeDialog.value = ekycError(it)?.description ?: it.message.orEmpty() }
        }
    }

    fun getSelectedProvince(): String? = selectedProvince
    fun getSelectedAmphur(): String? = selectedAmphur
    fun getSelectedTumbol(): String? = selectedTumbol
    fun getSelectedZipCode(): String? = selectedZipCode
    fun setSelectedProvince(value: String?) { selectedProvince = value }
    fun setSelectedAmphur(value: String?) { selectedAmphur = value }
    fun setSelectedTumbol(value: String?) { selectedTumbol = value }
    fun setSelectedZipCode(value: String?) { selectedZipCode = value }
    fun getPendingProvince(): String = pendingProvince
    fun getPendingAmphur(): String = pendingAmphur
    fun getPendingTumbol(): String = pendingTumbol
    fun getPendingZipCode(): String = pendingZipCode
    fun setPendingProvince(value: String) { pendingProvince = value }
    fun setPendingAmphur(value: String) { pendingAmphur = value }
    fun setPendingTumbol(value: String) { pendingTumbol = value }
    fun setPendingZipCode(value: String) { pendingZipCode = value }

    /** Back from the next step: the province spinner is built again for the kept choices. */
    fun restoreFormState() {
        if (provinces.isNotEmpty()) provinceLoaded.value = Unit
    }

    fun refreshFormState() {
        showForm.value = Unit
    }

    /** Checks the form in its order, then activates the SIM for the holder. */
    fun onSubmit() {
        val first = firstName.value.orEmpty().trim()
        val last = lastName.value.orEmpty().trim()
        when {
            first.isEmpty() -> firstNameWarning.value = Unit
            last.isEmpty() -> lastNameWarning.value = Unit
            shouldFillAddress() && homeNo.value.isNullOrBlank() -> homeNumberWarning.value = Unit
            shouldFillAddress() && selectedProvince.isNullOrEmpty() -> provinceWarning.value = Unit
            shouldFillAddress() && selectedAmphur.isNullOrEmpty() -> amphurWarning.value = Unit
            shouldFillAddress() && selectedTumbol.isNullOrEmpty() -> tumbolWarning.value = Unit
            shouldFillAddress() && selectedZipCode.isNullOrEmpty() -> zipCodeWarning.value = Unit
            else -> activate(first, last)
        }
    }

    private fun activate(first: String, last: String) {
        showOverlay.value = Unit
        viewModelScope.launch {
            runCatching { service.activateSim(ActivateSimRequest(session.transaction?.transactionId, first, last)) }
                .onSuccess { navigateNext.value = Unit }
                .onFailure { activateFail.value = ekycError(it)?.description ?: it.message.orEmpty() }
            hideOverlay.value = Unit
        }
    }

    /** The terms of the SIM registration, from the server. */
    fun onTerms() {
        viewModelScope.launch {
            runCatching { service.conditions() }
                .onSuccess {
                    conditions = ArrayList(it)
                    terms.value = Unit
                }
                .onFailure { closeDialog.value = ekycError(it)?.description ?: it.message.orEmpty() }
        }
    }

    fun onBack() = navigateBack.setValue(Unit)
    fun onCancel() = cancel.setValue(Unit)

    /** Empties the address typed (the names and the card stay). */
    fun onClear() {
        listOf(homeNo, moo, mooBan, room, floor, buildingName, soi, street).forEach { it.value = "" }
        selectedProvince = null
        selectedAmphur = null
        selectedTumbol = null
        selectedZipCode = null
        if (provinces.isNotEmpty()) provinceLoaded.value = Unit
        checkResultEvent.value = Unit
    }

    /** The flow was closed: what it kept is forgotten. */
    fun onCloseConfirmed() {
        session.transaction = null
        session.checkResult = null
    }

    fun onCloseCancelled() {}

    fun getCloseDialogEvent(): LiveData<Any?> = closeDialog
    fun getFirstNameWarningEvent(): LiveData<Any?> = firstNameWarning
    fun getLastNameWarningEvent(): LiveData<Any?> = lastNameWarning
    fun getHomeNumberWarningEvent(): LiveData<Any?> = homeNumberWarning
    fun getProvinceWarningEvent(): LiveData<Any?> = provinceWarning
    fun getAmphurWarningEvent(): LiveData<Any?> = amphurWarning
    fun getTumbolWarningEvent(): LiveData<Any?> = tumbolWarning
    fun getZipCodeWarningEvent(): LiveData<Any?> = zipCodeWarning
    fun getCheckResultEvent(): LiveData<Any?> = checkResultEvent
    fun getShowFormEvent(): LiveData<Any?> = showForm
    fun getHideContentEvent(): LiveData<Any?> = hideContent
    fun getNavigateNextEvent(): LiveData<Any?> = navigateNext
    fun getNavigateBackEvent(): LiveData<Any?> = navigateBack
    fun getActivateFailEvent(): LiveData<Any?> = activateFail
    fun getShowOverlayEvent(): LiveData<Any?> = showOverlay
    fun getHideOverlayEvent(): LiveData<Any?> = hideOverlay
    fun getTermsEvent(): LiveData<Any?> = terms
    fun getProvinceLoadedEvent(): LiveData<Any?> = provinceLoaded
    fun getAddressLoadedEvent(): LiveData<Any?> = addressLoaded
    fun getCancelEvent(): LiveData<Any?> = cancel
}

/** The activation failure's own dialog; its button reports to [EkycErrorDialogFragmentSharedViewModel]. */
class OwnErrorDialogFragment : ResultDialogFragment<EkycErrorDialogFragmentSharedViewModel>(
    EkycErrorDialogFragmentSharedViewModel::class.java
) {
    companion object {
        @JvmStatic
        fun newInstance(requestCode: Int, title: String?, message: String?, button: String?): OwnErrorDialogFragment =
            OwnErrorDialogFragment().withArgs(requestCode, title, message, button)
    }
}

/** List helpers of the eKYC terms. */
object bj0 {
    /** The first entry of [list]. */
    @JvmStatic
    fun <T> U(list: List<T>): T = list.first()
}

/**
 * The end of the flow: which flow it ended ([entryPoint]: "ekyc", or "redopi" after re-doing the
 * personal information) and in which language; Continue leaves it, forgetting what it kept.
 */
class CompleteViewModel @Inject constructor(private val session: EkycSession) : ViewModel() {
    private var entry = "ekyc"
    private var language: LanguageEkyc = LanguageEkyc.EN
    private val continueClicked = SingleLiveEvent<Unit>()

    fun load() {
        entry = session.entryPoint
        language = session.flowLanguage()
    }

    fun entryPoint(): String = entry
    fun ekycLanguage(): LanguageEkyc = language

    /** The name of the flow's language, as the texts name it ("english"). */
    fun languageName(): String? = when (language) {
        LanguageEkyc.TH -> "thai"
        LanguageEkyc.ZH -> "chinese"
        LanguageEkyc.MY -> "myanmar"
        LanguageEkyc.KM -> "khmer"
        LanguageEkyc.EN -> "english"
    }

    fun continueEvent(): LiveData<Unit> = continueClicked

    fun onContinue() = continueClicked.setValue(Unit)

    fun onContinueAction(): () -> Unit = {
        session.transaction = null
        session.checkResult = null
        session.entryPoint = "ekyc"
    }
}

/** The re-do personal information step's arguments: the pages to open when it is left. */
data class RepiArgs(val redirectUrl: String? = null, val exitUrl: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("redirectUrl", redirectUrl)
        putString("exitUrl", exitUrl)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RepiArgs(bundle.getString("redirectUrl"), bundle.getString("exitUrl"))
    }
}

/** Where the re-do personal information step goes (res/xml/nav_host_nav_graph.xml). */
object RepiFragmentDirections {
    fun actionToPrimary(): NavDirections = ActionOnlyNavDirections(R.id.ekyc2_action_repi_primary)
    fun actionToSecondary(): NavDirections = ActionOnlyNavDirections(R.id.ekyc2_action_repi_secondary)
}

/**
 * Re-doing the personal information of the signed-in number: the server opens a re-do session (its
 * transaction), then the KYC library checks the holder ([activityRequestEvent]) over the re-do form
 * ([navigatePrimaryEvent]). A refusal is told
 * with Try again ([errorMessageEvent], [retryAction]); without a signed-in number nothing is asked
 * ([noConnectionEvent]: the number comes from the mobile network).
 */
class RepiViewModel @Inject constructor(
    private val service: EkycApiService,
    private val session: EkycSession,
    private val userSession: UserSessionStore
) : ViewModel() {
    val language = MutableLiveData<Language>()
    val loading = MutableLiveData(false)
    var opened: OpenRepiSdkResponse? = null
        private set

    val noConnectionEvent = SingleLiveEvent<Unit>()
    val activityRequestEvent = SingleLiveEvent<Unit>()
    val navigatePrimaryEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()
    val navigateSecondaryEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<Any>()

    var retryAction: () -> Unit = { initialize() }

    fun initialize() {
        val number = userSession.activeNumber
        if (number.isNullOrEmpty()) {
            noConnectionEvent.value = Unit
            return
        }
        loading.value = true
        viewModelScope.launch {
            runCatching { service.openRepi(mapOf("mobileNo" to number)) }
                .onSuccess {
                    opened = it
                    session.entryPoint = "redopi"
                    session.transaction = CheckSerialResponse(it.channel, it.mobileNo, it.token, it.transactionId, null, null, it.nType, it.metadata)
                    activityRequestEvent.value = Unit
                    navigatePrimaryEvent.value = Unit
                }
                .onFailure { errorMessageEvent.value = ekycError(it)?.description ?: it.message.orEmpty() }
            loading.value = false
        }
    }

    /** Hands the re-do transaction to the KYC library's check. */
    fun onActivityRequest(activity: FragmentActivity?) {
        val response = opened ?: return
        activity ?: return
        ValueTemp.mobileNo = response.mobileNo
        ValueTemp.transactionId = response.transactionId
        activity.startActivity(Intent(activity, CheckKYCActivity::class.java))
    }
}

/** The support library's colour and drawable look-ups, under the name the eKYC screens import. */
typealias ContextCompat = androidx.core.content.ContextCompat

/** The support library's text-view helpers (text appearance before API 23). */
typealias TextViewCompat = androidx.core.widget.TextViewCompat
