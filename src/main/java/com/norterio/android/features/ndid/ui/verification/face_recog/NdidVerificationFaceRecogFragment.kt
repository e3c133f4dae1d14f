/*
 * Runs the face-recognition step of NDID verification: the fragment's own view model drives the
 * work through one-shot events, and the fragment passes them on to an activity-scoped
 * NdidViewModel and to navigation. A refresh event asks the shared view model to fetch status, and
 * an activity event starts recognition with the host activity. Both result events navigate to a
 * destination chosen from the result, and only the token event first stores the token in the
 * shared view model.
 */
package com.norterio.android.features.ndid.ui.verification.face_recog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.common.core.domain.ndid.model.NdidFaceRecogResult
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import norterio.BaseFragment
import norterio.NdidFaceRecogDirections
import norterio.NdidVerificationFaceRecogBinding
import norterio.NdidVerificationFaceRecogViewModel
import norterio.NdidViewModel
import norterio.ViewModelFactoryHolder
import norterio.ViewModelProvider
import norterio.currentLanguage
import norterio.observeEvent

class NdidVerificationFaceRecogFragment : BaseFragment<NdidVerificationFaceRecogViewModel>() {
    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    // Shared with the hosting activity
    private val ndidViewModel: NdidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory)
            .get(NdidViewModel::class.java)
    }

    private lateinit var binding: NdidVerificationFaceRecogBinding

    override fun initViewModel() {
        // Scoped to this fragment, unlike ndidViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidVerificationFaceRecogViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeEvent(viewModel.refreshEvent()) {
            ndidViewModel.fetchStatus()
        }

        observeEvent(viewModel.activityEvent()) {
            // activity is nullable and is handed over unchecked.
            viewModel.startFaceRecog(activity)
        }

        observeEvent(viewModel.frTokenEvent()) { result: NdidFaceRecogResult ->
            ndidViewModel.updateFrToken(result.frToken)
            navigateWithResult(result)
        }

        observeEvent(viewModel.resultEvent()) { result: NdidFaceRecogResult ->
            navigateWithResult(result)
        }
    }

    private fun navigateWithResult(result: NdidFaceRecogResult) {
        // The destination depends only on the result, so equal results from the token event and
        // the plain result event reach the same place.
        val direction = NdidFaceRecogDirections.fromResult(result)
        navigator().navigate(direction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidVerificationFaceRecogBinding.inflate(inflater)
        // Ties bound LiveData to the view's lifecycle, so the layout stops receiving updates once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Falls back to Thai when no activity is attached
        viewModel.updateLanguage(activity?.currentLanguage() ?: Language.TH)
        return binding.root
    }
}
