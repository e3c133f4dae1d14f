/*
 * Runs the partner-point passport verification screen. It inflates a data-bound layout, passes the
 * navigation arguments to its view model and reacts to that model's LiveData. Errors open a common
 * dialog tagged 503, taps on the terms open a terms dialog, and a confirmed verification opens a
 * dialog tagged 201. Dialog results come back through activity-scoped shared view models. The 201
 * result returns the partner data to the previous screen and pops this one.
 */
package com.norterio.android.features.loyalty.ui.partner_point.verify_member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment2
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.PartnerPointInfoDialogFragmentSharedViewModel
import norterio.PartnerPointVerifyPassPortBinding
import norterio.PartnerPointVerifyPassPortFragmentArgs
import norterio.PartnerPointVerifyPassPortViewModel
import norterio.R
import norterio.TermsDialogFragment
import norterio.observe
import norterio.observeEvent

class PartnerPointVerifyPassPortFragment : BaseFragment2<PartnerPointVerifyPassPortViewModel>() {

    private val navArgs: PartnerPointVerifyPassPortFragmentArgs by navArgs()

    lateinit var binding: PartnerPointVerifyPassPortBinding

    /**
     * Scoped to the activity, so the dialogs shown from this fragment and the fragment itself get
     * the same instance and can pass results through it.
     */
    val infoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointInfoDialogFragmentSharedViewModel::class.java)
    }
    val errorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.errorMessage()) {
            // The 503 code tags this dialog so that the shared result handler below can tell its
            // result apart from the success dialog's 201.
            CommonErrorDialogFragment.factory.create(503, it).show(
                childFragmentManager,
                CommonErrorDialogFragment::class.java.simpleName
            )
        }

        observe(viewModel.termsClick()) {
            // If the terms text has not loaded yet, the value is null and the tap does nothing.
            viewModel.termsText().value?.let {
                showTermsDialog(getString(R.string.partner_point_terms_amp_conditions), it)
            }
        }

        observe(viewModel.confirmSuccess()) {
            CommonErrorDialogFragment.factory.create(201, getString(R.string.partner_point_confirm_success)).show(
                childFragmentManager,
                CommonErrorDialogFragment::class.java.simpleName
            )
        }

        observeEvent(infoViewModel.resultCode()) {

        }

        // 201 is the result code of the confirm-success dialog
        observeEvent(errorViewModel.resultCode()) {
            when (it) {
                503 -> {
                }
                201 -> {
                    findNavController().apply {
                        // The data is written to the previous entry's saved state before popping,
                        // because after popBackStack the previous entry would no longer be the
                        // screen that opened this one.
                        previousBackStackEntry?.savedStateHandle?.set("dataPartner", viewModel.partnerData().value)
                        popBackStack()
                    }
                }
            }
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(PartnerPointVerifyPassPortViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PartnerPointVerifyPassPortBinding.inflate(inflater)
        viewModel.setArgs(navArgs)
        viewModel.initialize()
        binding.apply {
            viewModel = this@PartnerPointVerifyPassPortFragment.viewModel
            // Without a lifecycle owner, the LiveData bound in the layout would not update the
            // views.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    private fun showTermsDialog(title: String, content: String) {
        TermsDialogFragment.factory.create(103, title, content)
            .show(childFragmentManager, TermsDialogFragment::class.java.simpleName)
    }

    companion object
}
