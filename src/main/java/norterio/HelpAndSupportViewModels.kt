package norterio

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.help_and_support.ui.landing.model.HelpAndSupportGoToAutoRebootResult
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseDetailRequest
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseDetailResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseListResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseStatusTrackingResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportVerifyCaseDataResult
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.util.QualtricsManager
import kotlinx.coroutines.launch
import javax.inject.Inject

/** A case to verify: the number and the case code (the server answers what applies to it). */
data class HelpAndSupportVerifyRequest(val number: String, val caseCode: String)

/** The help host's own view model (its layout holds only the graph). */
class HelpAndSupportViewModel @Inject constructor() : ViewModel()

/**
 * The help landing page: the signed-in number's reported cases from the server, the number in the
 * header, the internet and Playbox entries (on to choosing the issue), and the verification of a
 * case, whose answer (its status code) opens the dialog or page that fits it.
 */
class HelpAndSupportLandingViewModel @Inject constructor(
    private val api: SupportApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val retryEvent = SingleLiveEvent<Unit>()
    val notFfbEvent = SingleLiveEvent<Unit>()
    val caseList = MutableLiveData<List<HelpAndSupportCaseListResponse>>()
    val loadingEvent = SingleLiveEvent<Unit>()
    val headerTitle = MutableLiveData<String>()
    val enableCreateCaseEvent = SingleLiveEvent<Unit>()
    val disableCreateCaseEvent = SingleLiveEvent<Unit>()
    val internetRemarkEvent = SingleLiveEvent<Unit>()
    val playboxRemarkEvent = SingleLiveEvent<Unit>()
    val incidentEvent = SingleLiveEvent<HelpAndSupportVerifyCaseDataResult?>()
    val suspendedEvent = SingleLiveEvent<HelpAndSupportVerifyCaseDataResult?>()
    val incidentAndSuspendedEvent = SingleLiveEvent<Pair<HelpAndSupportVerifyCaseDataResult?, HelpAndSupportVerifyCaseDataResult?>>()
    val playboxNoServiceEvent = SingleLiveEvent<HelpAndSupportVerifyCaseDataResult?>()
    val internetLost12Event = SingleLiveEvent<HelpAndSupportVerifyCaseDataResult?>()
    val userOfflineEvent = SingleLiveEvent<HelpAndSupportVerifyCaseDataResult?>()
    val errorOtherEvent = SingleLiveEvent<HelpAndSupportVerifyCaseDataResult?>()
    val pleaseTryEvent = SingleLiveEvent<Unit>()
    val caseResultsEvent = SingleLiveEvent<List<HelpAndSupportVerifyCaseDataResult>>()
    val followUpCaseResultsEvent = SingleLiveEvent<List<HelpAndSupportVerifyCaseDataResult>>()
    val singleCaseResultEvent = SingleLiveEvent<HelpAndSupportVerifyCaseDataResult>()
    val pendingCaseResultsEvent = SingleLiveEvent<List<HelpAndSupportVerifyCaseDataResult>>()
    val goToAutoRebootEvent = SingleLiveEvent<HelpAndSupportGoToAutoRebootResult>()
    val caseRemarkClickedEvent = SingleLiveEvent<Unit>()
    val helpEvent = SingleLiveEvent<Unit>()

    val caseCategory: String = "FBB"
    val accessType: String = "FIBRE"
    val fibreHelpSlug: String = "fibre-help"

    private val number: String?
        get() = session.activeNumber

    fun loadData() {
        loadingEvent.call()
        loadCaseList()
        loadProfile()
        checkServiceStatus()
    }

    fun loadCaseList() {
        // signed out: no case, answered after the loading state that loadData shows
        val number = number ?: return caseList.postValue(emptyList())
        viewModelScope.launch {
            try {
                caseList.value = api.getHelpCases(number)
            } catch (e: Exception) {
                caseList.value = emptyList()
            }
        }
    }

    fun loadProfile() {
        headerTitle.value = formatPhoneNumber(number)
    }

    /** A case can be reported only for a signed-in number. */
    fun checkServiceStatus() {
        if (number == null) disableCreateCaseEvent.call() else enableCreateCaseEvent.call()
    }

    fun onInternetClick() = internetRemarkEvent.call()

    fun onPlayboxClick() = playboxRemarkEvent.call()

    fun openHelp() = helpEvent.call()

    /** Asks the server about [caseCode] for the number; its status code says which dialog follows. */
    fun verifyCase(caseCode: String) {
        val number = number ?: return notFfbEvent.call()
        viewModelScope.launch {
            val results = try {
                api.verifyHelpCase(HelpAndSupportVerifyRequest(number, caseCode))
            } catch (e: Exception) {
                return@launch pleaseTryEvent.call()
            }
            val first = results.firstOrNull() ?: return@launch pleaseTryEvent.call()
            when (first.statusCode) {
                "INCIDENT" -> if (results.size > 1) incidentAndSuspendedEvent.value = first to results[1] else incidentEvent.value = first
                "SUSPENDED" -> suspendedEvent.value = first
                "USER_OFFLINE" -> userOfflineEvent.value = first
                "INTERNET_LOST_12" -> internetLost12Event.value = first
                "PLAYBOX_NO_SERVICE" -> playboxNoServiceEvent.value = first
                "AUTO_REBOOT" -> goToAutoRebootEvent.value =
                    HelpAndSupportGoToAutoRebootResult("AUTO_REBOOT", first.caseCode, first.caseName, accessType, first.symptomName)
                "OK" -> if (results.size > 1) caseResultsEvent.value = results else singleCaseResultEvent.value = first
                else -> errorOtherEvent.value = first
            }
        }
    }
}

