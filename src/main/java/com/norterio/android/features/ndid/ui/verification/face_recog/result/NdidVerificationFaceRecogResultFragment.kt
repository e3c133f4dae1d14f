/*
 * Shows the outcome of the face-recognition step and routes the user from it. Once the view
 * exists, the navigation arguments are handed to an activity-scoped view model. That view model
 * raises pending, failure or success events, which fill the title, message and button texts, and
 * close, back or retry events, which navigate. Close and back both lead home.
 */
package com.norterio.android.features.ndid.ui.verification.face_recog.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment
import norterio.NdidFaceRecogResultViewModel
import norterio.NdidResultDirections
import norterio.NdidVerificationFaceRecogResultBinding
import norterio.NdidVerificationFaceRecogResultViewModel
import norterio.Strings
import norterio.ViewModelProvider
import norterio.observeEvent

class NdidVerificationFaceRecogResultFragment : BaseFragment<NdidVerificationFaceRecogResultViewModel>() {
    /**
     * Supplied by the navigation arguments of this destination.
     */
    private val resultViewModel: NdidFaceRecogResultViewModel by navArgs()

    private lateinit var binding: NdidVerificationFaceRecogResultBinding

    override fun initViewModel() {
        // Scoped to the activity, so this instance and its state outlive the fragment and are
        // shared with any fragment of that activity that requests this type.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(NdidVerificationFaceRecogResultViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeEvent(viewModel.closeEvent()) {
            navigateBackHome()
        }

        observeEvent(viewModel.backEvent()) {
            navigateBackHome()
        }

        observeEvent(viewModel.retryEvent()) {
            navigateToNdidVerify()
        }

        observeEvent(viewModel.pendingEvent()) {
            setPendingTexts()
        }

        observeEvent(viewModel.failureEvent()) {
            setFailureTexts()
        }

        observeEvent(viewModel.successEvent()) {
            setSuccessTexts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidVerificationFaceRecogResultBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the navigation arguments to the view model each time the view is created, after
        // binding has been set.
        viewModel.bindResultViewModel(resultViewModel)
    }

    private fun navigateBackHome() {
        val direction = NdidResultDirections.createDefault(null)
        navigator().navigate(direction)
    }

    private fun navigateToNdidVerify() {
        // The destination is chosen by the fixed key "NDID_VERIFY".
        val direction = NdidResultDirections.create("NDID_VERIFY")
        navigator().navigate(direction)
    }

    /**
     * Like the other two setters, this uses the lateinit binding, so it throws if called before
     * onCreateView has set it.
     */
    private fun setSuccessTexts() {
        binding.titleText.setText(Strings.successTitle)
        binding.messageText.setText(Strings.successMessage)
        binding.actionButton.setText(Strings.actionButtonText)
    }

    private fun setFailureTexts() {
        binding.titleText.setText(Strings.failureTitle)
        binding.messageText.setText(Strings.failureMessage)
        binding.actionButton.setText(Strings.actionButtonText)
    }

    private fun setPendingTexts() {
        // Pending uses its own button text, while success and failure share actionButtonText.
        binding.titleText.setText(Strings.pendingTitle)
        binding.messageText.setText(Strings.pendingMessage)
        binding.actionButton.setText(Strings.pendingActionButtonText)
    }
}
