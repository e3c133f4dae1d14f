/*
 * Hosts the app's main navigation graph, bottom menu and slide-bar drawer, and turns view-model
 * events into screen changes or activity launches. onCreate injects dependencies, binds the
 * layout, registers observers on the menu, slide-bar, dialog and application view models, and then
 * asks the view model for config and menus. Tab, quick and bottom-menu clicks pass through
 * showAlertUpdateIfNeeded, which first tells menuSelectedHandle the click's category and then
 * either shows the update dialog or hands the menu to MenuEventViewModel. That view model's events
 * come back here to navigate inside the graph or to start other activities through AppNavigator.
 * Launch deep links that arrive before menus are stored and replayed by applyMenuResponse, and
 * started activities report back by request code in onActivityResult.
 */
package com.norterio.android

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.ConfigurationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.zaltefen.mimo.eservice.R
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailHeaderType
import com.norterio.android.features.home.domain.model.menu.MenuType
import com.norterio.android.features.home.ui.dialog.AlertUpdateVersionDialogFragment
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.android.features.payment.event.BackToHomeAndGoToMyBillEvent
import com.norterio.android.features.payment.event.BackToHomeAndGoToPayForOtherEvent
import com.norterio.common.core.domain.analytic.model.AnalyticEventData
import com.norterio.common.core.domain.analytic.model.EventType
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.loyalty.model.DetailSerenadeParkingInfo
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import com.qualtrics.digital.Qualtrics
import java.net.URLEncoder
import java.util.Locale
import dagger.android.AndroidInjection as ActivityInjection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.ActivityDestination
import norterio.ActivityNavHostBinding
import norterio.AlertUpdateVersionDialogViewModel
import norterio.ApiConfig
import norterio.AppLog
import norterio.AppNavigator
import norterio.ApplicationViewModel
import norterio.BaseDialogFragmentHost
import norterio.BillingDateUtils
import norterio.HomeArgs
import norterio.HomeViewModel
import norterio.LogoutEventViewModel
import norterio.LoyaltyArgs
import norterio.LoyaltyProfileArgs
import norterio.MenuEventSharedViewModel
import norterio.MenuEventViewModel
import norterio.MerchantListArgs
import norterio.MoreMenuArgs
import norterio.NavHostActivityArgs
import norterio.NavHostActivityViewModel
import norterio.NavHostViewModel
import norterio.NavigationSourceArgs
import norterio.PermissionUtils
import norterio.PrivilegeArgs
import norterio.PrivilegeListArgs
import norterio.RedeemKtbMerchantArgs
import norterio.SectionMenuArgs
import norterio.SectionWebViewArgs
import norterio.SerenadeParkingArgs
import norterio.SlideBarViewModel
import norterio.UrlFormatter
import norterio.UrlUtils
import norterio.YesNoDialogArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.buildDeepLink
import norterio.convertDateFormat
import norterio.getCurrentLanguage
import norterio.navigateToDeepLink
import norterio.observe
import norterio.observeNullable
import norterio.runWithDelay
import norterio.toNavMenu
import norterio.toTabMenuList

/**
 * Main navigation host activity of the app.
 *
 * Handles the bottom navigation menu selection and navigation to URIs
 * delivered with new intents.
 */
class NavHostActivity : BaseDialogFragmentHost<NavHostActivityViewModel>() {
    /**
     * Assigned in onCreate before setContentView; observers and helpers that touch binding depend
     * on that, since reading an unset lateinit throws.
     */
    private lateinit var binding: ActivityNavHostBinding
    /**
     * Lazy because the navHostFragment view exists only after setContentView in onCreate; looking
     * the controller up earlier would throw.
     */
    private val navController: NavController by lazy { findNavController(R.id.navHostFragment) }
    /**
     * Read from the activity's intent extras; only the deepLink value is used, by
     * proceedDeepLinkIfExisting.
     */
    private val args: NavHostActivityArgs by navArgs()
    /**
     * Its selectedMenu and menuResponse are what MenuSelectionHandler reads when it dispatches
     * "menu", "quick" and "tab" selections.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Assigned only in setupViewModel and then handed to MenuSelectionHandler by setupBottomNav.
     */
    private lateinit var navHostViewModel: NavHostViewModel

