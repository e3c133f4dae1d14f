/*
 * Drives a usage dashboard screen: a collapsible header animated by a MotionLayout sits above a
 * RecyclerView whose ConcatAdapter stacks title and section adapters, and all of them are filled
 * by LiveData observed in setupObservers. Activity-scoped shared view models carry drawer,
 * language, logout, bubble and menu events between this screen and others under the same activity.
 * Taps route either through navController deep links or through navigation.navigateForResult,
 * whose results come back to onActivityResult keyed by the companion request codes. A location
 * request goes onLocationPermissionRequest, then checkLocationSettings, then
 * requestLocationPermissions, then requestLocationUpdates, and only one callback is active at a
 * time, held in locationCallback. The scroll position and the header motion state are saved to
 * preferenceViewModel when the view is destroyed and restored once, the next time adapter items
 * change.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailHeaderType
import com.norterio.android.library_usage_dashboard_header.model.HeaderData
import com.norterio.android.library_usage_dashboard_header.model.UsageData
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.util.QualtricsManager
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import norterio.ApplicationViewModel
import norterio.AunJaiEventViewModel
import norterio.BaseFragment2
import norterio.DeepLinkBuilder
import norterio.DimenRes
import norterio.DrawableRes
import norterio.ExcessRoamingSection
import norterio.HeaderAdapter
import norterio.HeaderViewHelper
import norterio.IdRes
import norterio.KtbPaymentArgs
import norterio.LeveledLog
import norterio.LogoutEventViewModel
import norterio.MenuEventSharedViewModel
import norterio.Navigation
import norterio.NavigationTarget
import norterio.PackageSection
import norterio.PermissionUtils
import norterio.PreferenceViewModel
import norterio.RecommendedSection
import norterio.RoamingPackageSection
import norterio.RoamingRecommendSection
import norterio.RoamingStatusSection
import norterio.SectionItem
import norterio.ServerConfig
import norterio.SlideBarViewModel
import norterio.StringRes
import norterio.SwitchLanguageDialogArgs
import norterio.SwitchLanguageDialogSharedEventViewModel
import norterio.UsageDashboardBinding
import norterio.UsageDashboardFragmentDirections
import norterio.UsageDashboardViewModel
import norterio.UsageDetailNavigation
import norterio.UsageSection
import norterio.WebUrlEncryptor
import norterio.appendQueryParameters
import norterio.currentLanguageCode
import norterio.indexOfAdapter
import norterio.moveAdapterTo
import norterio.navigateDeepLink
import norterio.observeEvent
import norterio.runAfterDelay

/**
 * Screen fragment whose viewModel comes from viewModelFactory in initViewModel; most fields are
 * section adapters or lazily fetched view models, so nothing touches the activity before the
 * fragment is attached.
 */
class UsageDashboardFragment : BaseFragment2<UsageDashboardViewModel>() {

    /**
     * Used for every flow that must report back (login, top-up, bill payment, QR scanning), so
     * that onActivityResult receives the matching request code.
     */
    @Inject
    lateinit var navigation: Navigation
    /**
     * Assigned only inside requestLocationUpdates, before any callback is stored, so code that
     * first checks locationCallback for null can reach it; removeLocationUpdates also catches any
     * exception from this access.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * The single live location callback; non-null means a request is outstanding, and both
     * delivery paths compare themselves against it by identity to drop stale results;
     * removeLocationUpdates sets it back to null.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Lazy, so the same instance survives view recreation; voice and bill taps go to
     * navigateToVoiceUsage and navigateToBill, and it sits second in the adapter, under
     * currentUsageTitle.
     */
    private val headerAdapter by lazy {
        HeaderAdapter(::navigateToVoiceUsage, ::navigateToBill)
    }
    /**
     * Set in onCreateView; every view access in this class goes through it, so nothing may read it
     * before the first view is inflated.
     */
    private lateinit var binding: UsageDashboardBinding

