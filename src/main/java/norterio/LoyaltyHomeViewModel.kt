package norterio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.NoData
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.home.model.Banner
import com.norterio.common.core.domain.home.model.CampaignType
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.loyalty.model.ComMuAisPointResponse
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.GetPrivilegeListRequest
import com.norterio.common.core.domain.loyalty.model.Merchant
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.loyalty.model.TodayPrivilege
import com.norterio.common.core.domain.loyalty.model.TodayVoucher
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.util.QualtricsManager
import com.zalvemex.android.library_header_view.HeaderData
import com.zalvemex.android.library_header_view.SignInState
import javax.inject.Inject
import kotlinx.coroutines.launch

/** How long the loyalty home has been in front since it last came there. */
class SessionTimer {
    var startedAt = 0L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }
}

/**
 * The loyalty home (the Privileges tab): who is signed in and their points, today's privileges and
 * coupons, the campaign, recommended, exclusive, promotion, nearby and small-merchant sections, the
 * latest privileges page by page, and what a click on any of them opens.
 */
class LoyaltyHomeViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val hostApi: HomeHostApiService,
    private val session: UserSessionStore,
    private val context: Context
) : ViewModel() {

    var currentPage = 1

    private val language = MutableLiveData<Language?>()
    private val thaiSelected = MutableLiveData(false)
    private val categoryType = MutableLiveData(PrivilegeCategoryType.PRIVILEGE)
    private val signInState = MutableLiveData<SignInState>()
    private val location = MutableLiveData<Location?>()
    private val mobileNumber = MutableLiveData<String?>()
    private val uiState = MutableLiveData<UIState>()
    private val qualtricsReady = MutableLiveData(false)
    private val qualtricsEnabled = MutableLiveData(false)
    private val qualtricsManager = QualtricsManager("Loyalty")
    private val sessionTimer = SessionTimer()
    private var pullToRefresh = false
    private var pointStatus: PointStatusResponse? = null
    private var categories: List<PrivilegeCategoryUi>? = null
    private var categoryMerchants: List<GetCategoryMerchantResponse>? = null
    private var lastPage = false

    private val campaigns = MutableLiveData<List<Banner>>()
    private val todayPrivileges = MutableLiveData<List<TodayPrivilege>>()
    private val todayVouchers = MutableLiveData<List<TodayVoucher>>()
    private val promotionBanners = MutableLiveData<List<Banner>>()
    private val exclusiveBanners = MutableLiveData<List<Banner>>()
    private val recommendedPrivileges = MutableLiveData<List<Privilege>>()
    private val smallMerchants = MutableLiveData<List<Merchant>>()
    private val exclusivePrivileges = MutableLiveData<List<Privilege>>()
    private val nearbyPrivileges = MutableLiveData<List<NearbyPrivilege>>()
    private val latestPrivileges = MutableLiveData<List<Privilege>?>()
    private val comMuAisPoint = MutableLiveData<ComMuAisPointResponse>()

    private val pointLoadState = MutableLiveData<LoadState>()
    private val todayVoucherLoadState = MutableLiveData<LoadState>()
    private val todayPrivilegeLoadState = MutableLiveData<LoadState>()
    private val campaignLoadState = MutableLiveData<LoadState>()
    private val recommendedLoadState = MutableLiveData<LoadState>()
    private val smallMerchantLoadState = MutableLiveData<LoadState>()
    private val promotionLoadState = MutableLiveData<LoadState>()
    private val exclusiveBannerLoadState = MutableLiveData<LoadState>()
    private val exclusivePrivilegeLoadState = MutableLiveData<LoadState>()
    private val nearbyLoadState = MutableLiveData<LoadState>()
    private val footerLoadState = MutableLiveData<LoadState>()

    private val serenadeExclusiveEvent = SingleLiveEvent<List<Privilege>>()
    private val pointRedeemEvent = SingleLiveEvent<Unit>()
    private val refreshingEvent = SingleLiveEvent<Boolean>()
    private val headerDataEvent = SingleLiveEvent<HeaderData>()
    private val loginEvent = SingleLiveEvent<Unit>()
    private val initialLoginEvent = SingleLiveEvent<Unit>()
    private val pointStatusEvent = SingleLiveEvent<PointStatusResponse>()
    private val headerPointStatusEvent = SingleLiveEvent<PointStatusResponse>()
    private val verifyInfoEvent = SingleLiveEvent<VerifyNorteRioInfo>()
    private val switchLanguageEvent = SingleLiveEvent<Unit>()
    private val myCouponEvent = SingleLiveEvent<Unit>()
    private val registerPointEvent = SingleLiveEvent<Unit>()
    private val redeemHistoryEvent = SingleLiveEvent<Unit>()
    private val openMenuEvent = SingleLiveEvent<Unit>()
    private val allPrivilegesEvent = SingleLiveEvent<Unit>()
    private val qrScanEvent = SingleLiveEvent<Unit>()
    private val appRefreshEvent = SingleLiveEvent<Unit>()
    private val categoryEvent = SingleLiveEvent<PrivilegeCategoryUi>()
    private val aunJaiUrlEvent = SingleLiveEvent<String>()
    private val aunJaiEvent = SingleLiveEvent<Unit>()
    private val privilegeCodeEvent = SingleLiveEvent<String>()
    private val merchantCodeEvent = SingleLiveEvent<String>()
    private val webViewEvent = SingleLiveEvent<String>()
    private val deepLinkEvent = SingleLiveEvent<String>()

    fun getLanguage(): MutableLiveData<Language?> = language
    fun getThaiSelected(): LiveData<Boolean> = thaiSelected
    fun getPrivilegeCategoryType(): MutableLiveData<PrivilegeCategoryType> = categoryType
    fun getSignInState(): MutableLiveData<SignInState> = signInState
    fun getLocation(): MutableLiveData<Location?> = location
    /** The chosen type's name (the nearby map's category). */
    fun getSelectedCategoryId(): LiveData<String> = categoryType.map { it.value }
    fun getMobileNumber(): LiveData<String?> = mobileNumber
    fun getUiState(): LiveData<UIState> = uiState
    fun getQualtricsReady(): MutableLiveData<Boolean> = qualtricsReady
    fun getQualtricsEnabled(): LiveData<Boolean> = qualtricsEnabled
    fun getQualtricsManager(): QualtricsManager = qualtricsManager
    fun getSessionTimer(): SessionTimer = sessionTimer
    fun getCategories(): List<PrivilegeCategoryUi>? = categories
    fun getCategoryMerchants(): List<GetCategoryMerchantResponse>? = categoryMerchants
    fun getUserInfo(): UserInfo? = session.userInfo
    fun getTodaySectionConfig(): PrivilegeCategoryType = categoryType.value ?: PrivilegeCategoryType.PRIVILEGE
    fun getPointStatus(): PointStatusResponse? = pointStatus

    fun getCampaigns(): LiveData<List<Banner>> = campaigns
    fun getTodayPrivileges(): LiveData<List<TodayPrivilege>> = todayPrivileges
    fun getTodayVouchers(): LiveData<List<TodayVoucher>> = todayVouchers
    fun getPromotionBanners(): LiveData<List<Banner>> = promotionBanners
    fun getExclusiveBanners(): LiveData<List<Banner>> = exclusiveBanners
    fun getRecommendedPrivileges(): LiveData<List<Privilege>> = recommendedPrivileges
    fun getSmallMerchants(): LiveData<List<Merchant>> = smallMerchants
    fun getExclusivePrivileges(): LiveData<List<Privilege>> = exclusivePrivileges
    fun getNearbyPrivileges(): LiveData<List<NearbyPrivilege>> = nearbyPrivileges
    fun getLatestPrivileges(): MutableLiveData<List<Privilege>?> = latestPrivileges
    fun getComMuAisPoint(): LiveData<ComMuAisPointResponse> = comMuAisPoint

    fun getPointLoadState(): LiveData<LoadState> = pointLoadState
    fun getTodayVoucherLoadState(): LiveData<LoadState> = todayVoucherLoadState
    fun getTodayPrivilegeLoadState(): LiveData<LoadState> = todayPrivilegeLoadState
    fun getCampaignLoadState(): LiveData<LoadState> = campaignLoadState
    fun getRecommendedLoadState(): LiveData<LoadState> = recommendedLoadState
    fun getSmallMerchantLoadState(): LiveData<LoadState> = smallMerchantLoadState
    fun getPromotionLoadState(): LiveData<LoadState> = promotionLoadState
    fun getExclusiveBannerLoadState(): LiveData<LoadState> = exclusiveBannerLoadState
    fun getExclusivePrivilegeLoadState(): LiveData<LoadState> = exclusivePrivilegeLoadState
    fun getNearbyLoadState(): LiveData<LoadState> = nearbyLoadState
    fun getFooterLoadState(): LiveData<LoadState> = footerLoadState

    fun getSerenadeExclusiveEvent(): LiveData<List<Privilege>> = serenadeExclusiveEvent
    fun getPointRedeemEvent(): LiveData<Unit> = pointRedeemEvent
    fun getRefreshingEvent(): LiveData<Boolean> = refreshingEvent
    fun getHeaderDataEvent(): LiveData<HeaderData> = headerDataEvent
    fun getLoginEvent(): LiveData<Unit> = loginEvent
    fun getInitialLoginEvent(): LiveData<Unit> = initialLoginEvent
    fun getPointStatusEvent(): LiveData<PointStatusResponse> = pointStatusEvent
    fun getHeaderPointStatusEvent(): LiveData<PointStatusResponse> = headerPointStatusEvent
    fun getVerifyInfoEvent(): LiveData<VerifyNorteRioInfo> = verifyInfoEvent
    fun getSwitchLanguageEvent(): LiveData<Unit> = switchLanguageEvent
    fun getMyCouponEvent(): LiveData<Unit> = myCouponEvent
    fun getRegisterPointEvent(): LiveData<Unit> = registerPointEvent
    fun getRedeemHistoryEvent(): LiveData<Unit> = redeemHistoryEvent
    fun getOpenMenuEvent(): LiveData<Unit> = openMenuEvent
    fun getAllPrivilegesEvent(): LiveData<Unit> = allPrivilegesEvent
    fun getQrScanEvent(): LiveData<Unit> = qrScanEvent
    fun getAppRefreshEvent(): LiveData<Unit> = appRefreshEvent
    fun getCategoryEvent(): LiveData<PrivilegeCategoryUi> = categoryEvent
    fun getAunJaiUrlEvent(): LiveData<String> = aunJaiUrlEvent
    fun getAunJaiEvent(): LiveData<Unit> = aunJaiEvent
    fun getPrivilegeCodeEvent(): LiveData<String> = privilegeCodeEvent
    fun getMerchantCodeEvent(): LiveData<String> = merchantCodeEvent
    fun getWebViewEvent(): LiveData<String> = webViewEvent
    fun getDeepLinkEvent(): LiveData<String> = deepLinkEvent

    private val number: String get() = session.activeNumber.orEmpty()
    private val type: String get() = getTodaySectionConfig().value

    /** Runs [call]; its state goes to [state] (Loading, then Done or Error), its answer to [onResult]. */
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
                    state?.value = LoadState.Error()
                }
        }
    }

    fun initialize() {
        mobileNumber.value = session.activeNumber
        qualtricsEnabled.value = false
    }

    /** The category type chosen on an earlier visit. */
    fun restoreUiState() {
        prefs(context).getString(KEY_CATEGORY_TYPE, null)?.let {
            categoryType.value = PrivilegeCategoryType.from(it)
        }
    }

    fun saveState(context: Context) {
        prefs(context).edit().putString(KEY_CATEGORY_TYPE, type).apply()
    }

    fun isIdle(state: SignInState): Boolean = state == SignInState.SIGNED_IN && isSerenade()

    private fun isSerenade(): Boolean = session.userInfo?.userProfile?.numberData?.getPrivilegeType()?.let {
        it == PrivilegeType.SERENADE_EMERALD || it == PrivilegeType.SERENADE_GOLD || it == PrivilegeType.SERENADE_PLATINUM
    } ?: false

    /** Who is signed in, then every section. */
    fun reload() {
        thaiSelected.value = language.value == Language.TH
        mobileNumber.value = session.activeNumber
        val state = if (session.isSignedIn) SignInState.SIGNED_IN else SignInState.NOT_SIGN_IN
        signInState.value = state
        if (session.isSignedIn) {
            val info = session.userInfo
            headerDataEvent.value = HeaderData(info, UserType.values().firstOrNull { it.value == info?.networkType })
            loadPointStatus()
        }
        loadSections()
    }

    /** Pull to refresh: every section again, the spinner stops when the first page is back. */
    fun refresh() {
        if (pullToRefresh) refreshingEvent.value = true
        reload()
    }

    fun setPullToRefresh(pull: Boolean) {
        pullToRefresh = pull
    }

    fun clearData() {
        pointStatus = null
        campaigns.value = emptyList()
        todayPrivileges.value = emptyList()
        todayVouchers.value = emptyList()
        recommendedPrivileges.value = emptyList()
        exclusivePrivileges.value = emptyList()
        nearbyPrivileges.value = emptyList()
        latestPrivileges.value = arrayListOf()
        currentPage = 1
    }

    private fun loadSections() {
        val lang = (language.value ?: Language.EN).value
        load(pointLoadState, { api.getCommunityPoint(number) }) { comMuAisPoint.value = it }
        load(todayPrivilegeLoadState, { api.getTodayPrivileges(type) }) { todayPrivileges.value = it.todayPrivilegeList.orEmpty() }
        load(todayVoucherLoadState, { api.getTodayVouchers(type, number) }) { todayVouchers.value = it.couponList.orEmpty() }
        load(campaignLoadState, { api.getBanners("campaign", lang) }) { campaigns.value = it }
        load(promotionLoadState, { api.getBanners("promotion", lang) }) { promotionBanners.value = it }
        load(recommendedLoadState, { hostApi.getPrivileges(type, "recommended") }) { recommendedPrivileges.value = it }
        if (isIdle(signInState.value ?: SignInState.NO_STATE)) {
            load(exclusiveBannerLoadState, { api.getBanners("exclusive", lang) }) { exclusiveBanners.value = it }
            load(exclusivePrivilegeLoadState, { hostApi.getPrivileges(type, "serenade") }) { exclusivePrivileges.value = it }
        }
        load(null, { hostApi.getPrivilegeCategories(type) }) { categories = it }
        load(null, { hostApi.getCategoryMerchants() }) { categoryMerchants = it }
        location.value?.let { loadAround(it.latitude, it.longitude) }
        currentPage = 1
        lastPage = false
        loadLatestPrivileges(currentPage)
    }

    /** One page of the latest privileges of the chosen type; the list observer moves [currentPage] on. */
    fun loadLatestPrivileges(page: Int) {
        load(footerLoadState, {
            runCatching { api.getPrivilegeList(GetPrivilegeListRequest(categoryType = getTodaySectionConfig(), pageNumber = page)) }
                .onFailure {
                    if (page == 1 && pullToRefresh) {
                        pullToRefresh = false
                        refreshingEvent.value = false
                    }
                }
                .getOrThrow()
        }) {
            val list = it.privilegeList.orEmpty()
            lastPage = list.isEmpty() || it.count <= page * PAGE_SIZE
            latestPrivileges.value = list
            if (page == 1 && pullToRefresh) {
                pullToRefresh = false
                refreshingEvent.value = false
            }
        }
    }

    /** The next page, unless the last one came already or one is loading. */
    fun loadNextPage() {
        if (lastPage || footerLoadState.value == LoadState.Loading) return
        loadLatestPrivileges(currentPage)
    }

    fun loadPointStatus() {
        if (!session.isSignedIn) return
        load(null, { hostApi.getPointStatus(number) }) {
            pointStatus = it
            headerPointStatusEvent.value = it
        }
    }

    fun loadProfile() {
        if (!session.isSignedIn) return
        load(null, { hostApi.getVerifyInfo(number) }) { verifyInfoEvent.value = it }
    }

    fun onSignInSuccess() {
        mobileNumber.value = session.activeNumber
        appRefreshEvent.call()
    }

    fun changeMobile(number: String, nType: String) {
        session.activeNumber = number
        mobileNumber.value = number
        LeveledLog.info("loyalty: number changed to %s (%s)", number, nType)
    }

    @SuppressLint("MissingPermission")
    fun fetchLocation(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val last = manager.getProviders(true).firstNotNullOfOrNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
        if (last != null && location.value == null) {
            location.value = last
            onLocationReceived(last.latitude, last.longitude)
        }
    }

    fun onLocationReceived(latitude: Double, longitude: Double) = loadAround(latitude, longitude)

    private fun loadAround(latitude: Double, longitude: Double) {
        load(nearbyLoadState, { api.getNearbyPrivileges(latitude, longitude, type, 1) }) { nearbyPrivileges.value = it.nearbyLocationArr }
        load(smallMerchantLoadState, { api.getSmallMerchants(latitude, longitude) }) { smallMerchants.value = it }
    }

    fun getSurveyDeviceInfo(context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE} ${context.packageName}"

    /** The sign-in screen (request code 1002) signed the user in: load their home. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            onSignInSuccess()
            reload()
        }
    }

    private fun selectType(type: PrivilegeCategoryType) {
        if (categoryType.value == type) return
        categoryType.value = type
        latestPrivileges.value = arrayListOf()
        loadSections()
    }

    fun onPointCategorySelected() = selectType(PrivilegeCategoryType.POINT)

    fun onPrivilegeCategorySelected() = selectType(PrivilegeCategoryType.PRIVILEGE)

    fun onCategoryClicked(category: PrivilegeCategoryUi) {
        categoryEvent.value = category
    }

    /** A banner opens its app link, its page in the app's web view, or the exclusive list. */
    private fun openBanner(banner: Banner) {
        val url = banner.detailURL ?: banner.nameURL
        when {
            banner.campaignType == CampaignType.LINK_INTERNAL && url != null && url.startsWith(UrlUtils.SCHEME, true) -> deepLinkEvent.value = url
            url != null && url.startsWith(UrlUtils.SCHEME, true) -> deepLinkEvent.value = url
            url != null -> webViewEvent.value = url
            banner.promotionCode != null -> privilegeCodeEvent.value = banner.promotionCode
        }
    }

    fun onCampaignClicked(banner: Banner) = openBanner(banner)

    fun onHighlightBannerClicked(banner: Banner) = openBanner(banner)

    /** The exclusive banner opens the Serenade members' list when it names no page. */
    fun onBannerClicked(banner: Banner) {
        if (banner.detailURL == null && banner.nameURL == null) {
            exclusivePrivileges.value?.let { serenadeExclusiveEvent.value = it }
        } else {
            openBanner(banner)
        }
    }

    private fun openPrivilege(privilege: Privilege) {
        if (privilege.isMerchant) merchantCodeEvent.value = privilege.ussdNo
        else privilegeCodeEvent.value = privilege.privInfoId
    }

    fun onRecommendedPrivilegeClicked(privilege: Privilege) = openPrivilege(privilege)

    fun onExclusivePrivilegeClicked(privilege: Privilege) = openPrivilege(privilege)

    /** Today's privilege opens its own link when it has one, else its detail. */
    fun onTodayPrivilegeClicked(privilege: TodayPrivilege) {
        if (privilege.deepLinkUrl.startsWith(UrlUtils.SCHEME, true)) deepLinkEvent.value = privilege.deepLinkUrl
        else privilegeCodeEvent.value = privilege.privInfoId
    }

    fun onTodayVoucherClicked(voucher: TodayVoucher) {
        privilegeCodeEvent.value = voucher.id
    }

    /** The header and points card's buttons. */
    fun onLoginClicked() = if (session.userInfo == null && session.activeNumber == null) initialLoginEvent.call() else loginEvent.call()
    fun onMenuClicked() = openMenuEvent.call()
    fun onSwitchLanguageClicked() = switchLanguageEvent.call()
    fun onScanClicked() = qrScanEvent.call()
    fun onHistoryClicked() = redeemHistoryEvent.call()
    fun onRegisterPointClicked() = registerPointEvent.call()
    fun onAunJaiClicked() {
        if (language.value == Language.TH) aunJaiUrlEvent.value = AUN_JAI_URL else aunJaiEvent.call()
    }
    fun onMyCouponClicked() = if (session.isSignedIn) myCouponEvent.call() else loginEvent.call()
    fun onRedeemPointClicked() = if (session.isSignedIn) pointRedeemEvent.call() else loginEvent.call()
    fun onAllPrivilegesClicked() = allPrivilegesEvent.call()

    /** The points in the header: their status page, once they are known. */
    fun onPointClicked() {
        pointStatus?.let { pointStatusEvent.value = it } ?: loadPointStatus()
    }

    companion object {
        const val PAGE_SIZE = 10
        private const val KEY_CATEGORY_TYPE = "loyalty_category_type"
        private val AUN_JAI_URL get() = ApiConfig.baseUrl + "services/aunjai?subFunction=privilege&lang={language}"

        private fun prefs(context: Context) = context.getSharedPreferences("loyalty_home", Context.MODE_PRIVATE)
    }
}
