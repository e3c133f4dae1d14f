/*
 * Runs the OTP verification screen. It copies the navigation arguments into its own view model,
 * binds the inflated layout to that view model, and after the view is created either requests a
 * new OTP or continues with the current one. Android calls onCreate before onViewCreated, so
 * initialize and the phone number and reference copies always happen before that
 * request-or-continue choice. Each time the view is torn down, the OTP_VERIFICATION flow and
 * reference are reported back to the view model.
 */
package com.norterio.android.features.authentication.ui.member_verification.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.otp.model.OtpFlow
import norterio.BaseBindingFragment
import norterio.FragmentOtpVerificationBinding
import norterio.OtpVerificationArgs
import norterio.OtpVerificationViewModel
import norterio.hideLoadingDialog

class OtpVerificationFragment : BaseBindingFragment<OtpVerificationViewModel>() {
    lateinit var binding: FragmentOtpVerificationBinding
    val args: OtpVerificationArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(args)
        viewModel.phoneNumber.value = args.phoneNumber
        viewModel.otpReference.value = args.otpReference
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpVerificationBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Tying bindings to the view lifecycle stops LiveData from updating a layout that has
        // already been destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, including rotation, not only when the user leaves the
        // screen.
        viewModel.onViewDestroyed(OtpFlow.OTP_VERIFICATION, args.otpReference)
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.hideLoadingEvent.observe(viewLifecycleOwner) {
            activity?.hideLoadingDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Request a new OTP on first creation when needed, otherwise continue with the current one
        if (savedInstanceState == null && viewModel.isOtpRequired(OtpFlow.OTP_VERIFICATION, args.isResend)) {
            viewModel.requestOtp()
        } else {
            viewModel.startOtp(args.isResend)
        }
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other screens.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(OtpVerificationViewModel::class.java)
    }
}
