/*
 * Shows a member's loyalty profile as a single scrolling list built from one ConcatAdapter whose
 * section adapters are fed by LiveData from LoyaltyProfileViewModel. Loads start in onViewCreated,
 * and observers push each result into its section. User taps go back to the view model, or become
 * navigation to in-app or web destinations. Three view models scoped to the activity carry events
 * between this screen and others: mobile-number changes, privilege-type changes, refresh signals
 * and logout. The parking-sticker sections are not in the initial adapter list; they are only
 * inserted or removed through updateCategoryVisibility.
 */
package com.norterio.android.features.loyalty_profile.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.home.model.ChangeMobileRequest
import com.norterio.common.core.domain.loyalty.model.Benefit
import com.norterio.common.core.domain.loyalty.model.HeaderSerenadeParkingInfo
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.LoadState
import java.net.URLEncoder
import norterio.ActivityViewModel
import norterio.BaseFragment
import norterio.BenefitCategoryAdapter
import norterio.BenefitDetailAdapter
import norterio.ChangeNumberAdapter
import norterio.ChangeNumberState
import norterio.ConcatAdapterHost
import norterio.HeaderItem
import norterio.HowToUpgradeAdapter
import norterio.HowToUpgradeItem
import norterio.HowToUpgradeWrapper
import norterio.LogoutEventViewModel
import norterio.LoyaltyProfileBinding
import norterio.LoyaltyProfileFragmentArgs
import norterio.LoyaltyProfileViewModel
import norterio.MenuAdapter
import norterio.Navigation
import norterio.PickerOptions
import norterio.PointValidityAdapter
import norterio.R
import norterio.SerenadeParkingAdapter
import norterio.SerenadeParkingWrapper
import norterio.SlideBarViewModel
import norterio.UrlUtils
import norterio.ViewMoreAdapter
import norterio.currentLanguage
import norterio.formatDate
import norterio.navigateTo
import norterio.observeEvent

class LoyaltyProfileFragment : BaseFragment<LoyaltyProfileViewModel>(), ConcatAdapterHost {
    companion object {
        /**
         * Language.TH gets its own page; every other language, including any added later, falls
         * back to the second URL.
         */
        fun getBenefitsUrl(language: Language): String {
            return when (language) {
                Language.TH -> "https://privilege.example/serenade/th/benefitandservices"
                else -> "https://privilege.example/serenade/en/benefitandservices"
            }
        }
    }

