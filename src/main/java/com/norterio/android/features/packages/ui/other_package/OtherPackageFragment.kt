/*
 * Shows the packages for a category passed in through navigation arguments: category tabs, a list
 * of sub-categories and a bottom sheet of up to four price filter buttons. The view model drives
 * the screen through LiveData; package data rebuilds the tabs and filter buttons, sub-category
 * lists feed the adapter, and error streams open a dialog that leaves the screen when dismissed.
 * Filter selections live in the view model's filterStates list; filter buttons change that list in
 * place, and Apply fetches either filtered or full data and then re-posts the list. Two tab bars
 * mirror each other through a shared flag, and the app bar's collapse offset fades the titles and
 * gates pull-to-refresh.
 */
package com.norterio.android.features.packages.ui.other_package

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.norterio.android.R
import com.norterio.android.databinding.FragmentOtherPackageBinding
import com.norterio.android.databinding.ItemCategoryTabBinding
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.packages.model.Category
import com.norterio.common.core.domain.packages.model.PackageCPCData
import com.norterio.common.core.domain.packages.model.SubCategoryData
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.AppNavigator
import norterio.BaseFragment2
import norterio.CategoryViewModel
import norterio.OtherPackageViewModel
import norterio.PackageDirections
import norterio.PwaWebViewEventViewModel
import norterio.SubCategoryAdapter
import norterio.formattedPhoneNumber
import norterio.observe

