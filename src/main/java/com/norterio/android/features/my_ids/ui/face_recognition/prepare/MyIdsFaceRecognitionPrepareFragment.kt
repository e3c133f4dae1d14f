/*
 * Prepares face recognition and routes to a result screen once the view model reports an outcome.
 * onCreateView initializes the view model with the UI language and the navigation data.
 * observeViewModel then reacts to three streams: a start event launches recognition with the
 * hosting activity, an auth response maps to a result destination, and any error goes to a default
 * result.
 */
package com.norterio.android.features.my_ids.ui.face_recognition.prepare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs

import com.norterio.common.core.domain.shared.model.Language

import norterio.AuthResultMapper
import norterio.BaseFragment
import norterio.FragmentMyIdsFaceRecognitionPrepareBinding
import norterio.MyIdsFaceRecognitionPrepareViewModel
import norterio.PrepareArgs
import norterio.ViewModelProvider
import norterio.currentLanguage
import norterio.observe

class MyIdsFaceRecognitionPrepareFragment : BaseFragment<MyIdsFaceRecognitionPrepareViewModel>() {

    private lateinit var binding: FragmentMyIdsFaceRecognitionPrepareBinding
    private val args: PrepareArgs by navArgs()

    override fun initViewModel() {
        // Scoped to this fragment, unlike the activity-scoped dialogs, so its state is dropped
        // when the fragment is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyIdsFaceRecognitionPrepareViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            observe(startFaceRecognitionEvent) {
                startFaceRecognition(activity)
            }
            // The response's result and code, plus a fixed true flag, choose the navigation action
            // for the result screen.
            observe(authResponse) {
                navController.navigate(
                    AuthResultMapper.actionToResult(
                        it.result, it.code, true
                    )
                )
            }
            // Every error event leads to the same default result destination, whatever the error
            // held.
            observe(errorEvent) {
                navController.navigate(
                    AuthResultMapper.actionToDefaultResult()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyIdsFaceRecognitionPrepareBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Runs on every view creation; Language.TH is used when no activity is attached to supply
        // the current language.
        viewModel.initialize(
            activity?.currentLanguage() ?: Language.TH,
            args.data
        )

        return binding.root
    }

}
