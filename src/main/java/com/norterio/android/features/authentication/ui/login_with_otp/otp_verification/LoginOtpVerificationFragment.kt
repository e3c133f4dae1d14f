/*
 * Verifies a login OTP. It hands its navigation arguments to the view model, then either sends an
 * OTP or restores saved OTP state for the same session id. On a successful response it navigates
 * on and passes the response data to an activity-scoped shared view model. When the view is
 * destroyed, the OTP state is saved under the LOGIN flow and the session id, and the next view
 * reads it back with the same key. The countdown timer starts on every resume.
 */
package com.norterio.android.features.authentication.ui.login_with_otp.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.otp.model.OtpFlow
import norterio.ApplicationViewModel
import norterio.BaseBindingFragment
import norterio.LoginOtpVerificationArgs
import norterio.LoginOtpVerificationBinding
import norterio.LoginOtpVerificationViewModel
import norterio.OtpSharedEventViewModel
import norterio.R
import norterio.ViewModelProvider

class LoginOtpVerificationFragment : BaseBindingFragment<LoginOtpVerificationViewModel>() {
    private lateinit var binding: LoginOtpVerificationBinding
    /**
     * Despite the name, this holds navigation arguments; its sessionId is the key for saving and
     * restoring OTP state.
     */
    private val loginViewModel by navArgs<LoginOtpVerificationArgs>()
    lateinit var otpSharedEventViewModel: OtpSharedEventViewModel
    private val applicationViewModel by lazy { createApplicationViewModel() }

    private fun createApplicationViewModel(): ApplicationViewModel {
        return ViewModelProvider(
            requireActivity(),
            applicationViewModelFactory,
        )[ApplicationViewModel::class.java]
    }

    override fun observeEvents() {
        super.observeEvents()

        viewModel.run {
            // Navigation happens first, and then the response data goes to the shared view model.
            otpResponseEvent.observe(viewLifecycleOwner) {
                navController.navigate(R.id.otpVerifiedDestination)
                otpSharedEventViewModel.otpEvent(it.data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode is set on the activity's window, not only on this fragment's view.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginOtpVerificationBinding.inflate(inflater)

        viewModel.run {
            // setArgs runs first, and the phone number and country code are then read from
            // otpArgs.
            setArgs(loginViewModel)
            phoneLiveData.value = otpArgs.phone
            countryCodeLiveData.value = otpArgs.countryCode
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saved under the same flow and id that onViewCreated checks and restores.
        viewModel.saveOtpState(
            flow = OtpFlow.LOGIN,
            id = loginViewModel.sessionId,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A first open with no saved state sends an OTP. A view rebuilt after onDestroyView has
        // saved state for this session restores it without sending again. A non-null
        // savedInstanceState also goes to restore.
        if (savedInstanceState == null && !viewModel.hasOtpState(
                otpFlow = OtpFlow.LOGIN,
                id = loginViewModel.sessionId,
            )
        ) {
            viewModel.sendOtp()
        } else {
            viewModel.restoreOtpState(loginViewModel.sessionId)
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[LoginOtpVerificationViewModel::class.java]

        // Scoped to the activity so other screens in it can observe the OTP event.
        otpSharedEventViewModel = ViewModelProvider(
            requireActivity(),
        )[OtpSharedEventViewModel::class.java]
    }

    override fun onResumeView() {
        super.onResumeView()
        // Starts on every resume, including a return from the background.
        viewModel.countdownTimer.start()
    }
}
