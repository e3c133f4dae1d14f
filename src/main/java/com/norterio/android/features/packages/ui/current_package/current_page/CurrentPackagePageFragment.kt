/*
 * Shows the user's current package as one RecyclerView whose ConcatAdapter stacks an options
 * section, a sub-options section, an optional VAS section and a remark section. The view model
 * drives the page. One of four package events picks which bind routine runs, and each routine adds
 * the sections in the same order and asks the view model to bind the response. Option lists arrive
 * separately through their own LiveData. Taps on rows are routed through navController to package
 * detail, effective-option, web, deep-link and remark destinations. Activity-scoped dialog view
 * models send confirm and dismiss signals back, and a refresh removes the sections before
 * reloading.
 */
package com.norterio.android.features.packages.ui.current_package.current_page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_failed.CurrentPackageFailedUI
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.packages.model.CancelCurrentPackageResponse
import com.norterio.common.core.domain.packages.model.CurrentPackageResponse
import com.norterio.common.core.domain.packages.model.PackageData
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import norterio.BaseFragment2
import norterio.BindingIds
import norterio.CurrentPackagePageBinding
import norterio.CurrentPackageViewModel
import norterio.DialogCurrentPackageConfirmViewModel
import norterio.DialogCurrentPackageFailedViewModel
import norterio.EffectiveOptionsCurrentPackageChoiceItem
import norterio.HeaderAdapter
import norterio.NavIds
import norterio.Navigation
import norterio.OptionsAdapter
import norterio.PackageActionParams
import norterio.PackageNavigation
import norterio.PaginatorProvider
import norterio.RemarkAdapter
import norterio.RemarkRequest
import norterio.ScrollPaginator
import norterio.StringIds
import norterio.UrlUtils
import norterio.VasAdapter
import norterio.ViewModelHolder
import norterio.currentLanguage
import norterio.navigateToUri
import norterio.navigateWithPopUpTo
import norterio.removeAdapterIfPresent
import norterio.toCancelResultArgs
import norterio.toEffectiveOptionArgs
import java.net.URLEncoder

/**
 * Serves as the ViewModelHolder and, through getAdapter, as the PaginatorProvider whose
 * ConcatAdapter the paginator and the RecyclerView both use.
 */
