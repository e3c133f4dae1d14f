/*
 * Shows add-on packages grouped into categories, with two tab strips kept in step, a category
 * list, a horizontal sub-category list and a bottom sheet holding up to four price filter buttons.
 * The view model drives the screen: observers in observeViewModel rebuild tabs and buttons when
 * topPackage arrives, fill both adapters, open or hide the sheet and show error dialogs. User
 * actions go back through view model calls such as setSelectedTab, loadCategory,
 * onSubCategoryClick and resetFilters. Filter state is a mutable Boolean list in filterSelection
 * that the fragment toggles in place and mirrors onto the buttons. The binding is reused when the
 * view is recreated, so viewCallbacksAdded stops listeners from being attached twice.
 */
package com.norterio.android.features.packages.ui.other_on_top_package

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
import com.norterio.android.features.packages.ui.other_on_top_package.model.SubCategoryItem
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.packages.model.CategoryOnTop
import com.norterio.common.core.domain.packages.model.OtherPackageOnTop
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment
import norterio.CategoryAdapter
import norterio.FragmentOtherOnTopPackageBinding
import norterio.ItemCategoryTabBinding
import norterio.OtherOnTopPackageFragmentArgs
import norterio.OtherOnTopPackageViewModel
import norterio.R
import norterio.SubCategoryAdapter
import norterio.formatPhoneNumber
import norterio.observe

class OtherOnTopPackageFragment : BaseFragment<OtherOnTopPackageViewModel>() {

    companion object

