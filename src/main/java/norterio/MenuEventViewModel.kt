package norterio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norterio.android.features.home.domain.model.menu.MenuType
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuResponse
import com.zalvemex.android.library_bottom_nav_menu.NavMenu

/**
 * Turns the app's menus and menu links into the home host's navigation events. A menu is known by
 * its English name (the [MenuType] names); a menu with a web address opens it; a link whose host
 * names a bottom tab selects that tab, a known menu opens that menu, any other link opens in the
 * graph.
 */
class MenuEventViewModel : ViewModel() {

    val navMenuItems = MutableLiveData<List<NavMenu>>()
    val navMenuList = MutableLiveData<List<NavMenu>>()
    val selectedMenuType = MutableLiveData<MenuType>()
    val tabMenuClickEvent = SingleLiveEvent<Menu>()
    val quickMenuClickEvent = SingleLiveEvent<Menu>()
    val selectTabEvent = SingleLiveEvent<Pair<Int, Menu>>()
    private val current = MutableLiveData<Menu>()
    private var isThai = false

    /** The page of the utility menu. */
    val utilityUrl: String get() = ApiConfig.baseUrl + "utility?lang={language}"

    val openHomeEvent = SingleLiveEvent<String?>()
    val openPackageEvent = SingleLiveEvent<Unit>()
    val openUsageEvent = SingleLiveEvent<Unit>()
    val openLoyaltyEvent = SingleLiveEvent<Unit>()
    val openMoreMenuEvent = SingleLiveEvent<List<Menu>>()
    val openSectionMenuEvent = SingleLiveEvent<NavMenu>()
    val openSectionWebViewEvent = SingleLiveEvent<NavMenu>()
    val openAppSettingsEvent = SingleLiveEvent<Unit>()
    val openMyBillEvent = SingleLiveEvent<Unit>()
    val openMyBillNewLoginEvent = SingleLiveEvent<Unit>()
    val openMyBillDefaultEvent = SingleLiveEvent<Unit>()
    val openPayBillEvent = SingleLiveEvent<Unit>()
    val openPayBillDefaultEvent = SingleLiveEvent<Unit>()
    val openTopUpEvent = SingleLiveEvent<Unit>()
    val openEkycEvent = SingleLiveEvent<Unit>()
    val openGamificationEvent = SingleLiveEvent<Unit>()
    val openGameMissionEvent = SingleLiveEvent<Unit>()
    val openUsageDetailEvent = SingleLiveEvent<Unit>()
    val openRepiEvent = SingleLiveEvent<Unit>()
    val openBarcodeScannerEvent = SingleLiveEvent<Unit>()
    val openAunJaiEvent = SingleLiveEvent<Unit>()
    val openUtilityEvent = SingleLiveEvent<Unit>()
    val openMyProfileEvent = SingleLiveEvent<Unit>()
    val referFriendsEvent = SingleLiveEvent<Unit>()
    val storeLinkingEvent = SingleLiveEvent<Unit>()
    val helpAndSupportEvent = SingleLiveEvent<Unit>()
    val nearbyMerchantEvent = SingleLiveEvent<Unit>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val sharedLinkEvent = SingleLiveEvent<String>()
    val myBillDeepLinkEvent = SingleLiveEvent<String>()
    val privilegeCategoryDeepLinkEvent = SingleLiveEvent<String>()
    val recommendedPrivilegeDeepLinkEvent = SingleLiveEvent<String>()
    val serenadeExclusiveDeepLinkEvent = SingleLiveEvent<String>()
    val serenadeParkingDeepLinkEvent = SingleLiveEvent<String>()
    val routeUrlEvent = SingleLiveEvent<String>()
    val loginUrlEvent = SingleLiveEvent<String>()
    val kbankLinkEvent = SingleLiveEvent<String>()
    val deepLinkEvent = SingleLiveEvent<String>()
    val menuUrlEvent = SingleLiveEvent<Menu>()

