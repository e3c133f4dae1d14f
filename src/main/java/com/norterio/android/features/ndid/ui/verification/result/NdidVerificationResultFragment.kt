/*
 * Displays the outcome of an NDID verification and lets the user start verification again. The
 * result from the navigation arguments is given to the view model once in onCreate, and the
 * inflated binding reads that view model. When the view model's verifyRequested stream emits, the
 * fragment navigates to the verify destination with the fixed string NDID_VERIFY.
 */
package com.norterio.android.features.ndid.ui.verification.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment
import norterio.NdidVerificationResultArgs
import norterio.NdidVerificationResultBinding
import norterio.NdidVerificationResultFragmentDirections
import norterio.NdidVerificationResultViewModel
import norterio.ViewModelProvider
import norterio.observe

class NdidVerificationResultFragment : BaseFragment<NdidVerificationResultViewModel>() {

    private val args: NdidVerificationResultArgs by navArgs()

    lateinit var binding: NdidVerificationResultBinding

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidVerificationResultViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.verifyRequested()) { navigateToVerify() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate, so it runs when the fragment is created but not again when only its
        // view is recreated, as on return from the back stack.
        viewModel.setResult(args.result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = NdidVerificationResultBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidVerificationResultFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    private fun navigateToVerify() {
        val action = NdidVerificationResultFragmentDirections.actionToVerify("NDID_VERIFY")
        navController.navigate(action)
    }
}
