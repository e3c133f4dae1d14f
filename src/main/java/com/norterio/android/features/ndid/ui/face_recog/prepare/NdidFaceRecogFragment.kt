package com.norterio.android.features.ndid.ui.face_recog.prepare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseFragment
import norterio.NdidFaceRecogViewModel
import norterio.NdidcFaceRecogBinding
import norterio.R
import norterio.ViewModelProvider
import norterio.observe

/**
 * The face check of the confirmed request (arguments requestReferenceId and cardPhoto): Start runs
 * the check through [ActivityCallback]; its result opens the result page.
 */
class NdidFaceRecogFragment : BaseFragment<NdidFaceRecogViewModel>() {

    private lateinit var binding: NdidcFaceRecogBinding

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[NdidFaceRecogViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NdidcFaceRecogBinding.inflate(inflater).apply {
            viewModel = this@NdidFaceRecogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.requestReferenceId = arguments?.getString("requestReferenceId")
        binding.startButton.setOnClickListener { ActivityCallback(viewModel, this).invoke(null) }
        return binding.root
    }

    override fun observeViewModel() {
        observe(viewLifecycleOwner, viewModel.resultEvent) {
            navController.navigate(R.id.ndid_face_result, it.toBundle())
        }
    }
}