/** Events the help screens raise for the landing page: a retry of the reboot flow. */
class RebootViewModel : ViewModel() {
    val retryEvent = SingleLiveEvent<Unit>()
}

/** The suspended flow's request to choose a symptom. */
class SuspendedViewModel : ViewModel() {
    val pickerEvent = SingleLiveEvent<Unit>()
}

/** The remark page's result. */
class RemarkViewModel : ViewModel() {
    val resultEvent = SingleLiveEvent<String>()
}

/**
 * The help alert dialog's answers (activity scope): confirm and submit report the tag the dialog
 * was opened with, as [dialogResult] and [submitResult].
 */
class HelpAndSupportAlertDialogSharedViewModel : ViewModel() {
    val dialogResult = SingleLiveEvent<String?>()
    val submitResult = SingleLiveEvent<String?>()
    /** The try-again dialog's answer (the auto-reboot page's name for [dialogResult]). */
    val tryAgainResult: SingleLiveEvent<String?>
        get() = dialogResult
    val onConfirm: (String?) -> Unit = { dialogResult.value = it }
    val onSubmit: (String?) -> Unit = { submitResult.value = it }
}

/** The landing page's case dialogs are the help alert dialog. */
typealias CaseDialogViewModel = HelpAndSupportAlertDialogSharedViewModel

/** The incident dialog's answers: the case it was opened for, when confirmed and when closed. */
class HelpAndSupportIncidentDialogSharedViewModel : ViewModel() {
    private val confirmed = SingleLiveEvent<String?>()
    private val dismissed = SingleLiveEvent<String?>()
    fun confirmedData(): MutableLiveData<String?> = confirmed
    fun dismissedData(): MutableLiveData<String?> = dismissed
}

/** The incident-and-suspended dialog's answers: the selection it was opened with. */
class HelpAndSupportIncidentSuspendedDialogSharedViewModel : ViewModel() {
    val confirmResult = SingleLiveEvent<String?>()
    val dismissResult = SingleLiveEvent<String?>()
}

/** The image dialog's closing, reported with the dialog's tag. */
class HelpAndSupportImageDialogSharedViewModel : ViewModel() {
    val dismissed = SingleLiveEvent<String>()
    val dismissEvent: (String) -> Unit = { dismissed.value = it }
}

/**
 * A case's progress (status tracking): the server's answer for the case number, its title from
 * the case's status.
 */
class HelpAndSupportCaseStatusTrackingViewModel @Inject constructor(
    private val api: SupportApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val caseStatusTracking = MutableLiveData<HelpAndSupportCaseStatusTrackingResponse>()
    val remarkClickedEvent = SingleLiveEvent<Unit>()
    val qualtricsManager = QualtricsManager()
    val serviceType = MutableLiveData<String>("FBB")
    var caseTitle: String? = null
        private set

    val userInfo: UserInfo?
        get() = session.userInfo

    fun setCaseStatus(caseStatus: String?) {
        caseTitle = caseStatus
    }

    fun fetchCaseStatusTracking(caseId: String?) {
        caseId ?: return
        viewModelScope.launch {
            try {
                caseStatusTracking.value = api.getHelpCaseStatus(caseId)
            } catch (e: Exception) {
                AppLogger.d(e.message)
            }
        }
    }

    fun getTrackId(context: Context): String = session.activeNumber.orEmpty()
}

/** A case's detail, asked of the server by its number and code. */
class HelpAndSupportCaseDetailViewModel @Inject constructor(
    private val api: SupportApiService
) : ViewModel() {
    val caseDetail = MutableLiveData<HelpAndSupportCaseDetailResponse>()
    val caseId = MutableLiveData<String>()

    fun loadCase(caseId: String?) {
        this.caseId.value = caseId
    }

    fun requestCaseDetail(request: HelpAndSupportCaseDetailRequest) {
        viewModelScope.launch {
            try {
                caseDetail.value = api.getHelpCaseDetail(request).let {
                    it.copy(phoneNumberDisplay = formatPhoneNumber(it.phoneNumber))
                }
            } catch (e: Exception) {
                AppLogger.d(e.message)
            }
        }
    }
}
