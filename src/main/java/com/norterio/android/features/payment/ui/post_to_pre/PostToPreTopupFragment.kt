/*
 * Shows a list of top-up rows for one pay-to number and price, and lets the user pick one. A tap
 * on a row goes through the adapter callback into the view model, and submit is enabled only while
 * a selection exists. onCreateView seeds the view model with the navigation arguments before
 * calling load(). Navigation and errors arrive as view-model events. The activity-scoped
 * PaymentEventViewModel carries an amount or an error back from other screens of the same
 * activity.
 */
package com.norterio.android.features.payment.ui.post_to_pre

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment
import norterio.PaymentEventViewModel
import norterio.PostToPreTopupAdapter
import norterio.PostToPreTopupBinding
import norterio.PostToPreTopupFragmentArgs
import norterio.PostToPreTopupFragmentDirections
import norterio.PostToPreTopupViewModel
import norterio.formatPhoneNumber
import norterio.formatPrice
import norterio.observe
import norterio.simpleErrorMessage
import norterio.toRoundedString

class PostToPreTopupFragment : BaseFragment<PostToPreTopupViewModel>() {

    private lateinit var binding: PostToPreTopupBinding
    private val argsViewModel: PostToPreTopupFragmentArgs by navArgs()
    private val adapter: PostToPreTopupAdapter by lazy {
        PostToPreTopupAdapter { data ->
            selectData(data)
        }
    }
    /**
     * Scoped to the activity rather than this fragment, so other screens in the activity, such as
     * the amount bottom sheet, can reach the same instance.
     */
    private val eventViewModel: PaymentEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentEventViewModel::class.java)
    }

    override fun createViewModel() {
        val vm = ViewModelProvider(this, viewModelFactory).get(PostToPreTopupViewModel::class.java)
        setViewModel(vm)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.dataList) {
            adapter.submitList(it)
        }
        observe(viewModel.selectedData) {
            // A null selection disables submit, and any non-null row enables it.
            binding.submitEnabled = it != null
        }
        observe(viewModel.goToIdCardField) {
            val direction = PostToPreTopupFragmentDirections.toIdCardField(it)
            getNavController().navigate(direction)
        }
        observe(viewModel.goToReSelectAmount) {
            val direction = PostToPreTopupFragmentDirections.toReSelectAmount(it)
            getNavController().navigate(direction)
        }
        observe(viewModel.errorMessage) {
            // The message may hold HTML markup; it is rendered and flattened to plain text before
            // the dialog shows it.
            val fragment = CommonErrorDialogFragment.create(-1, Html.fromHtml(simpleErrorMessage(requireContext(), it)).toString())
            fragment.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
        }
        // An amount published by another screen is handed to this screen's view model.
        observe(eventViewModel.amount) {
            viewModel.setAmount(it)
        }
        observe(eventViewModel.error) {
            val fragment = CommonErrorDialogFragment.create(-1, Html.fromHtml(it).toString())
            fragment.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
        }
    }

    private fun selectData(data: PostToPreTopupData) {
        viewModel.onDataSelected(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PostToPreTopupBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Starts disabled until selectedData emits a non-null row.
        binding.submitEnabled = false
        binding.adapter = adapter
        // The binding gets display strings for the phone number and rounded price, while the view
        // model below receives the raw argument values.
        binding.payToNumber = argsViewModel.data.payToNumber.formatPhoneNumber()
        binding.price = argsViewModel.data.price.toRoundedString().formatPrice(requireContext())
        viewModel.payToNumber.value = argsViewModel.data.payToNumber
        viewModel.price.value = argsViewModel.data.price
        // Runs after payToNumber and price are set, so the load can use them.
        viewModel.load()
        return binding.root
    }
}
