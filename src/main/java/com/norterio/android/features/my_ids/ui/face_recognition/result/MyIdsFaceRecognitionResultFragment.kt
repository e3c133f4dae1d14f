/*
 * Shows a face-recognition result, then after a short countdown passes the result back to
 * MyIdsActivity. onViewCreated initializes the activity-scoped view model from navigation
 * arguments before starting the timer. The timer writes the remaining seconds into the view model.
 * Both the timer finishing and the view model's finish event lead to navigateToResult, which hands
 * the view model's result to the activity.
 */
package com.norterio.android.features.my_ids.ui.face_recognition.result

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs

import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity

import norterio.BaseFragment2
import norterio.FragmentMyIdsFaceRecognitionResultBinding
import norterio.MyIdsFaceRecognitionResultFragmentViewModel
import norterio.ResultArgs
import norterio.ViewModelProvider
import norterio.observe

class MyIdsFaceRecognitionResultFragment : BaseFragment2<MyIdsFaceRecognitionResultFragmentViewModel>() {

    private lateinit var binding: FragmentMyIdsFaceRecognitionResultBinding
    private val args: ResultArgs by navArgs()

    override fun initViewModel() {
        // Activity-scoped, so the result and timer it holds are shared with the hosting activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MyIdsFaceRecognitionResultFragmentViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            observe(finishEvent) {
                navigateToResult()
            }

            // titleRes carries a string resource id, which setText resolves into the result
            // heading.
            observe(titleRes) {
                binding.resultText.setText(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyIdsFaceRecognitionResultBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialization must come before the countdown so the result is set by the time the timer
        // ends.
        viewModel.initialize(args)
        startCountdown()
    }

    // Shows the remaining seconds and hands the result back once the timer ends
    private fun startCountdown() {
        // A 5100 ms total with 1000 ms ticks yields remaining values near 5100, 4100, 3100, 2100
        // and 1100, so integer division shows 5, 4, 3, 2, 1. The extra 100 ms keeps each value
        // above a whole second, so no number is skipped. The started timer is handed to the view
        // model.
        viewModel.setCountDownTimer(object : CountDownTimer(5100, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // CountDownTimer calls back on the thread that created it, here the main thread,
                // which setValue requires.
                viewModel.countdownText.setValue((millisUntilFinished / 1000).toString())
            }
            override fun onFinish() {
                navigateToResult()
            }
        }.start())
    }

    /**
     * Does nothing when the fragment is not hosted by MyIdsActivity; it may run twice if both the
     * finish event and the timer fire.
     */
    private fun navigateToResult() {
        (activity as? MyIdsActivity)?.apply {
            redirectWithResult(this@MyIdsFaceRecognitionResultFragment.viewModel.result)
        }
    }
}
