/*
 * Shows the NDID service screen and turns its view model's one-shot events into navigation, a
 * countdown, or closing the activity. The fragment-scoped NdidServiceViewModel backs the bound
 * layout and emits the events. observeEvents sends each event to a private handler, and most
 * handlers navigate with the generated directions. The activity-scoped NdidViewModel is written
 * here only when resetting the PIN.
 */
package com.norterio.android.features.ndid.ui.ndid_service

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import norterio.BaseFragment
import norterio.NdidPinMode
import norterio.NdidServiceBinding
import norterio.NdidServiceFragmentArgs
import norterio.NdidServiceFragmentDirections
import norterio.NdidServiceViewModel
import norterio.NdidViewModel
import norterio.ViewModelFactoryHolder
import norterio.observe

class NdidServiceFragment : BaseFragment<NdidServiceViewModel>() {
    private lateinit var binding: NdidServiceBinding

    private val args: NdidServiceFragmentArgs by navArgs()

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>
    /** The shared view model is created lazily, on its first use. */
    private val sharedViewModel: NdidViewModel by lazy {
        val fragment = this
        // Scoping to the activity gives every fragment of that activity the same NdidViewModel
        // instance; the factory is used only when no instance exists yet.
        ViewModelProvider(fragment.requireActivity(), fragment.ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidServiceViewModel::class.java)
    }

    private fun resetPin() {
        // The mode is written before navigating, so the shared model already holds RESET_PIN when
        // the next destination opens.
        sharedViewModel.pinMode = NdidPinMode.RESET_PIN

        val direction = NdidServiceFragmentDirections.actionResetPin()
        navController.navigate(direction)
    }

    private fun requestOtp() {
        val direction = NdidServiceFragmentDirections.actionRequestOtp()
        navController.navigate(direction)
    }

    private fun alternative() {
        val direction = NdidServiceFragmentDirections.actionAlternative()
        navController.navigate(direction)
    }

    private fun confirm() {
        val direction = NdidServiceFragmentDirections.actionConfirm(null)
        navController.navigate(direction)
    }

    private fun startCountdown(time: Long) {
        // The timer is kept on the view model and its one-second ticks do nothing; only when the
        // full time has run out does countingDown flip to false.
        viewModel.countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                viewModel.countingDown.value = false
            }

            override fun onTick(p0: Long) {}
        }.start()
    }

    override fun observeEvents() {
        super.observeEvents()
        with(viewModel) {
            observe(resetPinEvent()) { resetPin() }
            observe(requestOtpEvent()) { requestOtp() }
            observe(alternativeEvent()) { alternative() }
            observe(confirmEvent()) { confirm() }
            // If the fragment is detached, activity is null and nothing happens.
            observe(closeEvent()) { activity?.finish() }
            observe(countdownEvent()) { time ->
                startCountdown(time)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidServiceBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidServiceFragment.viewModel
            // The view lifecycle owner lets LiveData bindings in the layout update only while the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments go into the view model only on a fresh start, so recreation keeps the view
        // model's own state; initialize still runs every time.
        if (savedInstanceState == null) {
            viewModel.setPinViewModel(args)
        }
        viewModel.initialize()
    }
}
