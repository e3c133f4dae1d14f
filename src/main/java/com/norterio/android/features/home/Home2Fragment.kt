/*
 * Runs the home screen: it inflates the binding, builds a list adapter whose callbacks forward
 * taps to HomeViewModel, and observes LiveData from that view model and from activity-scoped
 * shared view models to update the header, the list, the floating bubble and the background, or to
 * navigate. In-app moves go through navController with destinations or deep links built by
 * UrlUtils. Screens that return a result are started through the injected Navigation, and their
 * results come back in onActivityResult under codes 1 and 7. Every observer, listener and helper
 * reads the lateinit binding, so none of them may run before onCreateView assigns it. Location
 * handling runs once per view in onViewCreated and picks either the HMS settings check or a plain
 * permission request.
 */
package com.norterio.android.features.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.SettingsClient
import com.norterio.android.features.home.ui.dialog.AlertUpdateVersionDialogFragment
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.home.model.CampaignType
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import com.zalvemex.android.library_header_view.LoginStatus
import norterio.AppLogger
import norterio.ApplicationViewModel
import norterio.AunJaiEventViewModel
import norterio.BaseFragment2
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.FragmentHome2Binding
import norterio.Home2FragmentArgs
import norterio.Home2FragmentDirections
import norterio.HomeAdapter
import norterio.HomeViewModel
import norterio.HostConfig
import norterio.LogoutEventViewModel
import norterio.MenuEventSharedViewModel
import norterio.MenuEventViewModel
import norterio.MerchantQrFragmentArgs
import norterio.Navigation
import norterio.NavigationTarget
import norterio.PermissionUtils
import norterio.PointStatusFragmentArgs
import norterio.R
import norterio.RedeemRequest
import norterio.RegisterPointEventViewModel
import norterio.SharedEventConsentViewModel
import norterio.SlideBarViewModel
import norterio.SubMenuDialogViewModel
import norterio.SwitchLanguageDialogArgs
import norterio.SwitchLanguageDialogSharedEventViewModel
import norterio.UrlUtils
import norterio.UrlVariableReplacer
import norterio.YesNoDialogFragmentArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.buildImageUrl
import norterio.getCurrentLanguage
import norterio.getDrawableCompat
import norterio.loadImage
import norterio.navigateSafe
import norterio.observeEvent
import norterio.setPageName
import norterio.setSeasonalImage
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject

/**
 * Its own HomeViewModel is created in initViewModel with the fragment as owner. The other view
 * models below are keyed to the activity and are shared with dialogs and other screens.
 */
class Home2Fragment : BaseFragment2<HomeViewModel>() {

    /**
     * Injected. Used for screens started with a request code (login 1, QR scanner 7) and for the
     * TopUp, PayBill and Package targets, all launched from the activity.
     */
    @Inject
    lateinit var navigation: Navigation

    private val args by navArgs<Home2FragmentArgs>()

    /**
     * Unlike the other shared view models, this one is built with applicationViewModelFactory. It
     * is lazy so that requireActivity is only called once the fragment is attached and the value
     * is first read.
     */
    private val applicationViewModel: ApplicationViewModel by lazy {
        createApplicationViewModel()
    }

