/*
 * Lists the merchants of a category and reacts to category, filter and refresh events from its
 * view model. onCreateView requests merchants for the category and page taken from the navigation
 * arguments, then sets the first argument as the category. Each later category emission triggers a
 * new request. Responses from an activity-scoped filter view model are passed into the list view
 * model. A refresh event maps the navigation arguments and the current category into navigation
 * directions. The filter is cleared when the view is destroyed, because it outlives this
 * fragment's view.
 */
package com.norterio.android.features.loyalty.ui.merchant_list

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.Merchant
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment2
import norterio.EventMerchantFilterViewModel
import norterio.MerchantListAdapter
import norterio.MerchantListArgsViewModel
import norterio.MerchantListBinding
import norterio.MerchantListUiMapper
import norterio.MerchantListViewModel
import norterio.UrlUtils
import norterio.fitsSystemWindow
import norterio.getLanguage
import norterio.navigateTo

class MerchantListFragment : BaseFragment2<MerchantListViewModel>() {
    lateinit var binding: MerchantListBinding
    val listViewModel: MerchantListArgsViewModel by navArgs()

    val merchantAdapter: MerchantListAdapter by lazy {
        // Falls back to TH when there is no context or no stored language. The adapter only
        // receives whether the language is TH.
        val language = context?.getLanguage() ?: Language.TH
        MerchantListAdapter(::onMerchantClick, language == Language.TH)
    }

    val filterViewModel: EventMerchantFilterViewModel by lazy {
        // Activity scope lets this fragment and other screens in the same activity share one
        // filter instance.
        ViewModelProvider(requireActivity()).get(EventMerchantFilterViewModel::class.java)
    }

    override fun bindViewModels() {
        super.bindViewModels()
        // Each category emission requests that category's merchants from the first page.
        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            viewModel.requestMerchants(it.category_id, listViewModel.page)
        }
        viewModel.filterLiveData.observe(viewLifecycleOwner) {
            // The safe call makes this a no-op when the binding has no filterViewModel set.
            binding.filterViewModel?.filterState = it
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // The refresh uses the original navigation-argument array, not data loaded since then.
            updateMerchantAdapter(listViewModel.args)
        }
        filterViewModel.responseLiveData.observe(viewLifecycleOwner) {
            // Null responses are skipped.
            it?.let {
                viewModel.submitResponse(it)
            }
        }
    }

    override fun initViewModel() {
        baseViewModel =
            ViewModelProvider(this, viewModelFactory).get(MerchantListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MerchantListBinding.inflate(inflater)
        binding.merchantAdapter = merchantAdapter
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel.apply {
            viewModel.requestMerchants(listViewModel.categoryId, listViewModel.page)
            // listViewModel.args must be non-empty, or indexing element 0 throws.
            setCategory(listViewModel.args[0])
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The filter view model lives at activity scope, so its state would otherwise carry over
        // to the next time this list is shown.
        filterViewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.fitsSystemWindow()
    }

    fun updateMerchantAdapter(responses: Array<GetCategoryMerchantResponse>) {
        // Nothing happens until a category has been set.
        viewModel.categoryLiveData.value?.let {
            val navDirections = MerchantListUiMapper.map(
                responses,
                it,
                viewModel.loadingLiveData.value ?: true
            )
            navController.navigate(navDirections)
        }
    }

    fun onMerchantClick(merchant: Merchant) {
        val deeplinkEventMerchantDetail =
            UrlUtils.buildUrl(merchant.merchantId.toString(), true)
        navController.navigateTo(Uri.parse(deeplinkEventMerchantDetail))
    }
}
