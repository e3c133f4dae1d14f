/*
 * Confirms an NDID one-time password by starting or restoring the confirm state, running a
 * countdown, and reacting to the view model's events. The fragment-scoped NdidOtpConfirmViewModel
 * emits events that lead to the token screen, back to the OTP request screen, or to an error or
 * message dialog. Two activity-scoped models are shared with other screens. NdidViewModel receives
 * the OTP data when the user goes back, and a close event from IncorrectExceedLimitViewModel ends
 * the activity. The countdown timer is stored on the view model and cancelled when the view is
 * destroyed.
 */
package com.norterio.android.features.ndid.ui.otp.confirm

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import javax.inject.Inject
import norterio.BaseFragment
import norterio.DialogArgsBuilder
import norterio.Ids
import norterio.IncorrectExceedLimitViewModel
import norterio.NdidOtpConfirmArgs
import norterio.NdidOtpConfirmBinding
import norterio.NdidOtpConfirmFragmentDirections
import norterio.NdidOtpConfirmViewModel
import norterio.NdidViewModel
import norterio.ServerTime
import norterio.Strings
import norterio.ViewModelFactoryHolder
import norterio.observe

class NdidOtpConfirmFragment : BaseFragment<NdidOtpConfirmViewModel>() {

    private lateinit var binding: NdidOtpConfirmBinding

    private val args: NdidOtpConfirmArgs by navArgs()

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>
    private val ndidSharedViewModel: NdidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    @Inject
    lateinit var incorrectExceedLimitV2Factory: ViewModelFactoryHolder<IncorrectExceedLimitViewModel>
    private val incorrectExceedLimitViewModel: IncorrectExceedLimitViewModel by lazy {
        ViewModelProvider(requireActivity(), incorrectExceedLimitV2Factory)
            .get(IncorrectExceedLimitViewModel::class.java)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidOtpConfirmViewModel::class.java)
    }

    private fun observeViewModels() {
        with(viewModel) {

            observe(countdownEvent()) {
                // A null value falls back to 0L before the countdown starts.
                initCountdown(it ?: 0L)
            }

            observe(tokenEvent()) {
                navigateToToken(it)
            }

            observe(backEvent()) {
                // The OTP data is copied into the activity-scoped model before navigating, because
                // this fragment's own view model is scoped only to this fragment.
                this@NdidOtpConfirmFragment.ndidSharedViewModel.setOtpData(viewModel.otpData)
                navigateToOtpRequest()
            }
            observe(errorEvent()) {
                // A null message falls back to the generic error string; the dialog is tagged with
                // its class's simple name.
                CommonErrorDialogFragment.newInstance(2, it ?: getString(Strings.error_message_generic))
                    .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
            }

            observe(nextStepEvent()) {
                navigateToError(it)
            }
        }

        incorrectExceedLimitViewModel.apply {
            // The close event from the shared limit model ends the flow, then finishes the host
            // activity if the fragment is still attached.
            observe(closeEvent()) {
                navController.C()
                activity?.finish()
            }
        }
    }

    private fun initCountdown(time: Long) {
        // The start time and countingDown = true are set before the timer exists, so the view
        // shows the counting state at once.
        viewModel.startTime = (System.currentTimeMillis())
        viewModel.countingDown.value = true
        // The duration is the server clock minus the given value, e.g. a server time of 1,000,000
        // and a value of 940,000 give a 60,000 ms countdown.
        val countDownTime = ServerTime.current.now() - time
        viewModel.countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onFinish() {
                viewModel.countingDown.value = false
            }

            override fun onTick(millisUntilFinished: Long) {
                // The integer division shows whole seconds rounded down, e.g. 4,900 ms left shows
                // "4".
                viewModel.countdownText.value = "${millisUntilFinished / 1000}"
            }
        }.start()
    }

    private fun navigateToToken(token: String) {
        val action = NdidOtpConfirmFragmentDirections.actionToken(token)
        navController.navigate(action)
    }

    private fun navigateToOtpRequest() {
        // The same args received by this screen are passed back, so the request screen gets the
        // original input.
        val action = NdidOtpConfirmFragmentDirections.actionOtpRequest(args.args)
        navController.navigate(action)
    }

    private fun navigateToError(text: String) {
        DialogArgsBuilder(
            text,
            getString(Strings.button_ok)
        ).build().also {
            // The built bundle carries the text and an OK button label to the shared message
            // dialog destination.
            navController.navigate(Ids.messageDialog, it)
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidOtpConfirmBinding.inflate(inflater).apply {
            viewModel = this@NdidOtpConfirmFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    // Destroy countdown timer when fragment does not display
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are loaded on every creation, before isNeedToValidateOtp is checked.
        viewModel.retrieveArgs(args.args)
        // Only a fresh start that needs validation requests a new OTP, and it returns early to
        // skip restoreState; recreation or no validation restores the saved state instead.
        if (savedInstanceState == null && viewModel.isNeedToValidateOtp()) {
            viewModel.requestOtp()
            return
        }

        viewModel.restoreState()
    }

    companion object
}
