/*
 * Shows the packages home screen: a RecyclerView fed by one ConcatAdapter of section adapters,
 * under a header whose collapse is driven by a MotionLayout that is kept in step with a custom
 * header view. Data flows from PackageHomeViewModel LiveData, observed in observeViewModel, into
 * the section adapters and the header. Activity-scoped view models carry AunJai, slide bar, menu,
 * dialog, language and logout events between this screen and others. Clicks on packages,
 * categories, roaming items and rewards go to native screens, in-app deep links or a web view URL
 * built by getLanguageCode. Scroll position and header collapse are saved in onDestroyView and
 * restored once on the next item insertion, and scanner and login results return through
 * onActivityResult request codes.
 */
package com.norterio.android.features.packages.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.net.toUri
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.SettingsClient
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.packages.model.BuyNowPackage
import com.norterio.common.core.domain.packages.model.CategoryPackage
import com.norterio.common.core.domain.packages.model.LastUsedPackage
import com.norterio.common.core.domain.packages.model.RoamingRecommendResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.util.QualtricsManager
import com.zalvemex.android.library_header_view.SignInState
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import norterio.ApplicationViewModel
import norterio.AunJaiEventViewModel
import norterio.BaseFragment2
import norterio.HeaderDataHolder
import norterio.HeaderLoadStateAdapter
import norterio.HotSellerAdapter
import norterio.HotSellerSectionAdapter
import norterio.LastUsedLoadStateAdapter
import norterio.LastUsedPackageAdapter
import norterio.LoadMoreAdapter
import norterio.LogoutEventViewModel
import norterio.MainPackageAdapter
import norterio.MainPackageSectionAdapter
import norterio.MenuEventSharedViewModel
import norterio.MerchantPaymentArgs
import norterio.Navigation
import norterio.NavigationDestination
import norterio.OnTopPackageAdapter
import norterio.OnTopPackageSectionAdapter
import norterio.PackageHomeFragmentBinding
import norterio.PackageHomeFragmentDirections
import norterio.PackageHomeStateViewModel
import norterio.PackageHomeViewModel
import norterio.PackageListAdapter
import norterio.R
import norterio.RewardAdapter
import norterio.RoamingAdapter
import norterio.RoamingLoadStateAdapter
import norterio.ServerConfig
import norterio.SlideBarViewModel
import norterio.SwitchLanguageDialogArgs
import norterio.SwitchLanguageDialogSharedEventViewModel
import norterio.UrlUtils
import norterio.WebUrlBuilder
import norterio.YesNoDialogFragmentArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.getCurrentLocaleLanguage
import norterio.hasPermission
import norterio.isGmsAvailable
import norterio.isHmsAvailable
import norterio.logDebug
import norterio.navigateDeepLink
import norterio.observeEvent
import norterio.observeFlow
import norterio.runWithDelay
import norterio.setPageName
import norterio.setSeasonalBackground
import norterio.toPx

/**
 * Plugs into BaseFragment2 by overriding getAdapter, initViewModel, clearState and
 * observeViewModel. The list sections are lazy, so each is built on its first access, which
 * happens through concatAdapter when onCreateView binds the adapter.
 */
class PackageHomeFragment : BaseFragment2<PackageHomeViewModel>() {

    /**
     * Used for screens that must report back through onActivityResult: the QR scanner with request
     * code 7 and login with request code 1002.
     */
    @Inject
    lateinit var navigation: Navigation

    /**
     * Assigned in onCreateView and dereferenced by every listener and observer here, so those
     * callbacks must only run while the fragment has a view.
     */
    private lateinit var binding: PackageHomeFragmentBinding

    /**
     * True while the header motion drives the layout progress,
     * cleared when a transition of the motion layout completes.
     */
    private var motionInProgress: Boolean = false

    companion object

    /**
     * Scoped to the package_home_nav_graph back stack entry rather than to this fragment, so
     * recyclerViewState and isHeaderCollapsed outlive this view and are still there when a new
     * view is created while the graph stays on the back stack.
     */
    private val packageHomeViewModel: PackageHomeStateViewModel by navGraphViewModels(R.id.package_home_nav_graph) {
        SavedStateViewModelFactory(requireActivity().application, this)
    }

