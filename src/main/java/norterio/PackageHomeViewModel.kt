package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.packages.model.BuyNowPackage
import com.norterio.common.core.domain.packages.model.CategoryPackage
import com.norterio.common.core.domain.packages.model.CurrentPackageResponse
import com.norterio.common.core.domain.packages.model.LastUsedPackage
import com.norterio.common.core.domain.packages.model.PackageData
import com.norterio.common.core.domain.packages.model.PackageForYouResponse
import com.norterio.common.core.domain.packages.model.RoamCountryIsoRequest
import com.norterio.common.core.domain.packages.model.RoamCountryIsoResponse
import com.norterio.common.core.domain.packages.model.RoamingRecommendResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.util.QualtricsManager
import com.zalvemex.android.library_header_view.HeaderData
import com.zalvemex.android.library_header_view.SignInState
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The packages home: the signed-in user's current package, the packages recommended for them and
 * the best sellers, their last-used packages, the package categories page by page, and abroad the
 * roaming country's recommendations. Each section has its own load state; a failed call puts its
 * section in [LoadState.Error]. Signed out, only the recommendations are loaded.
 */
class PackageHomeViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var service: PackagesApiService

    @Inject
    lateinit var session: UserSessionStore

    /** Counts the views of the packages home. */
    class Analytics {
        var screenViews = 0
            private set

        fun trackScreenView() {
            screenViews++
            LeveledLog.log("screen_view: package_home")
        }
    }

    val packageHomeAnalytics = Analytics()
    val qualtricsManager = QualtricsManager("PackageHome")

    val isThaiLanguage = MutableLiveData(false)
    val currentLanguage = object : MutableLiveData<Language?>() {
        override fun setValue(value: Language?) {
            super.setValue(value)
            isThaiLanguage.value = value == Language.TH
        }
    }
    val language: Language get() = currentLanguage.value ?: Language.EN
    val uiState = MutableLiveData<UIState>(Loading)

    val _signInStateChanged = MutableLiveData<SignInState>()
    val verifyNorteRioInfoEvent = SingleLiveEvent<VerifyNorteRioInfo>()
    val headerDataEvent = MutableLiveData<HeaderData>()
    val refreshingEvent = MutableLiveData(false)
    val mobileNumber = MutableLiveData<String?>()

    val currentPackageResponse = MutableLiveData<CurrentPackageResponse>()
    val currentPackageLoadState = MutableLiveData<LoadState>()
    val packageForYouResponse = MutableLiveData<PackageForYouResponse>()
    val packForYouMainLoadState = MutableLiveData<LoadState>()
    val packForYouOnTopLoadState = MutableLiveData<LoadState>()
    val hotSellerLoadState = MutableLiveData<LoadState>()
    val hotSellerOnTopLoadState = MutableLiveData<LoadState>()
    val lastUsedPackages = MutableLiveData<List<LastUsedPackage>>()
    val lastUsedLoadState = MutableLiveData<LoadState>()
    val categoryPackages = MutableLiveData<List<CategoryPackage>>()
    val categoryLoadState = MutableLiveData<LoadState>()
    val unreadNotificationCount = MutableLiveData<Int>()

    val currentAddress = MutableLiveData<Address>()
    val isInThailand = MutableLiveData<Boolean>()
    val roamCountryIso = MutableLiveData<RoamCountryIsoResponse>()
    val roamingRecommends = MutableLiveData<List<RoamingRecommendResponse>?>()
    val roamingPackages = MutableLiveData<List<PackageData>>()
    val roamingLoadState = MutableLiveData<LoadState>()
    val roamingRefreshEvent = SingleLiveEvent<Unit>()
    val roamingTitleRes = R.string.pkg_roaming_country_title

    val buyNowEvent = SingleLiveEvent<BuyNowPackage>()
    val deepLinkEvent = SingleLiveEvent<String>()
    val packageHistoryEvent = SingleLiveEvent<Unit>()
    val loginEvent = SingleLiveEvent<Unit>()
    val initialLoginEvent = SingleLiveEvent<Unit>()
    val switchLanguageEvent = SingleLiveEvent<Unit>()
    val openSlideBarEvent = SingleLiveEvent<Unit>()
    val myPackagesEvent = SingleLiveEvent<Unit>()
    val myPackagesOnTopEvent = SingleLiveEvent<Unit>()
    val scanQrEvent = SingleLiveEvent<Unit>()
    val roamingPackagesEvent = SingleLiveEvent<Unit>()
    val aunJaiClickEvent = SingleLiveEvent<Unit>()
    private val qualtrics = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val qualtricsEvent: SharedFlow<Unit> = qualtrics

    val userInfo: UserInfo? get() = session.userInfo
    val customerSegment: String? get() = userInfo?.userProfile?.numberData?.privilegeTypeStr

    private var categoryPage = 0
    private var categoryTotal = 0
    private var loadingCategories = false

    private val number: String? get() = session.activeNumber

    private fun signedIn() = session.isSignedIn && number != null

    /** Runs a server call with its section's load state; a failure is that section's error. */
    private fun <T> load(state: MutableLiveData<LoadState>?, call: suspend () -> T, onResult: (T) -> Unit) {
        state?.value = LoadState.Loading
        viewModelScope.launch {
            runCatching { call() }
                .onSuccess {
                    onResult(it)
                    state?.value = LoadState.Done
                }
                .onFailure {
                    LeveledLog.error(it)
                    state?.value = LoadState.Error(errorOf(it))
                }
            refreshingEvent.value = false
        }
    }

    private fun errorOf(t: Throwable): ErrorResponse =
        (t as? HttpException)?.let { ErrorResponse(it.code().toString(), it.message()) }
            ?: ErrorResponse("", t.message)

    /** Reads who is signed in and says so ([_signInStateChanged]); the header follows it. */
    fun checkSignIn() {
        val state = if (signedIn()) SignInState.SIGNED_IN else SignInState.NOT_SIGN_IN
        mobileNumber.value = number
        headerDataEvent.value = HeaderData(userInfo, userInfo?.networkType?.let { type ->
            UserType.values().firstOrNull { it.value == type }
        })
        _signInStateChanged.value = state
        uiState.value = HasData
    }

    fun callGetPackForYou() {
        if (!::session.isInitialized) return
        if (_signInStateChanged.value == null) checkSignIn()
        listOf(packForYouMainLoadState, packForYouOnTopLoadState, hotSellerOnTopLoadState)
            .forEach { it.value = LoadState.Loading }
        val allStates = object : MutableLiveData<LoadState>() {
            override fun setValue(value: LoadState?) {
                listOf(hotSellerLoadState, packForYouMainLoadState, packForYouOnTopLoadState, hotSellerOnTopLoadState)
                    .forEach { it.value = value }
            }
        }
        load(allStates, { service.getPackForYou(if (signedIn()) number else null) }) { response ->
            packageForYouResponse.value = response
            listOf(packForYouMainLoadState, packForYouOnTopLoadState, hotSellerOnTopLoadState)
                .forEach { it.value = LoadState.Done }
        }
    }

    fun callGetPackageRecommend() = callGetPackForYou()

    fun callGetPackageLastUse() {
        val number = number
        if (!signedIn() || number == null) {
            lastUsedPackages.value = emptyList()
            return
        }
        load(lastUsedLoadState, { service.getLastUsed(number) }) { lastUsedPackages.value = it }
    }

    fun callGetCurrentPackage() {
        val number = number ?: return
        load(currentPackageLoadState, { service.getCurrentPackage(number) }) {
            currentPackageResponse.value = it
            startSurveyTimer()
        }
    }

    /** Loads the first page of categories again. */
    fun callGetCategoryPackage() {
        categoryPage = 0
        categoryTotal = 0
        categoryPackages.value = emptyList()
        loadMore()
    }

    /** Loads the next page of categories, while there are more and none is loading. */
    fun loadMore() {
        val loaded = categoryPackages.value.orEmpty()
        if (loadingCategories || (categoryPage > 0 && !hasMoreItems(loaded.size))) return
        loadingCategories = true
        categoryLoadState.value = LoadState.Loading
        viewModelScope.launch {
            runCatching { service.getCategories(categoryPage + 1, PAGE_SIZE) }
                .onSuccess { page ->
                    categoryPage++
                    categoryTotal = page.total
                    categoryPackages.value = loaded + page.items
                    categoryLoadState.value = LoadState.Done
                }
                .onFailure { categoryLoadState.value = LoadState.Error(errorOf(it)) }
            loadingCategories = false
        }
    }

    /** Whether more categories wait on the server than the [loaded] ones. */
    fun hasMoreItems(loaded: Int): Boolean = loaded < categoryTotal

    fun callGetUnreadCount() {
        val number = number ?: return
        load(null, { service.getUnreadCount(number) }) { unreadNotificationCount.value = it["count"] ?: 0 }
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshingEvent.value = refreshing
    }

    /** Loads everything again for the user signed in now. */
    fun refresh() {
        checkSignIn()
        callGetPackForYou()
        callGetPackageLastUse()
        if (isInThailand.value == false) roamingRefreshEvent.call()
    }

    fun onSeeMyPackagesClick() = myPackagesEvent.call()

    fun onSeeMyOnTopPackagesClick() = myPackagesOnTopEvent.call()

    fun onLoginClick() = loginEvent.call()

    fun onHamburgerClick() = openSlideBarEvent.call()

    fun onHistoryClick() = packageHistoryEvent.call()

    fun onSwitchLanguageClick() = switchLanguageEvent.call()

    fun onScanClick() = scanQrEvent.call()

    fun onAunJaiClick() = aunJaiClickEvent.call()

    fun onRoamingActiveClick() = roamingPackagesEvent.call()

    /** A reward's link opens as a deep link. */
    fun onRewardClick(link: String) {
        deepLinkEvent.value = link
    }

    /** The packages come back from sign-in: the signed-in state is read again. */
    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOGIN_REQUEST) checkSignIn()
    }

    /** The slide bar's sign-out was confirmed: the user's packages are dropped. */
    fun onDialogConfirmed() {
        session.clear()
        clearData()
        checkSignIn()
    }

    /** Forgets the signed-in user's packages. */
    fun clearData() {
        lastUsedPackages.value = emptyList()
        unreadNotificationCount.value = 0
        currentPackageResponse.value = CurrentPackageResponse()
    }

    /** Switches the packages to another number of the user. */
    fun changeMobile(mobileNumber: String, nType: String) {
        session.activeNumber = mobileNumber
        session.userInfo = session.userInfo?.copy(activeNumber = mobileNumber, networkType = nType)
    }

    fun getCustomerType(context: Context): String =
        context.getString(if (userInfo?.networkType == UserType.PRE_PAID.value) R.string.pkg_prepaid else R.string.pkg_postpaid)

    /** The device's last known place, when location may be read; abroad, its roaming offers follow. */
    @SuppressLint("MissingPermission")
    fun fetchLocation(context: Context) {
        if (!context.hasPermission("android.permission.ACCESS_FINE_LOCATION") &&
            !context.hasPermission("android.permission.ACCESS_COARSE_LOCATION")
        ) return
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return
        viewModelScope.launch {
            @Suppress("DEPRECATION")
            val address = withContext(Dispatchers.IO) {
                runCatching {
                    Geocoder(context, Locale.US).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                }.getOrNull()
            } ?: return@launch
            currentAddress.value = address
            isInThailand.value = isThailand(address.countryCode)
        }
    }

    fun isThailand(countryCode: String?): Boolean = countryCode.isNullOrEmpty() || countryCode.equals("TH", true)

    fun callGetRoamingCountry(countryCode: String?) {
        load(roamingLoadState, { service.getRoamingCountry(RoamCountryIsoRequest(countryCode)) }) { roamCountryIso.value = it }
    }

    fun callGetRoamingRecommend() {
        val countryId = roamCountryIso.value?.countryId ?: return
        load(null, { service.getRoamingRecommend(countryId.toString()) }) { roamingRecommends.value = it }
    }

    fun callGetRoamingPackages() {
        load(roamingLoadState, { service.getRoamingPackages(number) }) {
            roamingPackages.value = it.currentPackage?.ir?.packages.orEmpty()
        }
    }

    fun getCountryDisplayName(context: Context, countryName: String?): String? {
        val iso = roamCountryIso.value
        return (if (context.getCurrentLocaleLanguage() == Language.TH) iso?.countryNameTh else iso?.countryNameEn)
            ?: countryName
    }

    fun getRoamingCountryUrl(countryId: String): String =
        ApiConfig.baseUrl + "roaming/country?countryId=$countryId&lang={language}"

    fun getRoamingSeeAllUrl(): String = ApiConfig.baseUrl + "roaming/packages?lang={language}"

    /** Starts the survey timer once the signed-in user's packages are shown. */
    fun startSurveyTimer() {
        qualtrics.tryEmit(Unit)
    }

    companion object {
        const val PAGE_SIZE = 6
        const val LOGIN_REQUEST = 1002
    }
}

/** The packages home's list position, kept while its graph stays on the back stack. */
class PackageHomeStateViewModel : ViewModel() {
    var recyclerViewState: Parcelable? = null
    var isHeaderCollapsed: Boolean? = null
}
