package norterio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.home.HomeDataType
import com.norterio.common.core.domain.home.model.Action
import com.norterio.common.core.domain.home.model.AttentionCardData
import com.norterio.common.core.domain.home.model.AttentionCardDataType
import com.norterio.common.core.domain.home.model.AttentionCardItem
import com.norterio.common.core.domain.home.model.AttentionCardRequest
import com.norterio.common.core.domain.home.model.CampaignBannerResponse
import com.norterio.common.core.domain.home.model.CampaignType
import com.norterio.common.core.domain.home.model.ConfigLinkResponse
import com.norterio.common.core.domain.home.model.HeroBannerResponse
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.packages.model.RoamCountryIsoResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.usage.model.roaming.RoamingPackageResponse
import com.norterio.common.core.domain.usage.model.roaming.RoamingStatusResponse
import com.zalvemex.android.library_header_view.HeaderData
import com.zalvemex.android.library_header_view.SignInState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A page the home opens in the app's web view. */
data class WebPageDetail(val url: String?, val title: String? = null)

/** The yes/no dialog a campaign asks for before its action runs. */
data class CampaignDialogDetail(
    val title: String? = null,
    val description: String? = null,
    val firstButtonName: String? = null,
    val secondButtonName: String? = null
)

/** The home sections shown since the screen last came to the front. */
class HomeTracker {
    val shownSections = linkedSetOf<String>()

    fun onSectionShown(section: String) {
        shownSections += section
    }

    fun refresh() = shownSections.clear()
}

/**
 * The home screen: who is signed in (the header), the home list built from the host's quick menus,
 * the server's attention cards and banners and the roaming card, and what a click on any of them
 * opens. The host's own copy (created without the graph) keeps only the menu chosen and the menus.
 */
class HomeViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var api: HomeApiService

    @Inject
    lateinit var hostApi: HomeHostApiService

    @Inject
    lateinit var session: UserSessionStore

    @Inject
    lateinit var versionChecker: VersionComparator

    private val selected = MutableLiveData<Menu>()
    private val menus = MutableLiveData<MenuResponse>()

    fun selectedMenu(): MutableLiveData<Menu> = selected

    fun menuResponse(): MutableLiveData<MenuResponse> = menus

    val currentLanguage = MutableLiveData<Language?>()
    val appLanguage: Language get() = currentLanguage.value ?: Language.EN
    val homeTracker = HomeTracker()
    val isLoggedIn = MutableLiveData(false)
    val loginStatus = MutableLiveData<SignInState>()
    val headerData = MutableLiveData<HeaderData>()
    val pointStatus = MutableLiveData<PointStatusResponse>()
    val pointStatusError = MutableLiveData<String>()
    val showLoading = MutableLiveData(false)
    val unreadNotificationCount = MutableLiveData<Int>()
    val verifyNorteRioInfo = MutableLiveData<VerifyNorteRioInfo>()
    val configLink = MutableLiveData<ConfigLinkResponse?>()

    val homeDataList = MutableLiveData<List<HomeItemTypeBase>>()
    val campaignList = MutableLiveData<List<HeroBannerResponse>>()
    val noticeList = MutableLiveData<List<AttentionCardItem>>()
    val promotionList = MutableLiveData<List<CampaignBannerResponse>>()
    val attentionCardChanged = SingleLiveEvent<Unit>()
    val refreshCompleted = SingleLiveEvent<Unit>()

    val currentAddress = MutableLiveData<Address>()
    val roamCountryIso = MutableLiveData<RoamCountryIsoResponse?>()
    val roamingStatus = MutableLiveData<RoamingStatusResponse?>()
    val roamingPackages = MutableLiveData<RoamingPackageResponse?>()
    private var roamingCard: HomeDataType.DomesticAndIR? = null

    /** What the privacy consent asks for, and on whose behalf. */
    val privacyProfileSpecifications = listOf("MARKETING", "ANALYTICS")
    val dataApplicableParties = listOf("NORTERIO")
    val createdBy = MutableLiveData<String?>()
    val createdByChannel = MutableLiveData<String?>("APP")
    val serviceAccountId = MutableLiveData<String?>()

    /** The action of the campaign whose dialog is open; the dialog's yes runs it. */
    var pendingAction: Action? = null
    private var forceRefresh = false

    val openSwitchProfileEvent = SingleLiveEvent<Unit>()
    val openInitialLoginEvent = SingleLiveEvent<Unit>()
    val toastMessage = SingleLiveEvent<String>()
    val openNotificationEvent = SingleLiveEvent<Unit>()
    val openSettingEvent = SingleLiveEvent<Unit>()
    val openSubMenuEvent = SingleLiveEvent<Menu>()
    val menuSelectedEvent = SingleLiveEvent<Menu>()
    val openSlideBarEvent = SingleLiveEvent<Unit>()
    val closeSlideBarEvent = SingleLiveEvent<Unit>()
    val openSwitchLanguageEvent = SingleLiveEvent<Unit>()
    val openQrScannerEvent = SingleLiveEvent<Unit>()
    val openPointStatusEvent = SingleLiveEvent<PointStatusResponse>()
    val openRegisterPointEvent = SingleLiveEvent<Unit>()
    val openWebViewEvent = SingleLiveEvent<WebPageDetail>()
    val openInAppWebViewEvent = SingleLiveEvent<WebPageDetail>()
    val openExternalBrowserEvent = SingleLiveEvent<String>()
    val showMenuDialogEvent = SingleLiveEvent<CampaignDialogDetail>()
    val openTopUpEvent = SingleLiveEvent<Unit>()
    val openPayBillEvent = SingleLiveEvent<Unit>()
    val openPackageEvent = SingleLiveEvent<Unit>()
    val openThaiWebViewEvent = SingleLiveEvent<String>()
    val openPrivacyConsentEvent = SingleLiveEvent<String>()
    val openAunJaiEvent = SingleLiveEvent<Unit>()

    private val number: String get() = session.activeNumber.orEmpty()

    fun setSelectedMenu(menu: Menu) {
        selected.value = menu
    }

    fun setMenuResponse(response: MenuResponse?) {
        if (response == null) return
        menus.value = response
        refreshHomeList()
    }

    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
    }

    /** Who is signed in, then the attention cards and banners of the server. */
    fun loadHomeData() = viewModelScope.launch { load() }

    private suspend fun load() {
        val signedIn = session.isSignedIn
        isLoggedIn.value = signedIn
        loginStatus.value = if (signedIn) SignInState.SIGNED_IN else SignInState.NOT_SIGN_IN
        if (signedIn) {
            val info = session.userInfo
            headerData.value = HeaderData(info, UserType.values().firstOrNull { it.value == info?.networkType })
        }
        showLoading.value = homeDataList.value.isNullOrEmpty() || forceRefresh
        runCatching { api.getAttentionCards(number, AttentionCardRequest(AppVersion.NAME, "Android", Build.MODEL)) }
            .onSuccess { noticeList.value = it.attentionCard.orEmpty() + it.notifications.orEmpty() }
            .onFailure { toastMessage.value = it.message }
        runCatching { api.getHeroBanners(appLanguage.value) }
            .onSuccess { campaignList.value = it }
            .onFailure { toastMessage.value = it.message }
        showLoading.value = false
    }

    fun reloadHome() = loadHomeData()

    /** Loads the home again (pull to refresh) and says when it is done. */
    fun refreshHome() = viewModelScope.launch {
        load()
        refreshHomeList()
        refreshCompleted.call()
    }

    fun onRefreshCompleted() {
        forceRefresh = false
    }

    fun loadConfig() = viewModelScope.launch {
        runCatching { hostApi.getConfigLink() }.onSuccess { configLink.value = it }
    }

    /** The home list: the quick menus, the attention cards, the roaming card, the banners. */
    fun refreshHomeList() {
        val list = ArrayList<HomeItemTypeBase>()
        menus.value?.menus?.quickMenuList?.takeIf { it.isNotEmpty() }?.let {
            list += HomeDataType.QuickMenu(false, ArrayList(it))
        }
        noticeList.value?.takeIf { it.isNotEmpty() }?.let { cards ->
            list += HomeDataType.AttentionCard(false, ArrayList(cards.map { AttentionCardData(cardType(it), it) }))
        }
        roamingCard?.let { list += it }
        campaignList.value?.takeIf { it.isNotEmpty() }?.let {
            list += HomeDataType.Divider
            list += HomeDataType.Banner(false, ArrayList(it))
        }
        homeDataList.value = list
    }

    private fun cardType(item: AttentionCardItem) = when {
        !item.actions.isNullOrEmpty() -> AttentionCardDataType.ACTION
        item.description.isNullOrEmpty() && !item.iconPath.isNullOrEmpty() -> AttentionCardDataType.IMAGE
        else -> AttentionCardDataType.MESSAGE
    }

    fun onMenuClick(menu: Menu) {
        if (!menu.subMenus.isNullOrEmpty()) openSubMenuEvent.value = menu else menuSelectedEvent.value = menu
    }

    fun onQuickMenuClick(position: Int) {
        menus.value?.menus?.quickMenuList?.getOrNull(position)?.let { onMenuClick(it) }
    }

    /**
     * A campaign (banner, card or notice) clicked: an internal link opens in the app, an external
     * one in the browser, an information campaign asks first in its dialog.
     */
    fun onCampaignClick(type: CampaignType?, link: String?, action: Action?, dialogDetail: CampaignDialogDetail?, title: String? = null) {
        when (type) {
            CampaignType.LINK_EXTERNAL, CampaignType.LINK_EXTERNAL_APP -> link?.let { openExternalBrowserEvent.value = it }
            CampaignType.INFO_OK, CampaignType.INFO_BUY, CampaignType.INFO_CLOSE -> if (dialogDetail != null) {
                pendingAction = action
                showMenuDialogEvent.value = dialogDetail
            }
            else -> if (link != null) openWebViewEvent.value = WebPageDetail(link, title)
        }
    }

    /** The attention card at [position] closed by its user. */
    fun onDialogActionClick(position: Int) {
        val cards = noticeList.value ?: return
        if (position !in cards.indices) return
        noticeList.value = cards.filterIndexed { index, _ -> index != position }
        (homeDataList.value?.firstOrNull { it is HomeDataType.AttentionCard } as HomeDataType.AttentionCard?)
            ?.cardList?.removeAt(position)
        attentionCardChanged.call()
    }

    fun openPrePaidBalance() = openTopUpEvent.call()

    fun openPostPaidBalance() = openPayBillEvent.call()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) loadHomeData()
    }

    /** The signed-in user's extras: unread notifications, points, where the device is. */
    fun onSignedIn(context: Context) {
        viewModelScope.launch {
            runCatching { api.getUnreadCount(number) }.onSuccess { unreadNotificationCount.value = it["count"] ?: 0 }
            loadPointStatus()
        }
        if (PermissionUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return
            viewModelScope.launch {
                @Suppress("DEPRECATION")
                val address = withContext(Dispatchers.IO) {
                    runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1) }
                        .getOrNull()?.firstOrNull()
                }
                address?.let { currentAddress.value = it }
            }
        }
    }

    private suspend fun loadPointStatus() {
        runCatching { hostApi.getPointStatus(number) }
            .onSuccess { pointStatus.value = it }
            .onFailure { pointStatusError.value = it.message }
    }

    fun onRegisterPointCompleted() {
        viewModelScope.launch { loadPointStatus() }
    }

    fun onConsentAccepted() = loadHomeData()

    fun reloadProfile() {
        val info = session.userInfo ?: return
        viewModelScope.launch {
            runCatching { hostApi.getUserProfile(number) }.onSuccess {
                session.userInfo = info.copy(userProfile = it)
                headerData.value = HeaderData(session.userInfo, headerData.value?.userType)
            }
        }
    }

    fun refreshUsage() {
        if (roamCountryIso.value == null) loadDefaultRoaming() else loadRoamingStatus()
    }

    fun changeMobile(mobileNumber: String, nType: String) {
        session.activeNumber = mobileNumber
    }

    fun onLogout() {
        roamingCard = null
        refreshHomeList()
        loadHomeData()
    }

    fun isHomeCountry(iso: String?): Boolean = iso.equals(HOME_COUNTRY, ignoreCase = true)

    /** In the home country the default card is shown, once. */
    fun shouldLoadDefaultRoaming(iso: String?): Boolean = isHomeCountry(iso) && roamingCard == null

    fun loadRoamCountryIso(iso: String?) {
        if (iso.isNullOrEmpty()) return
        viewModelScope.launch {
            runCatching { api.getRoamCountryIso(iso) }.onSuccess { roamCountryIso.value = it }
        }
    }

    fun loadRoamingStatus() = viewModelScope.launch {
        runCatching { api.getRoamingStatus(number) }.onSuccess { roamingStatus.value = it }
    }

    fun loadRoamingPackages() = viewModelScope.launch {
        runCatching { api.getRoamingPackages(number, roamCountryIso.value?.countryId) }.onSuccess { roamingPackages.value = it }
    }

    /** The roaming card of the country the device is in. */
    fun showRoamingCard() {
        roamingCard = HomeDataType.DomesticAndIR(
            isLoading = false,
            roamingStatus = roamingStatus.value,
            countryName = roamCountryIso.value,
            roamingPackageData = roamingPackages.value,
            currentTime = roamingPackages.value?.currentTime.orEmpty(),
            isDataEmptyAll = roamingPackages.value?.currentPackage == null
        )
        refreshHomeList()
    }

    /** The card without a country: roaming rates in general. */
    fun loadDefaultRoaming() {
        roamingCard = HomeDataType.DomesticAndIR(isLoading = false, isNoCountry = true)
        refreshHomeList()
    }

    fun getRoamingUrl(countryId: String?): String = ApiConfig.baseUrl + "roaming/rates?countryId=" + countryId.orEmpty() + "&lang={language}"

    fun getDefaultRoamingUrl(): String = ApiConfig.baseUrl + "roaming/rates?lang={language}"

    // The header's buttons (bound by the layout).
    fun onHamburgerClick() = openSlideBarEvent.call()

    fun onNotificationClick() = openNotificationEvent.call()

    fun onLoginClick() = openInitialLoginEvent.call()

    fun onLoginWithDifferentAccount() = openSwitchProfileEvent.call()

    fun onSwitchLanguageClick() = openSwitchLanguageEvent.call()

    fun onScanClick() = openQrScannerEvent.call()

    fun onProfileClick() = openSettingEvent.call()

    fun onAunJaiClick() = openAunJaiEvent.call()

    fun onRegisterPointClick() = openRegisterPointEvent.call()

    fun onPointClick() {
        pointStatus.value?.let { openPointStatusEvent.value = it }
    }

    companion object {
        const val HOME_COUNTRY = "TH"
    }
}