    /** Told the category code ("menu", "quick", "tab") of each menu selection before it is dispatched. */
    private var menuSelectedHandle: (String?) -> Unit = {}
    /**
     * Source of the navigation events observed in observeMenuViewModels; menus are handed back to
     * it through handleMenu and onMenuClicked.
     */
    private val menuEventViewModel: MenuEventViewModel by lazy { ViewModelProvider(this).get(MenuEventViewModel::class.java) }
    /**
     * Receives copies of the menu response, seasonal theme, message, config link and shared link
     * from this activity; its cached values are wiped on clearDataEvent.
     */
    private val menuEventSharedViewModel: MenuEventSharedViewModel by lazy {
        ViewModelProvider(this).get(
            MenuEventSharedViewModel::class.java
        )
    }
    /**
     * Drives the drawer: its events open or close it, switch the mobile number and open web pages
     * or in-app screens.
     */
    private val slideBarViewModel: SlideBarViewModel by lazy {
        ViewModelProvider(this).get(SlideBarViewModel::class.java)
    }
    /**
     * The only view model here built with applicationViewModelFactory; the lazy delegate defers
     * reading that factory until first use.
     */
    private val applicationViewModel: ApplicationViewModel by lazy {
        ViewModelProvider(this, applicationViewModelFactory).get(ApplicationViewModel::class.java)
    }
    /**
     * Its positive and negative click events are filtered on request code 9, the code
     * showLogoutConfirmation gives the logout dialog.
     */
    private val yesNoDialogViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(this).get(
            YesNoDialogFragmentViewModel::class.java
        )
    }
    private val logoutEventViewModel: LogoutEventViewModel by lazy {
        ViewModelProvider(this).get(
            LogoutEventViewModel::class.java
        )
    }
    private val alertUpdateVersionDialogViewModel: AlertUpdateVersionDialogViewModel by lazy {
        ViewModelProvider(this).get(
            AlertUpdateVersionDialogViewModel::class.java
        )
    }
    /**
     * Starts other activities; the request codes passed to navigateForResult (1, 2 and 2005) are
     * among those onActivityResult branches on.
     */
    @Inject
    lateinit var navigation: AppNavigator
    /**
     * Holds a launch deep link that arrived before the menus; it is read only while
     * pendingSchemeMenu is true, which keeps the lateinit from being read unset.
     */
    private lateinit var schemeMenu: Uri
    private var pendingSchemeMenu = false

    /**
     * isNewLogin travels as NavigationSourceArgs; the menu event passes false and the drawer's
     * settings item passes true.
     */
    fun openAppSettings(isNewLogin:Boolean){
        val args = NavigationSourceArgs(isNewLogin).toBundle()
        navController.navigate(R.id.feature_app_settings_nav_graph,args)
    }
    /**
     * Starts login with request code 1; a RESULT_OK return makes onActivityResult refresh the user
     * state.
     */
    fun requestDefaultNavigation(){
        val request = ActivityDestination.Login
        navigation.navigateForResult(this, 1, request)
    }
    /**
     * The route URI is derived by UrlUtils from the parsed string rather than navigated to as
     * given.
     */
    fun openRouteUrlFrom(urlRoute:String){
        navController.navigateToDeepLink(UrlUtils.getRouteUri(Uri.parse(urlRoute)))
    }
    /**
     * Called with each pointStatus value the view model publishes.
     */
    fun openLoyaltyProfile(pointStatus: PointStatusResponse){
        val args = LoyaltyProfileArgs(pointStatus).toBundle()
        navController.navigate(R.id.action_global_to_loyaltyProfileFragment,args)
    }
    /**
     * Request code 2005: a RESULT_OK return makes onActivityResult open the package menu after a
     * 500 ms wait.
     */
    fun requestLoginUrl(url:String){
        navigation.navigateForResult(this, 2005, ActivityDestination.WebView(url = UrlUtils.buildLoginUrl(url)))
    }
    fun navigateToPartnerPoint(){
        navController.navigate(R.id.action_global_to_partner_point)
    }
    /**
     * Builds a usageDetailRouter deep link for the pre-paid header covering last month, from its
     * first to its last date, with fromBillingHistory set to false.
     */
    fun openUsageDetailPage() {
        navController.navigateToDeepLink(
            Uri.parse(
                buildDeepLink(
                    "norterio://usageDetailRouter", mapOf(
                        "type" to UsageDetailHeaderType.PRE_PAID.value,
                        "startDate" to BillingDateUtils.getFirstDateOfLastMonth(),
                        "endDate" to BillingDateUtils.getLastDateOfLastMonth(),
                        "fromBillingHistory" to false
                    )
                )
            )
        )
    }
    /**
     * The pair's first element is the category to open and the second is the full category array
     * passed alongside it.
     */
    fun openPrivilegeCategory(it:Pair<PrivilegeCategoryUi,Array<PrivilegeCategoryUi>>){
        val args = PrivilegeArgs(it.first, it.second).toBundle()
        navController.navigate(R.id.action_global_privilege_nav_graph,args)
    }
    /**
     * Tags the list screen with a Recommend_For_You screen event; openSerenadeExclusive opens the
     * same destination with its own label and event.
     */
    fun openRecommendedPrivilegeList(list:List<Privilege>,labelRecommendForYou:String){
        val trackingEvent = AnalyticEventData(
            EventType.SCREEN, "Recommend_For_You",
            "Recommend_For_You",
            "Recommend_for_you_page"
        )
        val args = PrivilegeListArgs(list.toTypedArray(),labelRecommendForYou,trackingEvent).toBundle()
        navController.navigate(R.id.action_global_to_privilegeListFragment,args)
    }
    /**
     * Numeric merchant fields are passed as strings; the merchant arrives in the barcode scanner
     * result under request code 2.
     */
    fun openKtbMerchant(merchant: GetMerchantQrKtbResponse){
        val args = RedeemKtbMerchantArgs(
            merchant.transactionIdKtb,
            merchant.merchantId,
            merchant.merchantName,
            merchant.latitude.toString(),
            merchant.longitude.toString(),
            merchant.amount.toString(),
            merchant.qrExpire,
            merchant.pointRate.toString(),
            merchant.channelId
        ).toBundle()
        navController.navigate(R.id.action_global_redeem_ktb_merchant_nav_graph,args)
    }
    /**
     * The menu event opens this with false and the drawer item with true.
     */
    fun openReferFriends(isNewLogin:Boolean){
        val args = NavigationSourceArgs(isNewLogin).toBundle()
        navController.navigate(R.id.action_global_to_referFriends, args)
    }
    fun openSerenadeExclusive(it:List<Privilege>,labelSerenadeExclusive:String){
        val trackingEvent = AnalyticEventData(
            EventType.SCREEN, "Serenade_Exclusive",
            "Serenade_Exclusive", "Serenade_exclusive_page")
        val args = PrivilegeListArgs(it.toTypedArray(),labelSerenadeExclusive,trackingEvent).toBundle()
        navController.navigate(R.id.action_global_to_privilegeListFragment,args)
    }
    /**
     * Navigates only when the active number equals the kbank msisdn ignoring case; Kotlin's
     * nullable equals also counts two nulls as equal. isNewLogin is true only for a "true"
     * parameter in any letter case, and false when it is absent or anything else.
     */
    fun handleMobileNumberUri(urlString: String){
        val uri = Uri.parse(urlString)
        val isNewLogin = uri.getQueryParameter("isNewLogin")?.toBoolean() ?: false
        val currentMsisdn =
            viewModel.getUserInfo()?.activeNumber
        val kbankMsisdn = viewModel.getAuthenKbankInfo()?.msisdn
        if(currentMsisdn.equals(kbankMsisdn, ignoreCase = true)){
            navController.navigateToDeepLink(Uri.parse(UrlUtils.getKbankLinkUrl(isNewLogin)))
        }
    }
    /**
     * Derives earnMonth and collectMonth from the user's segment expiry date before opening the
     * parking page.
     */
    fun openSerenadeParkingPage(it:DetailSerenadeParkingInfo){
        val serenadePoint = viewModel.getUserInfo()
        // With no user, profile or date, expire is empty, the block below is skipped and both
        // months stay a single space.
        var expire: String = serenadePoint?.userProfile?.numberData?.segmentExpireDate ?: ""
        var earnMonth = " "
        var collectMonth = " "
        if (!expire.isBlank()) {
            expire = convertDateFormat(
                expire,
                "dd/MM/yyyy HH:mm:ss",
                "MMM yyyy",
                "MMM yyyy",
                viewModel.isThaiLanguage.value ?: false
            ).toString()
            // The converted text is split on spaces: its first token becomes earnMonth and its
            // second collectMonth.
            val splitExpire =
                expire.split(" ")
            earnMonth = splitExpire[0]

            collectMonth = splitExpire[1]
        }
        // A null anywhere in this chain compares unequal to SERENADE_GOLD, giving false.
        val isSerenadeGold = viewModel.getUserInfo()?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_GOLD
        val args = SerenadeParkingArgs(it,earnMonth,collectMonth,isSerenadeGold).toBundle()
        navController.navigate(R.id.action_global_to_serenadeParkingFragment,args)
    }
    /**
     * The current location is requested only when location services are on and fine location is
     * granted; categories load either way, and their arrival opens the merchant list through the
     * categoryMerchants observer.
     */
    fun requestLocationAccess(){
        if (PermissionUtils.isLocationEnabled(
                applicationContext
            ) && PermissionUtils.hasPermission(
                applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            viewModel.requestCurrentLocation()
        }
        viewModel.loadCategoryMerchants()
    }
    /**
     * Reads whatever location the view model holds at this moment; with none, both coordinates are
     * sent as 0.0f.
     */
    fun openMerchantListPage(merchantCategories:List<GetCategoryMerchantResponse>){
        val currentLocation = viewModel.currentLocation.value
        val latitude = currentLocation?.latitude?.toFloat() ?: 0.0f
        val longitude = currentLocation?.longitude?.toFloat() ?: 0.0f
        val args = MerchantListArgs(latitude,longitude,merchantCategories.toTypedArray()).toBundle()
        navController.navigate(R.id.action_global_to_merchantListFragment,args)
    }
    /**
     * A live360 host goes to handleLiveUri; any other host, a null one passed on as an empty
     * string, goes to the menu event view model together with the full URI text.
     */
    fun handleSchemeMenu(uri: Uri) {
        AppLog.d("checkSchemeMenuList $uri")
        if (uri.host.equals("live360")) {
            handleLiveUri(uri)
        } else {
            menuEventViewModel.handleSchemeMenu(
                uri.host ?: "",
                uri.toString()
            )
        }
    }
    /**
     * The title is menu.nameTh when isThaiLanguage is true and nameEn otherwise, including when
     * the flag is null.
     */
    fun openMenuUrl(url: String, menu: Menu) {
        val uri = Uri.parse(
            UrlUtils.getWebViewDeepLink(
                localizeUrl(
                    url
                ), if (viewModel.isThaiLanguage.value == true) menu.nameTh else menu.nameEn, this
            )
        )
        navController.navigateToDeepLink(uri)
    }
    /**
     * Wired to the menu view model's refreshEvent.
     */
    fun refreshNavHost(){
        viewModel.refresh()
    }
    /**
     * Fills the URL's language placeholder, then wraps it and the optional title into a web-view
     * deep link for the nav graph.
     */
    fun openLocalizedWebPage(url: String, title: String? = null) {
        val localizedUrl = localizeUrl(url)
        val uri = Uri.parse(
            UrlUtils.getWebViewDeepLink(
                localizedUrl, title, this
            )
        )
        navController.navigateToDeepLink(uri)
    }
    /**
     * A missing type falls back to the PRIVILEGE category and a missing id passes null; the loaded
     * result comes back through the privilegeCategory observer.
     */
    fun handlePrivilegeDeepLink(uri: Uri){
        val subScriptionId = uri.getQueryParameter("id")
        val categoryType = uri.getQueryParameter("type") ?: PrivilegeCategoryType.PRIVILEGE.value
        viewModel.loadPrivilegeCategory(subScriptionId?.toInt(), PrivilegeCategoryType.from(categoryType))
    }
    /**
     * Uses the same type fallback; the result arrives through recommendedPrivileges and opens the
     * recommended list.
     */
    fun handlePrivilegeTypeUri(uri: Uri){
        val categoryType = uri.getQueryParameter("type") ?: PrivilegeCategoryType.PRIVILEGE.value

        viewModel.loadRecommendedPrivileges(
            PrivilegeCategoryType.from(categoryType)
        )
    }
    /**
     * Same fallback as handlePrivilegeTypeUri, but loads Serenade exclusive privileges, which the
     * serenadeExclusivePrivileges observer opens.
     */
    fun handlePrivilegeTypeUri2(it:Uri){

        val privilegeCategoryType = it.getQueryParameter("type") ?: PrivilegeCategoryType.PRIVILEGE.value
        viewModel.loadSerenadeExclusivePrivileges(
            PrivilegeCategoryType.from(privilegeCategoryType)
        )

    }
    /**
     * The URI is not read; parking info loads only for Serenade users and is opened by the
     * serenadeParkingInfo observer.
     */
    fun handleParkingUri(uri: Uri) {
        if (viewModel.isSerenade()) {
            viewModel.loadSerenadeParkingInfo()
        }
    }
    /**
     * The launch deep link resolves against the loaded menus: menus that came during the 200 ms
     * wait have it handled at once; else it is stored and applyMenuResponse handles it once the
     * menu list is in place. The wait runs before the nav args are read.
     */
    private fun proceedDeepLinkIfExisting() {
        // lifecycleScope runs on the main thread, so this block and the menuResponse observer
        // cannot interleave between setting the flag and storing the URI.
        lifecycleScope.launch {
            delay(200)
            val uri = args.deepLink?.let { Uri.parse(it) }
            uri?.let {
                // return@let only leaves the let block, because handleSchemeMenu returns Unit.
                if (viewModel.menuResponse.value != null) return@let handleSchemeMenu(it)
                pendingSchemeMenu = true
                this@NavHostActivity.schemeMenu = it
            }
        }
    }

    /**
     * Registers the observers that turn menu, dialog, drawer and application events into
     * navigation, each bound to this activity's lifecycle.
     */
    private fun observeMenuViewModels() {
        menuEventViewModel.openHomeEvent.observe(this) { data ->
            val args = HomeArgs(data).toBundle()
            navController.navigate(R.id.action_global_home_nav_graph, args)
        }
        // Copies the menus into the shared view model before applyMenuResponse builds the bottom
        // menu and replays any pending deep link.
        observe(viewModel.menuResponse) {
            menuEventSharedViewModel.setMenuResponse(it)
            applyMenuResponse(it)
        }
        observe(viewModel.seasonalTheme) {
            menuEventSharedViewModel.setSeasonalTheme(it)
        }
        observe(viewModel.aunJaiMessage) {
            menuEventSharedViewModel.setAunJaiMessage(it)
        }
        observe(viewModel.configLink) {
            menuEventSharedViewModel.setConfigLink(it)
        }
        menuEventViewModel.sharedLinkEvent.observe(this) {
            menuEventSharedViewModel.setSharedLink(it.toString())
        }

        menuEventViewModel.openLoyaltyEvent.observe(this) {
            navController.navigate(R.id.action_global_feature_loyalty_nav_graph)
        }
        menuEventViewModel.openMoreMenuEvent.observe(this) {
            val args = MoreMenuArgs(it.toTypedArray()).toBundle()
            navController.navigate(R.id.action_global_feature_more_menu_nav_graph, args)
        }
        menuEventViewModel.openUsageEvent.observe(this) {
            navController.navigate(R.id.action_global_feature_usage_nav_graph)
        }
        menuEventViewModel.openSectionMenuEvent.observe(this) {
            val args = SectionMenuArgs(it).toBundle()
            navController.navigate(
                R.id.action_global_feature_section_menu_nav_graph,
                args
            )
        }
        menuEventViewModel.openPackageEvent.observe(this) {
            navController.navigate(R.id.action_global_feature_package_menu_nav_graph)
        }
        menuEventViewModel.openSectionWebViewEvent.observe(this) {
            val args = SectionWebViewArgs(it).toBundle()
            navController.navigate(
                R.id.action_global_feature_section_webview_nav_graph,
                args
            )
        }
        // Tab clicks coming from the menu event view model reach showAlertUpdateIfNeeded with the
        // "menu" code, while bottom-menu clicks in bindMenuClicks use "tab".
        menuEventViewModel.tabMenuClickEvent.observe(this) {
            viewModel.onTabMenuSelected(it)
            viewModel.selectedMenu.value = it
            onMenuSelectedTab(menu = it)
        }
        // Quick menu clicks reach showAlertUpdateIfNeeded with the "quick" code.
        menuEventViewModel.quickMenuClickEvent.observe(this) {
            viewModel.onQuickMenuSelected(it)
            viewModel.selectedMenu.value = it
            onQuickMenuTab(menu = it)
        }
        menuEventViewModel.openAppSettingsEvent.observe(this) {
            openAppSettings(false)
        }
        // openMyBillEvent takes isNewLogin from the view model, openMyBillNewLoginEvent forces
        // true, and openMyBillDefaultEvent keeps the destination's defaults.
        menuEventViewModel.openMyBillEvent.observe(this) {
            navigation.navigate(this, ActivityDestination.MyBill(viewModel.isNewLogin()))
        }
        menuEventViewModel.openPayBillEvent.observe(this) {
            navigation.navigate(this, ActivityDestination.PayBill())
        }
        menuEventViewModel.openEkycEvent.observe(this) {
            navController.navigate(R.id.feature_ekyc_nav_graph)
        }
        menuEventViewModel.openGamificationEvent.observe(this) {
            navController.navigate(R.id.feature_gamification_nav_graph)
        }
        menuEventViewModel.openGameMissionEvent.observe(this) {
            navController.navigate(R.id.feature_game_mission_nav_graph)
        }
        // Opens the pre-paid usage detail for last month through the deep link built in
        // openUsageDetailPage.
        menuEventViewModel.openUsageDetailEvent.observe(this) {
            openUsageDetailPage()
        }
        menuEventViewModel.openRepiEvent.observe(this) {
            navController.navigate(R.id.feature_repi_nav_graph)
        }
        // Request code 2: onActivityResult reads either a merchant or a scanned code from the
        // result.
        menuEventViewModel.openBarcodeScannerEvent.observe(this) {
            val request = ActivityDestination.BarcodeScanner(isFromDeepLink = false)
            navigation.navigateForResult(this, 2, request)
        }
        menuEventViewModel.openMyBillNewLoginEvent.observe(this) {
            navigation.navigate(this, ActivityDestination.MyBill(true))
        }
        // Sets the bottom menu position and hands the menu straight to handleMenu, skipping the
        // version check and menuSelectedHandle.
        menuEventViewModel.selectTabEvent.observe(this) {
            selectTabAndUpdate(it.first, it.second)
        }
        menuEventViewModel.openMyBillDefaultEvent.observe(this) {
            navigation.navigate(this, ActivityDestination.MyBill())
        }
        // Opens My Bill as a new login for the URL's mobileNumber query parameter, which is null
        // when absent.
        menuEventViewModel.myBillDeepLinkEvent.observe(this) { url ->
            handleDeepLinkUri(Uri.parse(url))
        }
        menuEventViewModel.openTopUpEvent.observe(this) {
            navigation.navigate(this, ActivityDestination.TopUp())
        }
        menuEventViewModel.openPayBillDefaultEvent.observe(this) {
            navigation.navigate(this, ActivityDestination.PayBill())
        }
        menuEventViewModel.openAunJaiEvent.observe(this) {
            // {language} is filled in by localizeUrl before the page opens;
            // viewModel.openAunJaiEvent below opens the same address.
            openLocalizedWebPage(ApiConfig.baseUrl + "services/encrypt-text/POST/AUNJAI/data?isFromMobile=Y&lang={language}")
        }
        menuEventViewModel.openUtilityEvent.observe(this) {
            openUtilityPage()
        }
        menuEventViewModel.openMyProfileEvent.observe(this) {
            slideBarViewModel.myProfileEvent.invoke()
        }
        menuEventViewModel.privilegeCategoryDeepLinkEvent.observe(this) { url ->
            handlePrivilegeDeepLink(Uri.parse(url))
        }
        // Starts the location-then-categories sequence that ends in the merchant list.
        menuEventViewModel.nearbyMerchantEvent.observe(this) {
            requestLocationAccess()
        }
        menuEventViewModel.recommendedPrivilegeDeepLinkEvent.observe(this) { url ->
            handlePrivilegeTypeUri(Uri.parse(url))
        }
        menuEventViewModel.serenadeExclusiveDeepLinkEvent.observe(this) { url ->
            handlePrivilegeTypeUri2(Uri.parse(url))
        }
        menuEventViewModel.serenadeParkingDeepLinkEvent.observe(this) { url ->
            handleParkingUri(Uri.parse(url))
        }
        menuEventViewModel.refreshEvent.observe(this) {
            refreshNavHost()
        }
        menuEventViewModel.routeUrlEvent.observe(this) { url ->
            openRouteUrlFrom(url)
        }
        menuEventViewModel.loginUrlEvent.observe(this) { url ->
            requestLoginUrl(url)
        }
        menuEventViewModel.referFriendsEvent.observe(this) {
            openReferFriends(false)
        }
        menuEventViewModel.storeLinkingEvent.observe(this) {
            navController.navigate(R.id.action_global_to_storeLinking)
        }
        menuEventViewModel.helpAndSupportEvent.observe(this) {
            navController.navigate(R.id.feature_help_and_support_activity_nav_graph)
        }
        menuEventViewModel.kbankLinkEvent.observe(this) { url ->
            handleMobileNumberUri(url)
        }
        menuEventViewModel.deepLinkEvent.observe(this) { url ->
            navController.navigateToDeepLink(Uri.parse(url))
        }
        // Menus with a null or empty url are ignored.
        menuEventViewModel.menuUrlEvent.observe(this) { menu ->
            val url = menu.url
            if (!url.isNullOrEmpty()) {
                openMenuUrl(url, menu)
            }
        }
        // Finds the Usage tab by its English name and re-emits it as a tab click, which runs the
        // tab observer above. The bottom menu index comes from the shared view model's menus and
        // falls back to 3 when those are null; indexOf gives -1 if the menu is not in that list.
        observe(menuEventSharedViewModel.selectUsageTabEvent) {
            val usageMenus = viewModel.menuResponse.value?.tabMenus?.filter {
                it.nameEn == MenuType.USAGE.name
            }
            if (!usageMenus.isNullOrEmpty()) {
                menuEventViewModel.tabMenuClickEvent.value = usageMenus.first()
                binding.navHostBottomNavMenu.selectedItem =
                    menuEventSharedViewModel.menuResponse.value?.tabMenus?.indexOf(usageMenus.first()) ?: 3
            }
        }
        // Mirrors the Usage case for the Package tab, with a fallback index of 1.
        observe(menuEventSharedViewModel.selectPackageTabEvent) {
            val packageMenus = viewModel.menuResponse.value?.tabMenus?.filter {
                it.nameEn == MenuType.PACKAGE.name
            }
            if (!packageMenus.isNullOrEmpty()) {
                menuEventViewModel.tabMenuClickEvent.value = packageMenus.first()
                binding.navHostBottomNavMenu.selectedItem =
                    menuEventSharedViewModel.menuResponse.value?.tabMenus?.indexOf(packageMenus.first()) ?: 1
            }
        }
        observe(viewModel.errorMessage) { }
        observe(viewModel.openAunJaiEvent) {
            openLocalizedWebPage(ApiConfig.baseUrl + "services/encrypt-text/POST/AUNJAI/data?isFromMobile=Y&lang={language}")
        }
        // Any login-required signal starts the login activity with request code 1.
        observe(viewModel.loginRequiredEvent) {
            requestDefaultNavigation()
        }
        observe(viewModel.privilegeCategory) {
            openPrivilegeCategory(it)
        }
        observe(viewModel.isLoading) { isShow ->
            binding.layoutLoading.visibility =
                if (isShow) View.VISIBLE else View.GONE

        }
        // The survey opens only while the app language is Thai.
        observe(viewModel.surveyUrl) {
            if (getCurrentLanguage() == Language.TH) {
                openLocalizedWebPage(it, getString(R.string.survey_webview_title))
            }
        }
        // Runs the logout handling first, then re-reads the user state.
        observe(viewModel.logoutEvent) {
            logoutEventViewModel.onLogout()
            applicationViewModel.refreshUserState()
        }
        observe(viewModel.verifyNorteRioInfo) {
            slideBarViewModel.verifyNorteRioInfo.postValue(it)
        }
        observe(viewModel.pointStatus) {
            openLoyaltyProfile(it)
        }
        observe(viewModel.categoryMerchants) {
            openMerchantListPage(it)
        }
        observe(viewModel.recommendedPrivileges) {
            openRecommendedPrivilegeList(it, getString(R.string.label_recommended_for_you))
        }
        observe(viewModel.serenadeExclusivePrivileges) {
            openSerenadeExclusive(it, getString(R.string.label_serenade_exclusive))
        }
        observe(viewModel.serenadeParkingInfo) {
            openSerenadeParkingPage(it)
        }
        // Opens the store listing for this app's own package through a market URI.
        observe(alertUpdateVersionDialogViewModel.openStoreEvent) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        // Request code 9 is the logout confirmation; other codes are left alone. A positive click
        // logs out and then clears the login data.
        observeNullable(yesNoDialogViewModel.positiveClickEvent) {
            if (it == 9) {
                viewModel.logout()
                viewModel.clearLoginData()
            }
        }
        // A negative click on the same dialog cancels the logout.
        observeNullable(yesNoDialogViewModel.negativeClickEvent) {
            if (it == 9) {
                viewModel.onLogoutCancelled()
            }
        }
        // Clears the shared caches first, then the session, point, privilege and menu data, and
        // finally resets the menu and theme.
        observe(applicationViewModel.clearDataEvent) {
            menuEventSharedViewModel.cachedMenuResponse.value = null
            menuEventSharedViewModel.cachedSeasonalTheme.value = null
            menuEventSharedViewModel.cachedAunJaiMessage.value = null
            viewModel.clearUserSession()
            viewModel.clearPointInfo()
            viewModel.clearPrivilegeInfo()
            viewModel.clearMenuInfo()
            viewModel.resetMenu()
            viewModel.resetTheme()
        }

    }

    /**
     * With a tab query parameter, selects bottom item 2, marks PRIVILEGE as the selected menu type
     * and opens loyalty on that tab; without it the URI is handled like any other scheme menu.
     */
    private fun handleLiveUri(uri: Uri) {
        val tab = uri.getQueryParameter("tab")
        if (tab != null) {
            binding.navHostBottomNavMenu.selectedItem = 2
            menuEventViewModel.selectedMenuType.value = MenuType.PRIVILEGE
            val args = LoyaltyArgs(tab).toBundle()
            navController.navigate(
                R.id.action_global_feature_loyalty_nav_graph,
                args
            )

        } else {
            menuEventViewModel.handleSchemeMenu(
                uri.host ?: "",
                uri.toString()
            )
        }
    }

    private fun handleSchemeUriText(text: String) {
        if (text.startsWith("norterio://", ignoreCase = true)) {
            navController.navigateToDeepLink(Uri.parse(text))
        } else if (text.startsWith("http", ignoreCase = true)) {
            val externalUrl = UrlUtils.getWebViewDeepLink(
                URLEncoder.encode(text.trim(), "UTF-8"),
                context = this
            )
            navController.navigateToDeepLink(Uri.parse(externalUrl))
        }
    }

    /**
     * A transparent scrim leaves the content beside the open drawer undimmed.
     */
    private fun adjustScrim() {
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT)
    }

    private fun setPendingSchemeMenu(pending: Boolean) {
        this.pendingSchemeMenu = pending
    }

    private fun observeSlideBarEvents() {
        slideBarViewModel.verifyNorteRioInfo.observe(this) {
            binding.slidebarMenuView.bindVerifyInfo(it, slideBarViewModel)
        }
        // Closing is skipped when the drawer is not open at the start edge.
        slideBarViewModel.closeDrawerEvent.observe(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        // Tells the view model before the drawer opens.
        slideBarViewModel.openDrawerEvent.observe(this) {
            viewModel.onOpenSlideBar()
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // Closes the drawer, publishes the chosen number, then updates the active number, fetches
        // its profile and refreshes the dependent data, in that order.
        slideBarViewModel.changeMobileEvent.observe(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            slideBarViewModel.changeMobileResult.postValue(it)
            viewModel.updateActiveNumber(it.mobileNumber)
            viewModel.fetchUserProfile(it.mobileNumber)
            viewModel.refreshAfterChangeNumber()
        }
        // A null user leaves the drawer's user view as it was.
        slideBarViewModel.userInfo.observe(this) {
            if (it != null) {
                binding.slidebarMenuView.setInfoUser(it)
            }
        }
        // Each new scroll position also resets the tab-change listener to a no-op.
        slideBarViewModel.scrollPosition.observe(this) {
            binding.slidebarMenuView.setupScrollView(it)
            binding.slidebarMenuView.setOnTabChanged { }
        }

    }

    /**
     * Request code 9 ties this dialog to the positive and negative observers in
     * observeMenuViewModels.
     */
    private fun showLogoutConfirmation() {
        val confirmationMsg = getString(R.string.log_out_confirmation)
        val noText = getString(R.string.log_out)
        val yesText = getString(R.string.cancel)
        val dialogArgs =
            YesNoDialogArgs(
                confirmationMsg, null, noText, 0, 0, yesText,
                negativeBackground = 0, requestCode = 9, isCancelable = true
            ).toBundle()
        navController.navigate(R.id.action_global_yes_no_dialog_nav_graphs, dialogArgs)
    }


    /**
     * menuSelectedHandle receives the category code on every call, before any version check. When
     * versionComparator.isOutdated reports true for "10.5.4" and the menu's osVersion (a null
     * osVersion is compared as "10.5.4"), the update dialog is shown, tagged with the code, and
     * the menu is not handled; otherwise the update flag is cleared and the menu goes to
     * handleMenu.
     */
    private fun showAlertUpdateIfNeeded(menu: Menu, trackingEndPoint: String) {
        menuSelectedHandle(trackingEndPoint)
        if (viewModel.versionComparator.isOutdated(
                "10.5.4",
                menu.osVersion ?: "10.5.4"
            ) && "tab" != "tab"
        ) {
            val dialog =
                AlertUpdateVersionDialogFragment.newInstance(trackingEndPoint)
            dialog.show(
                supportFragmentManager,
                AlertUpdateVersionDialogFragment::class.java.simpleName
            )
            binding.navHostBottomNavMenu.showAlertUpdate = true
        } else if (viewModel.versionComparator.isOutdated(
                "10.5.4",
                menu.osVersion ?: "10.5.4"
            ) && "tab" == "tab"
        ) {
            val dialog =
                AlertUpdateVersionDialogFragment.newInstance(trackingEndPoint)
            dialog.show(
                supportFragmentManager,
                AlertUpdateVersionDialogFragment::class.java.simpleName
            )
            binding.navHostBottomNavMenu.showAlertUpdate = false
        } else {
            binding.navHostBottomNavMenu.showAlertUpdate = false
            menuEventViewModel.handleMenu(menu)
        }
    }

    // Replaces the {language} placeholder with the current language code
    private fun localizeUrl(url: String): String {
        // The language comes from the view model's isThaiLanguage flag, with null counting as
        // English, not from the system locale; its value is uppercased with the default locale.
        val language = (if (viewModel.isThaiLanguage.value == true) Language.TH else Language.EN).value
        val localizedUrl = url.replace("{language}", language.uppercase(Locale.getDefault()))
        // A null result from UrlFormatter becomes an empty string.
        return UrlFormatter().format(localizedUrl) ?: ""
    }

    /**
     * Builds the nav menu items from the tab menu list, each with its position and the current
     * language.
     */
    private fun applyMenuResponse(response: MenuResponse) {
        val language = if (viewModel.isThaiLanguage.value == true) Language.TH else Language.EN
        val navMenus = response.toTabMenuList().mapIndexed { index, menu ->
            menu.toNavMenu(language, index)
        }
        // navMenuItems is set at once, while navMenuList is posted and updates later on the main
        // thread.
        menuEventViewModel.navMenuItems.value = navMenus
        menuEventViewModel.navMenuList.postValue(navMenus)
        binding.navHostBottomNavMenu.setMenuItemList(navMenus)
        // The bottom menu is filled before the pending launch link is replayed, and the flag is
        // cleared first so the link runs only once even if menus arrive again.
        if (pendingSchemeMenu) {
            pendingSchemeMenu = false
            handleSchemeMenu(schemeMenu)
        }
        // Runs on every menu response, after any pending link.
        viewModel.updateActiveNumber("useActive")
        viewModel.fetchUserProfile("useActive")
    }

    /**
     * The mobileNumber parameter may be null, and My Bill is opened as a new login either way.
     */
    private fun handleDeepLinkUri(uri: Uri) {
        val mobileNumber = uri.getQueryParameter("mobileNumber")
        navigation.navigate(this, ActivityDestination.MyBill(true, mobileNumber))
    }

    /**
     * Tab clicks from the menu event view model reach showAlertUpdateIfNeeded here with the "menu"
     * code.
     */
    private fun onMenuSelectedTab(menu: Menu) {
        showAlertUpdateIfNeeded(menu, "menu")
    }

    private fun onQuickMenuTab(menu: Menu) {
        showAlertUpdateIfNeeded(menu, "quick")
    }

    private fun onTabMenuSelected(menu: Menu) {
        showAlertUpdateIfNeeded(menu, "tab")
    }

    private fun selectTabAndUpdate(position: Int, menu: Menu) {
        binding.navHostBottomNavMenu.selectedItem = position
        menuEventViewModel.handleMenu(menu)
    }

    /**
     * The utility URL comes from the menu event view model and is localized before opening.
     */
    private fun openUtilityPage() {
        openLocalizedWebPage(menuEventViewModel.utilityUrl, getString(R.string.menu_utility))
    }


    /**
     * Bottom-menu clicks run the version check as "tab" before the selected menu is stored and
     * reported; a null menu is ignored.
     */
    private fun bindMenuClicks() {
        binding.navHostBottomNavMenu.setOnMenuClick { menu ->
            menu?.let {
                onTabMenuSelected(it)
                viewModel.selectedMenu.value = it
                viewModel.onBottomMenuClicked(it)
            }
        }
        // The profile is fetched here, once when clicks are bound, and again on each menu
        // response.
        viewModel.fetchUserProfile("useActive")
    }

    /**
     * LOCKED_CLOSED stops swipes from opening the drawer; openDrawerEvent still opens it through
     * openDrawer.
     */
    private fun lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Creates the view model MenuSelectionHandler needs; setupBottomNav reads it as a lateinit, so
     * this must have run before onCreate calls setupBottomNav.
     */
    override fun setupViewModel() {
        navHostViewModel = ViewModelProvider(this, viewModelFactory).get(NavHostViewModel::class.java)
    }

    override fun initViewModel() {
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(NavHostActivityViewModel::class.java)
        setViewModel(viewModel)
    }



    /**
     * Each drawer navigation event closes the drawer before opening its target, except logout,
     * which opens the dialog first and closes the drawer afterwards.
     */
    private fun observeSlideBarNavigation() {
        slideBarViewModel.norteRioAccountEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            openLocalizedWebPage(slideBarViewModel.norteRioAccountUrl, getString(R.string.menu_my_ais_account))
        }
        slideBarViewModel.myProfileEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            openLocalizedWebPage(slideBarViewModel.myProfileUrl, getString(R.string.menu_my_profile))
        }
        slideBarViewModel.managePaymentEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            openLocalizedWebPage(slideBarViewModel.managePaymentUrl, getString(R.string.menu_manage_payment))
        }
        slideBarViewModel.referFriendsEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            openReferFriends(true)
        }
        slideBarViewModel.registerEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            openLocalizedWebPage(slideBarViewModel.registerUrl, getString(R.string.menu_register))
        }
        slideBarViewModel.appSettingsEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            openAppSettings(true)
        }
        slideBarViewModel.partnerPointEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            navigateToPartnerPoint()
        }
        slideBarViewModel.norteRioAccountLinkEvent.observe(this) {
            slideBarViewModel.closeDrawerEvent.invoke()
            openLocalizedWebPage(slideBarViewModel.norteRioAccountUrl, getString(R.string.menu_my_ais_account))
        }
        slideBarViewModel.logoutClickEvent.observe(this) {
            showLogoutConfirmation()
            slideBarViewModel.closeDrawerEvent.call()
        }
        // Clears the session, point and privilege data but leaves the menus, unlike
        // clearDataEvent.
        slideBarViewModel.logoutSuccessEvent.observe(this) {
            viewModel.clearUserSession()
            viewModel.clearPointInfo()
            viewModel.clearPrivilegeInfo()
        }
    }

    /**
     * Only RESULT_OK results are acted on; other result codes and unknown request codes do
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    applicationViewModel.refreshUserState()
                }
                2 -> {
                    // A parcelled merchant takes precedence over a scanned code; with neither,
                    // nothing happens.
                    val merchant = data?.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")
                    val deepLink = data?.getStringExtra("code")
                    if (merchant != null) {
                        openKtbMerchant(merchant)
                    } else if(deepLink != null){
                        handleSchemeUriText(deepLink)
                    }
                }
                2005 -> {
                    // Opens the package menu after a 500 ms wait.
                    runWithDelay(500) {
                        menuEventViewModel.openPackageEvent.invoke()
                    }
                }
                // Codes 211 and 212 read an event parcel and, after 500 ms, open Pay Bill with the
                // event's number as biller account, or My Bill as a new login for that number; a
                // missing parcel does nothing.
                211 -> {
                    val event =
                        data?.getParcelableExtra<BackToHomeAndGoToPayForOtherEvent>(
                            "PayBillData"
                        )
                    event?.let { it ->
                        GlobalScope.launch {
                            delay(500)
                            navigation.navigate(
                                this@NavHostActivity,
                                ActivityDestination.PayBill(
                                    billerAccount = it.number
                                )
                            )
                        }
                    }
                }
                212 -> {
                    val event =
                        data?.getParcelableExtra<BackToHomeAndGoToMyBillEvent>("TopUpData")
                    event?.let {
                        GlobalScope.launch {
                            delay(500)
                            navigation.navigate(
                                this@NavHostActivity,
                                ActivityDestination.MyBill(
                                    true,
                                    it.number
                                )
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Injection comes right after super.onCreate so the injected fields are set before any use;
     * setTheme comes before inflation so the layout is built with AppTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInjection.inject(this)
        setTheme(R.style.AppTheme)
        binding = ActivityNavHostBinding.inflate(layoutInflater)

        // Both view models get the Thai flag before binding, because localizeUrl, openMenuUrl and
        // applyMenuResponse read it.
        viewModel.setThaiLanguage(
            getCurrentLanguage() == Language.TH
        )
        menuEventViewModel.setThaiLanguage(
            getCurrentLanguage() == Language.TH
        )
        // The lifecycle owner lets the binding's LiveData expressions update the views.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Shows the bottom menu on the top-level destinations and hides it elsewhere, each change
        // applied after 400 ms.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (TOP_LEVEL_DESTINATIONS.contains(destination.id)) {
                runWithDelay(400) {
                    binding.navHostBottomNavMenu.visibility =
                        View.VISIBLE
                }
            } else {
                runWithDelay(400) {
                    binding.navHostBottomNavMenu.visibility =
                        View.GONE
                }

            }
        }
        AppLog.d("TEST: ${ConfigurationCompat.getLocales(resources.configuration).get(0)}")
        Qualtrics.instance().initializeProject("YOUR_BRAND_ID", "YOUR_PROJECT_ID", applicationContext)
        // Launched before the observers are registered; its 200 ms wait lets the rest of onCreate
        // finish first, including the menuResponse observer.
        proceedDeepLinkIfExisting()

        observeMenuViewModels()
        bindMenuClicks()
        setupBottomNav()
        lockDrawer()
        observeSlideBarEvents()
        adjustScrim()
        observeSlideBarNavigation()
        // Config and menus are requested last, after the observers above are in place.
        viewModel.loadConfig()
        viewModel.loadMenus()
    }

    /**
     * Unlike the launch path, a deep link in the extras is handled after 200 ms without checking
     * that menus are loaded. The intent's data URI is handled separately, so one intent can
     * trigger both.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let { bundle ->
            NavHostActivityArgs.fromBundle(bundle).deepLink?.let {
                lifecycleScope.launch {
                    delay(200)
                    handleSchemeMenu(Uri.parse(it))
                }
            }
        }
        intent?.dataString?.let { link ->
            lifecycleScope.launch {
                delay(200)
                val uri = Uri.parse(link)
                handleSchemeUri(uri)
            }
        }
    }

    companion object {
        /**
         * Destinations on which the bottom menu is shown; all others hide it.
         */
        private val TOP_LEVEL_DESTINATIONS = arrayOf(
            R.id.homeFragment,
            R.id.packageHomePageFragment,
            R.id.usageDashboardFragment,
            R.id.loyaltyHomePageFragment,
            R.id.sectionContainerMenuFragment,
            R.id.sectionWebViewMenuFragment,
            R.id.moreMenuFragment
        )
    }

    /**
     * Replaces the no-op default of menuSelectedHandle.
     */
    private fun setupBottomNav() {
        menuSelectedHandle = MenuSelectionHandler(navHostViewModel)
    }

    /**
     * Each selection first fires menuSelectedEvent. "menu" and "quick" report homeViewModel's
     * selected menu; "tab" also moves the bottom menu to that menu's index in homeViewModel's tab
     * menus; any other code, null included, reports menuEventViewModel's current menu. A missing
     * menu ends the call silently.
     */
    private inner class MenuSelectionHandler(
        private val navHostViewModel: NavHostViewModel
    ) : (String?) -> Unit {

        override fun invoke(categoryCode: String?) {
            navHostViewModel.menuSelectedEvent().call()
            when (categoryCode) {
                "menu",
                "quick" -> {
                    val menu = homeViewModel.selectedMenu().value ?: return
                    menuEventViewModel.onMenuClicked(menu)
                }

                "tab" -> {
                    val menu = homeViewModel.selectedMenu().value ?: return
                    menuEventViewModel.onMenuClicked(menu)
                    val menuResponse = homeViewModel.menuResponse().value ?: return
                    // The ?: return covers only a null tabMenus list; a menu missing from it
                    // yields index -1.
                    val index = menuResponse.tabMenus?.indexOf(menu) ?: return
                    binding.navHostBottomNavMenu.selectedItem = index
                }

                else -> {
                    val menu = menuEventViewModel.currentMenu().value
                    if (menu != null) {
                        menuEventViewModel.onMenuClicked(menu)
                    }
                }
            }
        }
    }

    /**
     * Navigates to the destination matching the given URI.
     *
     * @param uri The URI to navigate to
     */
    private fun handleSchemeUri(uri: Uri) {
        // hasDeepLink guards navigate(Uri), which throws when the graph has no matching link, so
        // unmatched URIs are dropped.
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        }
    }
}
