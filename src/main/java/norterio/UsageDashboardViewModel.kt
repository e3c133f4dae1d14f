package norterio

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.feature.usage_dashboard.ui.dashboard.roaming.model.RoamingPackageUI
import com.norterio.android.library_usage_dashboard_header.model.HeaderData
import com.norterio.android.library_usage_dashboard_header.model.UsageData
import com.norterio.android.library_usage_dashboard_header.model.UsageHeaderState
import com.norterio.common.core.domain.home.model.PostPaidBalanceStatus
import com.norterio.common.core.domain.home.model.PrePaidBalanceStatus
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.usage.model.CurrentUsageResponse
import com.norterio.common.core.domain.usage.model.ExcessRoaming
import com.norterio.common.core.domain.usage.model.currentpackage.CurrentPackageResponse
import com.norterio.common.core.domain.usage.model.currentpackage.PackageItem
import com.norterio.common.core.domain.usage.model.roaming.RoamingStatusResponse
import com.norterio.common.core.domain.usage.model.roaming.Status
import com.norterio.common.core.util.QualtricsManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The usage dashboard's scroll and motion state kept while its view is away. */
class PreferenceViewModel : ViewModel() {
    var scrollState: Parcelable? = null
    var motionAtStart: Boolean? = null
}

/** Runs its action each time the screen comes back to the front, after the first time. */
class ResumeHandler(private val action: () -> Unit) {
    private var resumed = false

    fun onResume() {
        if (resumed) action()
        resumed = true
    }
}

/**
 * The usage dashboard: the header (who is signed in, their balance), the current usage, the current
 * package, and, once the device is in another country, the roaming sections. Signed out, the header
 * asks to sign in and nothing else loads.
 */