class OtherPackageFragment :
    BaseFragment2<OtherPackageViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation argument is handed to the view model before any view exists. This needs
        // viewModel to be assigned already, and initViewModel is the only place in this class that
        // assigns it.
        viewModel.onCategoryViewModelUpdated(categoryViewModel)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(OtherPackageViewModel::class.java)
    }

    /**
     * Reads the fragment's arguments lazily, on first access in onCreate.
     */
    private val categoryViewModel by navArgs<CategoryViewModel>()

    lateinit var appNavigator: AppNavigator

    private lateinit var binding: FragmentOtherPackageBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    var adapter = SubCategoryAdapter()
    /**
     * Scoped to the activity rather than this fragment, so it is shared with the activity; created
     * on first use in observeViewModel.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PwaWebViewEventViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentOtherPackageBinding.inflate(inflater).apply {
                // Binding to the view's lifecycle lets layout expressions observe LiveData only
                // while the view exists.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@OtherPackageFragment.viewModel
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupSubCategoryList()
        setupBottomSheet()
        // Must run after setupBottomSheet, because hideFilterSheet touches the lateinit
        // bottomSheetBehavior and would throw if it were not yet set.
        hideFilterSheet()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Each package emission ends any pull-to-refresh spinner, rebuilds both tab bars, and
            // then relabels the price buttons from the same LiveData value.
            observe(getPackageLivedata()) { packageData ->
                binding.srlPackage.isRefreshing = false
                bindPackageData(packageData)
                renderPriceFilters()
            }

            observe(getShowSubCategory()) {
                // Null or empty lists are ignored, so the adapter keeps whatever rows it had
                // before.
                if (it.isNullOrEmpty().not()) {
                    onShowSubCategory()
                    adapter.setData(it)
                }
            }

            observe(getSubCategories()) {
                // Visibility is updated for every emission, including empty ones, but the adapter
                // only gets non-empty lists.
                showSubCategories(it)
                if (it.isNullOrEmpty().not()) adapter.setData(it)
            }

            observe(recommendedOffersRemoteErrorLiveData) {
                showErrorDialog(it)
            }

            observe(packageRemoteErrorLiveData) {
                binding.srlPackage.isRefreshing = false
                // The server code and devMessage are kept, but the description shown is always the
                // generic message.
                showErrorDialog(
                    ErrorResponse(
                        it.code,
                        getString(R.string.error_message_generic),
                        devMessage = it.devMessage
                    )
                )
            }

            observe(showFilterSheet()) {
                this@OtherPackageFragment.showFilterSheet()
            }

            observe(dismissFilterSheet()) {
                hideFilterSheet()
            }

            observe(navigateToCPC()) {
                this@OtherPackageFragment.navigateToCPC()
            }

            observe(filterStates) { filters ->
                refreshFilterVisibility()
                // Indices above 3 have no button, so getFilterButton returns null and
                // refreshFilterButton skips them.
                filters.forEachIndexed { index, _ -> refreshFilterButton(index) }
            }

            observe(activityViewModel.goBackToIndex) {
            }
        }
    }

    private fun navigateToCPC() {
        navController.navigate(
            PackageDirections.actionToConfirmOrderPage()
        )
    }

    private fun setupSubCategoryList() {
        binding.rvRecommendedOurOffers.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvRecommendedOurOffers.adapter = adapter
    }

    private fun setupListeners() {
        // The spinner is cleared again by either the package observer or the package error
        // observer.
        binding.srlPackage.setOnRefreshListener {
            binding.srlPackage.isRefreshing = true
            viewModel.fetchPackageData()
        }

        // snap the app bar open or closed once scrolling stops
        var previousVerticalOffset = 0
        // Both listeners share previousVerticalOffset, which is 0 when the bar is fully expanded
        // and -totalScrollRange when it is fully collapsed. For example, with a range of 400, an
        // offset of -150 gives 150 < 200 and expands the bar; an offset of -250 collapses it.
        binding.rvRecommendedOurOffers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (-previousVerticalOffset < (binding.ablPackage.totalScrollRange.toFloat() / 2)) {
                        binding.ablPackage.setExpanded(true, true)
                    } else {
                        binding.ablPackage.setExpanded(false, true)
                    }
                }
            }
        })

        // For example, with a range of 400 and an offset of -100, the expanded title and subtitle
        // get alpha 300/400 = 0.75 and the collapsing title gets 0.25.
        binding.ablPackage.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            previousVerticalOffset = verticalOffset

            // 1. Change title view
            binding.tvOtherPackageCollapsingTitle.alpha =
                1 - ((appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange)
            binding.tvViewTitle.alpha =
                (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange
            // 2. Change sub title
            binding.tvViewSubTitle.alpha =
                (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange
            // 3. Set margin top
            val margin =
                binding.tvOtherPackageCollapsingTitle.height * (-verticalOffset / appBarLayout.totalScrollRange)
            // The margin uses integer division, so it stays 0 until the bar is fully collapsed
            // (offset -400 of 400 gives 1) and only then jumps to the collapsing title's height.
            val layoutParams = binding.srlPackage.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, margin, 0, 0)

            // 4. Allow pull to refresh only when fully expanded
            binding.srlPackage.isEnabled = verticalOffset == 0
        })

        binding.tvUserPhoneNumber.text =
            viewModel.getUserInfo()?.activeNumber.formattedPhoneNumber()

        // The value is read once, at view setup; only an explicit false hides the bar, and a null
        // value leaves it visible. INVISIBLE keeps the bar's space in the layout.
        if (viewModel.showPackageAppBarLayout().value == false) {
            binding.llOtherPackagesAppBar.visibility = View.INVISIBLE
        } else {
            binding.llOtherPackagesAppBar.visibility = View.VISIBLE
        }

        binding.layoutFilter.btFilterApply.setOnClickListener {
            // Fetches filtered packages when at least one button is selected; otherwise it fetches
            // the full data.
            if (viewModel.filterStates.value?.any { it } == true) {
                viewModel.fetchFilterPackages()
            } else {
                viewModel.fetchPackageData()
            }
            // The buttons change the list in place without notifying anyone, so posting the same
            // list again is what triggers the filterStates observer; postValue delivers it later,
            // on the main thread.
            viewModel.filterStates.postValue(viewModel.filterStates.value)
            viewModel.clearFilterFactor()
            hideFilterSheet()
        }
        // Runs on every view creation, so returning to this screen reloads the packages.
        viewModel.fetchPackageData()
    }

    override fun loadPackages() {
        viewModel.loadPackages()
    }

    /**
     * Each entry of a filter group is mapped by its position to one of the four buttons. If there
     * are several groups, later groups overwrite the buttons at the same positions.
     */
    private fun renderPriceFilters() {
        viewModel.getPackageLivedata().value?.let { cpcPackage ->
            cpcPackage.filters?.forEach { priceFilter ->
                priceFilter?.filter?.let { listOfferFilter ->
                    if (listOfferFilter.isNotEmpty()) {
                        val filterIndexArray = listOfferFilter.indices
                        filterIndexArray.forEach { filterIndex ->
                            val filterButtonIndex = getFilterButton(filterIndex)
                            filterButtonIndex?.let { button ->
                                val filter = listOfferFilter[filterIndex]
                                // With no maxPrice, the label is prefix, minPrice, suffix; with
                                // both prices it becomes "min - max" followed by the suffix.
                                button.text = if (filter?.maxPrice.isNullOrEmpty()) {
                                    "${getString(R.string.filter_price_prefix)} ${filter?.minPrice} ${getString(R.string.filter_price_suffix)}"
                                } else {
                                    "${filter?.minPrice} - ${filter?.maxPrice} ${getString(R.string.filter_price_suffix)}"
                                }
                                button.visibility = View.VISIBLE
                                button.setOnClickListener { view ->
                                    viewModel.apply {
                                        val currentFilters = filterStates.value

                                        // This toggles the entry in place in the view model's
                                        // list. If the list is null, the else branch calls set on
                                        // null and nothing changes.
                                        if (currentFilters?.get(filterIndex) == false) filterStates.value?.set(filterIndex, true)
                                        else filterStates.value?.set(filterIndex, false)
                                        // The in-place change does not notify observers, so the
                                        // button's selected state is refreshed directly here.
                                        refreshFilterButton(filterIndex)
                                    }
                                }
                                with(button) {
                                    invalidate()
                                    refreshDrawableState()
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Positions 0 to 3 map to the four price buttons; null or any other value gives null.
     */
    fun getFilterButton(filterIndex: Int?): Button? {
        return with(binding.layoutFilter.layoutFilterPrice) {
            when (filterIndex) {
                0 -> btFilterFirst
                1 -> btFilterSecond
                2 -> btFilterThird
                3 -> btFilterForth
                else -> null
            }
        }
    }

    /**
     * Only non-null entries with a non-empty packageData count. For example, [entry with empty
     * packageData, null] leaves nothing, so the not-found view replaces the list.
     */
    private fun showSubCategories(subCategories: List<SubCategoryData>?) {
        val listData = subCategories?.filterNotNull()
        val result = listData?.filter { it.packageData?.isNotEmpty() == true }
        if (result.isNullOrEmpty()) {
            binding.flNotFound.root.visibility = View.VISIBLE
            binding.rvRecommendedOurOffers.visibility = View.GONE
        } else {
            binding.rvRecommendedOurOffers.visibility = View.VISIBLE
            binding.flNotFound.root.visibility = View.GONE
        }
    }

    private fun bindPackageData(packageCPCData: PackageCPCData) {
        binding.tvOtherPackageTitle.text = packageCPCData.title
        binding.tvCatOtherPackageTitle.text = packageCPCData.title
        // clean old tabs
        binding.tlOtherPackageTop.clearOnTabSelectedListeners()
        binding.tlOtherPackageBottom.clearOnTabSelectedListeners()
        binding.tlOtherPackageTop.removeAllTabs()
        binding.tlOtherPackageBottom.removeAllTabs()

        // Tabs are added while no listener is attached. TabLayout selects the first tab added to
        // an empty bar, so that first selection is not reported to the view model.
        packageCPCData.categories?.let { categories ->
            categories.map { category: Category? ->
                val tab = ItemCategoryTabBinding.inflate(LayoutInflater.from(requireContext()))
                // 12dp is converted to pixels for the tab's start margin; for example, at density
                // 2.0 it becomes 24px.
                val startMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    requireContext().resources.displayMetrics
                ).toInt()
                val params = tab.llTabRoot.layoutParams as LinearLayout.LayoutParams
                params.setMargins(startMargin, 0, 0, 0)

                tab.tvCategoryName.text =
                    category?.categoryName
                binding.tlOtherPackageTop.addTab(
                    binding.tlOtherPackageTop.newTab().setCustomView(tab.root)
                )
                binding.tlOtherPackageBottom.tabMode = TabLayout.MODE_SCROLLABLE
                binding.tlOtherPackageBottom.addTab(
                    binding.tlOtherPackageBottom.newTab()
                        .setText(category?.categoryName)
                )
            }
        }

        // shared by both tab bars so that syncing one does not re-trigger the other
        var isTabProgrammaticallyChanged = false
        binding.tlOtherPackageTop.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (isTabProgrammaticallyChanged.not()) {
                        viewModel.getSubCategoryByIndex(tab?.position ?: 0)
                        isTabProgrammaticallyChanged = true
                        binding.tlOtherPackageBottom.getTabAt(tab?.position ?: 0)?.select()
                    }

                    isTabProgrammaticallyChanged = false
                    // API 23 and above use the single-argument setTextAppearance; older releases
                    // use the variant that takes a Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tab?.customView?.findViewById<TextView>(R.id.tvCategoryName)
                            ?.setTextAppearance(R.style.base_subtitle_bold)
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        tab?.customView?.findViewById<TextView>(R.id.tvCategoryName)?.run {
                            setTextAppearance(requireContext(), R.style.base_subtitle_bold)
                        }
                    }

                    // Only the top bar reports the selected index; a bottom tap reaches this line
                    // through the programmatic top selection.
                    tab?.position?.let { tabIndex ->
                        viewModel.setSelectedCategoryIndex(tabIndex)
                    }
                }

                // Returns the label of the tab being left to the unselected style.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tab?.customView?.findViewById<TextView>(R.id.tvCategoryName)
                            ?.setTextAppearance(R.style.caption_bold)
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        tab?.customView?.findViewById<TextView>(R.id.tvCategoryName)?.run {
                            setTextAppearance(requireContext(), R.style.caption_bold)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        binding.tlOtherPackageBottom.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (isTabProgrammaticallyChanged.not()) {
                        viewModel.getSubCategoryByIndex(tab?.position ?: 0)
                        isTabProgrammaticallyChanged = true
                        binding.tlOtherPackageTop.getTabAt(tab?.position ?: 0)?.select()
                    }
                    isTabProgrammaticallyChanged = false
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun setupBottomSheet() {
        // The layout behind layoutFilter must use BottomSheetBehavior, or from() throws.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutFilter.root)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // This also covers the user swiping the sheet away: the binding flag is kept in
                // step and the view model's filter state is cleared.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideFilterSheet()
                    viewModel.clearFilterState()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * The binding flag and the behavior state are always changed together, so the layout and the
     * sheet agree.
     */
    private fun hideFilterSheet() {
        binding.isFilterSheetShowing = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Opening the sheet only changes the display; filter selections stay in the view model until
     * Apply or a hide clears them.
     */
    private fun showFilterSheet() {
        binding.isFilterSheetShowing = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showErrorDialog(response: ErrorResponse) {
        val errorDialog = CommonErrorDialogFragment.create(
            requestId = -1,
            description = response.description ?: getString(R.string.error_message_generic)
        ).apply {
            // Dismissing any error dialog sends a back press, so the user leaves this screen.
            setOnDismiss { this@OtherPackageFragment.activity?.onBackPressed() }
        }
        errorDialog.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    /**
     * A missing filterStates list leaves the button unselected.
     */
    private fun refreshFilterButton(i: Int) {
        getFilterButton(i)?.run { isSelected = viewModel.filterStates.value?.get(i) ?: false}
    }

    private fun refreshFilterVisibility() {
        // When any filter is selected, the filter prompt is swapped for the cancel controls on a
        // highlighted bar; otherwise the prompt is shown and resource 0 removes the background.
        if (viewModel.filterStates.value?.any { it } == true) {
            binding.llFilter.visibility = View.GONE
            binding.tvFilter.visibility = View.GONE
            binding.llFilterBar.setBackgroundResource(R.drawable.bg_otherwise)
            binding.llFilterCancel.visibility = View.VISIBLE
            binding.tvCancelFilter.visibility = View.VISIBLE
        } else {
            binding.llFilter.visibility = View.VISIBLE
            binding.tvFilter.visibility = View.VISIBLE
            binding.llFilterBar.setBackgroundResource(0)
            binding.llFilterCancel.visibility = View.GONE
            binding.tvCancelFilter.visibility = View.GONE
        }
    }

    companion object
}