    /**
     * Must be assigned before verifyMobileNumber runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigation: Navigation

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for ActivityViewModel.
     */
    private val activityViewModel: ActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActivityViewModel::class.java)
    }

    private val slideBarViewModel: SlideBarViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SlideBarViewModel::class.java)
    }

    private val logoutEventViewModel: LogoutEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LogoutEventViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; the scroll listener and onRefreshFinished read it, so they must
     * not run before the view exists.
     */
    private lateinit var binding: LoyaltyProfileBinding

    override fun getAdapter(): ConcatAdapter = concatAdapter

    /**
     * The argument order is the on-screen order of the sections. Built on first access, which
     * happens in onCreateView through getAdapter().
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            changeNumberAdapter,
            menuAdapter,
            benefitsHeader,
            benefitCategoryAdapter,
            viewMoreAdapter,
            howToUpgradeHeader,
            howToUpgradeWrapper,
            pointValidityAdapter,
        )
    }

    /**
     * Resolved on first use (args.pointStatus in onViewCreated), and fails with
     * IllegalStateException if the fragment was created without an arguments bundle.
     */
    private val args: LoyaltyProfileFragmentArgs by NavArgsLazy(LoyaltyProfileFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val changeNumberAdapter: ChangeNumberAdapter by lazy {
        ChangeNumberAdapter(::navigateToChangeNumber)
    }

    private val menuAdapter: MenuAdapter by lazy {
        MenuAdapter(
            onHowPointLoyaltyWorkClicked = ::navigateToHowPointLoyaltyWork,
            onRegisterPointLoyaltyClicked = viewModel::onRegisterPointLoyaltyClicked,
            onPointHistoryClicked = ::navigateToPointHistory,
            onPrivilegeHistoryClicked = ::navigateToPrivilegeHistory,
            onLive360Clicked = ::navigateToLive360,
        )
    }

    private val serenadeParkingAdapter: SerenadeParkingAdapter by lazy {
        SerenadeParkingAdapter(::navigateToSerenadeParking)
    }

    private val serenadeParkingWrapper: SerenadeParkingWrapper by lazy {
        SerenadeParkingWrapper(serenadeParkingAdapter)
    }

    /**
     * Only the two Serenade types show the parking sections. They go directly after the position
     * getSpanIndex reports for the menu adapter: the header at index and the wrapper at index + 1,
     * so the header sits above the list. Every other type removes both.
     */
    private fun updateCategoryVisibility(category: PrivilegeType) {
        val isSerenade = category == PrivilegeType.SERENADE_GOLD || category == PrivilegeType.SERENADE_PLATINUM
        val index = getSpanIndex(menuAdapter) + 1
        if (isSerenade) {
            addAdapter(parkingStickerHeader, index)
            addAdapter(serenadeParkingWrapper, index + 1)
        } else {
            removeAdapter(parkingStickerHeader)
            removeAdapter(serenadeParkingWrapper)
        }
    }

    /**
     * Not part of the initial concatAdapter list; it appears only when updateCategoryVisibility
     * adds it.
     */
    private val parkingStickerHeader: HeaderItem by lazy {
        HeaderItem(
            getString(R.string.label_parking_sticker),
            hasHeader = false,
            dividerVisible = true,
            null,
            20,
        )
    }

    private val benefitsHeader: HeaderItem by lazy {
        HeaderItem(
            getString(R.string.label_benefits),
            topMargin = 20,
        )
    }

    private val benefitCategoryAdapter: BenefitCategoryAdapter by lazy {
        BenefitCategoryAdapter(viewModel::setSelectedBenefitCategory)
    }

    private val viewMoreAdapter: ViewMoreAdapter by lazy {
        // The "view more" section wraps the detail adapter, so benefit rows and the view-more
        // action render as one section.
        ViewMoreAdapter(benefitDetailAdapter, onViewMoreClicked = ::navigateToViewMoreBenefit)
    }

    private val benefitDetailAdapter: BenefitDetailAdapter by lazy {
        // The tapped benefit's webLink goes through openWebLinkFrom, so a null or blank link does
        // nothing.
        BenefitDetailAdapter {
            openWebLinkFrom(it.webLink)
        }
    }

    private val howToUpgradeAdapter: HowToUpgradeAdapter by lazy {
        HowToUpgradeAdapter(viewModel::onHowToUpgradeItemClicked)
    }

    private val howToUpgradeWrapper: HowToUpgradeWrapper by lazy {
        HowToUpgradeWrapper(howToUpgradeAdapter)
    }

    private val howToUpgradeHeader: HeaderItem by lazy {
        HeaderItem(
            getString(R.string.label_how_to_upgrade),
            topMargin = 20,
        )
    }

    private val pointValidityAdapter: PointValidityAdapter by lazy {
        PointValidityAdapter(
            ::navigateToHowRegisterNorteRioWork,
            viewModel::onRegisterNorteRioClicked,
        )
    }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        createScrollListener()
    }

    /**
     * The number is sent to the picker as a query string under the key "mobileNumber". Request
     * code 1007 is the same value that onActivityResult checks, so the two must change together.
     */
    private fun verifyMobileNumber(mobileNumber: String) {
        val query = UrlUtils.toQueryString(mapOf("mobileNumber" to mobileNumber))
        val config = PickerOptions.PickerOptionsBuilder(query)
        navigation.openPicker(requireActivity(), this, 1007, config)
    }

    /**
     * A result missing either the number or the update type is dropped without any call. Otherwise
     * the number is saved and the whole screen reloads.
     */
    private fun onChangeMobileResult(response: ChangeMobileRequest) {
        val mobileNumber = response.mobileNumber
        val updateType = response.nType
        if (mobileNumber == null || updateType == null) return
        viewModel.updateMobileNumber(mobileNumber, updateType)
        viewModel.reload()
    }

    /**
     * Triggered from the slide bar. Benefits, menu and user info are refreshed first, then the
     * parking sections are shown or hidden. With no privilege type available, the fallback type
     * hides them.
     */
    private fun onPrivilegeTypeChanged(it: Unit) {
        viewModel.refreshBenefits()
        viewModel.loadMenu()
        viewModel.refreshUserInfo()
        val privilegeType = viewModel.getUserInfo()
            ?.userProfile
            ?.numberData
            ?.getPrivilegeType()
        updateCategoryVisibility(privilegeType ?: PrivilegeType.AIS_CUSTOMER)
    }

    /**
     * loadStates drives three sections at once (view more, benefit categories, benefits header),
     * so they always show the same load state.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.uiState.observe(viewLifecycleOwner, ::onUiStateChanged)
        viewModel.privilegeTypeChanged.observe(viewLifecycleOwner, ::onBenefitCategoryChanged)
        viewModel.benefitSelected.observe(viewLifecycleOwner, ::onBenefitSelected)
        viewModel.pointValidityChanged.observe(viewLifecycleOwner, ::onPointValidityChanged)
        viewModel.pointStatusChanged.observe(viewLifecycleOwner, ::onPointStatusChanged)
        viewModel.parkingInfoChanged.observe(viewLifecycleOwner, ::onParkingInfoChanged)
        viewModel.parkingLoadState.observe(viewLifecycleOwner, ::onParkingLoadState)
        viewModel.howToUpgradeLoadState.observe(viewLifecycleOwner, ::onHowToUpgradeLoadState)
        viewModel.howToUpgradeItems.observe(viewLifecycleOwner, ::onHowToUpgradeItems)
        viewModel.loadStates.observe(viewLifecycleOwner, ::onViewMoreState)
        viewModel.loadStates.observe(viewLifecycleOwner, ::onBenefitCategoryState)
        viewModel.loadStates.observe(viewLifecycleOwner, ::onBenefitsHeaderState)
        viewModel.changeNumberState.observe(viewLifecycleOwner, ::onChangeNumberState)
        viewModel.refreshFinished.observe(viewLifecycleOwner, ::onRefreshFinished)
        // webLinkEvent reuses openWebLinkFrom, so null or blank links from the view model are
        // ignored too.
        observeEvent(viewModel.webLinkEvent) { openWebLinkFrom(it) }
        observeEvent(viewModel.mobileEvent) { verifyMobileNumber(it) }
        // A refreshEvent from the view model opens the register-point screen rather than reloading
        // this one.
        observeEvent(viewModel.refreshEvent) { navigateToRegisterPoint() }
        activityViewModel.refreshSignal.observe(viewLifecycleOwner, ::onRefreshSignal)
        observeLiveEvents()
    }

    private fun observeLiveEvents() {
        with(slideBarViewModel) {
            // changeMobileEvent completes the flow started in navigateToChangeNumber, which
            // invokes the slide bar's changeNumberAction.
            changeMobileEvent.observe(viewLifecycleOwner, ::onChangeMobileResult)
            privilegeTypeEvent.observe(viewLifecycleOwner, ::onPrivilegeTypeChanged)
        }
        observeEvent(logoutEventViewModel.logoutEvent) {
            viewModel.logoutAction.invoke()
        }
    }

    /**
     * The payload is ignored; any signal only refreshes user info.
     */
    private fun onRefreshSignal(@Suppress("UNUSED_PARAMETER") it: Any?) {
        viewModel.refreshUserInfo()
    }

    /**
     * The refreshing flag is set before the reload. The spinner is only cleared when
     * refreshFinished fires (onRefreshFinished).
     */
    private fun onSwipeRefresh() {
        viewModel.setRefreshing(true)
        viewModel.reload()
    }

    /**
     * Pull-to-refresh is enabled only when the list is at its very top. An empty list gives 0
     * (enabled). If adapter position 0 is visible, its child's top is used: top 0 enables, while
     * top -30 (partly scrolled off) disables. Any other first visible position gives -1 and
     * disables.
     */
    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            private var totalDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy += dy
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) {
                        0
                    } else {
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                            recyclerView.getChildAt(0).top
                        } else {
                            // Swipe-to-refresh stays disabled unless the first item is visible.
                            -1
                        }
                    }
                binding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0
            }
        }
    }

    private fun onUiStateChanged(uiState: UIState) {
    }

    private fun onBenefitCategoryChanged(privilegeType: PrivilegeType) {
        benefitCategoryAdapter.selectCategory(privilegeType)
    }

    private fun onBenefitSelected(benefit: Benefit?) {
        benefit?.let {
            viewMoreAdapter.setBenefit(it)
        }
    }

    private fun onPointValidityChanged(isPointValid: Boolean) {
        pointValidityAdapter.setVisible(isPointValid)
    }

    private fun onPointStatusChanged(pointStatus: PointStatusResponse?) {
        menuAdapter.setPointStatus(pointStatus)
    }

    private fun onParkingInfoChanged(info: HeaderSerenadeParkingInfo?) {
        // The header status is read from the view model's current point status, not from the
        // parking info passed in.
        parkingStickerHeader.setStatus(viewModel.getPointStatus())
        serenadeParkingAdapter.setInfo(info)
    }

    /**
     * The header and the parking wrapper always receive the same load state, so they load and fail
     * together.
     */
    private fun onParkingLoadState(loadState: LoadState) {
        parkingStickerHeader.setLoadState(loadState)
        serenadeParkingWrapper.setLoadState(loadState)
    }

    private fun onHowToUpgradeLoadState(loadState: LoadState) {
        howToUpgradeWrapper.setLoadState(loadState)
        howToUpgradeHeader.setLoadState(loadState)
    }

    private fun onHowToUpgradeItems(items: List<HowToUpgradeItem>) {
        howToUpgradeAdapter.setItems(items)
    }

    private fun onViewMoreState(loadState: LoadState) {
        viewMoreAdapter.setLoadState(loadState)
    }

    private fun onBenefitCategoryState(loadState: LoadState) {
        benefitCategoryAdapter.setLoadState(loadState)
    }

    private fun onBenefitsHeaderState(loadState: LoadState) {
        benefitsHeader.setLoadState(loadState)
    }

    private fun onChangeNumberState(state: ChangeNumberState) {
        changeNumberAdapter.setChangeNumber(state)
    }

    private fun onRefreshFinished(@Suppress("UNUSED_PARAMETER") it: Unit) {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The view model is told first, and then the slide bar runs the change-number action. The new
     * number comes back through slideBarViewModel.changeMobileEvent.
     */
    private fun navigateToChangeNumber() {
        viewModel.onChangeNumberClicked()
        slideBarViewModel.changeNumberAction.invoke()
    }

    private fun navigateToRegisterPoint() {
        navController.navigateTo(Uri.parse("app://RegisterPoint"))
    }

    private fun navigateToHowPointLoyaltyWork() {
        navController.navigateTo(Uri.parse(UrlUtils.buildUrl("https://privilege.example/points/about")))
    }

    private fun navigateToHowRegisterNorteRioWork() {
    }

    private fun navigateToLive360() {
        navController.navigateTo(Uri.parse(UrlUtils.buildUrl("https://app.example/openAppToApp?URI=app%3A%2F%2FLive360%3Ftab%3Dpoint")))
    }

    /**
     * A non-blank segmentExpireDate is reformatted with formatDate, and the result is split on
     * spaces. The first two pieces become the day and month arguments for buildBenefitUrl. A blank
     * or missing date sends two single-space strings instead. isGold is true only for
     * SERENADE_GOLD, so platinum and every other type pass false.
     */
    private fun navigateToSerenadeParking() {
        val date = viewModel.getUserInfo()?.userProfile?.numberData?.segmentExpireDate.orEmpty()
        val (day, month) = if (date.isNotBlank()) {
            val context = requireContext()
            date.formatDate(
                "dd/MM/yyyy HH:mm:ss",
                "MMM yyyy",
                "MMM yyyy",
                currentLanguage(context) == Language.TH,
            ).toString()
                .split(" ")
        } else {
            listOf(" ", " ")
        }
        val isGold = viewModel.getPrivilegeType() == PrivilegeType.SERENADE_GOLD
        navController.navigateTo(Uri.parse(UrlUtils.buildBenefitUrl(day, month, isGold)))
    }

    private fun navigateToPointHistory() {
        navController.navigateTo(Uri.parse("app://PointValidDate"))
    }

    private fun navigateToPrivilegeHistory() {
        navController.navigateTo(Uri.parse("app://RedeemHistory"))
    }

    /**
     * Does not navigate here; it picks the language-specific benefits URL and hands it to the view
     * model.
     */
    private fun navigateToViewMoreBenefit() {
        val context = requireContext()
        val language = currentLanguage(context)
        val url = getBenefitsUrl(language)
        viewModel.setBenefitUrl(url)
    }

    /**
     * The whole URL is form-encoded before buildUrl wraps it, so it travels as one escaped value;
     * for example "a?b=c" becomes "a%3Fb%3Dc" and a space becomes "+". Null or blank input returns
     * without navigating.
     */
    private fun openWebLinkFrom(url: String?) {
        if (url.isNullOrBlank()) return
        navController.navigateTo(Uri.parse(UrlUtils.buildUrl(URLEncoder.encode(url, "UTF-8"))))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1007 (the picker opened by verifyMobileNumber)
        // hides the point-validity section. Other codes and cancelled results leave it as is.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            pointValidityAdapter.setVisible(false)
        }
    }

    /**
     * Runs once per fragment instance, unlike the loads in onViewCreated, which repeat each time
     * the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating here also builds the lazy concatAdapter and its section adapters, so their
        // getString calls need the fragment to be attached.
        binding = LoyaltyProfileBinding.inflate(inflater).apply {
            viewModel = this@LoyaltyProfileFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            adapter = getAdapter()
            swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
            recyclerView.addOnScrollListener(scrollListener)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.title.text = getString(R.string.loyalty_profile_header)
        // The loading flag is set before the loads start. The menu is then seeded with the point
        // status from the navigation arguments until pointStatusChanged delivers a fresh value.
        viewModel.setLoading(true)
        viewModel.loadPoints()
        viewModel.loadLoyalty()
        viewModel.loadSerenade()
        viewModel.refreshBenefits()
        viewModel.loadHowToUpgrade()
        menuAdapter.setPointStatus(args.pointStatus)
        howToUpgradeHeader.setStatus(viewModel.getPointStatus())
        benefitsHeader.setStatus(viewModel.getPointStatus())
        // With no privilege type known yet, the fallback type is used, which leaves the parking
        // sections out.
        val categoryType = viewModel.getPrivilegeType() ?: PrivilegeType.AIS_CUSTOMER
        updateCategoryVisibility(category = categoryType)
    }

    override fun initViewModel() {
        // Scoped to this fragment, unlike the three view models that are shared through the
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoyaltyProfileViewModel::class.java)
    }
}