class UsageDashboardViewModel @Inject constructor(
    private val api: UsageApiService,
    private val session: UserSessionStore
) : ViewModel() {

    val qualtricsManager = QualtricsManager()
    val resumeHandler = ResumeHandler { loadNotificationCount() }

    val headerData = MutableLiveData<HeaderData>()
    val headerStateEvent = SingleLiveEvent<Int>()
    val currentUsage = MutableLiveData<CurrentUsageResponse>()
    val currentUsageLoadState = MutableLiveData<LoadState>()
    val currentPackage = MutableLiveData<CurrentPackageResponse>()
    val currentPackageLoadState = MutableLiveData<LoadState>()
    val recommendedPackages = MutableLiveData<List<PackageItem>>()
    val usageLoadState = MutableLiveData<LoadState>()
    val uiState = MutableLiveData<LoadState>()
    val notificationCount = MutableLiveData<Int>()
    val refreshingEvent = MutableLiveData<Boolean>()

    val isRoamingMode = MutableLiveData<Boolean>()
    val roamingTitleLoadState = MutableLiveData<LoadState>()
    val roamingStatusLoadState = MutableLiveData<LoadState>()
    val roamingStatus = MutableLiveData<RoamingStatusResponse>()
    val roamingRecommendLoadState = MutableLiveData<LoadState>()
    val roamingRecommendPackages = MutableLiveData<List<RoamingPackageUI>>()
    val excessRoamingLoadState = MutableLiveData<LoadState>()
    val excessRoaming = MutableLiveData<ExcessRoaming>()

    val openMenuEvent = SingleLiveEvent<Unit>()
    val searchEvent = SingleLiveEvent<Unit>()
    val scanQrEvent = SingleLiveEvent<Unit>()
    val aunJaiEvent = SingleLiveEvent<Unit>()
    val qualtricsEvent = SingleLiveEvent<Unit>()
    val locationPermissionEvent = SingleLiveEvent<Unit>()
    val verifyInfoEvent = SingleLiveEvent<VerifyNorteRioInfo>()

    val isThaiLanguage = MutableLiveData(false)
    val mobileNumber = MutableLiveData<String?>()
    private var language = Language.EN
    private var pullToRefresh = false

    val usageSettings = UsageSettings()
    val userInfo: UserInfo? get() = session.userInfo
    var userType: UserType? = null
        private set

    private val number: String get() = session.activeNumber.orEmpty()

    init {
        loadData()
    }

    fun setLanguage(language: Language) {
        this.language = language
        isThaiLanguage.value = language == Language.TH
    }

    fun setPullToRefresh(pullToRefresh: Boolean) {
        this.pullToRefresh = pullToRefresh
    }

    /** The header for who is signed in, then (signed in) the usage, the package and the roaming state. */
    fun loadData(): Job = viewModelScope.launch {
        val info = session.userInfo
        if (info == null) {
            userType = null
            headerData.value = HeaderData(UsageHeaderState.NOT_SIGN_IN, language)
            listOf(currentUsageLoadState, currentPackageLoadState, usageLoadState).forEach { it.value = LoadState.Done }
            refreshingEvent.value = false
            return@launch
        }
        val type = UserType.values().firstOrNull { it.value == info.networkType } ?: UserType.PRE_PAID
        userType = type
        mobileNumber.value = number
        headerData.value = HeaderData(UsageHeaderState.DETERMINING, language, userInfo = info, userType = type)
        loadHeader(info, type)
        currentUsageLoadState.value = LoadState.Loading
        runCatching { api.getCurrentUsage(number) }
            .onSuccess {
                currentUsage.value = it
                currentUsageLoadState.value = LoadState.Done
                it.excessRoaming?.let { excess -> excessRoaming.value = excess }
            }
            .onFailure { currentUsageLoadState.value = LoadState.Error() }
        currentPackageLoadState.value = LoadState.Loading
        runCatching { api.getCurrentPackage(number) }
            .onSuccess {
                currentPackage.value = it
                recommendedPackages.value = it.nextPackage?.main?.packages.orEmpty()
                currentPackageLoadState.value = LoadState.Done
            }
            .onFailure { currentPackageLoadState.value = LoadState.Error() }
        usageLoadState.value = LoadState.Done
        loadNotificationCount()
        refreshingEvent.value = false
        if (!pullToRefresh) {
            locationPermissionEvent.call()
            qualtricsEvent.call()
        }
        pullToRefresh = false
    }

    private suspend fun loadHeader(info: UserInfo, type: UserType) {
        val usage: UsageData? = runCatching {
            when (type) {
                UserType.PRE_PAID -> api.getPrePaidBalance(number).let {
                    UsageData.PrePaidUsage(it.topic, it.remainingBalance?.toString().orEmpty(), it.description, it.status ?: PrePaidBalanceStatus.ACTIVE)
                }
                else -> api.getPostPaidBalance(number).let {
                    UsageData.PostPaidUsage(it.topic.orEmpty(), it.outstandingBalance, null, it.description.orEmpty(), it.isAdvancePayment, it.status ?: PostPaidBalanceStatus.ACTIVE)
                }
            }
        }.getOrNull()
        headerData.value = HeaderData(UsageHeaderState.SIGNED_IN, language, userInfo = info, userType = type, usageData = usage)
        headerStateEvent.value = if (usage == null) HEADER_NO_INFO else HEADER_LOADED
    }

    private fun loadNotificationCount() {
        if (!session.isSignedIn) return
        viewModelScope.launch {
            runCatching { api.getUnreadCount(number) }.onSuccess { notificationCount.value = it["count"] ?: 0 }
        }
    }

    fun refresh(): Job {
        refreshingEvent.value = true
        return loadData()
    }

    fun onRefresh(): Job = refresh()

    fun reloadHeader() {
        val info = session.userInfo ?: return
        viewModelScope.launch { loadHeader(info, userType ?: UserType.PRE_PAID) }
    }

    fun reset() {
        headerData.value = null
        currentUsage.value = null
        currentPackage.value = null
        isRoamingMode.value = false
    }

    fun changeMobile(number: String, nType: String) {
        session.activeNumber = number
        loadData()
    }

    fun onPayBillSuccess() = reloadHeader()

    fun onTopUpSuccess() = reloadHeader()

    /** In another country the roaming sections load and move up; at home they stay below. */
    fun setRoamingMode(isRoaming: Boolean) {
        if (!isRoaming || !session.isSignedIn) return
        roamingTitleLoadState.value = LoadState.Done
        roamingStatusLoadState.value = LoadState.Loading
        roamingRecommendLoadState.value = LoadState.Loading
        viewModelScope.launch {
            runCatching { api.getRoamingStatus(number) }
                .onSuccess {
                    roamingStatus.value = it
                    roamingStatusLoadState.value = LoadState.Done
                }
                .onFailure { roamingStatusLoadState.value = LoadState.Error() }
            runCatching { api.getRoamingPackages(number, null) }
                .onSuccess { response ->
                    roamingRecommendPackages.value = response.currentPackage?.ir?.packages.orEmpty().map {
                        RoamingPackageUI(
                            id = it.id,
                            title = it.name,
                            startDate = it.startDate,
                            endDate = it.expiryDate,
                            currentTime = response.currentTime,
                            roamingStatus = roamingStatus.value?.internationalRoamingStatus ?: Status.INACTIVE
                        )
                    }
                    roamingRecommendLoadState.value = LoadState.Done
                }
                .onFailure { roamingRecommendLoadState.value = LoadState.Error() }
            excessRoamingLoadState.value = LoadState.Done
        }
    }

    /** The device's country decides the roaming mode (asked for once the location is known). */
    fun fetchLocation(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = runCatching {
            manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        }.getOrNull() ?: return
        onLocationReceived(context, location.latitude, location.longitude)
    }

    fun onLocationReceived(context: Context, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            @Suppress("DEPRECATION")
            val country = withContext(Dispatchers.IO) {
                runCatching { Geocoder(context).getFromLocation(latitude, longitude, 1) }
                    .getOrNull()?.firstOrNull()?.countryCode
            } ?: return@launch
            isRoamingMode.value = !country.equals(HomeViewModel.HOME_COUNTRY, ignoreCase = true)
        }
    }

    /** The usage section's title: the prepaid or the postpaid one. */
    fun usageTitleRes(type: UserType): Int =
        if (type == UserType.PRE_PAID) R.string.home_usage_title_prepaid else R.string.home_usage_title_postpaid

    /** The header's height in the dashboard's motion: the taller card with usage shown. */
    fun headerHeightRes(data: HeaderData): Int =
        if (data.usageData != null) R.dimen.home_usage_header_height_full else R.dimen.home_usage_header_height

    /** What the survey is told of this user. */
    fun getQualtricsData(context: Context): Map<String, String> = mapOf(
        "language" to language.value,
        "userType" to userType?.value.orEmpty()
    )

    companion object {
        const val HEADER_LOADED = 1
        const val HEADER_NO_INFO = 2

        fun controlRoamingUrl(language: String) = ApiConfig.baseUrl + "roaming/control?lang=$language"

        fun corporateBillUrl(language: String) = ApiConfig.baseUrl + "bill/corporate?lang=$language"

        fun rebuyRoamingPackageUrl(code: String, language: String) = ApiConfig.baseUrl + "roaming/rebuy?code=$code&lang=$language"

        fun roamingRecommendedPackageUrl(language: String) = ApiConfig.baseUrl + "roaming/packages?lang=$language"

        fun fiberAddOnUrl(language: String) = ApiConfig.baseUrl + "fibre/add-on?lang=$language"
    }
}

/** How the dashboard shows usage: what is left (needTakeRemaining) or what is used. */
class UsageSettings {
    var needTakeRemaining = true
        private set

    /** Sets the choice; true when it changed. */
    fun update(needTakeRemaining: Boolean): Boolean {
        val changed = this.needTakeRemaining != needTakeRemaining
        this.needTakeRemaining = needTakeRemaining
        return changed
    }
}