    /**
     * Its title text is replaced later from viewModel.usageTitleRes(userType) when usageLoadState
     * emits with a known user type.
     */
    private val usageTitle =
        SectionItem(
            StringRes.usage_title,
            topMarginRes = DimenRes.section_margin_top
        )
    /**
     * Passed into usageSection and filled from the recommendedPackages observer, so recommended
     * items render as part of the usage block.
     */
    private val recommendedSection = RecommendedSection()
    /**
     * Besides showing usage, its adapter position is the anchor above which the roaming sections
     * are placed in roaming mode.
     */
    private val usageSection = UsageSection(
        recommendedSection,
        ::navigateToUsageHistory,
        ::navigateToPrePaidUsageDetail
    )
    /**
     * Its text is chosen by updateHeaderTheme from the roaming flag and the language, and its load
     * state mirrors currentUsageLoadState alongside headerAdapter.
     */
    private val currentUsageTitle =
        SectionItem(
            StringRes.current_usage_title,
            true,
            ::navigateToAllPackage,
            topMarginRes = DimenRes.section_margin_top
        )
    /**
     * Shares currentPackageLoadState with packageSection so the title and its content show loading
     * together.
     */
    private val currentPackageTitle =
        SectionItem(
            StringRes.current_package_title,
            topMarginRes = DimenRes.section_margin_top
        )
    /**
     * Package taps go to the all-package deep link or, with a URL, to onOpenWebView.
     */
    private val packageSection =
        PackageSection(
            ::navigateToAllPackage,
            ::onOpenWebView
        )
    /**
     * The balance tap and the info tap lead to the usage summary and the excess-info dialog
     * respectively.
     */
    private val excessRoamingSection = ExcessRoamingSection(
        ::navigateToExcessRoamingBalance,
        ::navigateToRoamingExcessInfoDialog
    )
    /**
     * Activity-scoped view models such as this one are shared with other screens of the same
     * activity; they are lazy because requireActivity throws before the fragment is attached.
     */
    private val switchLanguageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SwitchLanguageDialogSharedEventViewModel::class.java)
    }
    private val menuEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuEventSharedViewModel::class.java)
    }
    private val aunJaiViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AunJaiEventViewModel::class.java)
    }
    private val slideBarViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SlideBarViewModel::class.java)
    }
    /**
     * Unlike the shared models, this one is scoped to the fragment through
     * applicationViewModelFactory; it is only used after a successful login to refresh the user
     * state.
     */
    private val applicationViewModel
        by lazy {
            ViewModelProvider(this, applicationViewModelFactory)
                .get(ApplicationViewModel::class.java)
        }

    /**
     * Its logout event clears the survey session and reloads data.
     */
    private val logoutViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LogoutEventViewModel::class.java)
    }
    /**
     * Roaming sections
     */
    private val roamingTitle =
        SectionItem(
            StringRes.roaming_title,
            iconRes = DrawableRes.ic_roaming
        )
    /**
     * A tap on the status row opens the roaming control web page.
     */
    private val roamingStatusSection = RoamingStatusSection(
        ::navigateToControlRoamingStatus
    )
    /**
     * Handed to roamingRecommendSection below; its callbacks open either the recommended roaming
     * page or a rebuy page for one package code.
     */
    private val roamingPackageSection = RoamingPackageSection(
        ::onRoamingRecommendedPackageClicked,
        ::onRebuyRoamingPackageClicked
    )
    /**
     * Wraps roamingPackageSection and adds a see-all link; packages and load state come from the
     * roaming observers.
     */
    private val roamingRecommendSection =
        RoamingRecommendSection(
            roamingPackageSection,
            ::navigateToSeeAllRoamingPackage,
            ::onRoamingRecommendedPackageClicked
        )
    /**
     * Scoped to this fragment rather than its view, so scrollState and motionAtStart outlive
     * onDestroyView and can be restored when the next view is created.
     */
    private val preferenceViewModel: PreferenceViewModel by viewModels()
    /**
     * True while the header itself drives the motion through setMotionProgress;
     * onTransitionCompleted clears it again.
     */
    var motionInProgress = false

    /**
     * Registered on the MotionLayout by bindHeader every time header data arrives.
     */
    private val transitionListener = object : TransitionAdapter() {
        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            // Skipped when the header started the motion, so progress is not pushed back to the
            // header it came from; pull-to-refresh is allowed only fully expanded, for example
            // progress 0.3 disables it and 0 enables it.
            if (!motionInProgress) {
                binding.headerView.setMotionProgress(progress)
                binding.swipeRefreshLayout.isEnabled = progress == 0f
            }
        }

        // Records whether the motion rests at its start state for restoreScrollState; when fully
        // collapsed (progress 1) the bubble message is hidden and marked collapsed in the shared
        // model, which the aunJaiMessage observer reads to keep it hidden.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            motionInProgress = false
            preferenceViewModel.motionAtStart = IdRes.start == currentId
            if (binding.motionLayout.progress == 1f) {
                binding.aunJaiView.hideMessage()
                menuEventViewModel.isAunJaiCollapsed.value = true
                aunJaiViewModel.setMessageShowing(false)
            }
        }
    }

    /**
     * One listener instance per fragment, so its totalScroll keeps counting across recreated
     * views.
     */
    private val scrollListener by lazy {
        createRecyclerScrollListener()
    }

    /**
     * Every observer here binds to viewLifecycleOwner, so it detaches with the view and is added
     * again for the next view.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.apply {
            // Package content and its load state go to packageSection; the load state also drives
            // the package title.
            currentPackage.observe(viewLifecycleOwner) {
                packageSection.setCurrentPackage(it)
            }
            currentPackageLoadState.observe(viewLifecycleOwner) {
                packageSection.setLoadState(it)
                currentPackageTitle.setLoadState(it)
            }
            // Current usage feeds headerAdapter, and its load state drives both that adapter and
            // the current usage title.
            currentUsage.observe(viewLifecycleOwner) {
                headerAdapter.setCurrentUsage(it)
            }
            currentUsageLoadState.observe(viewLifecycleOwner) {
                headerAdapter.setLoadState(it)
                currentUsageTitle.setLoadState(it)
            }
            // Forwards the menu request to the activity-level drawer event.
            openMenuEvent.observe(viewLifecycleOwner) {
                slideBarViewModel.openDrawerEvent.invoke()
            }
            searchEvent.observe(viewLifecycleOwner) {
                navigateToSearch()
            }
            // Shows or hides the swipe spinner; see setRefreshing for the enable rule.
            refreshingEvent.observe(viewLifecycleOwner) {
                setRefreshing(it)
            }
            // bindHeader rewires all header listeners on each emission; when usage data is
            // present, updateUsageData recomputes the header height from the view model's current
            // header data with it.
            headerData.observe(viewLifecycleOwner) {
                bindHeader(it)
                it.usageData?.let { usageData ->
                    updateUsageData(usageData)
                }
            }
            // The header state is applied straight to the header view.
            headerStateEvent.observe(viewLifecycleOwner) { state ->
                binding.headerView.setUsageState(state)
            }
            // Starts the location chain that ends in fetchLocation or onLocationReceived on the
            // view model.
            locationPermissionEvent.observe(viewLifecycleOwner) {
                onLocationPermissionRequest()
            }
            // Roaming mode changes the usage title text, the mode, and where the roaming sections
            // sit in the adapter.
            isRoamingMode.observe(viewLifecycleOwner) {
                updateHeaderTheme(it)
                setRoamingMode(it)
                updateRoamingSectionOrder(it)
            }
            /**
             * Roaming
             */
            roamingStatusLoadState.observe(viewLifecycleOwner) {
                // The roaming observers below route each LiveData into its own section adapter.
                roamingStatusSection.setLoadState(it)
            }
            roamingStatus.observe(viewLifecycleOwner) {
                // Only the international roaming status field of the response reaches the section.
                roamingStatusSection.setRoamingStatus(it.internationalRoamingStatus)
            }
            roamingTitleLoadState.observe(viewLifecycleOwner) {
                roamingTitle.setLoadState(it)
            }
            roamingRecommendLoadState.observe(viewLifecycleOwner) {
                roamingRecommendSection.setLoadState(it)
            }
            roamingRecommendPackages.observe(viewLifecycleOwner) {
                roamingRecommendSection.setPackages(it)
            }
            excessRoamingLoadState.observe(viewLifecycleOwner) {
                excessRoamingSection.setLoadState(it)
            }
            excessRoaming.observe(viewLifecycleOwner) {
                excessRoamingSection.setExcessRoaming(it)
            }
            // The count goes straight to the header badge.
            notificationCount.observe(viewLifecycleOwner) {
                binding.headerView.setNotificationCount(it)
            }
            recommendedPackages.observe(viewLifecycleOwner) {
                recommendedSection.setItems(it)
            }
            // When userType is null the section's user type and the title text stay as they were,
            // but the load state is still applied; the user type is set first so the section
            // renders the state with it.
            usageLoadState.observe(viewLifecycleOwner) { state ->
                userType?.let {
                    usageSection.setUserType(it)
                    usageTitle.setTitle(
                        viewModel.usageTitleRes(it)
                    )
                }
                usageSection.setLoadState(state)
                usageTitle.setLoadState(state)
            }
            uiState.observe(viewLifecycleOwner) { }
            // Each event starts the survey flow in startQualtricsSurvey.
            observeEvent(qualtricsEvent) {
                startQualtricsSurvey()
            }
            // Posted rather than set, so the slide bar receives it on the main thread.
            verifyInfoEvent.observe(viewLifecycleOwner) {
                slideBarViewModel.verifyNorteRioInfo.postValue(it)
            }
            // Opens the QR scanner for a result; the scanned merchant or code comes back to
            // onActivityResult under REQUEST_SCAN_QR.
            scanQrEvent.observe(viewLifecycleOwner) {
                val args = NavigationTarget.QrScanner(shouldUseCallActivity = false)
                navigation.navigateForResult(
                    requireActivity(),
                    this@UsageDashboardFragment,
                    REQUEST_SCAN_QR,
                    args
                )
            }
            // The {language} placeholder is filled by buildQualtricsUrl inside navigateToWebView,
            // so lang becomes TH when the view model reports Thai and EN otherwise, before the
            // whole URL is encrypted.
            aunJaiEvent.observe(viewLifecycleOwner) {
                navigateToWebView(
                    ServerConfig.baseUrl() +
                        "services/encrypt-text/POST/AUNJAI/data?isFromMobile=Y&lang={language}&subFunction=usage"
                )
            }
        }
        menuEventViewModel.run {
            // Each new seasonal theme swaps the header image.
            seasonalTheme.observe(viewLifecycleOwner) { response ->
                binding.headerView.run {
                    HeaderViewHelper.setSeasonalTheme(this, response.imagePath)
                }
            }
            // Sets the page name and shows or hides the whole bubble layout from isAunJaiClosed
            // before choosing whether the message part is visible.
            aunJaiMessage.observe(viewLifecycleOwner) { response ->
                binding.headerView.run {
                    HeaderViewHelper.setPageName(this, "Usage")
                }
                if (isAunJaiClosed.value == true) {
                    binding.aunJaiView.getBinding().aunJaiLayout.visibility = View.GONE
                } else {
                    binding.aunJaiView.getBinding().aunJaiLayout.visibility = View.VISIBLE
                }
                // The bubble is shown only when the current language has a message and at least one other language has one too
                when (requireActivity().currentLanguageCode()) {
                    Language.EN -> {
                        if (response.usage?.messageEN.isNullOrEmpty()) {
                            binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            menuEventViewModel.isAunJaiMessageEmpty.value = true
                        } else {
                            if (menuEventViewModel.isAunJaiCollapsed.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (menuEventViewModel.isAunJaiMessageEmpty.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (response.usage?.messageTH.isNullOrEmpty() &&
                                response.usage?.messageMM.isNullOrEmpty() &&
                                response.usage?.messageKM.isNullOrEmpty()
                            ) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.VISIBLE
                                binding.aunJaiView.setMessage(response.usage?.messageEN)
                            }
                        }
                    }
                    // Example: messageTH "A", messageEN empty, messageMM "B", not collapsed and
                    // not flagged empty, shows "A"; with messageEN, messageMM and messageKM all
                    // empty it hides.
                    Language.TH -> {
                        if (response.usage?.messageTH.isNullOrEmpty()) {
                            binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            menuEventViewModel.isAunJaiMessageEmpty.value = true
                        } else {
                            if (menuEventViewModel.isAunJaiCollapsed.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (menuEventViewModel.isAunJaiMessageEmpty.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (response.usage?.messageEN.isNullOrEmpty() &&
                                response.usage?.messageMM.isNullOrEmpty() &&
                                response.usage?.messageKM.isNullOrEmpty()
                            ) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.VISIBLE
                                binding.aunJaiView.setMessage(response.usage?.messageTH)
                            }
                        }
                    }
                    Language.MY -> {
                        if (response.usage?.messageMM.isNullOrEmpty()) {
                            binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            menuEventViewModel.isAunJaiMessageEmpty.value = true
                        } else {
                            if (menuEventViewModel.isAunJaiCollapsed.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (menuEventViewModel.isAunJaiMessageEmpty.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (response.usage?.messageEN.isNullOrEmpty() &&
                                response.usage?.messageTH.isNullOrEmpty() &&
                                response.usage?.messageKM.isNullOrEmpty()
                            ) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.VISIBLE
                                binding.aunJaiView.setMessage(response.usage?.messageMM)
                            }
                        }
                    }
                    Language.KM -> {
                        if (response.usage?.messageKM.isNullOrEmpty()) {
                            binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            menuEventViewModel.isAunJaiMessageEmpty.value = true
                        } else {
                            if (menuEventViewModel.isAunJaiCollapsed.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (menuEventViewModel.isAunJaiMessageEmpty.value == true) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else if (response.usage?.messageEN.isNullOrEmpty() &&
                                response.usage?.messageTH.isNullOrEmpty() &&
                                response.usage?.messageMM.isNullOrEmpty()
                            ) {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
                            } else {
                                binding.aunJaiView.getBinding().messageLayout.visibility = View.VISIBLE
                                binding.aunJaiView.setMessage(response.usage?.messageKM)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // The back stack is popped before the language changes, and the view model then gets the
        // code read from the context after the change.
        switchLanguageViewModel.apply {
            languageChangedEvent.observe(viewLifecycleOwner) { language ->
                navController.popBackStack()
                changeLanguage(language)
                viewModel.setLanguage(requireContext().currentLanguageCode())
            }
        }
        // A logout clears the survey session before reloading, so a later survey starts fresh.
        logoutViewModel.apply {
            logoutEvent.observe(viewLifecycleOwner) {
                viewModel.run {
                    qualtricsManager.clearSession()
                    loadData()
                }
            }
        }
        // Observes the slide bar events handled in observeLocationEvents.
        observeLocationEvents()
    }

    /**
     * Handles the slide bar's mobile-change and header-refresh events; a mobile change is passed
     * on only when both the number and the type are non-null.
     */
    fun observeLocationEvents() {
        slideBarViewModel.apply {
            changeMobileEvent.observe(viewLifecycleOwner) { reponse ->
                if (reponse.mobileNumber != null && reponse.nType != null) {
                    viewModel.changeMobile(reponse.mobileNumber!!, reponse.nType!!)
                }
            }
            // The header reloads, then rebuildScene makes the MotionLayout apply constraint
            // changes such as the height set in updateHeaderHeight.
            refreshHeaderEvent.observe(viewLifecycleOwner) {
                viewModel.reloadHeader()
                binding.motionLayout.rebuildScene()
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so it survives view recreation together with
     * preferenceViewModel.
     */
    override fun initViewModel() {
        ViewModelProvider(this, viewModelFactory)
            .get(UsageDashboardViewModel::class.java)
            .run { viewModel = this }
    }

    /**
     * Clearing the timestamp means the next startQualtricsSurvey call starts with no last-checked
     * time.
     */
    override fun resetState() {
        menuEventViewModel.qualtricsTimestamp.value = null
        viewModel.reset()
    }

    /**
     * Only RESULT_OK results act; a cancelled flow leaves the screen unchanged. For a scan, a
     * merchant parcel wins over a plain code, and a result carrying neither does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_LOGIN -> {
                    viewModel.loadData()
                    applicationViewModel.refreshUserState()
                }
                REQUEST_PAY_POST_PAID -> viewModel.onPayBillSuccess()
                REQUEST_TOP_UP -> viewModel.onTopUpSuccess()
                REQUEST_SCAN_QR -> {
                    val merchantKT = data?.getParcelableExtra<GetMerchantQrKtbResponse>(
                        "ktb_merchant"
                    )
                    val code = data?.getStringExtra("code")
                    when {
                        merchantKT != null ->
                            onMerchantQr(merchantKT)
                        code != null ->
                            handleDeepLink(code)
                    }
                }
            }
        }
    }

    private fun handleDeepLink(uriString: String) {
        when {
            uriString.startsWith("norterio://", true) ->
                navController.run {
                    Uri.parse(uriString)
                        .let { navigateDeepLink(it) }
                }
            uriString.startsWith("http", true) ->
                navController.run {
                    val finalUri = URLEncoder.encode(uriString.trim(), "UTF-8")
                        .let { DeepLinkBuilder.webView(it, context = requireContext()) }
                        .let(Uri::parse)
                    navigateDeepLink(finalUri)
                }
        }
    }

    /**
     * Numeric merchant fields are turned into strings for the payment arguments, then the payment
     * destination is reached by id with that bundle.
     */
    private fun onMerchantQr(response: GetMerchantQrKtbResponse) {
        val bundle = KtbPaymentArgs(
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
        navController.navigate(IdRes.ktbPayment, bundle)
    }

    /**
     * A null URL does nothing; a URL is wrapped as a web view deep link and passed to navigate
     * directly.
     */
    private fun onOpenWebView(uriString: String?) {
        uriString?.let {
            navController.navigate(
                Uri.parse(
                    DeepLinkBuilder.webView(it)
                )
            )
        }
    }

    /**
     * The initial-login button passes an extra deep link to the login target, the normal login
     * button passes none; both report back under REQUEST_LOGIN.
     */
    private fun navigateToLogin(isJustInit: Boolean) {
        val args =
            when (isJustInit) {
                true -> {
                    NavigationTarget.Login("norterio://initial_login")
                }
                else -> {
                    NavigationTarget.Login()
                }
            }
        requireActivity().run {
            navigation.navigateForResult(
                this,
                this@UsageDashboardFragment,
                REQUEST_LOGIN,
                args
            )
        }
    }

    /**
     * Success comes back as REQUEST_TOP_UP and calls onTopUpSuccess.
     */
    private fun navigateToTopUpFlow() {
        requireActivity().run {
            navigation.navigateForResult(
                this,
                this@UsageDashboardFragment,
                REQUEST_TOP_UP,
                NavigationTarget.TopUp()
            )
        }
    }

    private fun navigateToAllPackage() {
        navController.navigateDeepLink(DeepLinkBuilder.allPackageUri())
    }

    /**
     * This and the other roaming, fiber and corporate pages below build their URL from a static
     * view model function with the current language code string, then wrap it as a web view deep
     * link.
     */
    private fun navigateToControlRoamingStatus() {
        navController.navigateDeepLink(
            Uri.parse(
                DeepLinkBuilder.webView(
                    UsageDashboardViewModel
                        .controlRoamingUrl(currentLanguageCode)
                )
            )
        )
    }

    /**
     * Goes straight to the notification deep link without the web view wrapper.
     */
    private fun navigateToNotification() {
        navController.navigate(Uri.parse("norterio://Notification"))
    }

    /**
     * Reached from navigateToBill for corporate users only.
     */
    private fun navigateToRechargeFlow() {
        navController.navigateDeepLink(
            Uri.parse(
                DeepLinkBuilder.webView(
                    UsageDashboardViewModel
                        .corporateBillUrl(currentLanguageCode)
                )
            )
        )
    }

    /**
     * Does not navigate here; the shared bill event is raised for whoever observes it at the
     * activity level.
     */
    private fun navigateToPostPaidBill() {
        menuEventViewModel.billEvent.call()
    }

    /**
     * The page URL carries the package code and the language code.
     */
    private fun onRebuyRoamingPackageClicked(code: String) {
        navController.navigateDeepLink(
            Uri.parse(
                DeepLinkBuilder.webView(
                    UsageDashboardViewModel
                        .rebuyRoamingPackageUrl(
                            code, requireContext().currentLanguageCode().value
                        )
                )
            )
        )
    }

    private fun onRoamingRecommendedPackageClicked() {
        navController.navigateDeepLink(
            Uri.parse(
                DeepLinkBuilder.webView(
                    UsageDashboardViewModel
                        .roamingRecommendedPackageUrl(currentLanguageCode)
                )
            )
        )
    }

    /**
     * A successful payment comes back as REQUEST_PAY_POST_PAID and calls onPayBillSuccess.
     */
    private fun onPayPostPaidOutStandingBalance() {
        requireActivity().run {
            val args = NavigationTarget.PayBill()
            navigation.navigateForResult(
                this,
                this@UsageDashboardFragment,
                REQUEST_PAY_POST_PAID,
                args
            )
        }
    }

    /**
     * Current charge detail and the excess roaming balance both open the usage summary.
     */
    private fun onPostPaidCurrentChargeDetail() {
        navigateToUsageSummary()
    }

    private fun navigateToUsageHistory() {
        navController.navigateDeepLink(Uri.parse("norterio://UsageHistory"))
    }

    /**
     * Builds a prepaid detail link whose query carries the header type, the start and end dates
     * held by UsageDetailNavigation, and fromBillingHistory set to false.
     */
    private fun navigateToPrePaidUsageDetail() {
        val params = mapOf(
            "type" to UsageDetailHeaderType.PRE_PAID.value,
            "startDate" to UsageDetailNavigation.startDate,
            "endDate" to UsageDetailNavigation.endDate,
            "fromBillingHistory" to false
        )
        navController.navigateDeepLink(
            Uri.parse(
                appendQueryParameters("norterio://usageDetailRouter", params)
            )
        )
    }

    private fun navigateToSearch() {
        navController.navigate(UsageDashboardFragmentDirections.actionToSearch())
    }

    private fun navigateToSeeAllRoamingPackage() {
        navController.navigateDeepLink(DeepLinkBuilder.roamingPackageUri(true))
    }

    private fun navigateToRoamingExcessInfoDialog() {
        navController.navigate(UsageDashboardFragmentDirections.actionToRoamingExcessInfoDialog())
    }

    private fun navigateToExcessRoamingBalance() {
        navigateToUsageSummary()
    }

    private fun navigateToUsageSummary() {
        navController.navigateDeepLink(Uri.parse("norterio://UsageSummary"))
    }

    /**
     * The URL first goes through buildQualtricsUrl, so placeholders are filled and the result is
     * encrypted; newlines in the title become spaces so a multi-line title reads as one line.
     */
    fun navigateToWebView(webViewUrl: String, webViewTitle: String? = null) {
        val url = buildQualtricsUrl(webViewUrl)
        navController.navigateDeepLink(
            Uri.parse(
                DeepLinkBuilder.webView(
                    url,
                    webViewTitle?.replace("\n", " ")
                )
            )
        )
    }

    private fun onFiberAddOnClicked() {
        navController.navigateDeepLink(
            Uri.parse(
                DeepLinkBuilder.webView(
                    UsageDashboardViewModel
                        .fiberAddOnUrl(currentLanguageCode)
                )
            )
        )
    }

    /**
     * Nothing happens until the user type is known; corporate users get the web bill page and
     * every other type raises the shared bill event.
     */
    private fun navigateToBill() {
        viewModel.userType?.let {
            when (it) {
                UserType.CORP -> navigateToRechargeFlow()
                else -> navigateToPostPaidBill()
            }
        }
    }

    /**
     * Prepaid users get the prepaid voice view; every other known type, corporate included, gets
     * the postpaid one.
     */
    private fun navigateToVoiceUsage() {
        viewModel.userType?.let {
            when (it) {
                UserType.PRE_PAID ->
                    navController.navigateDeepLink(
                        Uri.parse(DeepLinkBuilder.voiceUsage(DeepLinkBuilder.VoiceType.PREPAID_VOICE))
                    )
                else ->
                    navController.navigateDeepLink(
                        Uri.parse(DeepLinkBuilder.voiceUsage(DeepLinkBuilder.VoiceType.POSTPAID_VOICE))
                    )
            }
        }
    }

    /**
     * The dialog receives the current language so it can mark the active choice.
     */
    private fun showSwitchLanguageDialog() {
        val language = requireContext().currentLanguageCode()
        val bundle = SwitchLanguageDialogArgs(language).toBundle()
        navController.navigate(IdRes.switchLanguageDialog, bundle)
    }

    /**
     * Setting lifecycleOwner lets the layout's binding expressions follow LiveData, and the
     * language is set on the view model before it is bound; the one shared scroll listener is
     * added to each new RecyclerView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UsageDashboardBinding.inflate(inflater)
        return binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@UsageDashboardFragment.viewModel.apply {
                setLanguage(requireContext().currentLanguageCode())
            }
            recyclerView.addOnScrollListener(scrollListener)
            this.root
        }
    }

    /**
     * Runs after super while binding still holds the old views, so the layout manager state can be
     * saved for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        saveScrollState()
    }

    /**
     * Swipe refresh starts disabled and only the transition listener enables it at progress 0; a
     * pull marks the refresh as pull-driven before refreshing. A closed bubble stays hidden;
     * otherwise its events are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.run {
            isEnabled = false
            setOnRefreshListener {
                viewModel.setPullToRefresh(true)
                viewModel.refresh()
            }
        }
        setupRecyclerView()
        restoreHeaderIfLoaded()
        if (menuEventViewModel.isAunJaiClosed.value == true) {
            binding.aunJaiView.getBinding().aunJaiLayout.visibility = View.GONE
        } else {
            observeAunJaiMessage()
        }
        // The survey manager follows the fragment lifecycle, not the view's; adding the same
        // observer again on a later view is ignored by the lifecycle registry.
        lifecycle.addObserver(viewModel.qualtricsManager)
    }

    /**
     * Resume handling is delegated to the view model's handler.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resumeHandler.onResume()
    }

    /**
     * A pending location request is cancelled before the fragment goes, so no callback reaches a
     * dead fragment.
     */
    override fun onDestroy() {
        if (locationCallback != null) {
            removeLocationUpdates()
            locationCallback = null
        }
        super.onDestroy()
    }

    /**
     * Only when header data already exists, as after view recreation, is data loaded again here; a
     * first view waits for the view model's own load.
     */
    private fun restoreHeaderIfLoaded() {
        viewModel.apply {
            headerData.value?.run {
                loadData()
            }
        }
    }

    /**
     * GPS on leads to the settings check; otherwise network location alone leads to fetchLocation
     * when fine permission is held, or a permission request under REQUEST_LOCATION_PERMISSION;
     * with neither source a toast is shown. A missing context counts as false in each test.
     */
    private fun onLocationPermissionRequest() {
        if (context?.let { PermissionUtils.isGpsEnabled(it) } == true) {
            checkLocationSettings()
        } else if (context?.let { PermissionUtils.isNetworkLocationEnabled(it) } == true) {
            if (context?.let {
                    PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
                } == true
            ) {
                viewModel.fetchLocation(requireContext())
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    REQUEST_LOCATION_PERMISSION
                )
            }
        } else {
            Toast.makeText(
                requireContext(),
                StringRes.location_unavailable,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Checks the device settings against a default LocationRequest; callbacks that arrive after
     * the view is gone return early, and a failure or an unusable result shows the same toast.
     */
    fun checkLocationSettings() {
        val settingsClient =
            LocationServices.getSettingsClient(requireActivity())
        val settingsRequest = LocationSettingsRequest.Builder()
        settingsRequest.addLocationRequest(LocationRequest())
        settingsClient.checkLocationSettings(settingsRequest.build())
            .addOnSuccessListener {
                if (view == null) return@addOnSuccessListener
                if (it.locationSettingsStates.isLocationUsable) {
                    requestLocationPermissions()
                } else {
                    Toast.makeText(
                        requireContext(),
                        StringRes.location_unavailable,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }.addOnFailureListener {
                if (view == null) return@addOnFailureListener
                Toast.makeText(
                    requireContext(),
                    StringRes.location_unavailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Both SDK branches ask for fine and coarse together only when neither is held; holding either
     * one goes straight to requestLocationUpdates, for example coarse alone skips the dialog.
     */
    private fun requestLocationPermissions() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (context?.let {
                        !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
                    } == true &&
                    context?.let {
                        !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                    } == true
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), REQUEST_LOCATION_PERMISSION_DIALOG
                    )
                } else {
                    requestLocationUpdates()
                }
            }
            else -> {
                if (context?.let {
                        !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
                    } == true &&
                    context?.let {
                        !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                    } == true
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        REQUEST_LOCATION_PERMISSION_DIALOG
                    )
                } else {
                    requestLocationUpdates()
                }
            }
        }
    }

    /**
     * Any earlier request is cancelled first, then a single high-accuracy update is asked for on
     * the main looper while the cached last location is read in parallel.
     */
    private fun requestLocationUpdates() {
        if (locationCallback != null) {
            removeLocationUpdates()
        }
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        val locationRequest = LocationRequest().run {
            numUpdates = 1
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            this
        }
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A callback that has since been replaced or removed ignores its result.
                if (locationCallback !== this) return
                locationResult.lastLocation?.let {
                    removeLocationUpdates()
                    // Updates are already removed at this point, so a missing context just drops
                    // the fix.
                    val ctx = context ?: return
                    viewModel.onLocationReceived(
                        ctx,
                        it.latitude,
                        it.longitude
                    )
                }
            }
        }
        // Stored before the request starts so both delivery paths can match it by identity.
        locationCallback = callback
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        )
        // The cached last location and the fresh fix both call removeLocationUpdates and
        // onLocationReceived. Whichever arrives first ends the request, and the other then reports
        // nothing.
        fusedLocationProviderClient.lastLocation?.addOnSuccessListener {
            // Same identity test as the update callback, so the slower of the two paths reports
            // nothing.
            if (locationCallback !== callback) return@addOnSuccessListener
            it?.run {
                removeLocationUpdates()
                val ctx = context ?: return@addOnSuccessListener
                viewModel.onLocationReceived(
                    ctx,
                    it.latitude,
                    it.longitude
                )
            }
        }
    }

    /**
     * Removes whatever callback is current and nulls the field whatever the outcome, which is what
     * makes the identity checks drop later deliveries; failures are only logged.
     */
    private fun removeLocationUpdates() {
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnSuccessListener {
                }
                .addOnFailureListener { exp ->
                    Log.e("removeLocation", "removeLocationUpdatesWithCallback onFailure:" + exp.message)
                }
        } catch (exp: Exception) {
            Log.e("removeLocation", "removeLocationUpdatesWithCallback exception:" + exp.message)
        }
        locationCallback = null
    }

    /**
     * The plain request code calls fetchLocation without reading grantResults; the dialog code
     * starts updates only when every permission asked for was granted, and otherwise does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                viewModel.fetchLocation(requireContext())
            }
            REQUEST_LOCATION_PERMISSION_DIALOG -> {
                if (PermissionUtils.isAllGranted(grantResults)) {
                    requestLocationUpdates()
                }
            }
        }
    }

    /**
     * Request codes are distinct so the activity and permission results can be told apart in the
     * two result methods.
     */
    companion object {
        const val REQUEST_PAY_POST_PAID = 1006
        const val REQUEST_TOP_UP = 1007
        const val REQUEST_LOCATION_PERMISSION = 1004
        const val REQUEST_LOCATION_PERMISSION_DIALOG = 1005
        const val REQUEST_LOGIN = 1003
        const val REQUEST_SCAN_QR = 1037
    }

    /**
     * Posted so the slide bar's user info can be set from any thread.
     */
    fun postUserInfo(info: UserInfo?) {
        slideBarViewModel.userInfo.postValue(info)
    }

    /**
     * Called on every header emission and on scroll restore; each setter replaces the header
     * listeners, and the motion listener hands header-driven progress to setMotionProgress. The
     * seasonal theme is read from the current value, so before any theme arrives the URL passed is
     * null.
     */
    fun bindHeader(data: HeaderData) {
        binding.headerView.run {
            HeaderViewHelper.setHeaderData(this, data)
            updateHeaderHeight(data)
            this@UsageDashboardFragment.binding.motionLayout.setTransitionListener(transitionListener)
            this@UsageDashboardFragment.binding.headerView.setMotionListener {
                this@UsageDashboardFragment.setMotionProgress(it)
            }
            HeaderViewHelper.setOnSwitchLanguageClickListener(
                header = this,
                onClickSwitchLanguageListener = {
                    showSwitchLanguageDialog()
                }
            )
            HeaderViewHelper.setOnLoginClickListener(
                header = this,
                onClickLoginListener = {
                    navigateToLogin(false)
                }
            )
            HeaderViewHelper.setOnInitialLoginClickListener(
                header = this,
                onClickInitialLoginListener = {
                    navigateToLogin(true)
                }
            )
            HeaderViewHelper.setOnSearchClickListener(
                header = this,
                onSearchMenuListener = {
                    navigateToSearch()
                }
            )
            HeaderViewHelper.setOnNotificationClickListener(
                header = this,
                onNotificationListener = {
                    navigateToNotification()
                }
            )
            HeaderViewHelper.setOnMenuClickListener(
                header = this,
                onClickListener = {
                    slideBarViewModel.openDrawerEvent.invoke()
                }
            )
            HeaderViewHelper.setOnRefreshClickListener(
                header = this,
                onClickRefreshMenuListener = {
                    viewModel.loadData()
                }
            )
            menuEventViewModel.seasonalTheme.value.let {
                HeaderViewHelper.setSeasonalTheme(
                    header = this,
                    url = it?.imagePath
                )
            }
            HeaderViewHelper.setOnTopUpClickListener(
                header = this,
                onTopUpClickListener = {
                    navigateToTopUpFlow()
                }
            )
            HeaderViewHelper.setOnFiberAddOnClickListener(
                header = this,
                onFiberAddOnClickListener = {
                    onFiberAddOnClicked()
                }
            )
            HeaderViewHelper.setOnUsageHistoryClickListener(
                header = this,
                onUsageHistoryClickListener = {
                    navigateToUsageHistory()
                }
            )
            HeaderViewHelper.setOnCurrentChargeDetailClickListener(
                header = this,
                onPostPaidCurrentChargeDetailClickListener = {
                    onPostPaidCurrentChargeDetail()
                }
            )
            HeaderViewHelper.setOnPayOutstandingBalanceClickListener(
                header = this,
                onPayPostPaidOutStandingBalanceClickListener = {
                    onPayPostPaidOutStandingBalance()
                }
            )
            postUserInfo(data.userInfo)
        }
    }

    /**
     * The header spacer height comes from a dimension chosen by viewModel.headerHeightRes for this
     * data; without that constraint set nothing changes.
     */
    fun updateHeaderHeight(data: HeaderData) {
        val constraintSet =
            binding.motionLayout.getConstraintSet(IdRes.headerConstraintSet)
        constraintSet?.run {
            constrainHeight(
                IdRes.headerSpace, resources.getDimensionPixelSize(
                    viewModel
                        .headerHeightRes(data)
                )
            )
        }
    }

    // Roaming sections go to the top, or just above the usage section in roaming mode
    private fun updateRoamingSectionOrder(isRoaming: Boolean) {
        // Nothing moves until setupRecyclerView has installed the adapter.
        val adapter = binding.recyclerView.adapter as ConcatAdapter?
        if (adapter != null) {
            // The sections are listed in reverse, so inserting each at the front leaves
            // roamingTitle first, then status, recommend and excess.
            if (!isRoaming) {
                adapter.moveAdapterTo(excessRoamingSection, 0)
                adapter.moveAdapterTo(roamingRecommendSection, 0)
                adapter.moveAdapterTo(roamingStatusSection, 0)
                adapter.moveAdapterTo(roamingTitle, 0)
            } else {
                // The target index is read once, one before usageSection, and the same reverse
                // order puts roamingTitle at the head of the block there.
                val position = adapter.indexOfAdapter(usageSection) - 1
                adapter.moveAdapterTo(excessRoamingSection, position)
                adapter.moveAdapterTo(roamingRecommendSection, position)
                adapter.moveAdapterTo(roamingStatusSection, position)
                adapter.moveAdapterTo(roamingTitle, position)
            }
        }
    }

    /**
     * The adapter is rebuilt for every new view, since the RecyclerView is new.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = createAdapter()
        }
    }

    /**
     * Starting order: current usage title, header, package title, packages, usage title, usage.
     * Any item range change tries a scroll restore, which does nothing once the saved state has
     * been used.
     */
    private fun createAdapter(): ConcatAdapter {
        val concatAdapter = ConcatAdapter(
            currentUsageTitle,
            headerAdapter,
            currentPackageTitle,
            packageSection,
            usageTitle,
            usageSection
        )
        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                restoreScrollState()
            }
        })
        return concatAdapter
    }

    /**
     * With no header data yet nothing happens; otherwise the height is recalculated from a copy
     * carrying the new usage data.
     */
    fun updateUsageData(usageData: UsageData) {
        viewModel.apply {
            headerData.value?.run {
                updateHeaderHeight(
                    copy(usageData = usageData)
                )
            }
        }
    }

    /**
     * Ending a refresh also disables the swipe, and it stays off until the motion returns to
     * progress 0.
     */
    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
        if (!refreshing) {
            binding.swipeRefreshLayout.isEnabled = false
        }
    }

    /**
     * The message part starts hidden when no message has arrived yet; the close button sets
     * isAunJaiClosed, which onViewCreated and the message observer read to keep the bubble hidden.
     */
    private fun observeAunJaiMessage() {
        if (menuEventViewModel.aunJaiMessage.value == null) {
            binding.aunJaiView.getBinding().messageLayout.visibility = View.GONE
        }
        aunJaiViewModel.showMessageEvent.observe(viewLifecycleOwner) {
            binding.aunJaiView.showMessage()
        }
        aunJaiViewModel.hideMessageEvent.observe(viewLifecycleOwner) {
            binding.aunJaiView.hideMessage()
        }
        binding.aunJaiView.setAvatar(context?.getDrawable(DrawableRes.ic_aunjai))
        binding.aunJaiView.getBinding().closeButton.setOnClickListener {
            menuEventViewModel.isAunJaiClosed.value = true
            binding.aunJaiView.getBinding().aunJaiLayout.visibility = View.GONE
        }
    }

    /**
     * The flag is set before the progress so the transition listener's onTransitionChange skips
     * echoing it back to the header.
     */
    fun setMotionProgress(progress: Float) {
        motionInProgress = true
        binding.motionLayout.progress = progress
    }

    /**
     * The language code as its string value; it throws if the fragment is not attached to a
     * context.
     */
    val currentLanguageCode
        get() = requireContext().currentLanguageCode().value

    /**
     * Sums vertical deltas, upward scrolls subtracting; once the net passes 10 px, every later
     * scroll event collapses the bubble again, for example dy 4, 4, 3 reaches 11.
     */
    private fun createRecyclerScrollListener() = object : RecyclerView.OnScrollListener() {
        var totalScroll = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScroll += dy
            if (totalScroll > 10) {
                binding.aunJaiView.hideMessage()
                menuEventViewModel.isAunJaiCollapsed.value = true
                aunJaiViewModel.setMessageShowing(false)
            }
        }
    }

    /**
     * One-shot: restores the layout manager state, rebinds the header, and when the motion was
     * last at its start moves back there after 10 ms; then both saved values are cleared so later
     * item changes restore nothing.
     */
    fun restoreScrollState() {
        preferenceViewModel.run {
            if (preferenceViewModel.scrollState != null) {
                binding.recyclerView.layoutManager?.onRestoreInstanceState(scrollState!!)
                viewModel.headerData.value?.run {
                    bindHeader(this)
                }
                when (preferenceViewModel.motionAtStart) {
                    true -> {
                        runAfterDelay(10L) {
                            binding.motionLayout.transitionToStart()
                        }
                    }
                    else -> {
                    }
                }
                preferenceViewModel.scrollState = null
                preferenceViewModel.motionAtStart = null
            }
        }
    }

    /**
     * Saves only when the layout manager is a LinearLayoutManager, which setupRecyclerView
     * installs.
     */
    fun saveScrollState() {
        (binding.recyclerView.layoutManager as LinearLayoutManager?).run {
            this?.run {
                preferenceViewModel.scrollState = onSaveInstanceState()
            }
        }
    }

    /**
     * In roaming mode every language gets the short title; otherwise MY and KM get the short title
     * and every other language gets the full one.
     */
    fun updateHeaderTheme(dark: Boolean) {
        when (dark) {
            false -> {
                when (currentLanguageCode) {
                    Language.MY.toString(),
                    Language.KM.toString() -> currentUsageTitle.setTitle(StringRes.current_usage_title)
                    else -> currentUsageTitle.setTitle(StringRes.current_usage_title_full)
                }
            }
            else -> when (currentLanguageCode) {
                Language.MY.toString(), Language.KM.toString() -> {
                    currentUsageTitle.setTitle(StringRes.current_usage_title)
                }
                else -> currentUsageTitle.setTitle(StringRes.current_usage_title)
            }
        }
    }

    /**
     * The language is the first configured locale, uppercased, so a locale of th_TH is sent as
     * TH_TH together with the network type, mobile number and view model data.
     */
    fun trackQualtricsOverallApp() {
        viewModel.qualtricsManager
            .trackEvent(
                requireActivity(),
                QualtricsManager.Survey.OVERALL_APP.value,
                ConfigurationCompat.getLocales(requireContext().resources.configuration).get(0)
                    .toString().uppercase(Locale.getDefault()),
                viewModel.userInfo?.networkType,
                viewModel.mobileNumber.value,
                viewModel.getQualtricsData(requireContext()),
                QualtricsManager.Action.VIEW.value,
                QualtricsManager.Screen.USAGE_HOME.value
            )
    }

    /**
     * {language} becomes TH when isThaiLanguage is true and EN when it is false or null; the whole
     * URL is then encrypted, and a null encryption result gives an empty string.
     */
    fun buildQualtricsUrl(webViewUrl: String): String {
        val language =
            if (viewModel.isThaiLanguage.value == true) Language.TH.value else Language.EN.value
        return webViewUrl
            .replace("{language}", language.uppercase(Locale.getDefault()))
            .let { WebUrlEncryptor().encrypt(it) ?: "" }
    }

    /**
     * The timer callback stores its timestamp in the shared menu model for the next call, while a
     * promoter code clears it and sends the overall app tracking event.
     */
    fun startQualtricsSurvey() {
        LeveledLog.d("Start Qualtrics() - Usage")
        viewModel.qualtricsManager
            .startSurvey(
                planId = QualtricsManager.InterceptScreen.USAGE_HOME.value,
                point = QualtricsManager.InterceptSurvey.OVERALL_APP.value,
                lastCheckedTimestamp = menuEventViewModel.qualtricsTimestamp.value,
                onTimerEnded = { timestamp ->
                    menuEventViewModel.qualtricsTimestamp.value = timestamp
                },
                onPromoterCode = {
                    menuEventViewModel.qualtricsTimestamp.value = null
                    trackQualtricsOverallApp()
                }
            )
    }
}