    /**
     * Activity-scoped, so other fragments of the same activity get this same instance; here it
     * opens the drawer, receives profile and verify info, and raises the yes/no dialog and
     * change-mobile events.
     */
    private val slideBarViewModel: SlideBarViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SlideBarViewModel::class.java)
    }

    /**
     * Activity-scoped store of the AunJai flags (aunJaiClosed, aunJaiDismissed,
     * aunJaiMessageEmpty), the seasonal theme and the survey start time, so these values survive
     * this fragment's view.
     */
    private val menuEventSharedViewModel: MenuEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuEventSharedViewModel::class.java)
    }

    /**
     * Activity-scoped source of show and hide events for the AunJai view, and the target of
     * announceTtsMessage(false) whenever AunJai is collapsed here.
     */
    private val aunJaiEventViewModel : AunJaiEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AunJaiEventViewModel::class.java)
    }
    private val packageListAdapter by lazy { PackageListAdapter(::onCategoryClick) }
    /**
     * Wraps the category list and sits first in concatAdapter. Its load-more visibility, pack load
     * state and bottom space are set from categoryPackages, categoryLoadState and
     * currentPackageLoadState.
     */
    private val loadMoreAdapter by lazy {
        LoadMoreAdapter(
            packageListAdapter,
            viewModel
        )
    }

    /**
     * Holds roaming recommends, packages, country name and ISO. It reaches the list only through
     * roamingLoadStateAdapter, which is inserted when isInThailand turns false.
     */
    private val roamingAdapter by lazy {
        RoamingAdapter(
            viewModel.language,
            ::onRoamingRecommendClick,
            ::onRoamingMenuClick,
            viewLifecycleOwner
        )
    }

    private val roamingLoadStateAdapter by lazy {
        RoamingLoadStateAdapter(roamingAdapter, viewModel, viewLifecycleOwner)
    }

    private val switchLanguageDialogViewModel: SwitchLanguageDialogSharedEventViewModel by lazy {
        obtainSwitchLanguageViewModel()
    }

    /**
     * Scoped to this fragment with the base factory, unlike the activity-scoped view models above.
     * Its reloadEvent reloads pack-for-you, and it is refreshed after a successful login result.
     */
    private val applicationViewModel: ApplicationViewModel by lazy {
        ViewModelProvider(this, applicationViewModelFactory).get(ApplicationViewModel::class.java)
    }

    private val logoutEventViewModel: LogoutEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LogoutEventViewModel::class.java)
    }

    /**
     * isCompactLayout() is read once, when the adapter is first built, and the same choice applies
     * to the other package adapters below.
     */
    private val lastUsedAdapter by lazy { LastUsedPackageAdapter(::onLastUsedPackageClick, isCompactLayout()) }

    private val lastUsedLoadStateAdapter by lazy {
        LastUsedLoadStateAdapter(lastUsedAdapter, viewModel, viewLifecycleOwner)
    }

    /**
     * Each package adapter is wrapped by a section adapter that shows its load state and empty
     * state; every buy-now click, whatever the section, ends in onBuyNowPackageClick.
     */
    private val packForYouOnTopAdapter by lazy { OnTopPackageAdapter(::onBuyNowPackageClick, isCompactLayout()) }

    private val packForYouOnTopSectionAdapter by lazy {
        OnTopPackageSectionAdapter(packForYouOnTopAdapter, viewModel, viewLifecycleOwner)
    }

    /**
     * A separate instance of the same type, so hot seller on-top items are kept apart from
     * pack-for-you on-top items.
     */
    private val hotSellerOnTopAdapter by lazy { OnTopPackageAdapter(::onBuyNowPackageClick, isCompactLayout()) }

    private val hotSellerOnTopSectionAdapter by lazy {
        OnTopPackageSectionAdapter(hotSellerOnTopAdapter, viewModel, viewLifecycleOwner)
    }

    private val packForYouMainAdapter by lazy { MainPackageAdapter(::onBuyNowPackageClick, isCompactLayout()) }

    private val packForYouMainSectionAdapter by lazy {
        MainPackageSectionAdapter(packForYouMainAdapter, viewModel, viewLifecycleOwner)
    }

    private val hotSellerAdapter by lazy { HotSellerAdapter(::onBuyNowPackageClick, isCompactLayout()) }

    private val hotSellerSectionAdapter by lazy {
        HotSellerSectionAdapter(hotSellerAdapter, viewModel, viewLifecycleOwner)
    }

    /**
     * Filled from headerDataEvent and currentPackageResponse and rendered by
     * headerLoadStateAdapter, which only enters the list outside Thailand.
     */
    private val headerDataHolder by lazy { HeaderDataHolder() }

    private val headerLoadStateAdapter by lazy { HeaderLoadStateAdapter(headerDataHolder, viewLifecycleOwner) }

    /**
     * Not part of the initial list; the currentPackageResponse observer inserts it at index 1 or
     * removes it depending on customer segment and reward topic.
     */
    private val rewardAdapter by lazy { RewardAdapter(::onRewardClick) }

    private val yesNoDialogViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }

    /**
     * Initial section order is load more, last used, pack-for-you main, pack-for-you on-top, hot
     * seller, hot seller on-top. Reward, roaming and header adapters are added later at fixed
     * indexes, so those indexes count against whatever is in the list at that moment.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            loadMoreAdapter,
            lastUsedLoadStateAdapter,
            packForYouMainSectionAdapter,
            packForYouOnTopSectionAdapter,
            hotSellerSectionAdapter,
            hotSellerOnTopSectionAdapter
        ).apply {
            // Every insertion into any child adapter calls restoreScrollState. Only the first call
            // after onDestroyView does anything, because that call clears the saved state, so
            // later inserts never move the list.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    restoreScrollState()
                }
            })
        }
    }

    /**
     * Lazy per fragment instance, so its scrolledDistance counter carries over when the view is
     * destroyed and created again for the same fragment.
     */
    private val scrollListener : RecyclerView.OnScrollListener by lazy {
        createScrollListener()
    }

    /**
     * Keeps the header view and the MotionLayout in step in both directions, using
     * motionInProgress to tell which one started the change.
     */
    private val motionListener = object : TransitionAdapter() {
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            // When the header view set the progress through setMotionProgressValue, it is not
            // pushed back to the header that produced it.
            if (!motionInProgress) {
                binding.headerView.setMotionProgress(progress)
            }
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // Any completed transition hands control back, so later progress changes are forwarded
            // to the header again.
            motionInProgress = false

            // motion reached its end state: collapse AunJai
            if (binding.motionLayout.progress == 1f) {
                binding.aunJaiView.hide()
                menuEventSharedViewModel.aunJaiDismissed.value = true
                aunJaiEventViewModel.announceTtsMessage(false)
            }
        }
    }

    /**
     * Returning the lazy instance means the base class, the binding and the observers all modify
     * one and the same ConcatAdapter.
     */
    override fun getAdapter(): ConcatAdapter = concatAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, then bound to viewLifecycleOwner so LiveData bound in the
        // layout stops updating when the view is destroyed.
        binding = PackageHomeFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel.apply {
            // currentLanguage gets the locale language before the layout reads the view model;
            // with no context it is set to null.
            currentLanguage.value = context?.getCurrentLocaleLanguage()
        }
        binding.viewModel = viewModel
        binding.adapter = getAdapter()
        // Connects both directions of the header sync: MotionLayout changes reach motionListener,
        // header drags reach setMotionProgressValue.
        binding.motionLayout.setTransitionListener(motionListener)
        binding.headerView.setMotionListener {
            setMotionProgressValue(it)
        }
        // The same listener object is added to each new RecyclerView, so scrolledDistance keeps
        // counting across views.
        binding.recyclerView.addOnScrollListener(scrollListener)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on the first display, so coming back from another
        // screen counts as a new screen view.
        viewModel.packageHomeAnalytics.trackScreenView()
    }

    override fun onDestroyView() {
        // The layout manager's saved state is kept in the nav-graph view model and applied by
        // restoreScrollState on the first insertion into the new view's list.
        packageHomeViewModel.recyclerViewState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        // Stored as true only when the motion sits exactly at its end state; any partial progress
        // is restored as expanded.
        packageHomeViewModel.isHeaderCollapsed = binding.motionLayout.progress == 1f
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pack-for-you and last-used are requested on every view creation, before any sign-in
        // state arrives; the other sections load through refreshPackages once the user is signed
        // in.
        viewModel.callGetPackForYou()
        viewModel.callGetPackageLastUse()
        // Once the close button has set aunJaiClosed, the container stays hidden for later views
        // too and the AunJai observers are not wired.
        if (menuEventSharedViewModel.aunJaiClosed.value == true) {
            binding.aunJaiView.binding.aunJaiContainer.visibility = View.GONE
        } else {
            observeAunJaiAndScroll()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resets header_space in the end constraint set to 64 dp, undoing the 150 dp height
            // that expandHeaderForNoPackage may have set, before the data is reloaded.
            binding.motionLayout.getConstraintSet(R.id.package_home_end)?.constrainHeight(R.id.header_space, 64.toPx())
            viewModel.setRefreshing(true)
            viewModel.refresh()
        }
        // false keeps the spinner from scaling; start and end offsets come from dimension
        // resources so it appears below the header.
        binding.swipeRefreshLayout.setProgressViewOffset(
            false,
            resources.getDimensionPixelOffset(R.dimen.refresh_progress_start),
            resources.getDimensionPixelOffset(R.dimen.refresh_progress_end)
        )

        // Huawei location services are checked first, then Google services; a device with neither
        // only gets a short toast and no location request.
        if (context?.isHmsAvailable() == true) {
            this.requestLocationSettings()
        } else if (context?.isGmsAvailable() == true) {
            if (context?.hasPermission("android.permission.ACCESS_FINE_LOCATION") != true) {
                // Asks for fine location alone with request code 1001 when it is not granted; a
                // null context also leads to the request.
                requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 1001)
            }
        } else {
            Toast.makeText(requireContext(), R.string.location_unavailable, Toast.LENGTH_SHORT)
                .show()
        }
        // Set on each view creation, so the callback reaches the current view model whenever the
        // header's see-my-packages action is clicked.
        headerDataHolder.setOnSeeMyPackagesClickListener {
            viewModel.onSeeMyPackagesClick()
        }
        // Registered on the fragment lifecycle rather than the view lifecycle, so the survey
        // manager follows the fragment's own start, stop and destroy.
        lifecycle.addObserver(viewModel.qualtricsManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model sees every result, whatever the code, before the result codes handled
        // here.
        viewModel.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 7 matches the QR scanner opened from scanQrEvent. A parsed merchant
                // response takes priority; the raw scanned text is used only when no merchant
                // extra is present.
                7 -> {
                    data?.let { intent ->
                        val ktbResult = intent.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")
                        val rawString = intent.getStringExtra("code")
                        if (ktbResult != null) {
                            onMerchantQrResult(ktbResult)
                        } else if (rawString != null) {
                            handleScannedUrl(rawString)
                        }
                    }
                }
                // Code 1002 matches navigateToLogin, so a successful login refreshes the
                // application view model.
                1002 -> {
                    applicationViewModel.refresh()
                }
            }
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment and built with the base class's viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PackageHomeViewModel::class.java)
    }

    override fun clearState() {
        // Clears the stored survey start time, so the next startQualtrics call starts a new
        // countdown instead of resuming an old one.
        menuEventSharedViewModel.qualtricsStartTime.value = null
        viewModel.clearData()
        applicationViewModel.clear()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            uiState.observe(viewLifecycleOwner) { }
            // postValue hands the info to the slide bar through the main thread queue, so the
            // drawer gets it on a later frame.
            verifyNorteRioInfoEvent.observe(viewLifecycleOwner) { info ->
                slideBarViewModel.verifyNorteRioInfo.postValue(info)
            }
            // Every sign-in state resets the header's page name; only SIGNED_IN reloads last-used
            // packages, the other sections through refreshPackages, and the location.
            _signInStateChanged.observe(viewLifecycleOwner) { state ->
                binding.headerView.setPageName("Packages")
                when (state) {
                    SignInState.SIGNED_IN -> {
                        callGetPackageLastUse()
                        refreshPackages()
                        viewModel.fetchLocation(requireContext())
                    }
                    else -> {}
                }
            }
            // A refresh starts by scrolling to the top and expanding the header; the sign-in state
            // is applied to the header again, with NO_STATE when none is known yet.
            refreshingEvent.observe(viewLifecycleOwner) { isRefreshing ->
                binding.swipeRefreshLayout.isRefreshing = isRefreshing
                if (isRefreshing) {
                    binding.recyclerView.scrollToPosition(0)
                    binding.motionLayout.transitionToStart()
                    binding.headerView.setSignInState(
                        viewModel._signInStateChanged.value ?: SignInState.NO_STATE
                    )
                }
            }
            // A null list is passed as empty so the adapter always receives a list.
            roamingRecommends.observe(viewLifecycleOwner) { list ->
                roamingAdapter.setRecommends(list ?: emptyList())
            }
            roamingLoadState.observe(viewLifecycleOwner) { state ->
                roamingLoadStateAdapter.setLoadState(state)
            }
            // Outside Thailand the header loses its elevation, the roaming header space is shown
            // and the country lookup starts. The roaming flag on the header is set for both
            // outcomes, so it can switch back when the country returns to Thailand.
            currentAddress.observe(viewLifecycleOwner) { address ->
                logDebug("CountryCode = $address")
                if (!viewModel.isThailand(address.countryCode)) {
                    binding.headerView.elevation = 0.0f
                    showRoamingHeader()
                    roamingAdapter.setCountryName(
                        getCountryDisplayName(requireContext(), address.countryName) ?: ""
                    )
                    viewModel.callGetRoamingCountry(address.countryCode)
                }
                binding.headerView.setShowRoamingHeader(!viewModel.isThailand(address.countryCode))
            }
            // Once the country ISO arrives, it is stored in the roaming adapter before recommends
            // and packages are requested, which completes the chain from location to roaming data.
            roamCountryIso.observe(viewLifecycleOwner) { response ->
                logDebug("CountryISO: $response")
                roamingAdapter.setCountryIso(response)
                viewModel.callGetRoamingRecommend()
                viewModel.callGetRoamingPackages()
            }
            roamingRefreshEvent.observe(viewLifecycleOwner) {
                roamingAdapter.refresh()
            }
            roamingPackages.observe(viewLifecycleOwner) { list ->
                roamingAdapter.setPackages(list)
            }
            // The same header data goes to the header view, the slide bar profile and the header
            // holder. The seasonal background is applied again from the current theme value in
            // case the theme arrived before the header data.
            headerDataEvent.observe(viewLifecycleOwner) { data ->
                binding.headerView.setHeaderData(data)
                slideBarViewModel.profileData.postValue(data.userInfo?.userProfile)
                headerDataHolder.setHeaderInfo(data)
                binding.headerView.setSeasonalBackground(menuEventSharedViewModel.seasonalTheme.value?.imagePath)
                binding.headerView.setPageName("Packages")
            }
            openSlideBarEvent.observe(viewLifecycleOwner) {
                slideBarViewModel.openDrawerEvent.call()
            }
            // Internal links go straight to the deep link; other actions are wrapped in a web view
            // URL, with {language} replaced and the package title as the page title.
            buyNowEvent.observe(viewLifecycleOwner) { buyNowPackage ->
                if (UrlUtils.isInternalLink(buyNowPackage.action)) {
                    navController.navigateDeepLink(buyNowPackage.action.toUri())
                } else {
                    val url = UrlUtils.createWebViewUrl(getLanguageCode(buyNowPackage.action), buyNowPackage.title)
                    navController.navigateDeepLink(url.toUri())
                }
            }
            deepLinkEvent.observe(viewLifecycleOwner) { link ->
                navigateTo(link)
            }
            packageHistoryEvent.observe(viewLifecycleOwner) {
                navigateToPackageHistory()
            }
            loginEvent.observe(viewLifecycleOwner) {
                navigateToLogin(false)
            }
            initialLoginEvent.observe(viewLifecycleOwner) {
                navigateToLogin(true)
            }
            switchLanguageEvent.observe(viewLifecycleOwner) {
                showSwitchLanguageDialog()
            }
            lastUsedPackages.observe(viewLifecycleOwner) { list ->
                lastUsedAdapter.setItems(list)
            }
            // Load-more visibility comes from the view model comparing the number of categories
            // received with what it expects.
            categoryPackages.observe(viewLifecycleOwner) { list ->
                packageListAdapter.setItems(list)
                loadMoreAdapter.setLoadMoreVisible(viewModel.hasMoreItems(list.size))
            }
            myPackagesEvent.observe(viewLifecycleOwner) {
                navigateToMyPackages(false)
            }
            myPackagesOnTopEvent.observe(viewLifecycleOwner) {
                navigateToMyPackages(true)
            }
            // Opens the scanner in scan mode rather than payment-only mode; its result returns to
            // onActivityResult as request code 7.
            scanQrEvent.observe(viewLifecycleOwner) {
                val destination = NavigationDestination.QrScanner(isPaymentOnly = false)
                navigation.navigateForResult(requireActivity(), this@PackageHomeFragment, 7, destination)
            }
            currentPackageResponse.observe(viewLifecycleOwner) { response ->
                if (response.currentPackage?.main?.packages.isNullOrEmpty()) {
                    expandHeaderForNoPackage()
                }
                binding.headerView.setHeaderCurrentPackageData(response.currentPackage)
                response.currentPackage?.let {
                    headerDataHolder.setCurrentPackages(listOf(it))
                }
                // Worked cases: segment LPE with a reward topic adds the reward row at index 1;
                // LPE without a topic fails the CPE check below and removes it; any other non-CPE
                // segment removes it; CPE without a topic removes it; CPE with a topic adds it at
                // index 1.
                if (customerSegment == "LPE" && !response.reward?.topic.isNullOrEmpty()) {
                    rewardAdapter.setReward(response.reward)
                    getAdapter().addAdapter(1, rewardAdapter)
                    return@observe
                }
                if (customerSegment != "CPE") {
                    getAdapter().removeAdapter(rewardAdapter)
                    return@observe
                }
                if (response.reward?.topic.isNullOrEmpty()) {
                    getAdapter().removeAdapter(rewardAdapter)
                    return@observe
                }
                rewardAdapter.setReward(response.reward)
                getAdapter().addAdapter(1, rewardAdapter)
            }
            // Error shows the error in the header and sets bottom space 0 when isInThailand is
            // true or unknown, 30 when false. Done sets 0 only if there are no main packages and
            // otherwise leaves the space unchanged. Every other state sets 150.
            currentPackageLoadState.observe(viewLifecycleOwner) { state ->
                headerLoadStateAdapter.setLoadState(state)
                if (state is LoadState.Error) {
                    binding.headerView.applyLoadState(LoadState.Error(state.error))
                    if (viewModel.isInThailand.value != false) {
                        loadMoreAdapter.setBottomSpace(0)
                    } else {
                        loadMoreAdapter.setBottomSpace(30)
                    }
                } else if (state is LoadState.Done) {
                    if (viewModel.currentPackageResponse.value?.currentPackage?.main?.packages.isNullOrEmpty()) {
                        loadMoreAdapter.setBottomSpace(0)
                    }
                } else {
                    loadMoreAdapter.setBottomSpace(150)
                }
            }
            // When packforyou is present its items are set and the on-top empty state is cleared
            // first; the checks below can then turn it back on.
            packageForYouResponse.observe(viewLifecycleOwner) { response ->
                response.packforyou?.let {
                    packForYouMainAdapter.setItems(it.mainPackage)
                    packForYouOnTopAdapter.setItems(it.onTopPack)
                    packForYouOnTopSectionAdapter.setEmptyState(false)
                }
                // Empty state type 3 is used only when main packages are missing but on-top
                // packages exist; a missing packforyou fails the inner check because both lists
                // count as empty.
                if (response.packforyou?.mainPackage.isNullOrEmpty()) {
                    if (!response.packforyou?.onTopPack.isNullOrEmpty()) {
                        packForYouOnTopSectionAdapter.setEmptyState(true)
                        packForYouOnTopSectionAdapter.setEmptyType(3)
                    }
                }
                // An empty or missing on-top list also clears the section's own items.
                if (response.packforyou?.onTopPack.isNullOrEmpty()) {
                    packForYouOnTopSectionAdapter.setItems(ArrayList())
                }
                response.hotSeller?.let {
                    hotSellerAdapter.setItems(it.mainPackage)
                    hotSellerOnTopAdapter.setItems(it.onTopPack)
                    hotSellerOnTopSectionAdapter.setEmptyState(false)
                    hotSellerSectionAdapter.notifyDataLoaded()
                }
                // Unlike pack-for-you, a missing hot seller main list puts the hot seller on-top
                // section into empty state type 4 whatever its on-top list holds.
                if (response.hotSeller?.mainPackage.isNullOrEmpty()) {
                    hotSellerSectionAdapter.setItems(ArrayList())
                    hotSellerOnTopSectionAdapter.setEmptyState(true)
                    hotSellerOnTopSectionAdapter.setEmptyType(4)
                }
                if (response.hotSeller?.onTopPack.isNullOrEmpty()) {
                    hotSellerOnTopSectionAdapter.setItems(ArrayList())
                }
            }
            lastUsedLoadState.observe(viewLifecycleOwner) { state ->
                lastUsedLoadStateAdapter.setLoadState(state)
            }
            packForYouMainLoadState.observe(viewLifecycleOwner) { state ->
                packForYouMainSectionAdapter.setLoadState(state)
            }
            packForYouOnTopLoadState.observe(viewLifecycleOwner) { state ->
                packForYouOnTopSectionAdapter.setLoadState(state)
            }
            hotSellerOnTopLoadState.observe(viewLifecycleOwner) { state ->
                hotSellerOnTopSectionAdapter.setLoadState(state)
            }
            hotSellerLoadState.observe(viewLifecycleOwner) { state ->
                hotSellerSectionAdapter.setLoadState(state)
            }
            categoryLoadState.observe(viewLifecycleOwner) { state ->
                loadMoreAdapter.setPackLoadState(state)
            }
            roamingPackagesEvent.observe(viewLifecycleOwner) {
                navigateToRoamingPackages()
            }
            unreadNotificationCount.observe(viewLifecycleOwner) { count ->
                binding.headerView.setUnreadNotificationCount(count)
            }
            // Both adapters go in at index 0, so roaming ends up first and the header holder
            // second, ahead of load more. The list then scrolls to the top so the new rows are
            // seen.
            isInThailand.observe(viewLifecycleOwner) { inThailand ->
                if (!inThailand) {
                    getAdapter().addAdapter(0, headerLoadStateAdapter)
                    getAdapter().addAdapter(0, roamingLoadStateAdapter)
                    binding.recyclerView.scrollToPosition(0)
                }
            }
            // The URL keeps its {language} placeholder, because openWebView passes it through
            // getLanguageCode, which replaces it with TH or EN.
            observeEvent(aunJaiClickEvent) {
                openWebView(
                    "${ServerConfig.getBaseUrl()}services/encrypt-text/POST/AUNJAI/data?isFromMobile=Y&lang={language}&subFunction=package"
                )
            }
            // Each qualtricsEvent starts or resumes the survey countdown.
            observeFlow(qualtricsEvent) {
                startQualtrics()
            }
        }
        with(menuEventSharedViewModel) {
            // Theme changes after the header data arrived are applied straight to the header.
            seasonalTheme.observe(viewLifecycleOwner) { response ->
                binding.headerView.setSeasonalBackground(response.imagePath)
            }
            // For the current language the bubble is hidden when that language's message is empty
            // (which also sets aunJaiMessageEmpty), when AunJai was dismissed, when an empty
            // message was seen before, or when all three other languages are empty. Example: TH
            // locale with messageTH present but EN, MM and KM empty still hides it.
            aunJaiMessage.observe(viewLifecycleOwner) { response ->
                binding.headerView.setPageName("Packages")
                // The container follows aunJaiClosed on each message; the bubble inside is decided
                // separately below.
                if (aunJaiClosed.value == true) {
                    binding.aunJaiView.binding.aunJaiContainer.visibility = View.GONE
                } else {
                    binding.aunJaiView.binding.aunJaiContainer.visibility = View.VISIBLE
                }
                // Only EN, TH, MY and KM are handled; any other locale language leaves the bubble
                // as it was.
                when (requireActivity().getCurrentLocaleLanguage()) {
                    Language.EN -> {
                        if (response.packageX?.messageEN.isNullOrEmpty()) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                            // This fragment never sets aunJaiMessageEmpty back to false, so after
                            // one empty message the bubble stays hidden for later messages too.
                            menuEventSharedViewModel.aunJaiMessageEmpty.value = true
                        } else if (menuEventSharedViewModel.aunJaiDismissed.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (menuEventSharedViewModel.aunJaiMessageEmpty.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (response.packageX?.messageTH.isNullOrEmpty() &&
                            response.packageX?.messageMM.isNullOrEmpty() &&
                            response.packageX?.messageKM.isNullOrEmpty()
                        ) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else {
                            binding.aunJaiView.binding.messageBubble.visibility = View.VISIBLE
                            binding.aunJaiView.setMessage(response.packageX?.messageEN)
                        }
                    }
                    Language.TH -> {
                        if (response.packageX?.messageTH.isNullOrEmpty()) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                            menuEventSharedViewModel.aunJaiMessageEmpty.value = true
                        } else if (menuEventSharedViewModel.aunJaiDismissed.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (menuEventSharedViewModel.aunJaiMessageEmpty.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (response.packageX?.messageEN.isNullOrEmpty() &&
                            response.packageX?.messageMM.isNullOrEmpty() &&
                            response.packageX?.messageKM.isNullOrEmpty()
                        ) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else {
                            binding.aunJaiView.binding.messageBubble.visibility = View.VISIBLE
                            binding.aunJaiView.setMessage(response.packageX?.messageTH)
                        }
                    }
                    Language.MY -> {
                        if (response.packageX?.messageMM.isNullOrEmpty()) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                            menuEventSharedViewModel.aunJaiMessageEmpty.value = true
                        } else if (menuEventSharedViewModel.aunJaiDismissed.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (menuEventSharedViewModel.aunJaiMessageEmpty.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (response.packageX?.messageEN.isNullOrEmpty() &&
                            response.packageX?.messageTH.isNullOrEmpty() &&
                            response.packageX?.messageKM.isNullOrEmpty()
                        ) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else {
                            binding.aunJaiView.binding.messageBubble.visibility = View.VISIBLE
                            binding.aunJaiView.setMessage(response.packageX?.messageMM)
                        }
                    }
                    Language.KM -> {
                        if (response.packageX?.messageKM.isNullOrEmpty()) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                            menuEventSharedViewModel.aunJaiMessageEmpty.value = true
                        } else if (menuEventSharedViewModel.aunJaiDismissed.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (menuEventSharedViewModel.aunJaiMessageEmpty.value == true) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else if (response.packageX?.messageEN.isNullOrEmpty() &&
                            response.packageX?.messageTH.isNullOrEmpty() &&
                            response.packageX?.messageMM.isNullOrEmpty()
                        ) {
                            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
                        } else {
                            binding.aunJaiView.binding.messageBubble.visibility = View.VISIBLE
                            binding.aunJaiView.setMessage(response.packageX?.messageKM)
                        }
                    }
                    else -> {}
                }
            }
        }
        // Closes the language dialog before the language change is applied.
        switchLanguageDialogViewModel.languageChangedEvent.observe(viewLifecycleOwner) { language ->
            navController.popBackStack()
            changeLanguage(language)
        }
        applicationViewModel.reloadEvent.observe(viewLifecycleOwner) {
            viewModel.callGetPackForYou()
        }
        // After logout, pack-for-you is reloaded and the survey timer stops.
        observeEvent(logoutEventViewModel.logoutEvent) {
            viewModel.callGetPackForYou()
            viewModel.qualtricsManager.stopTimer()
        }
        observeSlideBar()
        observeYesNoDialog()
    }

    /**
     * The flag is set before the progress, so the onTransitionChange this assignment triggers sees
     * it and does not write the value back to the header.
     */
    private fun setMotionProgressValue(progress: Float) {
        motionInProgress = true
        binding.motionLayout.progress = progress
    }

    /**
     * Hides the bubble until a message arrives, then wires show and hide events and the close
     * button.
     */
    private fun observeAunJaiAndScroll() {
        if (menuEventSharedViewModel.aunJaiMessage.value == null) {
            binding.aunJaiView.binding.messageBubble.visibility = View.GONE
        }
        aunJaiEventViewModel.showAunJaiEvent.observe(viewLifecycleOwner) {
            binding.aunJaiView.show()
        }
        aunJaiEventViewModel.hideAunJaiEvent.observe(viewLifecycleOwner) {
            binding.aunJaiView.hide()
        }
        binding.aunJaiView.setIcon(context?.getDrawable(R.drawable.ic_aunjai))
        binding.aunJaiView.binding.closeButton.setOnClickListener {
            // The close button stores aunJaiClosed in the activity-scoped model, so this and later
            // views keep the container hidden.
            menuEventSharedViewModel.aunJaiClosed.value = true
            binding.aunJaiView.binding.aunJaiContainer.visibility = View.GONE
        }
    }

    /**
     * Asks the Huawei settings client whether location can be used; permissions are requested only
     * when it can.
     */
    private fun requestLocationSettings() {
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest())
        settingsClient.checkLocationSettings(builder.build())
            .addOnSuccessListener { response ->
                if (view == null) return@addOnSuccessListener
                if (response.getLocationSettingsStates().isLocationUsable()) {
                    requestLocationPermissions()
                } else {
                    Toast.makeText(requireContext(), R.string.location_unavailable, Toast.LENGTH_SHORT).show()
                }
            }
            .addOnFailureListener {
                if (view == null) return@addOnFailureListener
                Toast.makeText(requireContext(), R.string.location_unavailable, Toast.LENGTH_SHORT).show()
            }
    }

    private fun requestLocationPermissions() {
        // Both Android version branches ask for fine and coarse location together with request
        // code 1005, and only when both are reported missing; a null context skips the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context?.hasPermission("android.permission.ACCESS_FINE_LOCATION") == false &&
                context?.hasPermission("android.permission.ACCESS_COARSE_LOCATION") == false
            ) {
                requestPermissions(
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ), 1005
                )
            }
        } else {
            if (context?.hasPermission("android.permission.ACCESS_FINE_LOCATION") == false &&
                context?.hasPermission("android.permission.ACCESS_COARSE_LOCATION") == false
            ) {
                requestPermissions(
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ), 1005
                )
            }
        }
    }

    private fun navigateToProductPackages(sanitizedName: String) {
        navController.navigate(PackageHomeFragmentDirections.actionToProductPackages(sanitizedName))
    }

    private fun navigateToCategoryPackages(sanitizedName: String) {
        navController.navigate(PackageHomeFragmentDirections.actionToCategoryPackages(sanitizedName))
    }

    /**
     * The detail screen receives the package id that UrlUtils pulls from the deep link.
     */
    private fun navigateToPackageDetail(link: String) {
        navController.navigate(
            PackageHomeFragmentDirections.actionToPackageDetail(UrlUtils.getPackageDetailId(link))
        )
    }

    /**
     * Converts the merchant response into MerchantPaymentArgs, turning the numeric fields into
     * strings, and opens the payment screen with that bundle.
     */
    private fun onMerchantQrResult(result: GetMerchantQrKtbResponse) {
        val bundle = MerchantPaymentArgs(
            result.transactionIdKtb,
            result.merchantId,
            result.merchantName,
            result.latitude.toString(),
            result.longitude.toString(),
            result.amount.toString(),
            result.qrExpire,
            result.pointRate.toString(),
            result.channelId
        ).toBundle()
        navController.navigate(R.id.ktb_payment_fragment, bundle)
    }

    private fun navigateToPackageHistory() {
        navController.navigate(PackageHomeFragmentDirections.actionToPackageHistory())
    }

    /**
     * The raw URL first goes through getLanguageCode; an empty result from the URL builder is
     * still passed on.
     */
    private fun openWebView(url: String, title: String? = null) {
        val webViewUrl = UrlUtils.createWebViewUrl(getLanguageCode(url), title)
        navController.navigateDeepLink(webViewUrl.toUri())
    }

    private fun onCategoryClick(category: CategoryPackage) {
        // A non-empty deepLinkCloud takes priority over action; if the chosen value is null, the
        // click does nothing.
        val action = if (category.deepLinkCloud.isNullOrEmpty()) {
            category.action
        } else {
            category.deepLinkCloud
        }
        if (action != null) {
            // The product prefix is checked before the category prefix. Links starting with http
            // (which includes https) or / open in a web view titled with the category label;
            // anything else is converted by UrlUtils into a navigation URI.
            if (action.startsWith("norterio://OtherPackages?sanitizedName_Product=")) {
                navigateToProductPackages(UrlUtils.getSanitizedName(action.toUri()))
            } else if (action.startsWith("norterio://OtherPackages?sanitizedName_Cat=")) {
                navigateToCategoryPackages(UrlUtils.getSanitizedName(action.toUri()))
            } else if (action.startsWith("http")) {
                openWebView(action, category.catLable)
            } else if (action.startsWith("/")) {
                openWebView(action, category.catLable)
            } else {
                navController.navigateDeepLink(UrlUtils.toNavigationUri(action.toUri()))
            }
        }
    }

    private fun onLastUsedPackageClick(lastUsedPackage: LastUsedPackage) {
        // actionNative is replaced by action only when it is null; an empty actionNative is kept
        // and then falls to the deep link branch.
        val actionNative = lastUsedPackage.actionNative ?: lastUsedPackage.action
        if (actionNative.startsWith("norterio://PackageDetail")) {
            navigateToPackageDetail(actionNative)
        } else if (!actionNative.startsWith("http") && !actionNative.startsWith("/")) {
            navController.navigateDeepLink(actionNative.toUri())
        } else {
            openWebView(actionNative, getString(R.string.last_used_package_title))
        }
    }

    private fun onRoamingMenuClick(menu: Int) {
        // Menu 1 marks the active roaming package, 3 opens the current country's page and 4 opens
        // all roaming packages; any other value is ignored.
        when (menu) {
            1 -> {
                logDebug("ROAMING_MENU_CLICK: Pagkage Active")
                viewModel.onRoamingActiveClick()
            }
            3 -> {
                logDebug("ROAMING_MENU_CLICK: See More Click")
                // A missing country id becomes the text null in the URL request, because toString
                // is called on the nullable value.
                val url = getLanguageCode(
                    viewModel.getRoamingCountryUrl(viewModel.roamCountryIso.value?.countryId.toString())
                )
                val title = getString(
                    viewModel.roamingTitleRes,
                    viewModel.getCountryDisplayName(requireContext(), viewModel.currentAddress.value?.countryName)
                )
                navController.navigateDeepLink(UrlUtils.createWebViewUrl(url, title).toUri())
            }
            4 -> {
                logDebug("ROAMING_MENU_CLICK: See All Click")
                val url = getLanguageCode(viewModel.getRoamingSeeAllUrl())
                val webViewUrl = UrlUtils.createWebViewUrl(url, getString(R.string.roaming_packages_title))
                navController.navigateDeepLink(webViewUrl.toUri())
            }
        }
    }

    private fun onRoamingRecommendClick(response: RoamingRecommendResponse) {
        // Placeholders are filled from the response with empty text for null fields. Example:
        // action x?c={countryId}&p={packageId} with countryId 66 and packageId null becomes
        // x?c=66&p= before {language} is replaced.
        val url = getLanguageCode(
            (response.action ?: "")
                .replace("{countryId}", response.countryId ?: "")
                .replace("{packageId}", response.packageId ?: "")
                .replace("{tabCode}", response.tabcode ?: "")
                .replace("{ussdCode}", response.ussdCode ?: "")
        )
        val webViewUrl = UrlUtils.createWebViewUrl(url, getString(R.string.roaming_recommend_title))
        navController.navigateDeepLink(webViewUrl.toUri())
    }

    private fun onBuyNowPackageClick(buyNowPackage: BuyNowPackage) {
        val actionNative = buyNowPackage.actionNative
        val action = buyNowPackage.action
        // A blank actionNative (empty or spaces only) falls back to action, then the same three
        // routes apply as for last-used packages, with the package title in the web view.
        val target = if (actionNative.isBlank()) action else actionNative
        if (target.startsWith("norterio://PackageDetail")) {
            navigateToPackageDetail(target)
        } else if (!target.startsWith("http") && !target.startsWith("/")) {
            navController.navigateDeepLink(target.toUri())
        } else {
            openWebView(target, buyNowPackage.title)
        }
    }

    private fun restoreScrollState() {
        // Runs once per saved state: the saved layout state is applied, the header is collapsed
        // again if it was at its end, and both values are cleared so later inserts leave the list
        // alone.
        if (packageHomeViewModel.recyclerViewState != null) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(packageHomeViewModel.recyclerViewState!!)
            if (packageHomeViewModel.isHeaderCollapsed == true) {
                // The transition is started 10 ms later rather than at once, after the restored
                // layout state is applied.
                runWithDelay(10L) {
                    binding.motionLayout.transitionToEnd()
                }
            }
            packageHomeViewModel.recyclerViewState = null
            packageHomeViewModel.isHeaderCollapsed = null
        }
    }

    private fun onRewardClick(link: String) {
        viewModel.onRewardClick(link)
    }

    private fun showRoamingHeader() {
        // Sets the roaming header space height in the end constraint set, so the collapsed header
        // leaves room for the roaming header.
        binding.motionLayout.getConstraintSet(R.id.package_home_end)?.constrainHeight(R.id.roaming_header_space, -2)
    }

    private fun expandHeaderForNoPackage() {
        // Raises header_space in the end constraint set to 150 dp; a pull to refresh sets it back
        // to 64 dp.
        binding.motionLayout.getConstraintSet(R.id.package_home_end)?.constrainHeight(R.id.header_space, 150.toPx())
    }

    private fun showYesNoDialog() {
        val title = getString(R.string.yes_no_dialog_title)
        val message = getString(R.string.yes_no_dialog_message)
        val positiveButton = getString(R.string.yes_no_dialog_button)
        // Request code 9 is the one observeYesNoDialog checks before confirming.
        val bundle = YesNoDialogFragmentArgs(
            title,
            null,
            message,
            0,
            0,
            positiveButton,
            imageRes = 0,
            requestCode = 9,
            isCancelable = true
        ).toBundle()
        navController.navigate(R.id.yes_no_dialog, bundle)
    }

    private fun showQualtricsSurvey() {
        // Uses the first configured locale, uppercased for the survey; for example en_US is passed
        // as EN_US.
        val locale = ConfigurationCompat.getLocales(requireContext().resources.configuration).get(0)
        viewModel.qualtricsManager.showIntercept(
            requireActivity(),
            QualtricsManager.SurveyId.OVERALL_APP.value,
            locale.toString().uppercase(Locale.getDefault()),
            viewModel.userInfo?.networkType,
            viewModel.mobileNumber.value,
            viewModel.getCustomerType(requireContext()),
            QualtricsManager.DialogAction.VIEW.value,
            QualtricsManager.PageName.PACKAGE_HOME.value
        )
    }

    private fun showSwitchLanguageDialog() {
        val language = requireContext().getCurrentLocaleLanguage()
        val bundle = SwitchLanguageDialogArgs(language).toBundle()
        navController.navigate(R.id.switch_language_dialog, bundle)
    }

    /**
     * The countdown resumes from the stored start time if one exists; the start callback stores
     * the new time, and the finish callback clears it before showing the survey.
     */
    private fun startQualtrics() {
        logDebug("Start Qualtrics() - Package")
        viewModel.qualtricsManager.startCountDown(
            QualtricsManager.CdtKey.USAGE_HOME.value,
            QualtricsManager.TrackingDelay.OVERALL_APP.value,
            menuEventSharedViewModel.qualtricsStartTime.value,
            { startTime ->
                menuEventSharedViewModel.qualtricsStartTime.value = startTime
            },
            {
                menuEventSharedViewModel.qualtricsStartTime.value = null
                showQualtricsSurvey()
            }
        )
    }

    // The rawResourceUrl format is "https://xxx.html?lang={language}"
    // The {language} placeholder is replaced by "TH" or "EN" before the url is processed
    private fun getLanguageCode(rawResourceUrl: String): String {
        // Any value but true, including null, selects EN.
        val language = if (viewModel.isThaiLanguage.value == true) {
            Language.TH
        } else {
            Language.EN
        }
        val formatResourceUrl = rawResourceUrl.replace("{language}", language.value.uppercase())
        // Returns the built web URL rather than a language code, and empty text when the builder
        // gives null.
        return WebUrlBuilder().build(formatResourceUrl) ?: ""
    }

    private fun navigateTo(url: String) {
        navController.navigateDeepLink(url.toUri())
    }

    private fun observeYesNoDialog() {
        with(yesNoDialogViewModel) {
            // The request code comes from the shared activity-scoped dialog view model.
            positiveClickEvent.observe(viewLifecycleOwner) { requestCode ->
                navController.popBackStack()
                // Only the dialog opened with code 9 confirms. Both buttons still run
                // navController.popBackStack().
                if (requestCode != null && requestCode == 9) {
                    viewModel.onDialogConfirmed()
                }
            }
            negativeClickEvent.observe(viewLifecycleOwner) {
                navController.popBackStack()
            }
        }
    }

    private fun handleScannedUrl(str: String) {
        // Prefixes are matched case-insensitively. http links are trimmed and URL-encoded as UTF-8
        // before being wrapped in a web view URL; text matching neither prefix is ignored.
        if (str.startsWith("norterio://", true)) {
            navController.navigateDeepLink(str.toUri())
        } else if (str.startsWith("http", ignoreCase = true)) {
            val s = str.trim().run { URLEncoder.encode(this, "UTF-8") }
            navigateTo(UrlUtils.createWebViewUrl(s, context = requireContext()))
        }
    }

    private fun observeSlideBar() {
        with(slideBarViewModel) {
            // The slide bar is told that the dialog was shown right after the navigation is
            // requested.
            showDialogEvent.observe(viewLifecycleOwner) {
                showYesNoDialog()
                dialogShownEvent.call()
            }
            changeMobileEvent.observe(viewLifecycleOwner) { response ->
                val mobileNumber = response.mobileNumber
                // The mobile number is changed and the screen refreshed only when both the number
                // and its nType are present.
                if (mobileNumber != null) {
                    val nType = response.nType
                    if (nType != null) {
                        viewModel.changeMobile(mobileNumber, nType)
                        viewModel.refresh()
                    }
                }
            }
        }
    }

    private fun obtainSwitchLanguageViewModel(): SwitchLanguageDialogSharedEventViewModel {
        return ViewModelProvider(requireActivity()).get(SwitchLanguageDialogSharedEventViewModel::class.java)
    }

    /**
     * Loads more at the bottom, lets pull-to-refresh work only while the first row is at the top,
     * and collapses AunJai once the list has moved down.
     */
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        var scrolledDistance = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // reached the bottom of the list
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.loadMore()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is negative when scrolling up, so the counter is the net distance scrolled down.
            scrolledDistance += dy
            // pull to refresh is only allowed while the first row is at the top
            val topRowVerticalPosition = if (recyclerView.childCount == 0) {
                0
            } else if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                recyclerView.getChildAt(0).top
            } else {
                -1
            }
            val enabled = binding.swipeRefreshLayout.isEnabled
            if (topRowVerticalPosition < 0 && enabled) {
                binding.swipeRefreshLayout.isEnabled = false
            } else if (topRowVerticalPosition >= 0) {
                binding.swipeRefreshLayout.isEnabled = true
            }
            // Example: scrolls of 4, 4 and 4 pixels reach 12 on the third and collapse AunJai. The
            // counter is never reset, so every later scroll event above 10 repeats the collapse.
            if (scrolledDistance > 10) {
                binding.aunJaiView.hide()
                menuEventSharedViewModel.aunJaiDismissed.value = true
                aunJaiEventViewModel.announceTtsMessage(false)
            }
        }
    }

    /**
     * Reloads the sections that need a signed-in user: current package, categories,
     * recommendations and the unread notification count.
     */
    private fun refreshPackages() {
        viewModel.callGetCurrentPackage()
        viewModel.callGetCategoryPackage()
        viewModel.callGetPackageRecommend()
        viewModel.callGetUnreadCount()
    }

    private fun navigateToLogin(isInitialLogin: Boolean) {
        // The initial login passes its own deep link to the login destination; both kinds return
        // as request code 1002.
        val destination = if (isInitialLogin) {
            NavigationDestination.Login("norterio://initial_login")
        } else {
            NavigationDestination.Login()
        }
        navigation.navigateForResult(requireActivity(), this, 1002, destination)
    }

    private fun navigateToMyPackages(isOnTop: Boolean) {
        navController.navigate(PackageHomeFragmentDirections.actionToMyPackages(isOnTop))
    }

    private fun navigateToRoamingPackages() {
        navController.navigate(PackageHomeFragmentDirections.actionToRoamingPackages())
    }
}
