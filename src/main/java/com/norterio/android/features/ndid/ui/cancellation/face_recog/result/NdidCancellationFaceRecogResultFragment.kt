/*
 * Shows the outcome of a face-recognition cancellation attempt and routes the user onward.
 * Navigation arguments from the previous step are handed to an activity-scoped view model in
 * onViewCreated. The view model then emits one of three states, each rewriting the header,
 * description and action-button text. It also emits navigation events that either return an
 * NdidCancellation to the cancellation screen or open the NDID cancel destination.
 */
package com.norterio.android.features.ndid.ui.cancellation.face_recog.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.ndid.model.NdidCancellation
import norterio.BaseFragment
import norterio.observe
import norterio.Strings
import norterio.NdidCancellationFaceRecogResultBinding
import norterio.NdidCancellationFaceRecogResultViewModel
import norterio.NdidCancellationFaceRecogResultArgsViewModel
import norterio.NdidCancellationFaceRecogResultFragmentDirections

class NdidCancellationFaceRecogResultFragment :
    BaseFragment<NdidCancellationFaceRecogResultViewModel>() {
    private lateinit var binding: NdidCancellationFaceRecogResultBinding

    /**
     * navArgs reads this lazily from the fragment's arguments bundle, and onViewCreated is the
     * first place that touches it.
     */
    private val args: NdidCancellationFaceRecogResultArgsViewModel by navArgs()

    override fun observeViewModel() {
        super.observeViewModel()
        val vm = viewModel
        // The NdidCancellation from the view model is forwarded unchanged to the cancellation
        // screen.
        observe(vm.cancellationResult) {
            navigateWithCancellation(it)
        }
        observe(vm.ndidCancelEvent) {
            navigateToNdidCancel()
        }
        // The three state observers only swap text on views that are already bound. Because
        // binding is lateinit, they depend on onCreateView having run before any state arrives.
        observe(vm.successState) {
            showSuccessState()
        }
        observe(vm.errorState) {
            showErrorState()
        }
        observe(vm.retryState) {
            showRetryState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidCancellationFaceRecogResultBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun initViewModel() {
        // The view model is scoped to the activity rather than the fragment. Any fragment of this
        // activity that requests this class gets the same instance, and its state outlives this
        // fragment.
        ViewModelProvider(requireActivity(), viewModelFactory)[NdidCancellationFaceRecogResultViewModel::class.java].run {
            viewModel = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are loaded only once the view exists, so any state the view model sets in
        // response can update the inflated binding.
        viewModel.loadArgs(args)
    }

    private fun navigateWithCancellation(cancellation: NdidCancellation) {
        // Navigate with cancellation result
        val directions: NavDirections = NdidCancellationFaceRecogResultFragmentDirections
            .actionNdidCancellationFaceRecogResultFragmentToNdidCancellationFragment(
                cancellation
            )
        navController.navigate(directions)
    }

    private fun navigateToNdidCancel() {
        val directions: NavDirections =
            NdidCancellationFaceRecogResultFragmentDirections.actionNdidCancellationFaceRecogResultFragmentToNdidCancel(
                "NDID_CANCEL"
            )
        navController.navigate(directions)
    }

    private fun showSuccessState() {
        binding.txtHeader.setText(Strings.faceRecogCancellationResultHeader)
        binding.txtDesc.setText(Strings.faceRecogCancellationResultDescSuccess)
        // Only the success state uses successStateCta. The error and retry states share
        // failureStateCta and differ only in their header and description.
        binding.btnAction.setText(Strings.successStateCta)
    }

    private fun showErrorState() {
        binding.txtHeader.setText(Strings.faceRecogCancellationResultHeaderError)
        binding.txtDesc.setText(Strings.faceRecogCancellationResultDescError)
        binding.btnAction.setText(Strings.failureStateCta)
    }

    private fun showRetryState() {
        binding.txtHeader.setText(Strings.faceRecogCancellationResultHeaderRetry)
        binding.txtDesc.setText(Strings.faceRecogCancellationResultDescRetry)
        binding.btnAction.setText(Strings.failureStateCta)
    }
}
