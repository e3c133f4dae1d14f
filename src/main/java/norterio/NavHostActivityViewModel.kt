package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.common.core.domain.home.model.AunJaiMessageResponse
import com.norterio.common.core.domain.home.model.ConfigLinkResponse
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.home.model.SeasonalThemeResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.loyalty.model.AuthenKbankInfo
import com.norterio.common.core.domain.loyalty.model.DetailSerenadeParkingInfo
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The home host's state: its menus, theme and messages from the server, the signed-in user, and
 * the loyalty pages its links open. Loads that fail leave the state as it was and say why in
 * [errorMessage]; those that need a signed-in user ask for sign-in ([loginRequiredEvent]).
 */
class NavHostActivityViewModel @Inject constructor(
    private val service: HomeHostApiService,
    private val session: UserSessionStore,
    private val context: Context,
    val versionComparator: VersionComparator
) : ViewModel() {

    val isThaiLanguage = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val errorMessage = SingleLiveEvent<String>()

    val menuResponse = MutableLiveData<MenuResponse>()
    val seasonalTheme = MutableLiveData<SeasonalThemeResponse>()
    val aunJaiMessage = MutableLiveData<AunJaiMessageResponse>()
    val configLink = MutableLiveData<ConfigLinkResponse>()
    val surveyUrl = SingleLiveEvent<String>()
    val verifyNorteRioInfo = MutableLiveData<VerifyNorteRioInfo>()
    val selectedMenu = MutableLiveData<Menu>()

    val openAunJaiEvent = SingleLiveEvent<Unit>()
    val loginRequiredEvent = SingleLiveEvent<Unit>()
    val logoutEvent = SingleLiveEvent<Unit>()

    val pointStatus = SingleLiveEvent<PointStatusResponse>()
    val privilegeCategory = SingleLiveEvent<Pair<PrivilegeCategoryUi, Array<PrivilegeCategoryUi>>>()
    val recommendedPrivileges = SingleLiveEvent<List<Privilege>>()
    val serenadeExclusivePrivileges = SingleLiveEvent<List<Privilege>>()
    val serenadeParkingInfo = SingleLiveEvent<DetailSerenadeParkingInfo>()
    val categoryMerchants = SingleLiveEvent<List<GetCategoryMerchantResponse>>()
    val currentLocation = MutableLiveData<Location?>()

    private val language get() = (if (isThaiLanguage.value == true) Language.TH else Language.EN).value

    fun setThaiLanguage(isThai: Boolean) {
        isThaiLanguage.value = isThai
    }

    /** Loads still running with loading shown. */
    private var pendingLoads = 0

    /** Runs a server call; a failure is reported, its result dropped. */
    private fun <T> load(showLoading: Boolean = false, call: suspend () -> T, onResult: (T) -> Unit) {
        if (showLoading) {
            pendingLoads++
            isLoading.value = true
        }
        viewModelScope.launch {
            val result = runCatching { call() }
            if (showLoading) isLoading.value = --pendingLoads > 0
            result.onSuccess(onResult).onFailure {
                LeveledLog.error(it)
                errorMessage.value = it.message ?: it.javaClass.simpleName
            }
        }
    }

    /** Runs a call for the signed-in user's number, or asks for sign-in. */
    private fun <T> loadForUser(call: suspend (String) -> T, onResult: (T) -> Unit) {
        val number = session.activeNumber
        if (number == null) loginRequiredEvent.call() else load(true, { call(number) }, onResult)
    }

    fun loadMenus() = load(true, { service.getMenus(language) }) { menuResponse.value = it }

    fun loadConfig() {
        load(call = { service.getConfigLink() }) { configLink.value = it }
        load(call = { service.getSeasonalTheme() }) { seasonalTheme.value = it }
        load(call = { service.getAunJaiMessage(language) }) { aunJaiMessage.value = it }
        session.activeNumber?.let { number ->
            load(call = { service.getSurvey(number) }) { answer ->
                answer["url"]?.takeIf { it.isNotEmpty() }?.let { surveyUrl.value = it }
            }
        }
    }

    fun refresh() {
        loadConfig()
        loadMenus()
    }

    fun refreshAfterChangeNumber() = refresh()

    /** [number] becomes the number in use; "useActive" keeps the one in use. */
    fun updateActiveNumber(number: String) {
        if (number != USE_ACTIVE) session.activeNumber = number
    }

    /** Loads the profile of [number] ("useActive": the number in use); nothing without a signed-in user. */
    fun fetchUserProfile(number: String) {
        val target = (if (number == USE_ACTIVE) session.activeNumber else number) ?: return
        load(call = { service.getUserProfile(target) }) { profile ->
            session.userInfo = (session.userInfo ?: UserInfo(loginNumber = target)).copy(activeNumber = target, userProfile = profile)
        }
        load(call = { service.getVerifyInfo(target) }) { verifyNorteRioInfo.value = it }
    }

    fun getUserInfo(): UserInfo? = session.userInfo

    fun getAuthenKbankInfo(): AuthenKbankInfo? = session.authenKbankInfo

    fun isNewLogin(): Boolean = session.isNewLogin

    fun isSerenade(): Boolean = getUserInfo()?.userProfile?.numberData?.getPrivilegeType()?.let {
        it == PrivilegeType.SERENADE_EMERALD || it == PrivilegeType.SERENADE_GOLD || it == PrivilegeType.SERENADE_PLATINUM
    } ?: false

    fun onBottomMenuClicked(menu: Menu) = LeveledLog.info("bottom menu: %s", menu.nameEn)

    fun onTabMenuSelected(menu: Menu) = LeveledLog.info("tab menu: %s", menu.nameEn)

    fun onQuickMenuSelected(menu: Menu) = LeveledLog.info("quick menu: %s", menu.nameEn)

    /** The slide bar opened: its user details are brought up to date. */
    fun onOpenSlideBar() = fetchUserProfile(USE_ACTIVE)

    /** Logs out on the server; the session ends either way. */
    fun logout() {
        val number = session.activeNumber.orEmpty()
        viewModelScope.launch {
            runCatching { service.logout(mapOf("number" to number)) }.onFailure { LeveledLog.error(it) }
            session.clear()
            logoutEvent.call()
        }
    }

    fun clearLoginData() {
        session.isNewLogin = false
        session.authenKbankInfo = null
    }

    fun onLogoutCancelled() = LeveledLog.info("logout cancelled")

    fun clearUserSession() {
        session.clear()
        verifyNorteRioInfo.value = null
    }

    fun clearPointInfo() {
        pointStatus.value = null
    }

    fun clearPrivilegeInfo() {
        recommendedPrivileges.value = null
        serenadeExclusivePrivileges.value = null
        serenadeParkingInfo.value = null
    }

    fun clearMenuInfo() {
        selectedMenu.value = null
    }

    fun resetMenu() {
        menuResponse.value = null
    }

    fun resetTheme() {
        seasonalTheme.value = null
    }

    fun loadPointStatus() = loadForUser({ service.getPointStatus(it) }) { pointStatus.value = it }

    /** Opens the privilege category [categoryId] (the first when null) among those of [type]. */
    fun loadPrivilegeCategory(categoryId: Int?, type: PrivilegeCategoryType) =
        load(true, { service.getPrivilegeCategories(type.value) }) { categories ->
            val category = categories.firstOrNull { categoryId == null || it.categoryId == categoryId }
            if (category != null) privilegeCategory.value = category to categories.toTypedArray()
        }

    fun loadRecommendedPrivileges(type: PrivilegeCategoryType) =
        load(true, { service.getPrivileges(type.value, "recommended") }) { recommendedPrivileges.value = it }

    fun loadSerenadeExclusivePrivileges(type: PrivilegeCategoryType) =
        load(true, { service.getPrivileges(type.value, "serenade") }) { serenadeExclusivePrivileges.value = it }

    fun loadSerenadeParkingInfo() = loadForUser({ service.getSerenadeParking(it) }) { serenadeParkingInfo.value = it }

    fun loadCategoryMerchants() = load(true, { service.getCategoryMerchants() }) { categoryMerchants.value = it }

    /** The device's last known location (location permission is checked by the caller). */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        currentLocation.value = runCatching {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }.getOrNull()
    }

    companion object {
        /** Stands for the number in use. */
        const val USE_ACTIVE = "useActive"
    }
}
