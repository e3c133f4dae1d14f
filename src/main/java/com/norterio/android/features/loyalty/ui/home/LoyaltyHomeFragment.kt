/*
 * Builds the loyalty home screen as one RecyclerView driven by a ConcatAdapter of section
 * adapters, each fed by a LiveData stream from LoyaltyHomeViewModel. User taps go to view-model
 * click handlers, and one-shot view-model events come back here to trigger navigation by
 * destination id or deep link. A MotionLayout header, a swipe-to-refresh layout and the AunJai
 * bubble react to list scrolling and to view models shared with the activity. Location comes
 * either from HMS location updates or from viewModel.fetchLocation, depending on which services
 * PermissionUtils reports. List position and header collapse are parked in a nav-graph-scoped
 * SavedStateViewModel in onDestroyView and restored when the next view's list first receives
 * items.
 */
package com.norterio.android.features.loyalty.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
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
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.SettingsClient
import com.norterio.android.features.loyalty.R
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.common.core.domain.analytic.model.AnalyticEventData
import com.norterio.common.core.domain.analytic.model.EventType
import com.norterio.common.core.domain.banner.model.Banner
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.loyalty.model.Merchant
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.loyalty.model.TodayPrivilege
import com.norterio.common.core.domain.loyalty.model.TodayVoucher
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.util.QualtricsManager
import com.zalvemex.android.library_header_view.SignInState
import norterio.ApplicationViewModel
import norterio.AunJaiEventViewModel
import norterio.BannerAdapter
import norterio.BaseFragment2
import norterio.CampaignAdapter
import norterio.CampaignSectionAdapter
import norterio.DealsAdapter
import norterio.DealsSectionAdapter
import norterio.DeepLinkBuilder
import norterio.ExclusiveSectionAdapter
import norterio.FooterAdapter
import norterio.GetMerchantQrResponse
import norterio.LogoutEventViewModel
import norterio.LoyaltyHomeBinding
import norterio.LoyaltyHomeFragmentArgs
import norterio.LoyaltyHomeFragmentDirections
import norterio.LoyaltyHomeViewModel
import norterio.MenuEventSharedViewModel
import norterio.MerchantAdapter
import norterio.Navigation
import norterio.NavigationTarget
import norterio.NearbyAdapter
import norterio.NearbyMerchantFragmentArgs
import norterio.NearbySectionAdapter
import norterio.PaginationHelper
import norterio.PermissionUtils
import norterio.PointStatusFragmentArgs
import norterio.PrivilegeCategoryFragmentArgs
import norterio.PrivilegeListAdapter
import norterio.PrivilegeListFragmentArgs
import norterio.PrivilegeSection
import norterio.PromotionSectionAdapter
import norterio.RecommendedSectionAdapter
import norterio.RecyclerAdapterHost
import norterio.RegisterPointEventViewModel
import norterio.SavedStateViewModel
import norterio.SlideBarViewModel
import norterio.SmallMerchantAdapter
import norterio.SmallMerchantSectionAdapter
import norterio.SwitchLanguageDialogFragmentArgs
import norterio.SwitchLanguageDialogSharedEventViewModel
import norterio.TodayAdapter
import norterio.TodaySectionAdapter
import norterio.UrlCipher
import norterio.WebConfig
import norterio.YesNoDialogFragmentArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.getAppLanguage
import norterio.logDebug
import norterio.logInfo
import norterio.navigateDeepLink
import norterio.observeLatest
import norterio.observeWith
import norterio.runAfter
import norterio.setPageName
import norterio.setPointStatus
import norterio.setThemeImage
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment for the loyalty home tab. It fills its RecyclerView with an ordered chain of section
 * adapters and hands that chain out through RecyclerAdapterHost. It turns view-model events into
 * navigation, runs the location lookup, and starts the survey countdown when the view model marks
 * it enabled and ready.
 */
class LoyaltyHomeFragment : BaseFragment2<LoyaltyHomeViewModel>(), RecyclerAdapterHost {

    /**
     * Used for screens opened with a request code (login 1002, QR scanner 1003), whose results
     * come back through onActivityResult.
     */
    @Inject
    lateinit var navigation: Navigation

    private lateinit var binding: LoyaltyHomeBinding
    /**
     * True from the moment the header view pushes a progress value into the MotionLayout until
     * that transition completes. While it is set, transition changes are not echoed back to the
     * header.
     */
    private var isMotionInProgress: Boolean = false
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Non-null only after startLocationUpdates has registered a callback. onDestroyView checks it
     * to decide whether updates must be removed.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Carries the optional tab argument that onCreateView maps to a PrivilegeCategoryType.
     */
    private val args: LoyaltyHomeFragmentArgs by navArgs()

    private val switchLanguageViewModel by lazy { createSwitchLanguageViewModel() }

    /**
     * Scoped to this fragment and built with applicationViewModelFactory. It is used to refresh
     * the user state and to receive reloadHomeEvent.
     */
    private val applicationViewModel by lazy {
        ViewModelProvider(this, applicationViewModelFactory).get(ApplicationViewModel::class.java)
    }

