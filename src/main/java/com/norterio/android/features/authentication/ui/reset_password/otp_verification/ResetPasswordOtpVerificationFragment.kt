/*
 * Drives the OTP verification step of the password reset flow. On create it copies the navigation
 * arguments into the view model, and on create view it binds the inflated layout to that view
 * model. When the view model emits its verified event, the fragment navigates to the
 * change-password step with the verification token and reference code. On a fresh view it starts
 * the countdown only if an OTP was already requested for this customer. Each view destruction
 * clears the stored verification pin for the same flow and customer id.
 */
package com.norterio.android.features.authentication.ui.reset_password.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.otp.model.OtpFlow
import norterio.BaseBindingFragment
import norterio.OtpVerificationArgs
import norterio.OtpVerificationDirections
import norterio.ResetPasswordOtpVerificationBinding
import norterio.ResetPasswordOtpVerificationViewModel

internal class ResetPasswordOtpVerificationFragment :
    BaseBindingFragment<ResetPasswordOtpVerificationViewModel>() {

    private lateinit var binding: ResetPasswordOtpVerificationBinding

    private val args: OtpVerificationArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires viewModel to be assigned by the time this body runs. The arguments are set
        // here, before the layout is inflated in onCreateView, so bindings read populated values
        // from the first frame.
        viewModel.otpFlowArgs = args
        viewModel.lowerId.value = args.id
        viewModel.customerId.value = args.customerId
        viewModel.mobileNo.value = args.mobileNo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ResetPasswordOtpVerificationBinding.inflate(inflater).also {
            it.viewModel = viewModel
            // Using the view lifecycle lets LiveData-driven bindings refresh while the view exists
            // and stop when it is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ResetPasswordOtpVerificationViewModel::class.java)
    }

    override fun observeEvents() {
        super.observeEvents()
        with(viewModel) {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not register a second navigation handler.
            otpVerifiedEvent.observe(viewLifecycleOwner) {
                val action =
                    OtpVerificationDirections.someOtpVerificationToChangePasswordStep(
                        verifyOtpResult.token,
                        referenceCode.orEmpty()
                    )
                navController.navigate(action)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Navigating forward puts this fragment on the back stack and destroys its view, so the
        // pin is cleared then too, not only when the screen is left for good.
        viewModel.clearVerificationPinFor(OtpFlow.RESET_PASSWORD, args.customerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start the countdown only on a fresh start and when an OTP was already requested
        if (savedInstanceState == null) {
            if (viewModel.hasOtRequested(OtpFlow.RESET_PASSWORD, args.customerId)) {
                viewModel.startOtpCountdown()
            }
        }
    }

    override fun trackScreen() {
        super.trackScreen()
        viewModel.analyticsHolder.otpVerification()
    }
}
