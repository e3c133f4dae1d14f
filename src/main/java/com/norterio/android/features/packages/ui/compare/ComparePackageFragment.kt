/*
 * Shows a paged comparison between the user's current package and a list of alternative packages.
 * A horizontal, snapping comparePackageRecyclerView fed by ComparePackageAdapter pages through the
 * comparison entries. Beside it, currentComponentRecyclerView fed by ComponentCurrentAdapter lists
 * the current package's components. Each comparePackageLive emission fills both adapters, measures
 * the component list to size the detail pages, attaches a page scroll listener and ties the
 * vertical scrolling of the current list to the visible page's inner list. Line counts reported by
 * the detail adapter are merged into the view model's topic and description lists and pushed back
 * into both adapters; the view model also keeps the current index, maximum index and scroll
 * offset.
 */
package com.norterio.android.features.packages.ui.compare

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.norterio.android.R
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.packages.model.ComponentCurrent
import com.norterio.common.core.domain.packages.model.ComponentInCompare
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment2
import norterio.ComparePackageAdapter
import norterio.ComparePackageViewModel
import norterio.ComponentCurrentAdapter
import norterio.ComponentCurrentViewHolder
import norterio.ComponentDetailViewHolder
import norterio.FragmentComparePackageBinding
import norterio.LeveledLog
import norterio.NumberFormatter
import norterio.PackageNavigation
import norterio.PhoneNumberFormatter
import norterio.UrlUtils
import norterio.ViewModelProvider
import norterio.observe