    /* What a menu chosen on the search result opens (see [onMenuSelected]). */
    val quickActionAEvent = SingleLiveEvent<Unit>()
    val quickActionDEvent = SingleLiveEvent<Unit>()
    val quickActionEEvent = SingleLiveEvent<Unit>()
    val quickActionFEvent = SingleLiveEvent<Unit>()
    val usageDetailEvent = SingleLiveEvent<Unit>()
    val merchantQrEvent = SingleLiveEvent<Unit>()
    val loginRequired1 = SingleLiveEvent<Unit>()
    val loginRequired2 = SingleLiveEvent<Unit>()
    val loginRequirePrivilege = SingleLiveEvent<Unit>()
    val alertEvent = SingleLiveEvent<Unit>()
    val url = SingleLiveEvent<String>()
    val menuUrl = SingleLiveEvent<Menu>()
    val menusResponse: MutableLiveData<MenuResponse?> get() = menuResponse

    /**
     * A menu chosen on the search result: its page when it names one, the home, my bill, pay bill,
     * top-up, usage detail or the scanner by its kind, else its app link.
     */
    fun onMenuSelected(menu: Menu) {
        current.value = menu
        val scheme = menu.urlScheme
        when {
            menu.isUrlType -> menuUrl.value = menu
            menu.nameEn == MenuType.HOME.name -> quickActionAEvent.call()
            menu.nameEn == MenuType.QUICK_PAY.name -> quickActionDEvent.call()
            menu.nameEn == MenuType.PAY_FOR_OTHER.name -> quickActionEEvent.call()
            menu.nameEn == MenuType.TOP_UP.name -> quickActionFEvent.call()
            menu.nameEn == MenuType.USAGE_HISTORY_PRE.name || menu.nameEn == MenuType.USAGE_HISTORY_POST.name -> usageDetailEvent.call()
            menu.nameEn == MenuType.SCAN.name -> merchantQrEvent.call()
            !scheme.isNullOrEmpty() -> url.value = scheme
        }
    }

    fun setThaiLanguage(isThai: Boolean) {
        this.isThai = isThai
    }

    /** The menu clicked last. */
    fun currentMenu(): LiveData<Menu> = current

    fun onMenuClicked(menu: Menu) {
        current.value = menu
    }

    /** The menu chosen last on a screen of the host (the home's menus). */
    val selectedMenu: MutableLiveData<Menu> get() = current
    val menuResponse = MutableLiveData<MenuResponse?>()

    fun setMenuResponse(response: MenuResponse?) {
        menuResponse.value = response
    }

    /** A menu chosen in a section of the more menu: the host opens it. */
    fun selectMenu(menu: Menu) = handleMenu(menu)

    /** A menu chosen on the home: the host opens it as a quick menu (after its version check). */
    fun onMenuClick(menu: Menu) {
        quickMenuClickEvent.value = menu
    }

    /** Opens [menu]: its page when it names one, else the screen of its kind, else its app link. */
    fun handleMenu(menu: Menu) {
        current.value = menu
        val scheme = menu.urlScheme
        when {
            menu.isUrlType -> menuUrlEvent.value = menu
            openByName(menu) -> Unit
            !scheme.isNullOrEmpty() -> dispatchLink(android.net.Uri.parse(scheme).host.orEmpty(), scheme, selectTab = false)
        }
    }

    /** Opens the screen of the menu's kind; false when its kind has none. */
    private fun openByName(menu: Menu): Boolean {
        val event: SingleLiveEvent<Unit>? = when (menu.nameEn) {
            MenuType.PACKAGE.name -> openPackageEvent
            MenuType.USAGE.name -> openUsageEvent
            MenuType.PRIVILEGE.name -> openLoyaltyEvent
            MenuType.SETTING.name -> openAppSettingsEvent
            MenuType.GAME.name -> openGamificationEvent
            MenuType.GAMEMISSION.name -> openGameMissionEvent
            MenuType.EKYC.name -> openEkycEvent
            MenuType.TOP_UP.name -> openTopUpEvent
            MenuType.RE_DO_PI.name -> openRepiEvent
            MenuType.QUICK_PAY.name -> openMyBillEvent
            MenuType.PAY_FOR_OTHER.name -> openPayBillEvent
            MenuType.SCAN.name -> openBarcodeScannerEvent
            MenuType.REFER_FRIENDS.name -> referFriendsEvent
            MenuType.STORE_LINKING.name -> storeLinkingEvent
            MenuType.HELP_AND_SUPPORT.name -> helpAndSupportEvent
            MenuType.USAGE_HISTORY_PRE.name, MenuType.USAGE_HISTORY_POST.name -> openUsageDetailEvent
            else -> null
        }
        when {
            event != null -> event.call()
            menu.nameEn == MenuType.HOME.name -> openHomeEvent.value = menu.bundle
            menu.nameEn == MenuType.MORE.name -> openMoreMenuEvent.value = menu.subMenus.orEmpty()
            !menu.sectionMenus.isNullOrEmpty() -> openSectionMenuEvent.value = NavMenu(title = menu.nameEn, menu = menu)
            else -> return false
        }
        return true
    }