    /**
     * Activity-scoped, so the AunJai flags, seasonal theme and survey countdown date it holds are
     * shared with other screens of the same activity.
     */
    private val menuEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuEventSharedViewModel::class.java)
    }

    private val aunJaiEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AunJaiEventViewModel::class.java)
    }

    private val slideBarViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SlideBarViewModel::class.java)
    }

    private val registerPointEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RegisterPointEventViewModel::class.java)
    }

    private val logoutEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LogoutEventViewModel::class.java)
    }

    /**
     * Scoped to the nav_graph_loyalty back stack entry, so listState and isCollapsed outlive this
     * fragment's view while the graph stays on the stack.
     */
    private val savedStateViewModel: SavedStateViewModel by navGraphViewModels(R.id.nav_graph_loyalty) {
        SavedStateViewModelFactory(requireActivity().application, this)
    }

    private val yesNoDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }

    /**
     * The JVM name change keeps the generated getter of this delegated property from clashing with
     * the getConcatAdapter() override below.
     */
    @get:JvmName("sectionsAdapter")
    private val concatAdapter by lazy {
        // The order of this list is the order the sections appear on screen. applyHeaderState
        // later inserts the exclusive and promotion sections after recommendedSectionAdapter.
        ConcatAdapter(
            todaySectionAdapter,
            campaignSectionAdapter,
            paginationHelper,
            recommendedSection,
            recommendedSectionAdapter,
            aroundYouSection,
            nearbySectionAdapter,
            smallMerchantSection,
            smallMerchantSectionAdapter,
            latestPrivilegeSection,
            dealsSectionAdapter,
            footerAdapter
        ).apply {
            // Every insertion into any section gives restoreListState a chance to run. It acts
            // only while a saved state is pending, so only the first insertion after the view
            // returns restores the scroll position.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    restoreListState()
                }
            })
        }
    }

    /**
     * Like the other adapters here, this one is created lazily once per fragment instance and
     * reused across view recreations. Compact mode is read only at creation.
     */
    private val todayAdapter by lazy {
        TodayAdapter(::onTodayPrivilegeClick).apply {
            setCompactMode(isCompactMode())
        }
    }

    private val campaignAdapter by lazy {
        CampaignAdapter(viewModel::onCampaignClicked)
    }

    private val merchantAdapter by lazy {
        MerchantAdapter(::onTodayVoucherClick, isCompactMode())
    }

    /**
     * The two boolean flags are passed through to PrivilegeSection unchanged. The callback opens
     * the full recommended list.
     */
    private val recommendedSection by lazy {
        PrivilegeSection(
            getString(R.string.label_recommended_for_you),
            true,
            false,
            ::navigateToRecommended
        )
    }

    private val recommendedAdapter by lazy {
        PrivilegeListAdapter(::onRecommendedPrivilegeClick).apply {
            setCompactMode(isCompactMode())
        }
    }

    private val smallMerchantSection by lazy {
        PrivilegeSection(
            getString(R.string.label_small_merchant),
            true,
            false,
            ::navigateToNearbyMerchants
        )
    }

    private val smallMerchantAdapter by lazy {
        SmallMerchantAdapter(::navigateToMerchant).apply {
            setCompactMode(isCompactMode())
        }
    }

    private val exclusiveBannerAdapter by lazy {
        BannerAdapter(::onBannerClick)
    }

    private val exclusivePrivilegeAdapter by lazy {
        PrivilegeListAdapter(::onExclusivePrivilegeClick).apply {
            setCompactMode(isCompactMode())
        }
    }

    private val promotionAdapter by lazy {
        BannerAdapter(::onHighlightBannerClick)
    }

    private val aroundYouSection by lazy {
        PrivilegeSection(
            getString(R.string.label_around_you),
            true,
            false,
            ::navigateToNearbyMap
        )
    }

    private val nearbyAdapter by lazy {
        NearbyAdapter(::navigateToNearbyPrivilege).apply {
            setCompactMode(isCompactMode())
        }
    }

    /**
     * Built with only a title and one flag. Its title is swapped between privileges and deals by
     * the PrivilegeCategoryType observer.
     */
    private val latestPrivilegeSection by lazy {
        PrivilegeSection(
            getString(R.string.label_latest_privilege),
            false
        )
    }

    private val dealsAdapter by lazy {
        DealsAdapter(::navigateToPrivilege, isCompactMode())
    }

    private val footerAdapter by lazy {
        FooterAdapter()
    }

    private val campaignSectionAdapter by lazy {
        CampaignSectionAdapter(campaignAdapter)
    }

    private val todaySectionAdapter by lazy {
        TodaySectionAdapter(
            todayAdapter,
            viewModel::onPointCategorySelected,
            viewModel::onPrivilegeCategorySelected
        )
    }

    /**
     * Captures viewLifecycleOwner on first access. onCreateView calls setLifecycleOwner on every
     * view creation so the helper follows the current view rather than the first one.
     */
    private val paginationHelper by lazy {
        PaginationHelper(
            merchantAdapter,
            viewModel,
            viewLifecycleOwner,
            ::navigateToUrl
        )
    }

    private val recommendedSectionAdapter by lazy {
        RecommendedSectionAdapter(recommendedAdapter)
    }

    private val smallMerchantSectionAdapter by lazy {
        SmallMerchantSectionAdapter(smallMerchantAdapter)
    }

    private val exclusiveSectionAdapter by lazy {
        ExclusiveSectionAdapter(exclusiveBannerAdapter, exclusivePrivilegeAdapter, viewModel)
    }

    private val promotionSectionAdapter by lazy {
        PromotionSectionAdapter(promotionAdapter)
    }

    private val nearbySectionAdapter by lazy {
        NearbySectionAdapter(nearbyAdapter)
    }

    private val dealsSectionAdapter by lazy {
        DealsSectionAdapter(dealsAdapter)
    }

    /**
     * Keeps the header view and the MotionLayout in step without feedback. Progress flows to the
     * header only for transitions the header did not start itself.
     */
    private val transitionListener = object : TransitionAdapter() {
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            if (isMotionInProgress) {
                return
            }
            binding.headerView.setMotionProgress(progress)
        }

        // Clears the in-progress flag, so later scroll-driven transitions reach the header again.
        // It also stores whether the layout ended in the collapsed state, for restoreListState.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            isMotionInProgress = false
            savedStateViewModel.isCollapsed = R.id.collapsed == currentId
        }
    }

    /**
     * Drives three things from scrolling: paging at the bottom, enabling pull-to-refresh only at
     * the top, and collapsing the AunJai view.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            /**
             * Sum of all dy since this listener was created. It is never reset, so once the net
             * scroll passes 10 px every later scroll event collapses the AunJai view.
             */
            private var verticalOffset = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the bottom of the list is reached. The next
                // page is requested only after the fling settles, not on every frame of the
                // scroll.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.loadNextPage()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                verticalOffset += dy
                // Despite the name this is an Int. An empty list gives 0. When item 0 is visible
                // it gives that child's top in pixels, otherwise -1. For example, a top of -30
                // means the first row is partly scrolled off, and refresh gets disabled.
                val verticalOffsetBool = if (recyclerView.childCount == 0) {
                    0
                } else {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        val mostTop = recyclerView.getChildAt(0).top
                        mostTop
                    } else {
                        -1
                    }
                }
                val enabled = binding.swipeRefreshLayout.isEnabled
                // Refresh is switched off only while it is currently enabled and switched back on
                // only when the list is at its very top (offset >= 0). A pull gesture mid-list
                // therefore cannot start a refresh.
                if (verticalOffsetBool < 0 && enabled) {
                    binding.swipeRefreshLayout.isEnabled = false
                } else if (verticalOffsetBool >= 0) {
                    binding.swipeRefreshLayout.isEnabled = true
                }

                // A net downward scroll above 10 px hides the AunJai view and marks its message as
                // dismissed in the shared view model. The aunJaiMessage observer then keeps the
                // bubble hidden.
                if (verticalOffset > 10) {
                    binding.aunJaiView.collapse()
                    menuEventViewModel.isAunJaiMessageDismissed.value = true
                    aunJaiEventViewModel.setExpanded(false)
                }
            }
        }
    }

    override fun getConcatAdapter(): ConcatAdapter {
        return concatAdapter
    }

    /**
     * Writes the layout manager's instance state into the nav-graph-scoped view model so a
     * recreated view can return to the same scroll position.
     */
    private fun savedListState() {
        val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
        linearLayoutManager?.let {
            savedStateViewModel.listState = it.onSaveInstanceState()
        }
    }

    /**
     * Runs on item insertion. It waits until a saved state exists, applies it, and then clears
     * both saved values so later insertions don't jump the list back.
     */
    private fun restoreListState() {
        if (savedStateViewModel.listState != null) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(savedStateViewModel.listState!!)
            if (savedStateViewModel.isCollapsed == true) {
                // The collapse is deferred through runAfter instead of being applied in the same
                // call as the scroll restore.
                runAfter(10L) {
                    binding.motionLayout.transitionToEnd()
                }
            }
            savedStateViewModel.listState = null
            savedStateViewModel.isCollapsed = null
            // Reloads the latest-privileges page the view model currently points at, since
            // onDestroyView emptied that list.
            viewModel.loadLatestPrivileges(viewModel.currentPage)
        }
    }

    /**
     * Called by the header view's motion listener. Raising the flag first stops the resulting
     * onTransitionChange calls from being pushed back into the header.
     */
    private fun setMotionInProgressState(progress: Float) {
        isMotionInProgress = true
        binding.motionLayout.progress = progress
    }

    private fun navigateToSerenadeExclusive(list: List<Privilege>) {
        navController().navigate(
            R.id.privilegeListFragment,
            PrivilegeListFragmentArgs(
                list.toTypedArray(),
                getString(R.string.label_serenade_exclusive),
                AnalyticEventData(
                    EventType.SCREEN,
                    "Serenade_Exclusive",
                    "Serenade_Exclusive",
                    "Serenade_exclusive_page"
                )
            ).toBundle()
        )
    }

    /**
     * Navigates only when recommended privileges are loaded. The same list is passed as the
     * screen's arguments, together with the analytic screen data.
     */
    private fun navigateToRecommended() {
        val privileges = viewModel.getRecommendedPrivileges().value ?: return
        navController().navigate(
            R.id.privilegeListFragment,
            PrivilegeListFragmentArgs(
                privileges.toTypedArray(),
                getString(R.string.label_recommended_for_you),
                AnalyticEventData(
                    EventType.SCREEN,
                    "Recommend_For_You",
                    "Recommend_For_You",
                    "Recommend_for_you_page"
                )
            ).toBundle()
        )
    }

    /**
     * Needs a known location. Without one the tap does nothing. The selected category id may be
     * null and is passed as is.
     */
    private fun navigateToNearbyMap() {
        val location = viewModel.getLocation().value ?: return
        navController().navigate(
            LoyaltyHomeFragmentDirections.actionToNearbyMap(
                location.latitude.toFloat(),
                location.longitude.toFloat(),
                viewModel.getSelectedCategoryId().value
            )
        )
    }

    /**
     * Converts the scanner's merchant response into GetMerchantQrResponse arguments. Coordinates,
     * amount and point rate are passed as strings.
     */
    private fun navigateToMerchantQr(response: GetMerchantQrKtbResponse) {
        val bundle = GetMerchantQrResponse(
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
        navController().navigate(R.id.merchantQrFragment, bundle)
    }

    private fun navigateToPointStatus(response: PointStatusResponse) {
        navController().navigate(R.id.pointStatusFragment, PointStatusFragmentArgs(response).toBundle())
    }

    private fun navigateToMyCoupon() {
        navController().navigateDeepLink(Uri.parse("norterio://MyCoupon"))
    }

    private fun navigateToMerchant(merchant: Merchant) {
        val deepLink = DeepLinkBuilder.privilege(merchant.merchantId.toString(), true)
        navController().navigateDeepLink(Uri.parse(deepLink))
    }

    /**
     * Merchants are linked by ussdNo and other privileges by privilegeInfoId. The isMerchant flag
     * and wongnaiId tell DeepLinkBuilder which kind of link to build.
     */
    private fun navigateToNearbyPrivilege(privilege: NearbyPrivilege) {
        val deepLink = DeepLinkBuilder.privilege(
            if (privilege.isMerchant()) {
                privilege.ussdNo
            } else {
                privilege.privilegeInfoId
            },
            privilege.isMerchant(),
            wongnaiId = privilege.wongnaiId
        )
        navController().navigateDeepLink(Uri.parse(deepLink))
    }

    /**
     * Same id choice as navigateToNearbyPrivilege, using the Privilege fields ussdNo and
     * privInfoId and without a wongnaiId.
     */
    private fun navigateToPrivilege(privilege: Privilege) {
        val deepLink = DeepLinkBuilder.privilege(
            if (privilege.isMerchant) {
                privilege.ussdNo
            } else {
                privilege.privInfoId
            },
            privilege.isMerchant
        )
        navController().navigateDeepLink(Uri.parse(deepLink))
    }

    private fun navigateToPrivilegeCode(code: String, isMerchant: Boolean) {
        val deepLink = DeepLinkBuilder.privilege(code, isMerchant)
        navController().navigateDeepLink(Uri.parse(deepLink))
    }

    private fun navigateToRegisterPoint() {
        navigateToUrl("norterio://RegisterPoint")
    }

    /**
     * The initial-login prompt passes an explicit deep-link target to NavigationTarget.Login,
     * while the ordinary prompt uses its default.
     */
    private fun navigateToLoginPrompt(isInitial: Boolean) {
        val target = if (isInitial) {
            NavigationTarget.Login("norterio://initial_login")
        } else {
            NavigationTarget.Login()
        }
        // Request code 1002 is not matched in this fragment. Its result reaches only
        // viewModel.onActivityResult.
        navigation.open(requireActivity(), this, 1002, target)
    }

    private fun navigateToRedeemHistory() {
        navController().navigateDeepLink(Uri.parse("norterio://RedeemHistory"))
    }

    /**
     * Opens the QR scanner with the gallery hidden. Request code 1003 is what onActivityResult
     * checks for a scanned merchant or code.
     */
    private fun navigateToPermissionScreen() {
        navigation.open(requireActivity(), this, 1003, NavigationTarget.QrScanner(showGallery = false))
    }

    private fun navigateToUrl(url: String) {
        navController().navigateDeepLink(Uri.parse(url))
    }

    /**
     * Wraps a URL from the view model in a web-view deep link with no title.
     */
    private fun navigateToCustomUrl(url: String) {
        val deepLink = DeepLinkBuilder.webView(url)
        navController().navigateDeepLink(Uri.parse(deepLink))
    }

    /**
     * The URL template is localized and encrypted by buildLocalizedUrl before being wrapped in a
     * titled web-view deep link.
     */
    private fun navigateToEncodedUrl(encodedDeepLink: String, title: String) {
        val url = buildLocalizedUrl(encodedDeepLink)
        val deepLink = DeepLinkBuilder.webView(url, title)
        navController().navigateDeepLink(Uri.parse(deepLink))
    }

    /**
     * Needs the view model's category list. When it is null, nothing happens. The whole list
     * travels with the chosen category.
     */
    private fun navigateToCategory(category: PrivilegeCategoryUi) {
        val categories = viewModel.getCategories() ?: return
        navController().navigate(
            R.id.privilegeCategoryFragment,
            PrivilegeCategoryFragmentArgs(
                category,
                categories.toTypedArray()
            ).toBundle()
        )
    }

    /**
     * Coordinates default to 0f when no location is known yet. The screen opens only when category
     * merchants are available.
     */
    private fun navigateToNearbyMerchants() {
        var latitude = 0f
        var longitude = 0f
        viewModel.getLocation().value?.let {
            latitude = it.latitude.toFloat()
            longitude = it.longitude.toFloat()
        }

        viewModel.getCategoryMerchants()?.let {
            navController().navigate(
                R.id.nearbyMerchantFragment,
                NearbyMerchantFragmentArgs(
                    latitude,
                    longitude,
                    it.toTypedArray()
                ).toBundle()
            )
        }
    }

    private fun navigateToPointRedeem() {
        navController().navigate(LoyaltyHomeFragmentDirections.actionToPointRedeem())
    }

    private fun navigateToAllPrivileges() {
        navController().navigate(LoyaltyHomeFragmentDirections.actionToAllPrivileges())
    }

    /**
     * Only the PRIVILEGE type gets the latest-privilege title. POINT, and any other type, gets the
     * latest-deals title.
     */
    private fun getCategoryTitle(type: PrivilegeCategoryType): String {
        return if (type == PrivilegeCategoryType.PRIVILEGE) {
            getString(R.string.label_latest_privilege)
        } else {
            getString(R.string.label_latest_deals)
        }
    }

    private fun onHighlightBannerClick(banner: Banner) {
        viewModel.onHighlightBannerClicked(banner)
    }

    private fun onRecommendedPrivilegeClick(privilege: Privilege) {
        viewModel.onRecommendedPrivilegeClicked(privilege)
    }

    private fun onExclusivePrivilegeClick(privilege: Privilege) {
        viewModel.onExclusivePrivilegeClicked(privilege)
    }

    private fun onBannerClick(banner: Banner) {
        viewModel.onBannerClicked(banner)
    }

    private fun onTodayPrivilegeClick(privilege: TodayPrivilege) {
        viewModel.onTodayPrivilegeClicked(privilege)
    }

    private fun onTodayVoucherClick(voucher: TodayVoucher) {
        viewModel.onTodayVoucherClicked(voucher)
    }

    /**
     * Replaces the base class's viewModel with one scoped to this fragment from viewModelFactory.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoyaltyHomeViewModel::class.java)
    }

    /**
     * Reselecting the tab resets the shared survey countdown date, clears the view model's data
     * and asks for a fresh user state.
     */
    override fun onReselected() {
        menuEventViewModel.qualtricsDate.value = null
        viewModel.clearData()
        applicationViewModel.refreshUserState()
    }

    /**
     * Registers every observer against viewLifecycleOwner, so each new view gets a fresh set and
     * the old set is dropped with the old view. List streams feed adapters, load-state streams
     * feed section adapters and headers, and event streams trigger navigation.
     */
    override fun bindViewModels() {
        super.bindViewModels()

        viewModel.run {
            getCampaigns().observe(viewLifecycleOwner) {
                campaignAdapter.submitList(it)
            }

            getTodayPrivileges().observe(viewLifecycleOwner) {
                todayAdapter.submitList(it)
            }

            getTodayVouchers().observe(viewLifecycleOwner) {
                merchantAdapter.submitList(it)
            }

            getPromotionBanners().observe(viewLifecycleOwner) {
                promotionAdapter.submitList(it)
            }

            // The same banner list goes both to the section adapter and to its inner banner
            // adapter.
            getExclusiveBanners().observe(viewLifecycleOwner) {
                exclusiveSectionAdapter.submitList(it)
                exclusiveBannerAdapter.submitList(it)
            }

            getRecommendedPrivileges().observe(viewLifecycleOwner) {
                recommendedAdapter.submitList(it)
            }

            getSmallMerchants().observe(viewLifecycleOwner) {
                smallMerchantAdapter.submitList(it)
            }

            getExclusivePrivileges().observe(viewLifecycleOwner) {
                exclusivePrivilegeAdapter.submitList(it)
            }

            getNearbyPrivileges().observe(viewLifecycleOwner) {
                nearbyAdapter.submitList(it)
            }

            // Nearby and recommended load states go both to the section adapter and to its title
            // row.
            getNearbyLoadState().observe(viewLifecycleOwner) { state ->
                nearbySectionAdapter.setLoadState(state)
                aroundYouSection.setLoadState(state)
            }

            // Pagination is counted here. Page 1 replaces the deals list and any later page
            // appends, and each non-null emission moves currentPage forward by one. For example,
            // page 1 arrives, the list is replaced and currentPage becomes 2, then page 2 is
            // appended and it becomes 3.
            getLatestPrivileges().observe(viewLifecycleOwner) { list ->
                if (list != null) {
                    if (viewModel.currentPage == 1) {
                        dealsAdapter.setList(list)
                    } else {
                        dealsAdapter.addList(list)
                    }
                    currentPage += 1
                }
            }

            getComMuAisPoint().observe(viewLifecycleOwner) { response ->
                paginationHelper.setPoint(response)
            }

            getUiState().observe(viewLifecycleOwner) { }

            getPointLoadState().observe(viewLifecycleOwner) { state ->
                paginationHelper.setPointLoadState(state)
            }

            getTodayVoucherLoadState().observe(viewLifecycleOwner) { state ->
                paginationHelper.setVoucherLoadState(state)
            }

            getTodayPrivilegeLoadState().observe(viewLifecycleOwner) { state ->
                todaySectionAdapter.setLoadState(state)
            }

            getCampaignLoadState().observe(viewLifecycleOwner) { state ->
                campaignSectionAdapter.setLoadState(state)
            }

            getRecommendedLoadState().observe(viewLifecycleOwner) { state ->
                recommendedSectionAdapter.setLoadState(state)
                recommendedSection.setLoadState(state)
            }

            getSmallMerchantLoadState().observe(viewLifecycleOwner) { state ->
                smallMerchantSectionAdapter.setLoadState(state)
                smallMerchantSection.setLoadState(state)
            }

            getPromotionLoadState().observe(viewLifecycleOwner) { state ->
                promotionSectionAdapter.setLoadState(state)
            }

            getExclusiveBannerLoadState().observe(viewLifecycleOwner) { state ->
                exclusiveSectionAdapter.setBannerLoadState(state)
            }

            getExclusivePrivilegeLoadState().observe(viewLifecycleOwner) { state ->
                exclusiveSectionAdapter.setPrivilegeLoadState(state)
            }

            getFooterLoadState().observe(viewLifecycleOwner) { state ->
                footerAdapter.setLoadState(state)
            }

            // Every sign-in state change refreshes the header page name and the language value,
            // and rebuilds the section layout for that state.
            getSignInState().observe(viewLifecycleOwner) { state ->
                binding.headerView.setPageName("Privilege")
                getLanguage().value = context?.getAppLanguage()
                applyHeaderState(state)
            }

            getSerenadeExclusiveEvent().observe(viewLifecycleOwner) { list ->
                navigateToSerenadeExclusive(list)
            }

            getPointRedeemEvent().observe(viewLifecycleOwner) {
                navigateToPointRedeem()
            }

            getRefreshingEvent().observe(viewLifecycleOwner) { refreshing ->
                binding.swipeRefreshLayout.isRefreshing = refreshing
            }

            // Header data also feeds the activity-scoped slide bar. postValue is used, so that
            // update is queued rather than applied immediately.
            getHeaderDataEvent().observe(viewLifecycleOwner) { data ->
                binding.headerView.headerData = data
                binding.headerView.setThemeImage(menuEventViewModel.seasonalTheme.value?.imagePath)
                binding.headerView.setPageName("Privilege")
                slideBarViewModel.userInfo.postValue(data.userInfo)
            }

            getLoginEvent().observe(viewLifecycleOwner) {
                navigateToLoginPrompt(false)
            }

            getInitialLoginEvent().observe(viewLifecycleOwner) {
                navigateToLoginPrompt(true)
            }

            getPointStatusEvent().observe(viewLifecycleOwner) { response ->
                navigateToPointStatus(response)
            }

            getHeaderPointStatusEvent().observe(viewLifecycleOwner) { response ->
                binding.headerView.setPointStatus(response)
            }

            getVerifyInfoEvent().observe(viewLifecycleOwner) { info ->
                slideBarViewModel.verifyNorteRioInfo.postValue(info)
            }

            getSwitchLanguageEvent().observe(viewLifecycleOwner) {
                openSwitchLanguageDialog()
            }

            getMyCouponEvent().observe(viewLifecycleOwner) {
                navigateToMyCoupon()
            }

            getRegisterPointEvent().observe(viewLifecycleOwner) {
                navigateToRegisterPoint()
            }

            getRedeemHistoryEvent().observe(viewLifecycleOwner) {
                navigateToRedeemHistory()
            }

            getOpenMenuEvent().observe(viewLifecycleOwner) {
                slideBarViewModel.openDrawerEvent.invoke()
            }

            getAllPrivilegesEvent().observe(viewLifecycleOwner) {
                navigateToAllPrivileges()
            }

            getQrScanEvent().observe(viewLifecycleOwner) {
                navigateToPermissionScreen()
            }

            getAppRefreshEvent().observe(viewLifecycleOwner) {
                applicationViewModel.refreshUserState()
            }

            getCategoryEvent().observe(viewLifecycleOwner) { category ->
                navigateToCategory(category)
            }

            // The AunJai URL event is acted on only when the language is Thai. For other languages
            // it is dropped.
            getAunJaiUrlEvent().observe(viewLifecycleOwner) { url ->
                if (getLanguage().value == Language.TH) {
                    navigateToEncodedUrl(url, getString(R.string.aunjai_title))
                }
            }

            // The template's {language} placeholder is filled and the URL encrypted by
            // buildLocalizedUrl. An empty title is passed.
            getAunJaiEvent().observe(viewLifecycleOwner) {
                navigateToEncodedUrl(
                    WebConfig.getBaseUrl() +
                        "services/encrypt-text/POST/AUNJAI/data?isFromMobile=Y&lang={language}&subFunction=privilege",
                    ""
                )
            }

            // The title update alone doesn't refresh the header row, so update() is called right
            // after.
            observeWith(getPrivilegeCategoryType()) { category ->
                latestPrivilegeSection.setTitle(getCategoryTitle(category))
                latestPrivilegeSection.update()
            }

            observeWith(getPrivilegeCodeEvent()) { code ->
                navigateToPrivilegeCode(code, false)
            }

            observeWith(getMerchantCodeEvent()) { code ->
                navigateToPrivilegeCode(code, true)
            }

            observeWith(getWebViewEvent()) { url ->
                navigateToCustomUrl(url)
            }

            observeWith(getDeepLinkEvent()) { url ->
                navigateToUrl(url)
            }

            // The survey starts from here only when it is enabled and applyHeaderState has already
            // marked it ready. onResume covers the same check when returning to the screen.
            observeLatest(getQualtricsEnabled()) { enabled ->
                if (enabled == true && getQualtricsReady().value == true) {
                    startQualtrics()
                }
            }
        }

        menuEventViewModel.run {
            seasonalTheme.observe(viewLifecycleOwner) { response ->
                binding.headerView.setThemeImage(response?.imagePath)
            }

            // Recomputes the AunJai container and bubble visibility on each message. The container
            // follows the shared closed flag.
            aunJaiMessage.observe(viewLifecycleOwner) { response ->
                binding.headerView.setPageName("Privilege")
                if (isAunJaiClosed.value == true) {
                    binding.aunJaiView.getBinding().aunJaiContainer.visibility = View.GONE
                } else {
                    binding.aunJaiView.getBinding().aunJaiContainer.visibility = View.VISIBLE
                }

                val language = requireActivity().getAppLanguage()
                val privileges = response?.privileges
                // Message in the app language first, then the messages in the other languages
                val (message, otherMessages) = when (language) {
                    Language.EN -> privileges?.messageEN to
                        listOf(privileges?.messageTH, privileges?.messageMM, privileges?.messageKM)
                    Language.TH -> privileges?.messageTH to
                        listOf(privileges?.messageEN, privileges?.messageMM, privileges?.messageKM)
                    Language.MY -> privileges?.messageMM to
                        listOf(privileges?.messageEN, privileges?.messageTH, privileges?.messageKM)
                    Language.KM -> privileges?.messageKM to
                        listOf(privileges?.messageEN, privileges?.messageTH, privileges?.messageMM)
                    else -> return@observe
                }

                val messageBubble = binding.aunJaiView.getBinding().messageBubble
                // The first matching branch wins. An empty message in the app language hides the
                // bubble and sets isAunJaiMessageEmpty. A dismissed bubble or a previously flagged
                // empty message stays hidden. The bubble is shown only when at least one
                // other-language message is also non-empty.
                when {
                    message.isNullOrEmpty() -> {
                        messageBubble.visibility = View.GONE
                        // This fragment never sets the flag back to false, so later messages stay
                        // hidden by the branch below.
                        isAunJaiMessageEmpty.value = true
                    }
                    isAunJaiMessageDismissed.value == true -> messageBubble.visibility = View.GONE
                    isAunJaiMessageEmpty.value == true -> messageBubble.visibility = View.GONE
                    otherMessages.all { it.isNullOrEmpty() } -> messageBubble.visibility = View.GONE
                    else -> {
                        messageBubble.visibility = View.VISIBLE
                        binding.aunJaiView.showMessage(message)
                    }
                }
            }
        }

        // A point registration elsewhere in the activity refreshes the point status here.
        registerPointEventViewModel.getRegisteredEvent().observe(viewLifecycleOwner) {
            viewModel.loadPointStatus()
        }

        // The language dialog is popped before changeLanguage runs, so the dialog is not left on
        // the back stack.
        switchLanguageViewModel.getLanguageEvent().observe(viewLifecycleOwner) { language ->
            navController().popBackStack()
            changeLanguage(language)
        }

        applicationViewModel.reloadHomeEvent.observe(viewLifecycleOwner) {
            viewModel.reload()
        }

        // Logout stops the survey timer before reloading, so no survey appears for the signed-out
        // session.
        observeWith(logoutEventViewModel.logoutEvent) {
            viewModel.getQualtricsManager().stopTimer()
            viewModel.reload()
        }

        observeSlideBarEvents()

        observeDialogEvents()
    }

    /**
     * Handles the shared yes/no dialog's buttons. Both pop the dialog, and only the positive
     * button with request code 2345 asks for fine location permission under request code 1001.
     */
    private fun observeDialogEvents() {
        yesNoDialogViewModel.apply {
            positiveClickEvent.observe(viewLifecycleOwner) { requestCode ->
                navController().popBackStack()
                // 2345 is the request code requestPermission puts into the location disclosure
                // dialog.
                if (requestCode == 2345) {
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1001)
                }
            }

            negativeClickEvent.observe(viewLifecycleOwner) {
                navController().popBackStack()
            }
        }
    }

    /**
     * Applies slide-bar changes to this screen's data.
     */
    private fun observeSlideBarEvents() {
        slideBarViewModel.apply {
            changeMobileEvent.observe(viewLifecycleOwner) { response ->
                val mobileNumber = response.mobileNumber
                val nType = response.nType
                // Skipped unless both the number and nType are present. Otherwise the data and
                // point status are refreshed for the new mobile number.
                if (mobileNumber != null && nType != null) {
                    viewModel.changeMobile(mobileNumber, nType)
                    viewModel.refresh()
                    viewModel.loadPointStatus()
                }
            }

            // Marks the user as signed in directly, which fires the getSignInState observer and so
            // applyHeaderState.
            profileUpdatedEvent.observe(viewLifecycleOwner) {
                viewModel.onSignInSuccess()
                viewModel.getSignInState().value = SignInState.SIGNED_IN
                viewModel.loadProfile()
            }
        }
    }

    /**
     * Starts data loading, sets up AunJai and pull-to-refresh, and then picks a location path.
     * With HMS available it checks settings, then permission, then requests updates. With Google
     * Play services it fetches directly if fine location is already granted, or shows the
     * disclosure dialog first. With neither it shows a toast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI state is restored before reload, so the reload works from the restored state.
        viewModel.restoreUiState()
        viewModel.reload()

        // A closed AunJai view stays hidden for the whole view. Its expand, collapse and close
        // handlers are wired only when it is open.
        if (menuEventViewModel.isAunJaiClosed.value == true) {
            binding.aunJaiView.getBinding().aunJaiContainer.visibility = View.GONE
        } else {
            observeViewModels()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.setPullToRefresh(true)
            viewModel.refresh()
        }

        binding.swipeRefreshLayout.setProgressViewOffset(
            false, resources.getDimensionPixelOffset(R.dimen.swipe_refresh_offset_start),
            resources.getDimensionPixelOffset(R.dimen.swipe_refresh_offset_end)
        )

        if (context?.let { PermissionUtils.isHuaweiServicesAvailable(it) } == true) {
            requestLocationSettings()
        } else if (context?.let { PermissionUtils.isGooglePlayServicesAvailable(it) } == true) {

            // Without fine location permission, a prominent disclosure dialog is shown before the
            // system permission request.
            if (context?.let {
                    PermissionUtils.hasPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } == true) {

                viewModel.fetchLocation(requireContext())
            } else {
                showLocationDisclosure()
            }
        } else {
            Toast.makeText(
                requireContext(),
                R.string.location_service_unavailable,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Observes the fragment's own lifecycle, not the view's, so the survey manager follows the
        // fragment as a whole.
        lifecycle.addObserver(viewModel.getQualtricsManager())
    }

    /**
     * Wires the AunJai view while it is not closed. The bubble starts hidden until a message
     * exists, and expand and collapse follow activity-wide events.
     */
    private fun observeViewModels() {
        if (menuEventViewModel.aunJaiMessage.value == null) {
            binding.aunJaiView.getBinding().messageBubble.visibility = View.GONE
        }
        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        aunJaiEventViewModel.getExpandEvent().observe(viewLifecycleOwner) {
            binding.aunJaiView.expand()
        }

        aunJaiEventViewModel.getCollapseEvent().observe(viewLifecycleOwner) {
            binding.aunJaiView.collapse()
        }
        binding.aunJaiView.setImage(context?.getDrawable(R.drawable.ic_aunjai))

        // Closing writes the shared flag, so other screens of the activity and later views of this
        // fragment keep the AunJai view hidden.
        binding.aunJaiView.getBinding().closeButton.setOnClickListener {
            menuEventViewModel.isAunJaiClosed.value = true
            binding.aunJaiView.getBinding().aunJaiContainer.visibility = View.GONE
        }
    }

    /**
     * Fills the template's language and encrypts the result. It returns an empty string when
     * UrlCipher yields null.
     */
    private fun buildLocalizedUrl(encoded: String): String {
        val languageItem =
            if (viewModel.getThaiSelected().value == true) {
                Language.TH
            } else Language.EN
        // The language is TH only when Thai is selected, otherwise EN. Its value is uppercased and
        // replaces every {language} in the template.
        val url = encoded.replace("{language}", languageItem.value.uppercase(Locale.getDefault()))
        return UrlCipher().encrypt(url) ?: ""
    }

    /**
     * View-model initialization runs once per fragment instance, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
        logInfo("currentTab : " + args.tab)
    }

    /**
     * Inflates the binding, maps the tab argument, and attaches the adapters and the motion and
     * scroll listeners. The lazy adapters are reused, so only view-bound pieces are refreshed
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoyaltyHomeBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.getLanguage().value = context?.getAppLanguage()
        binding.setViewModel(viewModel)

        // "privilege" selects PRIVILEGE and any other non-null tab selects POINT. A null tab
        // leaves the current type untouched.
        if (args.tab != null) {
            if (args.tab == "privilege") {
                viewModel.getPrivilegeCategoryType().value = PrivilegeCategoryType.PRIVILEGE
            } else {
                viewModel.getPrivilegeCategoryType().value = PrivilegeCategoryType.POINT
            }
        }
        todaySectionAdapter.setConfig(viewModel.getTodaySectionConfig())
        // Points the pagination helper at the new view's lifecycle, since the lazily built helper
        // captured the first view's owner.
        paginationHelper.setLifecycleOwner(viewLifecycleOwner)
        binding.setAdapter(getConcatAdapter())
        binding.motionLayout.setTransitionListener(transitionListener)
        binding.headerView.setMotionListener { progress ->
            setMotionInProgressState(progress)
        }
        // The scroll listener is lazy and reused, so its accumulated offset carries over into the
        // next view.
        binding.recyclerView.addOnScrollListener(scrollListener)
        return binding.root
    }

    /**
     * Saves view-model state, resets paging to page 1 with an empty latest list, parks the scroll
     * position, and stops any pending location request.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.saveState(requireContext())
        // The next view starts paging from page 1. restoreListState then reloads the page the view
        // model points at.
        viewModel.currentPage = 1
        viewModel.getLatestPrivileges().value = arrayListOf()
        // This still reads the old binding's layout manager, which stays reachable through the
        // lateinit field.
        savedListState()
        // Updates are removed only if startLocationUpdates registered a callback. Clearing it
        // stops a second removal on the next destroy.
        locationCallback?.let {
            removeLocationUpdates()
            locationCallback = null
        }
    }

    /**
     * Asks the HMS client for a single high-accuracy fix on the main looper, and in parallel reads
     * the last known location. Whichever arrives first with a non-null value is used.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        val locationRequest = LocationRequest()
        // One update is enough. The callback removes updates anyway once it has a location.
        locationRequest.setNumUpdates(1)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val lastLocation = locationResult.lastLocation
                if (lastLocation != null) {
                    removeLocationUpdates()
                    // The null check makes the first location win. If lastLocation already set a
                    // value, this later fix doesn't call onLocationReceived again.
                    if (viewModel.getLocation().value == null) {
                        viewModel.getLocation().value = lastLocation
                        viewModel.onLocationReceived(
                            lastLocation.latitude,
                            lastLocation.longitude
                        )
                    }
                }
            }
        }
        locationCallback = callback

        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        )

        // The cached location may arrive before the live fix. handleLocation applies the same
        // first-wins rule.
        fusedLocationProviderClient.lastLocation
            ?.addOnSuccessListener { location ->
                handleLocation(location)
            }
    }

    /**
     * A null cached location is ignored, leaving the live update request running.
     */
    private fun handleLocation(location: Location?) {
        if (location != null) {
            removeLocationUpdates()
            if (viewModel.getLocation().value == null) {
                viewModel.getLocation().value = location
                viewModel.onLocationReceived(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Removal failures, both async and thrown, are only logged, so they never bubble up to the
     * caller.
     */
    private fun removeLocationUpdates() {
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnSuccessListener { }
                .addOnFailureListener { e ->
                    Log.e("removeLocation", "removeLocationUpdatesWithCallback onFailure:" + e.message)
                }
        } catch (e: Exception) {
            Log.e("removeLocation", "removeLocationUpdatesWithCallback exception:" + e.message)
        }
    }

    private fun startQualtrics() {
        logDebug("Start Qualtrics() - Loyalty")
        // The remaining delay is taken from the activity-scoped qualtricsDate and written back on
        // each tick, so the countdown continues from where it stopped. On finish the date and the
        // ready flag are cleared, so the survey doesn't start again until applyHeaderState sets
        // ready back to true.
        viewModel.getQualtricsManager()
            .startCountDown(
                cdTimeKey = QualtricsManager.CdtKey.USAGE_HOME.value,
                defaultCdt = QualtricsManager.TrackingDelay.OVERALL_APP.value,
                delay = menuEventViewModel.qualtricsDate.value,
                onTimerTick = { date ->
                    menuEventViewModel.qualtricsDate.value = date
                },
                onTimerFinish = {
                    menuEventViewModel.qualtricsDate.value = null
                    viewModel.getQualtricsReady().value = false
                    displaySurvey()
                }
            )
    }

    /**
     * Shows the survey intercept with the user's network type, mobile number and device info. The
     * last two arguments are the dialog action and this page's name.
     */
    private fun displaySurvey() {
        val manager = viewModel.getQualtricsManager()
        // Takes the first configured locale as a string and uppercases it. For example, a locale
        // of en_US is sent as "EN_US".
        val language = ConfigurationCompat.getLocales(requireContext().resources.configuration)[0]
            .toString()
            .uppercase(Locale.getDefault())
        manager.showIntercept(
            requireActivity(),
            QualtricsManager.SurveyId.OVERALL_APP.value,
            language,
            viewModel.getUserInfo()?.networkType,
            viewModel.getMobileNumber().value,
            viewModel.getSurveyDeviceInfo(requireContext()),
            QualtricsManager.DialogAction.VIEW.value,
            QualtricsManager.PageName.PRIVILEGE_HOME.value
        )
    }

    /**
     * Opens the language dialog preselected with the current app language. Its choice comes back
     * through switchLanguageViewModel.
     */
    private fun openSwitchLanguageDialog() {
        val language = requireContext().getAppLanguage()
        val bundle = SwitchLanguageDialogFragmentArgs(language).toBundle()
        navController().navigate(R.id.switchLanguageDialogFragment, bundle)
    }

    private fun createSwitchLanguageViewModel(): SwitchLanguageDialogSharedEventViewModel {
        return ViewModelProvider(requireActivity()).get(SwitchLanguageDialogSharedEventViewModel::class.java)
    }

    /**
     * Handles the result of the QR scanner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The view model sees every result, including the login result. Only the scanner's result
        // is handled further here.
        viewModel.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            val merchant = data?.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")
            val qrValue = data?.getStringExtra("code")

            // A merchant QR response takes priority. A plain scanned code is used only when there
            // is no merchant payload.
            if (merchant != null) {
                navigateToMerchantQr(merchant)
            } else if (qrValue != null) {
                handleDeepLink(qrValue)
            }
        }
    }

    /**
     * Routes a scanned code. App-scheme links are opened directly, http and https links are opened
     * in a web view, and anything else is ignored.
     */
    private fun handleDeepLink(deepLink: String) {
        if (deepLink.startsWith("norterio://", ignoreCase = true)) {
            navController().navigateDeepLink(Uri.parse(deepLink))
        } else if (deepLink.startsWith("http", ignoreCase = true)) {
            val encodedUrl = URLEncoder.encode(deepLink, "UTF-8")
            val url = DeepLinkBuilder.webView(encodedUrl, context = requireContext())
            navController().navigateDeepLink(Uri.parse(url))
        }
    }

    /**
     * Rebuilds the section layout for the sign-in state. In the idle case the exclusive section
     * and then the promotion section follow the recommended section. Otherwise exclusive is
     * removed and only promotion follows. Every section header then gets the same idle flag.
     */
    private fun applyHeaderState(state: SignInState) {
        val isIdle = viewModel.isIdle(state)
        // Computed before any removal, so both branches insert at the slot right after
        // recommendedSectionAdapter.
        val baseIndex = indexOfAdapter(recommendedSectionAdapter) + 1
        // Removing promotion first lets it be re-inserted after exclusive, so it never sits ahead
        // of exclusive in the idle layout.
        if (isIdle) {
            removeAdapter(promotionSectionAdapter)
            addAdapter(exclusiveSectionAdapter, baseIndex)
            addAdapter(promotionSectionAdapter, indexOfAdapter(exclusiveSectionAdapter) + 1)
        } else {
            // Both sections are removed before promotion is re-added, so the layout no longer
            // holds exclusive and has one promotion section at baseIndex.
            removeAdapter(exclusiveSectionAdapter)
            removeAdapter(promotionSectionAdapter)
            addAdapter(promotionSectionAdapter, baseIndex)
        }
        promotionSectionAdapter.setIdle(isIdle)
        aroundYouSection.setIdle(isIdle)
        recommendedSection.setIdle(isIdle)
        todaySectionAdapter.setIdle(isIdle)
        smallMerchantSection.setIdle(isIdle)
        latestPrivilegeSection.setIdle(isIdle)
        // The survey may start only after the header layout has been applied. This sets the ready
        // flag that startQualtrics, the enabled observer and onResume check.
        viewModel.getQualtricsReady().value = true
    }

    /**
     * Checks that device location settings are usable before any permission request. Each result
     * callback returns early once the view is gone.
     */
    private fun requestLocationSettings() {
        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest())

        client.checkLocationSettings(builder.build())
            .addOnSuccessListener { response ->
                if (view == null) return@addOnSuccessListener
                val locationSettingsStates = response.locationSettingsStates
                // Only usable settings lead to the permission step. Unusable settings and failures
                // both show the same toast.
                if (locationSettingsStates.isLocationUsable) {
                    requestLocationPermission()
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.location_service_unavailable,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }.addOnFailureListener {
                if (view == null) return@addOnFailureListener
                Toast.makeText(
                    requireContext(),
                    R.string.location_service_unavailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Asks for permission only when neither fine nor coarse location is granted, using request
     * code 10001. If either is granted it starts the location updates straight away.
     */
    private fun requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null context makes this condition false, so the code goes on to
            // startLocationUpdates.
            if (context?.let { !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == true
                && context?.let { !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) } == true
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 10001
                )
                return
            }
            startLocationUpdates()
        } else {
            if (context?.let { !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == true
                && context?.let { !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) } == true
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 10001
                )
                return
            }
            startLocationUpdates()
        }
    }

    /**
     * Shows the prominent location disclosure as a yes/no dialog before any system permission
     * request.
     */
    private fun showLocationDisclosure() {
        requestPermission(
            getString(R.string.location_prominent_disclosure_title),
            getString(R.string.location_prominent_disclosure),
            getString(R.string.ok),
            getString(R.string.cancel)
        )
    }

    /**
     * Opens the shared yes/no dialog as non-cancelable with request code 2345. observeDialogEvents
     * matches that code to ask for the permission.
     */
    private fun requestPermission(
        title: String, subtitle: String, positiveMsg: String, negativeMsg: String
    ) {
        val bundle = YesNoDialogFragmentArgs(
            title = title,
            message = subtitle,
            positiveButtonText = positiveMsg,
            positiveButtonColor = 0,
            positiveTextColor = 0,
            negativeButtonText = negativeMsg,
            negativeTextColor = 0,
            requestCode = 2345,
            isCancelable = false
        ).toBundle()
        navController().navigate(R.id.yesNoDialogFragment, bundle)
    }

    /**
     * Routes permission results by the codes this fragment uses. 1001 comes from the disclosure
     * dialog and goes to viewModel.fetchLocation. 10001 comes from requestLocationPermission and
     * starts HMS updates only when every permission was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1001 -> {
                viewModel.fetchLocation(requireContext())
            }

            10001 -> {
                if (PermissionUtils.isAllGranted(grantResults)) {
                    startLocationUpdates()
                }
            }
        }
    }

    /**
     * Restarts the session timer on each resume. It restarts the survey countdown only when the
     * survey is both enabled and ready.
     */
    override fun onResume() {
        super.onResume()

        viewModel.getSessionTimer().start()
        viewModel.run {
            if (getQualtricsEnabled().value == true) {
                if (getQualtricsReady().value == true) {
                    startQualtrics()
                }
            }
        }
    }

    companion object
}