class ComparePackageFragment :
    BaseFragment2<ComparePackageViewModel>() {

    /**
     * Inflated lazily, but setupRecyclerViews runs in onCreate and touches it, so inflation
     * happens there. onCreateView then returns the same root for the lifetime of this fragment
     * instance.
     */
    private val binding by lazy { FragmentComparePackageBinding.inflate(layoutInflater) }
    private val componentAdapter = ComponentCurrentAdapter()
    /**
     * The constructor takes an item-selected callback, a topic line-count callback and, as the
     * trailing lambda, a description line-count callback. Each count callback merges a reported
     * list into the view model's list, keeping the larger value per index. For example, stored [2,
     * 3] and reported [1, 4, 2] become [2, 4, 2].
     */
    private val detailAdapter by lazy {
        ComparePackageAdapter({ onItemSelected(it) }, {
            if(it.isNotEmpty()) {
                it.forEachIndexed { index, i ->
                    if(viewModel.topicLineCountList.getOrNull(index) == null){
                        viewModel.topicLineCountList.add(index, it[index])
                    } else {
                        if(i > viewModel.topicLineCountList[index]) {
                            viewModel.topicLineCountList[index] = it[index]
                        }
                    }
                }
            }
        }) {
            // Same keep-the-maximum merge as for topics, applied to description line counts.
            if(it.isNotEmpty()) {
                it.forEachIndexed { index, i ->
                    if(viewModel.descLineCountList.getOrNull(index) == null){
                        viewModel.descLineCountList.add(index, it[index])
                    } else {
                        if(i > viewModel.descLineCountList[index]) {
                            viewModel.descLineCountList[index] = it[index]
                        }
                    }
                }
            }
            // After every description report the merged counts go to the detail adapter.
            applyLineCounts()
            // List equality compares contents, so the first test is true when no description
            // counts exist yet. The second test is true when a current component slot was null. In
            // either case the component adapter also gets the counts.
            if((viewModel.descLineCountList == arrayListOf<Int>()) || componentAdapter.components.contains(null)) {
                applyComponentLineCounts()
            }
        }
    }
    /**
     * Slot 0 holds the listener on the current component list; slot position + 1 holds the
     * listener on the inner list of the detail page at that position.
     */
    val scrollListeners = arrayOfNulls<RecyclerView.OnScrollListener>(100)

    /**
     * Called by the detail adapter with a position. Positions beyond currentIndexPlusOne resize
     * the matching component row. A position beyond the stored maximum becomes the new maximum and
     * is forwarded to setHeight. Every comparison entry without componentInCompare is then
     * refreshed with a "resize" payload.
     */
    private fun onItemSelected(position: Int) {
        if (position > viewModel.currentIndexPlusOne) componentAdapter.onItemResized(position)
        if (position > viewModel.maxIndex) {
            viewModel.setMaxIndex(position)
            detailAdapter.setHeight(position)
            viewModel.comparePackageLive.value?.comparePackage?.forEachIndexed { index, item ->
                if (item?.componentInCompare == null) binding.comparePackageRecyclerView.post {
                    detailAdapter.notifyItemChanged(index, "resize")
                }
            }
        }
    }

    /**
     * Only the product and category prefixes are acted on; any other link does nothing. For a
     * match, the parsed Uri goes to UrlUtils.extractValue and the result drives navigation.
     */
    private fun openLink(link: String) {
        if (link.startsWith("norterio://OtherPackages?sanitizedName_Product=")) {
            val uri = Uri.parse(link)
            val product = UrlUtils.extractValue(uri)
            subscribeToProduct(product)
        } else if (link.startsWith("norterio://OtherPackages?sanitizedName_Cat=")) {
            val uri = Uri.parse(link)
            val category = UrlUtils.extractValue(uri)
            subscribeToCategory(category)
        }
    }

    /**
     * Shows a 1-based position while it is within the list. For example, currentIndex 2 with 3
     * entries gives "(3/3)", and currentIndex 3 gives the bare title. The !! requires
     * comparePackage to be loaded.
     */
    private fun updateTitle() {
        val currentIndex = viewModel.currentIndex + 1
        if (currentIndex > viewModel.comparePackageLive.value?.comparePackage?.size!!) {
            binding.titleText.text = getString(R.string.compare_package_title)
        } else {
            binding.titleText.text =
                "${getString(R.string.compare_package_title)} (${viewModel.currentIndex + 1}/${viewModel.comparePackageLive.value?.comparePackage?.size})"
        }
    }

    /**
     * Kept so a repeated attach can remove the previous page listener first, since the observer
     * attaches on every emission.
     */
    private var pageScrollListener: RecyclerView.OnScrollListener? = null

    private fun attachScrollListener() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work is done only once a scroll settles. The first visible item becomes the
                // current index, the title updates, the current list returns to the top, scroll
                // linking is rebuilt for the new page, and line counts are reapplied around it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItemPosition =
                        (binding.comparePackageRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    viewModel.setCurrentIndex(firstVisibleItemPosition)
                    updateTitle()
                    binding.currentComponentRecyclerView.post {
                        (binding.currentComponentRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                    scheduleComponentScroll(viewModel.currentIndex)
                    viewModel.setInitialized(true)
                    applyLineCounts()
                    // Position 0 disables the previous arrow. A position equal to the list size
                    // hides next and subscribe. Any other position shows both arrows and both
                    // buttons.
                    if (firstVisibleItemPosition == 0) {
                        binding.previousButton.setImageResource(R.drawable.ic_arrow_left_disabled)
                        binding.nextButton.visibility = View.VISIBLE
                        binding.subscribeButton.visibility = View.VISIBLE
                    } else if (firstVisibleItemPosition == viewModel.comparePackageLive.value?.comparePackage?.size!!) {
                        binding.nextButton.visibility = View.GONE
                        binding.subscribeButton.visibility = View.GONE
                    } else {
                        binding.nextButton.visibility = View.VISIBLE
                        binding.subscribeButton.visibility = View.VISIBLE
                        binding.previousButton.setImageResource(R.drawable.ic_arrow_left)
                        binding.nextButton.setImageResource(R.drawable.ic_arrow_right)
                    }
                }
            }
        }
        // Removing the old listener keeps a single page listener active however many times
        // comparePackageLive emits.
        pageScrollListener?.let { binding.comparePackageRecyclerView.removeOnScrollListener(it) }
        pageScrollListener = scrollListener
        binding.comparePackageRecyclerView.addOnScrollListener(scrollListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets LiveData-backed binding expressions follow the view lifecycle; binding.viewModel
        // makes the view model available to the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data loading starts before the buttons are wired. bindViewAction reads userInfo at this
        // point to fill the number header.
        viewModel.loadInitialData()
        bindViewAction()
    }

    /**
     * Posted so the page's view holder exists after layout; otherwise
     * findViewHolderForAdapterPosition returns null and no linking happens.
     */
    private fun scheduleComponentScroll(position: Int) {
        binding.comparePackageRecyclerView.post { scrollComponentDetail(position) }
    }

    fun bindViewAction() {
        binding.packageTitleText.text = PhoneNumberFormatter.format(viewModel.userInfo?.activeNumber)
        binding.subscribeButton.setOnClickListener { onSubscribeClick(it) }
        binding.retryButton.setOnClickListener { onRetryClick(it) }
        binding.previousButton.setOnClickListener { onPreviousClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
    }

    private fun subscribeToProduct(name: String) {
        val action = PackageNavigation.productAction(name, true)
        navController().navigate(action)
    }

    private fun subscribeToCategory(name: String){
        val action = PackageNavigation.categoryAction(name, true)
        navController().navigate(action)
    }

    private fun subscribeToSearch(text: StringBuffer){
        val action = PackageNavigation.searchAction(text.toString())
        navController().navigate(action)
    }

    /**
     * Refreshes only the pages near the current one with a "lineCount" payload: the previous,
     * current and next page. currentIndex 4 refreshes items 3 to 5; at index 0 only items 0 and 1
     * are refreshed, because there is no previous page.
     */
    private fun applyLineCounts(){
        detailAdapter.setTopicLineCounts(viewModel.topicLineCountList)
        detailAdapter.setDescLineCounts(viewModel.descLineCountList)
        binding.comparePackageRecyclerView.post {
            if (viewModel.currentIndex > 0) {
                detailAdapter.notifyItemRangeChanged(viewModel.currentIndex - 1, 3, "lineCount")
            } else {
                detailAdapter.notifyItemRangeChanged(viewModel.currentIndex, 2, "lineCount")
            }
        }
    }

    /**
     * The full component list is redrawn after layout, since every row may depend on the new
     * counts.
     */
    private fun applyComponentLineCounts(){
        componentAdapter.setTopicLineCounts(viewModel.topicLineCountList)
        componentAdapter.setDescLineCounts(viewModel.descLineCountList)
        binding.currentComponentRecyclerView.post { componentAdapter.notifyDataSetChanged() }
    }

    override fun subscribeToObservers() {
        super.subscribeToObservers()
        viewModel.run {
            comparePackageLive.observe(viewLifecycleOwner) {
                // The all-packages button gets a click handler only for a non-empty link.
                it.allPackage?.let { url ->
                    if(url.isNotEmpty()) binding.allPackageButton.setOnClickListener {
                        openLink(url)
                    }
                }
                updateTitle()
                binding.packageNameText.text = it.currentPackage?.packageInCurrent?.packageNameInCurrent
                // A price that already contains a comma or dot is shown unchanged. Any other price
                // is parsed to a double and formatted with the "#,###.##" pattern before the unit
                // and validity are appended.
                if(it.currentPackage?.packageInCurrent?.priceInCurrent?.contains(",") == true || it.currentPackage?.packageInCurrent?.priceInCurrent?.contains(".") == true) {
                    binding.priceText.text = "${it.currentPackage?.packageInCurrent?.priceInCurrent} ${it.currentPackage?.packageInCurrent?.unitInCurrent} | ${it.currentPackage?.packageInCurrent?.validityInCurrent}"
                } else {
                    binding.priceText.text = "${it.currentPackage?.packageInCurrent?.priceInCurrent?.toDoubleOrNull()?.let { it1 -> NumberFormatter.format(it1, "#,###.##") }} ${it.currentPackage?.packageInCurrent?.unitInCurrent} | ${it.currentPackage?.packageInCurrent?.validityInCurrent}"
                }
                // Six slots in a fixed order: internet, call, wifi, sms, mms, content. Null
                // components keep their slot, which is what the contains(null) check in the
                // description callback detects.
                val currentComponentList = arrayListOf<ComponentCurrent?>()
                it.currentPackage?.componentInCurrent?.let { components ->
                    currentComponentList.add(components.internetInCurrent)
                    currentComponentList.add(components.callInCurrent)
                    currentComponentList.add(components.wifiInCurrent)
                    currentComponentList.add(components.smsInCurrent)
                    currentComponentList.add(components.mmsInCurrent)
                    currentComponentList.add(components.contentInCurrent)
                }
                val componentList = arrayListOf<ComponentInCompare>()
                it.comparePackage?.forEach { item ->
                        item?.componentInCompare?.let { comp ->
                            componentList.add(ComponentInCompare(
                            comp.callInCompare,
                            comp.contentInCompare,
                            comp.internetInCompare,
                            comp.mmsInCompare,
                            comp.smsInCompare,
                            comp.wifiInCompare
                            ))
                            LeveledLog.d("Check Text Fragment = $componentList")
                        } ?: componentList.add(ComponentInCompare(null, null, null, null, null, null))
                }
                // The list always gets six entries whenever componentInCurrent is non-null, so
                // that field alone decides this branch. Without it, the empty flag is set and the
                // package description, if any, is shown instead of rows.
                if(it.currentPackage?.componentInCurrent != null && currentComponentList.isNotEmpty()) {
                    binding.viewModel?.setComponentsEmpty(false)
                    componentAdapter.setComponents(currentComponentList)
                } else {
                    binding.viewModel?.setComponentsEmpty(true)
                    it.currentPackage?.packageDescInCurrent?.let { desc ->
                        componentAdapter.setComponents(emptyList())
                        componentAdapter.showDescription(desc)
                    }
                }
                // The !! requires comparePackage to be non-null in every emission.
                detailAdapter.submitItems(it.comparePackage!!)
                // Measuring with the exact current width and an unspecified height gives the
                // list's full content height. That height is used for the detail pages and stored
                // in the view model.
                binding.currentComponentRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(binding.currentComponentRecyclerView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
                val height = binding.currentComponentRecyclerView.measuredHeight
                detailAdapter.setHeight(height)
                binding.viewModel?.setDetailHeight(height)
                detailAdapter.setAllPackage(it.allPackage)
                // Seeds line counts from component rows already laid out; rows without a view
                // holder are skipped. Values are appended rather than merged.
                if(currentComponentList.isNotEmpty()) {
                    currentComponentList.forEachIndexed { index, _ ->
                        (binding.currentComponentRecyclerView.findViewHolderForLayoutPosition(index) as? ComponentCurrentViewHolder)?.run {
                            viewModel.topicLineCountList.add(binding.topicText.lineCount)
                            viewModel.descLineCountList.add(binding.descText.lineCount)
                        }
                    }
                }

                // Reattached on each emission; the previous listener is removed inside.
                attachScrollListener()

                // Links scrolling for the restored page once layout has run.
                scheduleComponentScroll(viewModel.currentIndex)

                viewModel.setInitialized(true)

                // Mirrors the button rules of the page scroll listener for the first display. An
                // empty comparison list also hides next and subscribe at index 0.
                if(binding.viewModel?.currentIndex == 0) {
                    binding.previousButton.setImageResource(R.drawable.ic_arrow_left_disabled)
                    binding.nextButton.visibility = View.VISIBLE
                    binding.subscribeButton.visibility = View.VISIBLE
                    if(it.comparePackage.isNullOrEmpty()) {
                        binding.nextButton.visibility = View.GONE
                        binding.subscribeButton.visibility = View.GONE
                    }
                } else if(binding.viewModel?.currentIndex == binding.viewModel?.comparePackageLive?.value?.comparePackage?.size!!) {
                    binding.nextButton.visibility = View.GONE
                    binding.subscribeButton.visibility = View.GONE
                    binding.previousButton.setImageResource(R.drawable.ic_arrow_left)
                } else {
                    binding.nextButton.visibility = View.VISIBLE
                    binding.subscribeButton.visibility = View.VISIBLE
                    binding.previousButton.setImageResource(R.drawable.ic_arrow_left)
                    binding.nextButton.setImageResource(R.drawable.ic_arrow_right)
                }
            }

            // Only a non-empty search text triggers navigation to search results.
            observe(searchText) { text ->
                if(!text.isNullOrEmpty()) subscribeToSearch(text)
            }

            // These errors show the generic message with showContent set, so dismissing only
            // closes the dialog. The errorLive and errorLive2 errors use the default and leave the
            // screen on dismiss.
            observe(errorWrapper) {
                showErrorDialog(
                    ErrorResponse(it.code, getString(R.string.error_message_generic), it.devMessage),
                    showContent = true
                )
            }

            observe(errorLive) {
                showErrorDialog(it)
            }

            observe(errorLive2) {
                showErrorDialog(it)
            }
        }
    }

    /**
     * A missing description falls back to the generic error message. The dismiss handler either
     * closes the dialog or sends a back press to the activity, depending on showContent.
     */
    private fun showErrorDialog(response: ErrorResponse, showContent: Boolean = false) {
        val dialog: CommonErrorDialogFragment =
            CommonErrorDialogFragment.create(
                -1,
                description = response.description ?: getString(R.string.error_message_generic),
            ).apply {
                setOnDismiss {
                    if (showContent) {
                        dismiss()
                    } else {
                        this@ComparePackageFragment.activity?.onBackPressed()
                    }
                }
            }
        dialog.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)

    }

    override fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(ComparePackageViewModel::class.java)
    }

    private fun setupRecyclerViews() {
        // PagerSnapHelper makes the comparison list settle on one page per fling, which is what
        // the idle-state index reading relies on.
        val snapHelper: SnapHelper = PagerSnapHelper()
        binding.currentComponentRecyclerView.adapter = componentAdapter
        binding.comparePackageRecyclerView.adapter = detailAdapter
        snapHelper.attachToRecyclerView(binding.comparePackageRecyclerView)
    }

    override fun clearData() {
        viewModel.clearData()
    }

    /**
     * Reads the entry at currentIndex. The subscribe button is hidden when currentIndex equals the
     * list size, where get would be out of range. Missing NBO and service values are sent as empty
     * strings.
     */
    private fun onSubscribeClick(view: View) {
        val packageInCompare =
            viewModel.comparePackageLive.value?.comparePackage?.get(viewModel.currentIndex)?.packageInCompare
        val action = PackageNavigation.subscribeAction(
            packageInCompare?.ussdInCompare,
            packageInCompare?.pkgCodeInCompare,
            nboId = packageInCompare?.nboID ?: "",
            nboProductCategory = packageInCompare?.nboProductCategory ?: "",
            serviceName = packageInCompare?.serviceName ?: ""
        )
        navController().navigate(action)
    }

    private fun onRetryClick(view: View) {
        viewModel.getComparePackage()
    }

    private fun onPreviousClick(page: View) {
        // Guarded at 0 so the previous arrow cannot scroll to a negative position.
        if(viewModel.currentIndex > 0){
            binding.comparePackageRecyclerView.smoothScrollToPosition(viewModel.currentIndex - 1)
        }
    }

    private fun onNextClick(page: View) {
        binding.comparePackageRecyclerView.smoothScrollToPosition(viewModel.currentIndex + 1)
    }

    // Links the current component list and the visible detail list so that scrolling one scrolls the other.
    private fun scrollComponentDetail(position: Int) {
        // Both lists are reset to their top, and a listener pair is stored in scrollListeners so
        // that a scroll in either list is replayed with scrollBy on the other.
        binding.run {
            val holder =
                comparePackageRecyclerView.findViewHolderForAdapterPosition(position)
            // A page not yet laid out has no holder, and linking is skipped for it.
            if (holder != null && holder is ComponentDetailViewHolder) {
                val componentRecyclerView = holder.binding.componentDetailRecyclerView
                componentRecyclerView.post {
                    (componentRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
                // Forwards the page list's deltas to the current list. The current list's own
                // listener is removed during scrollBy so the replayed scroll does not bounce back,
                // and the resulting offset is saved in the view model.
                scrollListeners[position + 1] = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        scrollListeners[0]?.also {
                            currentComponentRecyclerView.removeOnScrollListener(
                                it
                            )
                        }
                        currentComponentRecyclerView.scrollBy(dx, dy)
                        this@ComparePackageFragment.viewModel.setScrollOffset(currentComponentRecyclerView.computeVerticalScrollOffset())
                        scrollListeners[0]?.also {
                            currentComponentRecyclerView.addOnScrollListener(
                                it
                            )
                        }
                    }
                }
                // The reverse direction: the current list's deltas scroll the page's inner list,
                // with that list's listener removed around the call for the same reason.
                scrollListeners[0] = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        this@ComparePackageFragment.viewModel.setScrollOffset(recyclerView.computeVerticalScrollOffset())
                        scrollListeners[position + 1]?.also { componentRecyclerView.removeOnScrollListener(it) }
                        componentRecyclerView.scrollBy(dx, dy)
                        scrollListeners[position + 1]?.also { componentRecyclerView.addOnScrollListener(it) }
                    }
                }
                // Clearing both lists first drops links left from the previously visible page
                // before the new pair is added.
                currentComponentRecyclerView.clearOnScrollListeners()
                componentRecyclerView.clearOnScrollListeners()
                scrollListeners[0]?.also { currentComponentRecyclerView.addOnScrollListener(it) }
                scrollListeners[position + 1]?.also {
                    componentRecyclerView.addOnScrollListener(
                        it
                    )
                }
            }
        }
    }

}