    /**
     * Each of these activity-scoped view models is the same instance that dialogs and other
     * fragments of the activity get, and that is how their events and flags reach this screen.
     * Each is created on first access, so the fragment must already be attached.
     */
    private val switchLanguageViewModel: SwitchLanguageDialogSharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SwitchLanguageDialogSharedEventViewModel::class.java)
    }

    private val menuEventViewModel: MenuEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuEventViewModel::class.java)
    }

    private val menuEventSharedViewModel: MenuEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuEventSharedViewModel::class.java)
    }

    private val slideBarViewModel: SlideBarViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SlideBarViewModel::class.java)
    }

    private val aunJaiEventViewModel: AunJaiEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AunJaiEventViewModel::class.java)
    }

    private val subMenuDialogViewModel: SubMenuDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SubMenuDialogViewModel::class.java)
    }

    private val yesNoDialogViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }

    private val commonErrorDialogViewModel: CommonErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }

    private val sharedEventConsentViewModel: SharedEventConsentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedEventConsentViewModel::class.java)
    }

    private val registerPointEventViewModel: RegisterPointEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RegisterPointEventViewModel::class.java)
    }

    private val logoutEventViewModel: LogoutEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LogoutEventViewModel::class.java)
    }

    /**
     * Called by the listener from createScrollListener when the list stops at its bottom. The
     * default is empty, so it does nothing unless a caller assigns it.
     */
    var onRefreshCallback: () -> Unit = {}

    private val scrollListener by lazy { createScrollListener() }

    /**
     * Lazy, so the anonymous listener is built once. Its running scrolledDistance then lives in
     * that one object across every scroll callback.
     */
    private val headerScrollListener by lazy { createHeaderScrollListener() }

    companion object

    // Motion Layout Logic
    private var transitionActive = false
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHome2Binding

    /**
     * Links the header's own motion with the MotionLayout. When the header drives the layout
     * through setMotionProgress, transitionActive is already true, so the change that follows is
     * not copied back into the header, which would loop. Any other layout progress is mirrored to
     * the header.
     */
    private val motionListener = object : TransitionAdapter() {
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            if (!transitionActive) {
                binding.headerView.setMotionProgress(progress)
            }
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // The flag is cleared only here. Progress driven by the header therefore stops
            // mirroring until the layout settles on a state.
            transitionActive = false
        }
    }

    /**
     * The binding gets viewLifecycleOwner so its bound LiveData follow the view's lifetime.
     * currentLanguage is seeded from the context before the view model is bound. The adapter is
     * built before the header scroll listener is added, because that listener and the observers
     * read binding.adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHome2Binding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        val homeViewModel = viewModel
        homeViewModel.currentLanguage.value = context?.getCurrentLanguage()
        binding.viewModel = homeViewModel
        // Pull to refresh forces a refresh. The spinner is stopped later by the pointStatus,
        // pointStatusError or refreshCompleted observers, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.setForceRefresh(true)
            viewModel.refreshHome()
        }
        setupRecyclerView()
        binding.motionLayout.setTransitionListener(motionListener)
        // The header reports its own drag progress, which setMotionProgress pushes into the
        // MotionLayout.
        binding.headerView.setMotionListener { progress -> setMotionProgress(progress) }
        binding.recyclerView.addOnScrollListener(headerScrollListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The closed flag lives in an activity-scoped view model, so a bubble closed on an earlier
        // view stays hidden. In that case setupAunJaiView is skipped, and its show and hide
        // observers and close button are never wired for this view.
        if (menuEventSharedViewModel.isAunJaiClosed.value == true) {
            binding.aunJaiView.binding.layoutAunJai.visibility = View.GONE
        } else {
            setupAunJaiView()
        }
        // Home data and config start loading on every view creation, including a return from the
        // back stack.
        viewModel.loadHomeData()
        viewModel.loadConfig()
        // With HMS available, device settings are checked first and permission is asked only if
        // location is usable. Otherwise, if location is enabled, only fine location is requested,
        // and only when it is missing. With neither, a short toast is shown. The context?.let { }
        // == true form treats a detached fragment as false.
        if (context?.let { PermissionUtils.isHuaweiServicesAvailable(it) } == true) {
            requestLocationSettings()
        } else if (context?.let { PermissionUtils.isLocationEnabled(it) } == true) {
            if (context?.let { PermissionUtils.hasPermission(it, "android.permission.ACCESS_FINE_LOCATION") } != true) {
                requestFineLocationPermission()
            }
        } else {
            Toast.makeText(requireContext(), R.string.location_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so it also runs when dialogs or
        // started activities close.
        viewModel.homeTracker.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the view model first, whatever its code. After that, this fragment
        // acts only on RESULT_OK.
        viewModel.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 1 is the login flow started by openLoginFlow. Code 7 is the QR scanner
                // started from openQrScannerEvent.
                1 -> applicationViewModel.refreshUserState()
                7 -> {
                    // A merchant extra wins over a plain code. When both are missing, or the
                    // intent is null, nothing happens.
                    val merchant = data?.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")
                    val code = data?.getStringExtra("code")
                    if (merchant != null) {
                        openMerchantQr(merchant)
                    } else if (code != null) {
                        openScannedCode(code)
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        // Owned by the fragment, so it is not shared with the activity's other screens and is
        // cleared with this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun setupObservers() {
        // Registration order: navigation observers, then callbacks, home data, slide bar, dialog
        // and menu observers. All of them use viewLifecycleOwner, so they are removed when the
        // view is destroyed.
        super.setupObservers()
        observeNavigationEvents()
        setupCallbacks()
        observeHomeData()
        observeSlideBarEvents()
        observeDialogEvents()
        observeMenuEvents()
    }

    override fun reloadData() {
        // Reloads home content and also refreshes the activity-scoped user state that other
        // screens observe.
        viewModel.reloadHome()
        applicationViewModel.refreshUserState()
    }

    private fun createApplicationViewModel(): ApplicationViewModel {
        return ViewModelProvider(requireActivity(), applicationViewModelFactory).get(ApplicationViewModel::class.java)
    }

    private fun observeNavigationEvents() {
        // A switch-profile request opens login with the target's default. The initial-login event
        // passes the initial-login deep link. Both use request code 1.
        viewModel.openSwitchProfileEvent.observe(viewLifecycleOwner) { openLoginFlow(false) }
        viewModel.openInitialLoginEvent.observe(viewLifecycleOwner) { openLoginFlow(true) }
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        viewModel.openNotificationEvent.observe(viewLifecycleOwner) {
            navController.navigate(Home2FragmentDirections.actionHome2ToNotification())
        }
        viewModel.openSettingEvent.observe(viewLifecycleOwner) {
            navController.navigate(Home2FragmentDirections.actionHome2ToSetting())
        }
        viewModel.openSubMenuEvent.observe(viewLifecycleOwner) { menu ->
            navController.navigate(Home2FragmentDirections.actionHome2ToSubMenu(menu))
        }
        // The selection is recorded in the home view model first. Then the activity-scoped menu
        // view model handles the click.
        viewModel.menuSelectedEvent.observe(viewLifecycleOwner) { menu ->
            viewModel.setSelectedMenu(menu)
            menuEventViewModel.onMenuClick(menu)
        }
        // Opening and closing the drawer are only relayed through the shared slide bar view model.
        // The drawer itself is not touched here.
        viewModel.openSlideBarEvent.observe(viewLifecycleOwner) { slideBarViewModel.openDrawerEvent.call() }
        viewModel.closeSlideBarEvent.observe(viewLifecycleOwner) { slideBarViewModel.closeDrawerEvent.call() }
        viewModel.openSwitchLanguageEvent.observe(viewLifecycleOwner) {
            val language = requireContext().getCurrentLanguage()
            // The dialog gets the language in effect right now as its argument.
            navController.navigate(R.id.switchLanguageDialog, SwitchLanguageDialogArgs(language).toBundle())
        }
        switchLanguageViewModel.languageChangedEvent.observe(viewLifecycleOwner) { language ->
            navController.popBackStack()
            changeLanguage(language)
        }
        viewModel.unreadNotificationCount.observe(viewLifecycleOwner) { count ->
            binding.headerView.unreadNotificationCount = count
        }
        viewModel.openQrScannerEvent.observe(viewLifecycleOwner) {
            // Opened with isScanOnly false and request code 7. Its merchant or code result is read
            // in onActivityResult.
            val target = NavigationTarget.QrScanner(isScanOnly = false)
            navigation.navigateForResult(requireActivity(), this, 7, target)
        }
        viewModel.openPointStatusEvent.observe(viewLifecycleOwner) { response -> openPointStatus(response) }
        viewModel.openRegisterPointEvent.observe(viewLifecycleOwner) {
            navController.navigateSafe("norterio://RegisterPoint".toUri())
        }
        viewModel.openWebViewEvent.observe(viewLifecycleOwner) { detail ->
            val url = detail.url
            if (url != null) {
                if (url.startsWith("norterio://")) {
                    navController.navigateSafe(url.toUri())
                } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    openWebPage("http://$url", detail.title)
                } else {
                    openWebPage(url, detail.title)
                }
            }
        }
        viewModel.openInAppWebViewEvent.observe(viewLifecycleOwner) { detail ->
            val url = detail.url
            if (url != null) {
                // Unlike openWebViewEvent, the URL is used as given, with no scheme added and no
                // norterio check.
                openWebPage(url, detail.title)
            }
        }
        viewModel.openExternalBrowserEvent.observe(viewLifecycleOwner) { url ->
            val concatURL = if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url
            openExternalBrowser(concatURL)
        }
        viewModel.showMenuDialogEvent.observe(viewLifecycleOwner) { detail ->
            showYesNoDialog(
                detail.title ?: "",
                detail.description ?: "",
                detail.firstButtonName ?: "",
                detail.secondButtonName ?: ""
            )
        }
        viewModel.openTopUpEvent.observe(viewLifecycleOwner) {
            // These three targets are launched through Navigation without a result code, so
            // nothing comes back to onActivityResult.
            navigation.navigate(requireActivity(), NavigationTarget.TopUp())
        }
        viewModel.openPayBillEvent.observe(viewLifecycleOwner) {
            navigation.navigate(requireActivity(), NavigationTarget.PayBill())
        }
        viewModel.openPackageEvent.observe(viewLifecycleOwner) {
            navigation.navigate(requireActivity(), NavigationTarget.Package())
        }
        viewModel.openThaiWebViewEvent.observe(viewLifecycleOwner) { url ->
            if (viewModel.currentLanguage.value == Language.TH) {
                openWebPage(url, getString(R.string.title_web_view))
            }
        }
        viewModel.openPrivacyConsentEvent.observe(viewLifecycleOwner) { url -> openPrivacyConsent(url) }
        registerPointEventViewModel.registerCompletedEvent.observe(viewLifecycleOwner) {
            viewModel.onRegisterPointCompleted()
        }
        subMenuDialogViewModel.menuClickEvent.observe(viewLifecycleOwner) { menu ->
            viewModel.setSelectedMenu(menu)
            menuEventViewModel.selectedMenu.value = menu
            if (viewModel.versionChecker.isOutdated("10.5.4", menu.osVersion ?: "10.5.4")) {
                AlertUpdateVersionDialogFragment()
                    .show(requireActivity().supportFragmentManager, AlertUpdateVersionDialogFragment::class.java.simpleName)
            } else {
                menuEventViewModel.onMenuClick(menu)
            }
        }
    }

    fun setupCallbacks() {
        // Each login status change resets the header page name and re-reads the language. Only
        // SIGNED_IN calls onSignedIn, which needs an attached context.
        viewModel.loginStatus.observe(viewLifecycleOwner) { status ->
            binding.headerView.setPageName("Home")
            viewModel.currentLanguage.value = context?.getCurrentLanguage()
            if (status == LoginStatus.SIGNED_IN) {
                viewModel.onSignedIn(requireContext())
            }
        }
        viewModel.headerData.observe(viewLifecycleOwner) { data ->
            AppLogger.d("USER_INFO: $data")
            // Header data also sends the user info to the slide bar. postValue delivers it later
            // on the main thread, not right away.
            binding.headerView.headerData = data
            // The seasonal image is applied again from the shared theme each time header data
            // arrives. The path is null if no theme has been received yet.
            binding.headerView.setSeasonalImage(menuEventSharedViewModel.seasonalTheme.value?.imagePath)
            binding.headerView.setPageName("Home")
            slideBarViewModel.userInfo.postValue(data.userInfo)
        }
        viewModel.pointStatus.observe(viewLifecycleOwner) { response ->
            AppLogger.d("POINT_STATUS: $response")
            binding.headerView.pointStatus = response
            // Both a point status result and its error stop the pull-to-refresh spinner, so a
            // failed refresh does not leave it spinning.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.pointStatusError.observe(viewLifecycleOwner) { response ->
            AppLogger.e("POINT_STATUS: $response")
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.showLoading.observe(viewLifecycleOwner) { show ->
            binding.layoutLoading.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.currentAddress.observe(viewLifecycleOwner) { address ->
            if (!viewModel.isHomeCountry(address.countryCode)) {
                viewModel.loadRoamCountryIso(address.countryCode)
            }
            if (viewModel.shouldLoadDefaultRoaming(address.countryCode)) {
                viewModel.loadDefaultRoaming()
            }
        }
        viewModel.roamCountryIso.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                viewModel.loadRoamingStatus()
                viewModel.loadRoamingPackages()
            }
        }
        viewModel.roamingStatus.observe(viewLifecycleOwner) { response ->
            if (response != null && viewModel.roamingPackages.value != null) {
                // The roaming card needs both results. If the packages arrive after the status,
                // the packages observer below shows the card.
                viewModel.showRoamingCard()
            }
        }
        viewModel.roamingPackages.observe(viewLifecycleOwner) { response ->
            if (response != null && viewModel.roamingStatus.value != null) {
                viewModel.showRoamingCard()
            }
        }
        viewModel.openAunJaiEvent.observe(viewLifecycleOwner) {
            // The URL keeps its {language} placeholder. openWebPage fills it in through
            // localizeUrl.
            openWebPage(HostConfig.getBaseUrl() + "services/encrypt-text/POST/AUNJAI/data?isFromMobile=Y&lang={language}")
        }
        applicationViewModel.reloadHomeEvent.observe(viewLifecycleOwner) {
            // A reload request from the application view model reloads only the home data, not the
            // user state.
            viewModel.loadHomeData()
        }
        // A logout raised anywhere in the activity is passed to the view model's onLogout.
        observeEvent(logoutEventViewModel.logoutEvent) {
            viewModel.onLogout()
        }
    }

    private fun observeHomeData() {
        viewModel.homeDataList.observe(viewLifecycleOwner) { homeDataList ->
            if (homeDataList != null) {
                binding.adapter?.setHomeDataList(homeDataList)
            }
        }
        viewModel.campaignList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                viewModel.refreshHomeList()
            }
        }
        viewModel.noticeList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                viewModel.refreshHomeList()
            }
        }
        viewModel.promotionList.observe(viewLifecycleOwner) { list ->
            binding.adapter?.setPromotionList(list)
        }
        viewModel.attentionCardChanged.observe(viewLifecycleOwner) {
            // Only the attention card's row is redrawn, found by its type in the current list. For
            // example, with the card at position 3 only item 3 rebinds. If the list is null or has
            // no such card, nothing is notified.
            val attentionCard = viewModel.homeDataList.value?.firstOrNull { item -> item is HomeDataType.AttentionCard }
            val index = if (attentionCard != null) viewModel.homeDataList.value?.indexOf(attentionCard) else null
            if (index != null) {
                binding.adapter?.notifyItemChanged(index)
            }
        }
        viewModel.refreshCompleted.observe(viewLifecycleOwner) {
            // The spinner stops and the adapter resets its items before the view model is told the
            // refresh finished.
            binding.swipeRefreshLayout.isRefreshing = false
            binding.adapter?.resetItems()
            viewModel.onRefreshCompleted()
        }
        viewModel.verifyNorteRioInfo.observe(viewLifecycleOwner) { info ->
            slideBarViewModel.verifyNorteRioInfo.postValue(info)
        }
    }

    private fun observeSlideBarEvents() {
        slideBarViewModel.changeMobileEvent.observe(viewLifecycleOwner) { response ->
            val mobileNumber = response.mobileNumber
            // Both the number and nType must be non-null, or the change is ignored. After a change
            // the home is refreshed.
            if (mobileNumber != null) {
                val nType = response.nType
                if (nType != null) {
                    viewModel.changeMobile(mobileNumber, nType)
                    viewModel.refreshHome()
                }
            }
        }
        slideBarViewModel.profileUpdatedEvent.observe(viewLifecycleOwner) {
            viewModel.reloadProfile()
        }
    }

    private fun observeDialogEvents() {
        yesNoDialogViewModel.positiveClickEvent.observe(viewLifecycleOwner) { requestCode ->
            navController.popBackStack()
            if (requestCode == 1) {
                AppLogger.e("ACTION_LINK: ${viewModel.pendingAction}")
                viewModel.onCampaignClick(
                    CampaignType.LINK_EXTERNAL,
                    viewModel.pendingAction?.actionLink?.url,
                    viewModel.pendingAction,
                    null
                )
            } else if (requestCode == 2356) {
                requestFineLocationPermission()
            }
        }
        yesNoDialogViewModel.negativeClickEvent.observe(viewLifecycleOwner) {
            navController.popBackStack()
        }
        observeEvent(sharedEventConsentViewModel.consentResult) { result ->
            if (result == "101") {
                viewModel.onConsentAccepted()
            }
        }
    }

    private fun observeMenuEvents() {
        observeEvent(menuEventSharedViewModel.menuResponse) { response ->
            viewModel.setMenuResponse(response)
            menuEventViewModel.setMenuResponse(response)
        }
        menuEventSharedViewModel.seasonalTheme.observe(viewLifecycleOwner) { response ->
            binding.headerView.setSeasonalImage(response.imagePath)
            // With enableLottie true (null counts as false), the animation loads from its URL and
            // falls back to the bundled home_background if that fails. Otherwise, a non-empty
            // background path loads a static image, with a default drawable as placeholder. If
            // neither holds, the background stays as it was.
            if (response.enableLottie == true) {
                binding.backgroundHomeLottie.setAnimationFromUrl(response.lottieDataSource)
                binding.backgroundHomeLottie.setFailureListener {
                    binding.backgroundHomeLottie.setAnimation(R.raw.home_background)
                }
                binding.backgroundHomeLottie.playAnimation()
            } else if (!response.imgBGPath.isNullOrEmpty()) {
                binding.backgroundHomeLottie.loadImage(
                    buildImageUrl(response.imgBGPath),
                    0f,
                    getDrawableCompat(binding.root.context, R.drawable.bg_home_default)
                )
            }
        }
        menuEventSharedViewModel.aunJaiMessage.observe(viewLifecycleOwner) { response ->
            binding.headerView.setPageName("Home")
            if (menuEventSharedViewModel.isAunJaiClosed.value == true) {
                binding.aunJaiView.binding.layoutAunJai.visibility = View.GONE
            } else {
                binding.aunJaiView.binding.layoutAunJai.visibility = View.VISIBLE
            }
            // The bubble shows the message of the current language, but only if another language has one too.
            when (requireActivity().getCurrentLanguage()) {
                // Checked in order, and any match hides the message: the EN text is empty, which
                // also sets isAunJaiMessageEmpty so later calls hide it too; the message was
                // dismissed by scrolling; an earlier call marked it empty; no other language has
                // text. If none match, the EN text is shown.
                Language.EN -> {
                    val home = response.home
                    if (home?.messageEN.isNullOrEmpty()) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                        menuEventSharedViewModel.isAunJaiMessageEmpty.value = true
                    } else if (menuEventSharedViewModel.isAunJaiMessageDismissed.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (menuEventSharedViewModel.isAunJaiMessageEmpty.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (home?.messageTH.isNullOrEmpty() && home?.messageMM.isNullOrEmpty() &&
                        home?.messageKM.isNullOrEmpty()
                    ) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.VISIBLE
                        binding.aunJaiView.setMessage(response.home?.messageEN)
                    }
                }
                // Same order as the EN branch, checking messageTH first and the other three for
                // the last test.
                Language.TH -> {
                    val home = response.home
                    if (home?.messageTH.isNullOrEmpty()) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                        menuEventSharedViewModel.isAunJaiMessageEmpty.value = true
                    } else if (menuEventSharedViewModel.isAunJaiMessageDismissed.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (menuEventSharedViewModel.isAunJaiMessageEmpty.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (home?.messageEN.isNullOrEmpty() && home?.messageMM.isNullOrEmpty() &&
                        home?.messageKM.isNullOrEmpty()
                    ) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.VISIBLE
                        binding.aunJaiView.setMessage(response.home?.messageTH)
                    }
                }
                // The MY language reads the messageMM field and tests EN, TH and KM for the last
                // check.
                Language.MY -> {
                    val home = response.home
                    if (home?.messageMM.isNullOrEmpty()) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                        menuEventSharedViewModel.isAunJaiMessageEmpty.value = true
                    } else if (menuEventSharedViewModel.isAunJaiMessageDismissed.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (menuEventSharedViewModel.isAunJaiMessageEmpty.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (home?.messageEN.isNullOrEmpty() && home?.messageTH.isNullOrEmpty() &&
                        home?.messageKM.isNullOrEmpty()
                    ) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.VISIBLE
                        binding.aunJaiView.setMessage(response.home?.messageMM)
                    }
                }
                // Same order again, with messageKM as its own text and EN, TH and MM for the last
                // check.
                Language.KM -> {
                    val home = response.home
                    if (home?.messageKM.isNullOrEmpty()) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                        menuEventSharedViewModel.isAunJaiMessageEmpty.value = true
                    } else if (menuEventSharedViewModel.isAunJaiMessageDismissed.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (menuEventSharedViewModel.isAunJaiMessageEmpty.value == true) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else if (home?.messageEN.isNullOrEmpty() && home?.messageTH.isNullOrEmpty() &&
                        home?.messageMM.isNullOrEmpty()
                    ) {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
                    } else {
                        binding.aunJaiView.binding.layoutMessage.visibility = View.VISIBLE
                        binding.aunJaiView.setMessage(response.home?.messageKM)
                    }
                }
                else -> {
                }
            }
        }
        menuEventSharedViewModel.configLink.observe(viewLifecycleOwner) { response ->
            viewModel.configLink.value = response
        }
    }

    private fun requestFineLocationPermission() {
        // Asks for fine location only, under request code 1521.
        requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 1521)
    }

    private fun requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Asks for fine and coarse location together under code 1522, and only when both are
            // missing. If either is already granted, nothing is requested.
            if (context?.let { !PermissionUtils.hasPermission(it, "android.permission.ACCESS_FINE_LOCATION") } == true &&
                context?.let { !PermissionUtils.hasPermission(it, "android.permission.ACCESS_COARSE_LOCATION") } == true
            ) {
                requestPermissions(
                    arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                    1522
                )
            }
        } else {
            if (context?.let { !PermissionUtils.hasPermission(it, "android.permission.ACCESS_FINE_LOCATION") } == true &&
                context?.let { !PermissionUtils.hasPermission(it, "android.permission.ACCESS_COARSE_LOCATION") } == true
            ) {
                requestPermissions(
                    arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                    1522
                )
            }
        }
    }

    /**
     * Checks device settings through the HMS client with a default LocationRequest. Both callbacks
     * can arrive after the view is gone, so each returns early when view is null, before
     * requireContext could throw. A usable location leads to the permission request. An unusable
     * location or a failed check shows the same toast.
     */
    private fun requestLocationSettings() {
        // Call check location settings method
        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val builder = LocationSettingsRequest.Builder()
        // Set the type of the location information returned
        builder.addLocationRequest(LocationRequest())
        // Check device settings before requesting location updates.
        val locationSettingsRequest = builder.build()
        // Send the request to check the location device settings.
        val task = client.checkLocationSettings(locationSettingsRequest)
        // Determine whether the device location function meets the requirements.
        task.addOnSuccessListener { locationSettingsResponse ->
            if (view == null) return@addOnSuccessListener
            if (locationSettingsResponse.locationSettingsStates.isLocationUsable) {
                requestLocationPermission()
            } else {
                Toast.makeText(requireContext(), R.string.location_unavailable, Toast.LENGTH_SHORT).show()
            }
        }.addOnFailureListener {
            if (view == null) return@addOnFailureListener
            Toast.makeText(requireContext(), R.string.location_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupRecyclerView() {
        binding.layoutManager = LinearLayoutManager(context)

        // Language, tracker and login flag are read once here, so the adapter keeps the values
        // from view creation. isLoggedIn is false while its LiveData has no value yet.
        val language = viewModel.appLanguage
        val homeTracker = viewModel.homeTracker
        val isLoggedIn = viewModel.isLoggedIn.value ?: false
        // The lambdas are positional, so their order must match HomeAdapter's constructor. Most
        // forward to onCampaignClick, either with a fixed CampaignType or with the type the
        // adapter passes in.
        val homeAdapter =
            HomeAdapter(
                language,
                { menu -> viewModel.onMenuClick(menu) },
                { _, type, link, title -> viewModel.onCampaignClick(type, link, null, null, title) },
                { link -> viewModel.onCampaignClick(CampaignType.LINK_EXTERNAL, link, null, null) },
                { link -> viewModel.onCampaignClick(CampaignType.LINK_EXTERNAL_APP, link, null, null) },
                { position -> viewModel.onQuickMenuClick(position) },
                { _, action, title -> openUrlOrRedirect(action.actionLink?.url, title) },
                { _, action, title -> openUrlOrRedirect(action.actionLink?.url, title) },
                { _, type, link, action, dialogDetail ->
                    viewModel.onCampaignClick(type, link, action, dialogDetail)
                },
                { _, type, link, action, dialogDetail ->
                    viewModel.onCampaignClick(
                        type,
                        link,
                        action,
                        dialogDetail,
                        getString(R.string.promotion_dialog_title)
                    )
                },
                { type, link, title -> viewModel.onCampaignClick(type, link, null, null, title) },
                { _, type, link, action, dialogDetail, title ->
                    viewModel.onCampaignClick(type, link, action, dialogDetail, title)
                },
                { position, _, _, _, _ -> viewModel.onDialogActionClick(position) },
                { _, link -> viewModel.onCampaignClick(CampaignType.LINK_EXTERNAL, link, null, null) },
                { userType ->
                    when (userType) {
                        // PRE_PAID opens the prepaid balance. Every other user type opens the
                        // postpaid balance.
                        UserType.PRE_PAID -> {
                            viewModel.openPrePaidBalance()
                        }
                        else -> {
                            viewModel.openPostPaidBalance()
                        }
                    }
                },
                { _, type, link, title -> viewModel.onCampaignClick(type, link, null, null, title) },
                { viewModel.openPostPaidBalance() },
                { viewModel.openPrePaidBalance() },
                { menuEventSharedViewModel.openMenuEvent.call() },
                {
                    // With a known country code, the roaming URL for the loaded country id is
                    // used; that id is null if no ISO has arrived. Otherwise the default roaming
                    // URL is used. Either way the URL is localized, wrapped as a web view deep
                    // link titled with root_menu_availability, and opened in-app.
                    val countryCode = viewModel.currentAddress.value?.countryCode
                    if (!countryCode.isNullOrEmpty()) {
                        val currentCountryId = viewModel.roamCountryIso.value?.countryId?.toString()
                        val url = localizeUrl(viewModel.getRoamingUrl(currentCountryId))
                        val roamingUrlWithParam =
                            UrlUtils.createWebViewDeepLink(url, getString(R.string.root_menu_availability))
                        navController.navigateSafe(roamingUrlWithParam.toUri())
                    } else {
                        val url = localizeUrl(viewModel.getDefaultRoamingUrl())
                        val roamingUrlWithParam =
                            UrlUtils.createWebViewDeepLink(url, getString(R.string.root_menu_availability))
                        navController.navigateSafe(roamingUrlWithParam.toUri())
                    }
                },
                {
                    // A foreign country code reloads its roaming ISO. The home country, a missing
                    // address or code, or disabled location all fall back to the default roaming
                    // data.
                    if (context?.let { PermissionUtils.isLocationEnabled(it) } == true) {
                        viewModel.currentAddress.value?.countryCode?.let { iso ->
                            if (!viewModel.isHomeCountry(iso)) {
                                AppLogger.d("CountryISO: $iso")
                                viewModel.loadRoamCountryIso(iso)
                            } else {
                                viewModel.loadDefaultRoaming()
                            }
                        } ?: viewModel.loadDefaultRoaming()
                    } else {
                        viewModel.loadDefaultRoaming()
                    }
                },
                {
                    // Profile and usage are reloaded together for this callback.
                    viewModel.reloadProfile()
                    viewModel.refreshUsage()
                },
                {
                    val deepLink = UrlUtils.createDefaultDeepLink(true)
                    navController.navigateSafe(deepLink.toUri())
                },
                {},
                homeTracker,
                isLoggedIn
            )
        // Until this assignment the observers skip the adapter through their safe calls on
        // binding.adapter.
        binding.adapter = homeAdapter
    }

    private fun setupAunJaiView() {
        // The inner message is hidden until a message has arrived. The aunJaiMessage observer
        // decides later whether to show it.
        if (menuEventSharedViewModel.aunJaiMessage.value == null) {
            binding.aunJaiView.binding.layoutMessage.visibility = View.GONE
        }
        // Show and hide events switch the bubble between its content and loading states, not its
        // visibility.
        aunJaiEventViewModel.showMessageEvent.observe(viewLifecycleOwner) {
            binding.aunJaiView.showContent()
        }
        aunJaiEventViewModel.hideMessageEvent.observe(viewLifecycleOwner) {
            binding.aunJaiView.showLoading()
        }
        binding.aunJaiView.setImage(context?.getDrawable(R.drawable.ic_aun_jai))
        binding.aunJaiView.binding.buttonClose.setOnClickListener {
            // Closing sets the shared flag. The bubble then stays hidden for later message updates
            // and on later views in this activity, as onViewCreated checks.
            menuEventSharedViewModel.isAunJaiClosed.value = true
            binding.aunJaiView.binding.layoutAunJai.visibility = View.GONE
        }
    }

    /**
     * Calls onRefreshCallback once the list can no longer scroll down and has come to rest, for
     * example after a fling to the last item. Scrolling that stops anywhere else does nothing.
     */
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reached the end of the list and stopped scrolling
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                onRefreshCallback.invoke()
            }
        }
    }

    private fun createHeaderScrollListener() = object : RecyclerView.OnScrollListener() {
        // The sum of dy over the listener's life. It is never reset here, so scrolling up lowers
        // it and scrolling down raises it.
        var scrolledDistance = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledDistance += dy
            // Pull to refresh is only allowed while the first item is at the top
            val topOffset = if (recyclerView.childCount == 0) {
                0
            } else {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Refresh stays enabled only while item 0 is visible with its top at or below the
                // list top (offset 0 or more). Any other first item gives -1, which disables
                // refresh. An empty list counts as 0, so refresh stays on.
                if (layoutManager.findFirstVisibleItemPosition() == 0) recyclerView.getChildAt(0).top else -1
            }
            binding.swipeRefreshLayout.isEnabled = topOffset >= 0
            // Past 10 px of net downward scroll, for example 6 px then 5 px giving 11, every later
            // callback puts the bubble into loading, marks the message dismissed for later
            // updates, and reports it hidden.
            if (scrolledDistance > 10) {
                binding.aunJaiView.showLoading()
                menuEventSharedViewModel.isAunJaiMessageDismissed.value = true
                aunJaiEventViewModel.setMessageVisible(false)
            }
        }
    }

    private fun setMotionProgress(progress: Float) {
        // The flag is set before the layout moves, so motionListener does not copy the change back
        // into the header.
        transitionActive = true
        binding.motionLayout.progress = progress
    }

    private fun openPrivacyConsent(url: String) {
        // The request is built from the view model's lists and the current LiveData values. Any of
        // those values is null if it has not loaded yet.
        val serviceNames = viewModel.privacyProfileSpecifications.toTypedArray()
        val dataApplicableParty = viewModel.dataApplicableParties.toTypedArray()
        val consentRequest = RedeemRequest(
            url = url,
            createdBy = viewModel.createdBy.value,
            createdByChannel = viewModel.createdByChannel.value,
            serviceNames = serviceNames,
            dataApplicableParty = dataApplicableParty,
            serviceAccountId = viewModel.serviceAccountId.value
        )

        navController.navigate(R.id.privacyConsentFragment, consentRequest.toBundle())
    }

    private fun openPointStatus(pointStatus: PointStatusResponse) {
        // The full point status response is passed as the destination's argument.
        navController.navigate(R.id.pointStatusFragment, PointStatusFragmentArgs(pointStatus).toBundle())
    }

    private fun openMerchantQr(response: GetMerchantQrKtbResponse) {
        // Latitude, longitude, amount and point rate are turned into strings for the arguments.
        // The other fields are passed as they are.
        val requestKey = MerchantQrFragmentArgs(
            response.transactionIdKtb,
            response.merchantId,
            response.merchantName,
            response.latitude.toString(),
            response.longitude.toString(),
            response.amount.toString(),
            response.qrExpire,
            response.pointRate.toString(),
            response.channelId
        ).toBundle()

        navController.navigate(R.id.merchantQrFragment, requestKey)
    }

    private fun localizeUrl(url: String): String {
        // The {language} placeholder follows login state, not the app language: logged in gives
        // TH, otherwise EN, and the enum's value is upper-cased with the default locale.
        // UrlVariableReplacer then fills its own placeholders, and a null result becomes an empty
        // string.
        val lang = if (viewModel.isLoggedIn.value == true) Language.TH else Language.EN
        val urlReplaceVariable =
            url.replace("{language}", lang.value.uppercase(Locale.getDefault()))
        val urlReplaceMSISDNVariable = UrlVariableReplacer().replace(urlReplaceVariable).orEmpty()
        return urlReplaceMSISDNVariable
    }

    private fun openExternalBrowser(link: String) {
        // Opens the link outside the app with an ACTION_VIEW intent started from the activity.
        val launchBrowser = Intent(Intent.ACTION_VIEW)
        launchBrowser.data = Uri.parse(link)
        requireActivity().startActivity(launchBrowser)
    }

    fun openLoginFlow(isInitial: Boolean) {
        // isInitial puts the initial-login deep link into the Login target; otherwise the target's
        // default is used. Request code 1 sends the result to refreshUserState in
        // onActivityResult.
        val target = if (isInitial)
            NavigationTarget.Login("norterio://initial_login")
        else
            NavigationTarget.Login()
        navigation.navigateForResult(requireActivity(), this, 1, target)
    }

    private fun openWebPage(link: String, text: String? = null) {
        // Every in-app web page passes through here: the URL is localized, newlines in the title
        // become spaces, and the wrapped deep link is opened.
        val localizedUrl = localizeUrl(link)
        val webViewUrl = UrlUtils.createWebViewDeepLink(localizedUrl, text?.replace("\n", " "))
        navController.navigateSafe(webViewUrl.toUri())
    }

    private fun openUrlOrRedirect(
        action: String?,
        text: String?
    ) {
        when {
            // Scheme checks here ignore case. norterio links go through openWebPage, so they are
            // localized and wrapped, while openScannedCode navigates them directly. Actions that
            // are neither norterio nor http(s) do nothing.
            action != null && action.startsWith("norterio://", true) -> {
                openWebPage(action, text)
            }
            action != null && action.startsWith("http", true) -> {
                val encodedUrl = URLEncoder.encode(action.trim(), "UTF-8")
                val urlAddQueryParam = UrlUtils.createWebViewDeepLink(encodedUrl, context = requireContext())
                navController.navigateSafe(urlAddQueryParam.toUri())
            }
        }
    }

    private fun openScannedCode(code: String) {
        // Any code that is neither a norterio link nor http-prefixed is dropped without notice.
        // http codes are encoded and wrapped the same way as in openUrlOrRedirect.
        if (code.startsWith("norterio://", true)) {
            navController.navigateSafe(code.toUri())
        } else if (code.startsWith("http", true)) {
            val encodedUrl = URLEncoder.encode(code.trim(), "UTF-8")
            val urlAddQueryParam = UrlUtils.createWebViewDeepLink(encodedUrl, context = requireContext())
            navController.navigateSafe(urlAddQueryParam.toUri())
        }
    }

    private fun showYesNoDialog(
        title: String,
        description: String,
        firstButtonName: String,
        secondButtonName: String
    ) {
        // Icons and colors are passed as 0. Request code 1 ties the positive button to the pending
        // campaign action in observeDialogEvents, and isCancelable lets the user dismiss the
        // dialog.
        val dialogArgs = YesNoDialogFragmentArgs(
            title = title,
            description = description,
            firstButtonName = firstButtonName,
            firstButtonIcon = 0,
            firstButtonColor = 0,
            secondButtonName = secondButtonName,
            secondButtonColor = 0,
            requestCode = 1,
            isCancelable = true
        )
        navController.navigate(R.id.yesNoDialogFragment, dialogArgs.toBundle())
    }
}