class CurrentPackagePageFragment : BaseFragment2<CurrentPackageViewModel>(), ViewModelHolder,
    PaginatorProvider {
    lateinit var navigation: Navigation

    private lateinit var binding: CurrentPackagePageBinding

    /**
     * Created when loading starts, hidden when loading is done, and dropped in onDestroyView so no
     * paginator outlives the view it was built on.
     */
    private var scrollPaginator: ScrollPaginator? = null
    /**
     * Both dialog view models come from the activity's ViewModelProvider, so the dialogs and this
     * page share one instance each; lazy creation keeps requireActivity from running before the
     * fragment is attached.
     */
    private val failedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DialogCurrentPackageFailedViewModel::class.java)
    }
    private val confirmViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DialogCurrentPackageConfirmViewModel::class.java)
    }
    /**
     * One ConcatAdapter lives as long as the fragment, not the view; onCreateView attaches it to
     * each new RecyclerView and onDestroyView detaches it.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter()
    }
    /**
     * Handed to VasAdapter at construction; this page never adds it to the ConcatAdapter itself.
     */
    private val headerAdapter: HeaderAdapter = HeaderAdapter()
    private val vasAdapter: VasAdapter = VasAdapter(headerAdapter)
    /**
     * Lazy because it reads viewModel, which initViewModel assigns; vasEnabled is read once when
     * the adapter is built, falling back to true while the LiveData is still empty. Tapping an
     * option here opens package detail with isTop = true, and the support callback opens the
     * support web view.
     */
    private val optionsAdapter: OptionsAdapter by lazy {
        OptionsAdapter(
            openUrl = { webLink -> openWebUrl(webLink.title ?: "", webLink.url ?: "") },
            selectedOption = { packageData ->
                navController.navigate(
                    PackageNavigation.actionToPackageDetail(
                        packageData = packageData,
                        isTop = true,
                        isPrePaid = viewModel.userType == UserType.PRE_PAID,
                    )
                )
            },
            openSupportPage = { openSupportWebView() },
            openDeepLink = { url -> openDeepLink(url) },
            showOptionsPage = { showOptions(it) },
            openWebUrl = { openWebUrl(url = it) },
            vasEnabled = viewModel.vasEnabled.value ?: true
        )
    }

    private val remarkAdapter: RemarkAdapter by lazy {
        RemarkAdapter(showRemarkPage = { showRemark() })
    }

    /**
     * Built like optionsAdapter, but a selected package opens detail with isTop = false and the
     * support callback opens the change-package web page instead.
     */
    private val subOptionsAdapter: OptionsAdapter by lazy {
        OptionsAdapter(
            openUrl = { webLink -> openWebUrl(webLink.title ?: "", webLink.url ?: "") },
            selectedOption = { packageData ->
                navController.navigate(
                    PackageNavigation.actionToPackageDetail(
                        packageData = packageData,
                        isTop = false,
                        isPrePaid = viewModel.userType == UserType.PRE_PAID,
                    )
                )
            },
            openSupportPage = { openChangePackageWebViewPage() },
            openDeepLink = { url -> openDeepLink(url) },
            showOptionsPage = { showOptions(it) },
            openWebUrl = { openWebUrl(url = it) },
            vasEnabled = viewModel.vasEnabled.value ?: true
        )
    }

    override fun getAdapter(): ConcatAdapter = concatAdapter

    /**
     * Removes every section so the next bind adds them again from an empty list, keeping the order
     * options, sub-options, VAS, remark; removeAdapterIfPresent allows a section that was never
     * added.
     */
    private fun refreshAdapters() {
        getAdapter().removeAdapterIfPresent(optionsAdapter)
        getAdapter().removeAdapterIfPresent(subOptionsAdapter)
        getAdapter().removeAdapterIfPresent(vasAdapter)
        getAdapter().removeAdapterIfPresent(remarkAdapter)
    }

    /**
     * The view model is scoped to the activity, so its state outlives this fragment's view and is
     * shared with any other fragment of the same activity that asks for this class.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CurrentPackageViewModel::class.java)
    }

    override fun loadInitialData() {
        viewModel.loadInitial()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop in onDestroyView and are
     * registered again for each new view instead of piling up.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // UI state changes need no handling on this page
        viewModel.loadState.observe(viewLifecycleOwner) { }
        viewModel.optionsLiveData.observe(viewLifecycleOwner) {
            optionsAdapter.updateItems(it)
        }
        viewModel.subOptionsLiveData.observe(viewLifecycleOwner) {
            subOptionsAdapter.updateItems(it)
        }
        // Exactly one of these four events is expected per load; they differ only in which
        // view-model bind calls run and whether the option adapters are re-enabled.
        viewModel.packageWithVasEvent().observe(viewLifecycleOwner) { data ->
            bindPackageResponseWithVas(data)
        }
        viewModel.packageAndRefreshEvent().observe(viewLifecycleOwner) { data ->
            bindPackageResponseAndRefresh(data)
        }
        viewModel.packageEvent().observe(viewLifecycleOwner) { data ->
            bindPackageResponse(data)
        }
        viewModel.packageAltEvent().observe(viewLifecycleOwner) { data ->
            bindPackageResponseAlt(data)
        }
        viewModel.loadStateLiveData.observe(viewLifecycleOwner) { loadState ->
            onLoadStateChanged(loadState)
        }
        viewModel.cancelResultEvent().observe(viewLifecycleOwner) {
            onCancelResponse(it)
        }
        viewModel.cancellationResultEvent().observe(viewLifecycleOwner) {
            onCancellationResult(it)
        }
        viewModel.errorEvent().observe(viewLifecycleOwner) {
            showFailure(it)
        }
        viewModel.packageUpdatedEvent().observe(viewLifecycleOwner) {
            onPackageUpdated(it)
        }
        // Any dialog event from the failure dialog is answered by telling that dialog to dismiss.
        failedViewModel.apply {
            dialogEvent().observe(viewLifecycleOwner) {
                dismissEvent.call()
            }
        }
        confirmViewModel.apply {
            confirmEvent().observe(viewLifecycleOwner) {
                onConfirmEvent(it)
            }
        }
    }

    /**
     * The order of addAdapter calls sets the order of sections in the list. For example, when
     * vasList is null or empty the list holds only three sections: options, sub-options and
     * remark.
     */
    private fun bindPackageResponse(data: CurrentPackageResponse) {
        getAdapter().addAdapter(optionsAdapter)
        getAdapter().addAdapter(subOptionsAdapter)
        viewModel.bindVas(data, requireContext())
        viewModel.bindVasDetails(data, requireContext())
        data.vasList?.let {
            if (it.isNotEmpty()) {
                getAdapter().addAdapter(vasAdapter)
                vasAdapter.setItems(it)
            }
        }
        getAdapter().addAdapter(remarkAdapter)
    }

    /**
     * Same layout as bindPackageResponse, but the view model binds through bindDefault and
     * bindDefaultDetails.
     */
    private fun bindPackageResponseAlt(data: CurrentPackageResponse) {
        getAdapter().addAdapter(optionsAdapter)
        getAdapter().addAdapter(subOptionsAdapter)
        viewModel.bindDefault(data, requireContext())
        viewModel.bindDefaultDetails(data, requireContext())
        data.vasList?.let {
            if (it.isNotEmpty()) {
                getAdapter().addAdapter(vasAdapter)
                vasAdapter.setItems(it)
            }
        }
        getAdapter().addAdapter(remarkAdapter)
    }

    /**
     * Same layout again, with the view model binding through bindPackage and bindPackageDetails.
     */
    private fun bindPackageResponseWithVas(data: CurrentPackageResponse) {
        getAdapter().addAdapter(optionsAdapter)
        getAdapter().addAdapter(subOptionsAdapter)
        viewModel.bindPackage(data, requireContext())
        viewModel.bindPackageDetails(data, requireContext())
        data.vasList?.let {
            if (it.isNotEmpty()) {
                getAdapter().addAdapter(vasAdapter)
                vasAdapter.setItems(it)
            }
        }
        getAdapter().addAdapter(remarkAdapter)
    }

    /**
     * Same as bindPackageResponseWithVas, but both option adapters are re-enabled first so their
     * rows respond to taps again after the reload.
     */
    private fun bindPackageResponseAndRefresh(data: CurrentPackageResponse) {
        optionsAdapter.updateEnabled(true)
        subOptionsAdapter.updateEnabled(true)
        getAdapter().addAdapter(optionsAdapter)
        getAdapter().addAdapter(subOptionsAdapter)
        viewModel.bindPackage(data, requireContext())
        viewModel.bindPackageDetails(data, requireContext())
        data.vasList?.let {
            if (it.isNotEmpty()) {
                getAdapter().addAdapter(vasAdapter)
                vasAdapter.setItems(it)
            }
        }
        getAdapter().addAdapter(remarkAdapter)
    }

    /**
     * The event is expected to carry a response; the !! stops with an exception on null.
     */
    private fun onCancelResponse(data: CancelCurrentPackageResponse?) {
        showCancelResult(data!!)
    }

    private fun onCancellationResult(data: CancelCurrentPackageResponse.CancellationResult?) {
        showCancellationFailure(data!!)
    }

    /**
     * Each Loading state builds a fresh paginator over the current RecyclerView and adapter, with
     * BindingIds.PAGE_SIZE as the page size; Done hides it, and every other state leaves it as it
     * is.
     */
    private fun onLoadStateChanged(loadState: LoadState) {
        when (loadState) {
            is LoadState.Loading -> {
                scrollPaginator =
                    createPaginator(binding.recyclerView, getAdapter(), BindingIds.PAGE_SIZE, 2)
            }
            is LoadState.Done -> scrollPaginator?.hide()
            else -> when (loadState) {
                is LoadState.Error -> return
                else -> return
            }
        }
    }

    /**
     * Goes on to the effective-option page only when a package was selected earlier, normally by
     * showOptions.
     */
    private fun onPackageUpdated(data: Unit?) {
        viewModel.selectedPackageData.value?.run {
            showEffectiveOption(this)
        }
    }

    /**
     * The confirm dialog is dismissed before the view model starts the cancellation, so it is gone
     * before any result or failure navigation takes place.
     */
    private fun onConfirmEvent(data: Unit?) {
        confirmViewModel.dismissEvent.call()
        viewModel.confirmCancel()
    }

    /**
     * Expects selectedOptionLiveData to hold an EffectiveOptionsCurrentPackageChoiceItem, as
     * showOptions sets it; the cast fails if anything else or nothing is stored.
     */
    private fun showEffectiveOption(packageData: PackageData) {
        val choiceItem =
            viewModel.selectedOptionLiveData.value as EffectiveOptionsCurrentPackageChoiceItem
        navController.navigate(
            PackageNavigation.actionToEffectiveOption(
                PackageActionParams(
                    context = requireContext(),
                    packageData = packageData,
                    vasEnabled = viewModel.vasEnabled.value ?: true,
                ).toEffectiveOptionArgs(
                    choiceItem.option,
                    choiceItem.topic,
                    choiceItem.desc,
                    choiceItem.remarkMessage,
                )
            )
        )
    }

    private fun openWebUrl(title: String? = null, url: String) {
        if (url.startsWith("exampleapp://", true)) {
            navController.navigateToUri(Uri.parse(url))
        } else {
            navController.navigateToUri(
                Uri.parse(
                    UrlUtils.buildUrl(
                        url = URLEncoder.encode(url, "utf-8"),
                        title = title
                    )
                )!!
            )
        }
    }

    /**
     * Does nothing when no package is selected; otherwise the cancel result page gets the selected
     * package, the response and the VAS flag.
     */
    private fun showCancelResult(response: CancelCurrentPackageResponse) {
        val packageData = viewModel.selectedPackageData.value
        val vasEnabled = viewModel.vasEnabled.value ?: true
        packageData?.run {
            val params = PackageActionParams(
                context = requireContext(),
                packageData = this,
                vasEnabled = viewModel.vasEnabled.value ?: true,
            )
            navController.navigate(
                PackageNavigation.actionToCancelResult(
                    params.toCancelResultArgs(response, vasEnabled)
                )
            )
        }
    }

    /**
     * Asks the remark destination for the current-package module's remark message.
     */
    private fun showRemark() {
        val remarkRequest = RemarkRequest(
            module = Module.CURRENT_PACKAGE,
            messageType = Message.REMARK
        )
        navController.navigate(NavIds.REMARK, remarkRequest.toNavArgs())
    }

    /**
     * Maps the error's description and code onto the shared failure dialog, together with the
     * user's active number when user info is present.
     */
    private fun showFailure(response: ErrorResponse) {
        navController.navigate(
            PackageNavigation.actionToCurrentPackageFailed(
                CurrentPackageFailedUI(
                    activeNumber = viewModel.userInfo?.activeNumber,
                    resultDesc = response.description,
                    status = response.code
                )
            )
        )
    }

    /**
     * Uses the same failure dialog as showFailure, filled from the cancellation result's
     * description and status.
     */
    private fun showCancellationFailure(data: CancelCurrentPackageResponse.CancellationResult) {
        navController.navigate(
            PackageNavigation.actionToCurrentPackageFailed(
                CurrentPackageFailedUI(
                    activeNumber = viewModel.userInfo?.activeNumber,
                    resultDesc = data.resultDesc,
                    status = data.status
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root is returned and attached by the fragment
        // framework.
        binding = CurrentPackagePageBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // The long-lived ConcatAdapter is attached to every newly created RecyclerView.
        binding.recyclerView.adapter = getAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        // Checks after every scroll: when item 0 is fully visible the scroll-to-top button is
        // hidden, and once the first item leaves the top the button is shown.
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scroll-to-top button is hidden while the list sits at its first item
                binding.imvScrollToTop.visibility =
                    if ((binding.recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition() == 0
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

            }
        })
        binding.imvScrollToTop.setOnClickListener {
            scrollToTop(it)
        }
        // Every new view triggers a reload, so returning to this page shows fresh package data.
        viewModel.refresh()
    }

    /**
     * The sections are removed and the adapter detached before super, so the fragment-lived
     * adapters keep no link to the RecyclerView that is being destroyed.
     */
    override fun onDestroyView() {
        refreshAdapters()
        binding.recyclerView.adapter = null
        scrollPaginator = null
        super.onDestroyView()
    }

    /**
     * The sections are cleared before the reload so the bind routines add them again without
     * duplicates. The spinner is stopped at once, and from then on progress is shown by the
     * paginator.
     */
    private fun onRefresh() {
        refreshAdapters()
        viewModel.refresh()
        binding.swipeRefresh.isRefreshing = false
    }

    private fun scrollToTop(it: View) {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * The package is stored first because both branches read it later. With exactly one effective
     * option, that option is stored and the page navigates straight to it. With none (including a
     * null list) or two or more, the list goes to the view model, which shows the choice.
     */
    private fun showOptions(data: PackageData) {
        viewModel.selectedPackageData.value = data
        if ((data.effectiveOption?.size ?: 0) == 1) {
            data.effectiveOption?.forEach {
                viewModel.selectedOptionLiveData.value = EffectiveOptionsCurrentPackageChoiceItem(
                    option = it?.option.toString(),
                    topic = it?.topic.toString(),
                    desc = it?.desc.toString(),
                    remarkMessage = it?.remarkMessage.toString()
                )
            }
            showEffectiveOption(data)
        } else {
            viewModel.setEffectiveOptions(data.effectiveOption)
            viewModel.showEffectiveOptions()
        }
    }

    /**
     * Does nothing when the view model has no support URL for the current language. A deep link is
     * opened as is; any other URL is encoded and shown under the support title.
     */
    private fun openSupportWebView() {
        viewModel.getSupportUrl(getLanguage())?.run {
            if (UrlUtils.isDeepLink(this)) {
                navController.navigateToUri(Uri.parse(this))
            } else {
                navController.navigateToUri(
                    Uri.parse(
                        UrlUtils.buildUrl(
                            URLEncoder.encode(this, "utf-8"),
                            getString(StringIds.support_url)
                        )
                    )!!
                )
            }
        }
    }

    /**
     * Reads the language value from the context; the support and change-package URLs are chosen by
     * it.
     */
    private fun getLanguage(): String {
        return requireContext().currentLanguage().value
    }

    /**
     * The current destination is popped first, so the web page takes its place on the back stack
     * rather than sitting on top of it.
     */
    private fun openChangePackageWebViewPage() {
        navController.popBackStack()
        navController.navigateToUri(
            Uri.parse(
                UrlUtils.buildUrl(
                    URLEncoder.encode(
                        viewModel.getChangeOnTopPackageWebViewUrl(getLanguage()), "utf-8"
                    ),
                    title = getString(StringIds.change_package)
                )
            )!!
        )
    }

    /**
     * Opens the link through navigateWithPopUpTo with NAV_GRAPH as the pop-up target.
     */
    private fun openDeepLink(url: String) {
        navController.navigateWithPopUpTo(Uri.parse(url), NavIds.NAV_GRAPH)
    }

    companion object {
        /**
         * Creates the fragment with an empty argument bundle; the page reads no arguments and gets
         * its data from the view model.
         */
        fun newInstance(): CurrentPackagePageFragment {
            val args = Bundle()
            val fragment = CurrentPackagePageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
