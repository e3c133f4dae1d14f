/*
 * Shows a paged list of parking privileges and opens one by deep link when it is tapped. The view
 * model comes from the base fragment's factory, and both it and the adapter are attached to the
 * data binding when the view is inflated. Data is fetched at that point. Later list states from
 * the view model are forwarded to the binding's state holder. A tap passes the privilege back from
 * the adapter to onPrivilegeClick, which builds the target URL.
 */
package com.norterio.android.features.loyalty.ui.serenade_parking.list_parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment
import norterio.ListState
import norterio.PagedSerenadeParkingListViewModel
import norterio.ParkingAdapter
import norterio.SerenadeParkingListBinding
import norterio.UrlUtils
import norterio.currentLocale
import norterio.navigateDeepLink

class PagedSerenadeParkingListFragment : BaseFragment<PagedSerenadeParkingListViewModel>() {

    lateinit var binding: SerenadeParkingListBinding
    /**
     * Built on first use, in onCreateView; the Thai flag is true when the context's locale is
     * Thai, and also when there is no context, since the fallback is Thai.
     */
    private val adapter: ParkingAdapter by lazy { ParkingAdapter(::onPrivilegeClick, (this.context?.currentLocale() ?: Language.TH) == Language.TH) }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PagedSerenadeParkingListViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state.observe(viewLifecycleOwner) { bindState(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SerenadeParkingListBinding.inflate(inflater).apply {
            adapter = this@PagedSerenadeParkingListFragment.adapter
            lifecycleOwner = viewLifecycleOwner
            // fetchData runs each time the view is inflated, so a recreated view fetches again;
            // initViewModel must already have set viewModel.
            viewModel = this@PagedSerenadeParkingListFragment.viewModel.apply { fetchData() }
        }
        return binding.root
    }

    fun onPrivilegeClick(privilege: Privilege) {
        // Merchant privileges are opened by their USSD number, others by their privilege info id
        val url = UrlUtils.buildUrl(if (privilege.isMerchant) privilege.ussdNo else privilege.privInfoId, privilege.isMerchant)
        navController.navigateDeepLink(url.toUri())
    }

    private fun bindState(state: ListState?) {
        // binding.state is nullable, and a state arriving while it is unset is dropped.
        binding.state?.setState(state)
    }
}
