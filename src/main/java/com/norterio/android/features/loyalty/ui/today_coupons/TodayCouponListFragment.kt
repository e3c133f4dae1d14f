/*
 * Shows today's coupons and opens a tapped one by deep link. The view model and adapter are bound
 * during inflation, and the fetch starts in onViewCreated after the recycler is set up. Two
 * observers split the results. List states go to the binding's state holder. Error responses go to
 * handleErrorResponse, which either swaps the list for an empty message or shows an error dialog
 * whose dismissal leaves the screen.
 */
package com.norterio.android.features.loyalty.ui.today_coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.loyalty.model.TodayVoucher
import com.norterio.common.core.domain.shared.model.Language
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment
import norterio.ListState
import norterio.R
import norterio.TodayCouponAdapter
import norterio.TodayCouponListBinding
import norterio.TodayCouponListViewModel
import norterio.UrlUtils
import norterio.currentLocale
import norterio.navigateDeepLink
import norterio.setup

class TodayCouponListFragment : BaseFragment<TodayCouponListViewModel>() {

    lateinit var binding: TodayCouponListBinding
    /**
     * Thai flag is true for a Thai locale or when there is no context, since the fallback is Thai.
     */
    private val adapter by lazy { TodayCouponAdapter(::onTodayCouponClicked, (this.context?.currentLocale() ?: Language.TH) == Language.TH) }

    companion object

    /**
     * Each branch sets all three views, so a later response always fully replaces an earlier
     * visibility state.
     */
    private fun handleErrorResponse(errorResponse: ErrorResponse) {
        // Handle when ERROR = VOUCHER_IS_EMPTY -> Show EmptyView with the error description
        // Otherwise -> General error
        if (errorResponse.code == "VOUCHER_IS_EMPTY") {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyText.text = errorResponse.description
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            // The list is left visible behind the dialog.
            showErrorDialog(errorResponse)
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(TodayCouponListViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state.observe(viewLifecycleOwner, Observer { bindState(it) })
        // Errors bypass bindState, so the binding's state holder is not changed by them.
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer { handleErrorResponse(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TodayCouponListBinding.inflate(inflater).apply {
            viewModel = this@TodayCouponListFragment.viewModel
            adapter = this@TodayCouponListFragment.adapter
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setup()
        // Runs on every view creation, so returning to this screen reloads the coupons.
        viewModel.fetchData()
    }

    private fun bindState(state: ListState?) {
        binding.state?.setState(state)
    }

    private fun onTodayCouponClicked(voucher: TodayVoucher) {
        navigateToVoucherDetail(voucher)
    }

    private fun navigateToVoucherDetail(voucher: TodayVoucher) {
        // The false flag builds the same URL form that the parking list uses for non-merchant
        // privileges.
        val url = UrlUtils.buildUrl(voucher.id, false)
        navController.navigateDeepLink(url.toUri())
    }

    private fun showErrorDialog(errorResponse: ErrorResponse) {
        // A missing description falls back to the generic error string, so the dialog never gets a
        // null message.
        val dialog = CommonErrorDialogFragment.create(-1, errorResponse.description ?: getString(R.string.error_message_generic))
        dialog.setOnDismiss {
            // Dismissing the dialog in any way backs out of this screen, so a general error ends
            // the visit.
            activity?.onBackPressed()
        }
        dialog.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }
}