    private val args: OtherOnTopPackageFragmentArgs by navArgs()
    /**
     * Inflated once and kept for the fragment's whole lifetime, so a recreated view returns this
     * same root with its listeners still attached.
     */
    private val binding by lazy { FragmentOtherOnTopPackageBinding.inflate(layoutInflater) }
    private val categoryAdapter: CategoryAdapter = CategoryAdapter()
    private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(binding.bottomSheet.root)
    }
    /**
     * Becomes true after the first onViewCreated; it guards the bottom sheet callback and the app
     * bar and scroll listeners, which would otherwise stack up on the reused binding each time the
     * view is recreated.
     */
    private var viewCallbacksAdded = false
    /**
     * Clicks on a sub-category go through SubCategoryClickListener, which reports the item
     * together with the selected package tab position.
     */
    private val subCategoryAdapter: SubCategoryAdapter by lazy {
        SubCategoryAdapter(SubCategoryClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.viewModel = viewModel
        // Ties data-bound LiveData to the view's lifecycle, which can end before the fragment's
        // own lifecycle does.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires viewModel to be assigned by the time super.onCreate returns; the navigation
        // arguments reach the view model before any view exists.
        viewModel.setArgs(args)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(OtherOnTopPackageViewModel::class.java)
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecyclerViews()
        // The flag is set only after setupListeners has run, so the app bar listener added there
        // is also attached on the first pass only.
        if (!viewCallbacksAdded) setupBottomSheetCallback()
        viewCallbacksAdded = true
        // Each new view starts with the sheet hidden; only showBottomSheetEvent opens it.
        hideBottomSheet()
    }

    private fun setupListeners() {
        // Runs on every view creation, so data is refetched whenever the view is rebuilt, not only
        // on the first load.
        viewModel.refreshData()
        if (!viewCallbacksAdded) setupAppBarListener()
        // Only an explicit false hides the spinner; a null or true value shows it.
        if (viewModel.hasActiveNumber.value == false)
            binding.pbLoading.visibility = View.INVISIBLE
        else binding.pbLoading.visibility = View.VISIBLE

        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        binding.bottomSheet.btnReset.setOnClickListener { onResetClick(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val vm = viewModel

        observe(vm.userInfo) { info ->
            binding.tvActiveNumber.text = formatPhoneNumber(info?.activeNumber)
        }

        observe(vm.topPackage) { topPackage ->
            binding.swipeRefresh.isRefreshing = false
            bindTopInfo(topPackage)
            bindFilterButtons()
        }

        observe(vm.selectedCategory) { top ->
            if (!top?.packageX.isNullOrEmpty())
                categoryAdapter.updateData(top?.packageX!!)
            else categoryAdapter.updateData(emptyList())
            updateCategoryVisibility(top)
        }

        observe(vm.statusSubmitOnTop) { responseWrapper ->
            showErrorDialog(
                ErrorResponse(
                    responseWrapper.code,
                    getString(R.string.error_message_generic),
                    responseWrapper.devMessage
                )
            )
        }

        observe(vm.errorResponse) { showErrorDialog(it) }

        observe(vm.showBottomSheetEvent) { showBottomSheet() }

        observe(vm.hideBottomSheetEvent) { hideBottomSheet() }

        observe(vm.queryMultiSubCat) { queryMultiSubCat ->
            subCategoryAdapter.updateData(queryMultiSubCat)
        }

        observe(vm.filterSelection) { selection ->
            updateSelectionState()
            // Only indices 0 to 3 have a button, so refreshFilterButton does nothing for any later
            // entries.
            selection.forEachIndexed { index, _ -> refreshFilterButton(index) }
        }

        // Each emission of selectedSubCategories resets the filters, whatever the new list holds.
        observe(vm.selectedSubCategories, FilterChangeObserver(vm))
    }

    private fun setupRecyclerViews() {
        binding.rvCategory.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvSubCategory.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSubCategory.setHasFixedSize(true)
        binding.rvSubCategory.adapter = subCategoryAdapter
        binding.rvCategory.adapter = categoryAdapter

    }

    private fun setupBottomSheetCallback() {
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Runs when the sheet is hidden, for example swiped away, so the binding flag and
                // the view model end up in the same state as after a programmatic hide.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomSheet()
                    viewModel.onSheetHidden()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

    }

    private fun onFilterClick(index: Int, view: View) {

            // Toggles the entry in place: false becomes true and anything else becomes false,
            // while a null list is left alone. Editing the list in place does not notify LiveData
            // observers, so the button is refreshed directly below.
            if (viewModel.filterSelection.value?.get(index) == false) {

                viewModel.filterSelection.value?.set(index, true)

            } else viewModel.filterSelection.value?.set(index, false)
            refreshFilterButton(index)

    }

        private fun refreshFilterButton(index: Int) {
        // A missing list or entry counts as unselected.
        getFilterButton(index)?.isSelected = viewModel.filterSelection.value?.get(index) == true
    }

    private fun getFilterButton(index: Int?): Button? {
        return when (index) {
            0 -> binding.bottomSheet.filterBar.btnFilter1
            1 -> binding.bottomSheet.filterBar.btnFilter2
            2 -> binding.bottomSheet.filterBar.btnFilter3
            3 -> binding.bottomSheet.filterBar.btnFilter4
            else -> null
        }
    }

    // State and Selection Updates
    private fun updateCategoryVisibility(top: CategoryOnTop?) {
        // Null when top or its package list is null, which keeps the list visible. Example:
        // packages whose prices are all empty, with filters [true, false, false, false], give
        // false and true, so the empty-filter view replaces the list.
        val hasPackages = top?.packageX?.any { it?.price?.isNotEmpty() == true }
        if (hasPackages == false && viewModel.filterSelection.value?.any { it } == true) {
            binding.filterEmpty.root.visibility = View.VISIBLE
            binding.rvCategory.visibility = View.GONE
        } else {
            binding.rvCategory.visibility = View.VISIBLE
            binding.filterEmpty.root.visibility = View.GONE
        }
    }


    private fun updateSelectionState() {
        // With any filter on, the hint and count give way to the selected background, icon and
        // action text.
        if (viewModel.filterSelection.value?.any { it } == true) {
            binding.llSelectionHint.visibility = View.GONE
            binding.tvSelectionCount.visibility = View.GONE
            binding.clSelection.setBackgroundResource(R.drawable.bg_filter_selected)
            binding.ivSelectionIcon.visibility = View.VISIBLE
            binding.tvSelectionAction.visibility = View.VISIBLE
        } else {
            binding.llSelectionHint.visibility = View.VISIBLE
            binding.tvSelectionCount.visibility = View.VISIBLE
            // Resource id 0 clears the background.
            binding.clSelection.setBackgroundResource(0)
            binding.ivSelectionIcon.visibility = View.GONE
            binding.tvSelectionAction.visibility = View.GONE
        }
    }

    // Tab Management

    private fun bindTopInfo(top: OtherPackageOnTop) {
        binding.tvHeaderTitle.text = top.title
        binding.tvToolbarTitle.text = top.title
        // Both strips are emptied first so a repeated topPackage emission does not add duplicate
        // tabs.
        binding.tabPackages.removeAllTabs()
        binding.tabCategories.removeAllTabs()
        top.categories?.forEach { category ->
            val categoryView = ItemCategoryTabBinding.inflate(
                LayoutInflater.from(requireContext()))
            // 12dp converted to pixels for the screen's density and used as each custom tab's left
            // margin.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                requireContext().resources.displayMetrics).toInt()
            (categoryView.layoutCategory.layoutParams as LinearLayout.LayoutParams).setMargins(margin, 0, 0, 0)
            categoryView.tvCategory.text = category?.cat
            // Index i in tabPackages and index i in tabCategories hold the same category, which
            // the listeners rely on when mirroring a selection by position.
            binding.tabPackages.addTab(binding.tabPackages.newTab().setCustomView(categoryView.root))
            binding.tabCategories.tabMode = TabLayout.MODE_SCROLLABLE
            binding.tabCategories.addTab(binding.tabCategories.newTab().setText(category?.cat))
        }

        // Shared between both listeners so that selecting a tab in one layout
        // does not bounce back from the other
        val isPackageTabSelectedBasedOnCategory = BooleanRef()
        // Old listeners are removed so they do not pile up across rebinds; each new pair shares a
        // fresh flag.
        binding.tabPackages.clearOnTabSelectedListeners()
        binding.tabCategories.clearOnTabSelectedListeners()
        binding.tabPackages.addOnTabSelectedListener(
            PackageTabListener(isPackageTabSelectedBasedOnCategory, this)
        )
        binding.tabCategories.addOnTabSelectedListener(
            CategoryTabListener(isPackageTabSelectedBasedOnCategory, this)
        )
    }

    class CategoryTabListener(
        private val isPackageTabSelectedBasedOnCategory: BooleanRef,
        private val fragment: OtherOnTopPackageFragment
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {

            // Example: the user picks category tab 2. The flag is false, so the view model gets 2,
            // the flag is raised and package tab 2 is selected. PackageTabListener runs
            // synchronously, sees the flag, skips its own mirroring and loads category 2. A null
            // tab counts as position 0.
            if (!isPackageTabSelectedBasedOnCategory.value) {
                fragment.viewModel.setSelectedTab(tab?.position ?: 0)
                isPackageTabSelectedBasedOnCategory.value = true
                fragment.binding.tabPackages.getTabAt(tab?.position ?: 0)?.select()
            }
            // Cleared unconditionally, so the flag never stays raised after a mirrored selection,
            // even when select() only reselects.
            isPackageTabSelectedBasedOnCategory.value = false
        }
    }

    class PackageTabListener(
        private val isPackageTabSelectedBasedOnCategory: BooleanRef,
        private val fragment: OtherOnTopPackageFragment
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // API 23 and later use the single-argument setTextAppearance; older versions need the
            // Context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                    ?.setTextAppearance(R.style.TextAppearance_TabUnselected)
            } else {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                    ?.setTextAppearance(fragment.requireContext(), R.style.TextAppearance_TabUnselected)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {

            // Example: the user picks package tab 1. The view model gets 1, the flag is raised and
            // category tab 1 is selected. CategoryTabListener sees the flag and only clears it, so
            // control returns here without looping.
            if (!isPackageTabSelectedBasedOnCategory.value) {
                fragment.viewModel.setSelectedTab(tab?.position ?: 0)
                isPackageTabSelectedBasedOnCategory.value = true
                fragment.binding.tabCategories.getTabAt(tab?.position ?: 0)?.select()
            }
            isPackageTabSelectedBasedOnCategory.value = false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                    ?.setTextAppearance(R.style.TextAppearance_TabSelected)
            } else {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                    ?.setTextAppearance(fragment.requireContext(), R.style.TextAppearance_TabSelected)
            }
            // Category data is loaded only here, so a selection that starts in either strip
            // reaches loadCategory through this method.
            tab?.position?.let { fragment.viewModel.loadCategory(it) }
        }
    }

    // UI Interaction Methods
    private fun showBottomSheet() {
        binding.showBottomSheet = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideBottomSheet() {
        // The layout variable and the behavior state are always changed together by these two
        // methods.
        binding.showBottomSheet = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun onRefresh() {
        // Hides the spinner at once; fresh data arrives later through the topPackage observer.
        binding.swipeRefresh.isRefreshing = false
        viewModel.refreshData()
    }

    class FilterChangeObserver(private val vm: OtherOnTopPackageViewModel) : (ArrayList<SubCategoryItem>) -> Unit {
        override fun invoke(value: ArrayList<SubCategoryItem>) {
            onSubCategoriesChanged(value)
        }

        private fun onSubCategoriesChanged(newSelection: ArrayList<SubCategoryItem>) {
            vm.resetFilters()
        }
    }

    class SubCategoryClickListener(private val fragment: OtherOnTopPackageFragment) : (SubCategoryItem) -> Unit {
        override fun invoke(subCatItem: SubCategoryItem) {
            // selectedTabPosition is -1 when no package tab is selected.
            fragment.viewModel.onSubCategoryClick(
                subCatItem,
                fragment.binding.tabPackages.selectedTabPosition)
        }
    }

    class FilterScrollListener(
        private val appbarOffset: IntRef,
        private val binding: FragmentOtherOnTopPackageBinding
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Snap the app bar open or closed once scrolling stops
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: totalScrollRange 200 and offset -80 give 80 < 100, so the bar expands;
                // offset -150 gives 150, so it collapses. appbarOffset holds the latest value from
                // the offset listener.
                if ((-appbarOffset.value * 1) < binding.appBar.totalScrollRange.toFloat() / 2) {
                    binding.appBar.setExpanded(true, true)
                } else {
                    binding.appBar.setExpanded(false, true)
                }
            }


        }

    }

    /**
     * Mutable boxes, so separate listener objects can read and write one shared value.
     */
    class BooleanRef(var value: Boolean = false)

    class IntRef(var value: Int = 0)

    private fun setupAppBarListener() {
        val appbarOffset = IntRef(0)

        binding.rvCategory.addOnScrollListener(FilterScrollListener(appbarOffset, binding))

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            appbarOffset.value = verticalOffset
            val ratio = appBar.totalScrollRange.toFloat()

            // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed.
            // Example: range 200 and offset -50 give alpha1 0.25 and alpha2 0.75, so tvTitle fades
            // in while the collapsed title and icon fade out.
            val alpha1 = 1f - ((verticalOffset + ratio) / ratio)
            binding.tvTitle.alpha = alpha1

            val alpha2 = ((verticalOffset + ratio) / ratio)
            binding.tvTitleCollapsed.alpha = alpha2
            binding.ivCollapsed.alpha = alpha2

            val titleHeight = binding.tvTitle.height
            // Integer division, so proportion is 0 until the bar is fully collapsed and 1 then.
            // Example: -199/200 is 0, while -200/200 is 1 and moves the list down by the title's
            // height.
            val proportion = (-verticalOffset / appBar.totalScrollRange)
            val move = titleHeight * proportion

            val params = binding.swipeRefresh.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, move, 0, 0)
            // Pull-to-refresh works only while the app bar is fully expanded.
            binding.swipeRefresh.isEnabled = verticalOffset == 0
        })
    }

    private fun bindFilterButtons() {
        val topPackage = viewModel.topPackage.value ?: return

        // Each filter group with a non-empty list fills buttons from index 0, so a later group
        // overwrites the labels of an earlier one at the same indices.
        topPackage.filters?.forEach { filter ->
            filter?.filter?.takeIf{ it.isNotEmpty() }?.let { priceFilters ->
                for (i in priceFilters.indices) {
                    getFilterButton(i)?.apply {
                        // Example: min "50" with max "100" gives "50 - 100" followed by the unit,
                        // while an empty max gives the from-label, "50" and the unit.
                        text = if (priceFilters[i]?.maxPrice.isNullOrEmpty())
                            "${getString(R.string.filter_price_from)} ${priceFilters[i]?.minPrice} ${getString(R.string.filter_price_unit)}"
                        else "${priceFilters[i]?.minPrice} - ${priceFilters[i]?.maxPrice} ${getString(R.string.filter_price_unit)}"
                        visibility = View.VISIBLE
                        setOnClickListener { view -> onFilterClick(i, view) }
                        invalidate()
                        refreshDrawableState()
                    }
                }
            }
        }
    }

    private fun onResetClick(it: View) {
        viewModel.resetFilters()
        // Posting the current list again makes the filterSelection observer refresh the selection
        // panel and the buttons.
        viewModel.filterSelection.postValue(viewModel.filterSelection.value)
        viewModel.applyFilters()
        hideBottomSheet()
    }

    private fun showErrorDialog(response: ErrorResponse) {
        CommonErrorDialogFragment.Factory.create(
            -1,
            response.description ?: getString(R.string.error_message_generic)
        ).apply {
            // Dismissing any error dialog leaves the screen through the activity's back handling;
            // nothing happens if the fragment is already detached.
            setOnDismiss {
                activity?.onBackPressed()
            }
        }.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }
}