    /** Opens an app link ([host] is its host, "" when it has none). */
    fun handleSchemeMenu(host: String, url: String) = dispatchLink(host, url, selectTab = true)

    private fun dispatchLink(host: String, url: String, selectTab: Boolean) {
        val tabs = navMenuItems.value.orEmpty()
        val tab = if (selectTab) tabs.indexOfFirst { it.menu?.nameEn.equals(host, ignoreCase = true) } else -1
        when {
            tab >= 0 -> selectTabEvent.value = tab to tabs[tab].menu!!
            host.equals(MenuType.QUICK_PAY.name, true) -> myBillDeepLinkEvent.value = url
            host.equals(PRIVILEGE_CATEGORY, true) -> privilegeCategoryDeepLinkEvent.value = url
            host.equals(RECOMMENDED, true) -> recommendedPrivilegeDeepLinkEvent.value = url
            host.equals(SERENADE_EXCLUSIVE, true) -> serenadeExclusiveDeepLinkEvent.value = url
            host.equals(SERENADE_PARKING, true) -> serenadeParkingDeepLinkEvent.value = url
            host.equals(NEARBY, true) -> nearbyMerchantEvent.call()
            host.equals(ROUTE, true) -> routeUrlEvent.value = url
            host.equals(LOGIN, true) -> loginUrlEvent.value = android.net.Uri.parse(url).getQueryParameter("url") ?: url
            host.equals(KBANK, true) -> kbankLinkEvent.value = url
            host.equals(AUNJAI, true) -> openAunJaiEvent.call()
            host.equals(UTILITY, true) -> openUtilityEvent.call()
            host.equals(MY_PROFILE, true) -> openMyProfileEvent.call()
            host.equals(REFRESH, true) -> refreshEvent.call()
            host.equals(SHARE, true) -> sharedLinkEvent.value = url
            host.isNotEmpty() && MENU_NAMES.any { it.equals(host, true) } -> { openByName(Menu(nameEn = MENU_NAMES.first { it.equals(host, true) })) }
            else -> deepLinkEvent.value = url
        }
    }

    companion object {
        const val PRIVILEGE_CATEGORY = "PrivilegeCategory"
        const val RECOMMENDED = "RecommendForYou"
        const val SERENADE_EXCLUSIVE = "SerenadeExclusive"
        const val SERENADE_PARKING = "SerenadeParking"
        const val NEARBY = "NearbyMerchant"
        const val ROUTE = "Route"
        const val LOGIN = "Login"
        const val KBANK = "KbankLink"
        const val AUNJAI = "AunJai"
        const val UTILITY = "Utility"
        const val MY_PROFILE = "MyProfile"
        const val REFRESH = "Refresh"
        const val SHARE = "Share"
        private val MENU_NAMES = listOf(
            MenuType.HOME, MenuType.PACKAGE, MenuType.USAGE, MenuType.PRIVILEGE, MenuType.MORE, MenuType.SETTING,
            MenuType.GAME, MenuType.GAMEMISSION, MenuType.EKYC, MenuType.TOP_UP, MenuType.RE_DO_PI,
            MenuType.PAY_FOR_OTHER, MenuType.SCAN, MenuType.REFER_FRIENDS, MenuType.STORE_LINKING,
            MenuType.HELP_AND_SUPPORT
        ).map { it.name }
    }
}
