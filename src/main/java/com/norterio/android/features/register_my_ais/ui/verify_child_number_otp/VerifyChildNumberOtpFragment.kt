/*
 * Requests an OTP for a given number and then moves on to the OTP entry screen. On a fresh view
 * creation, it asks the view model for an OTP only while the verify-number flow for this source is
 * active. When the view model's otpEvent fires, the fragment navigates to the OTP screen with the
 * number. It also calls refresh on the activity-scoped shared view model, which the number list
 * observes to reload. Tearing down the view clears that flow.
 */
package com.norterio.android.features.register_my_ais.ui.verify_child_number_otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.otp.model.OtpFlow
import norterio.BaseOtpFragment
import norterio.RegisterNorteRioEventSharedViewModel
import norterio.VerifyChildNumberOtpBinding
import norterio.VerifyChildNumberOtpFragmentArgs
import norterio.VerifyChildNumberOtpFragmentDirections
import norterio.VerifyChildNumberOtpViewModel

class VerifyChildNumberOtpFragment : BaseOtpFragment<VerifyChildNumberOtpViewModel>() {

    private val args: VerifyChildNumberOtpFragmentArgs by navArgs()

    private val sharedViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(RegisterNorteRioEventSharedViewModel::class.java)
    }

    private lateinit var binding: VerifyChildNumberOtpBinding

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(VerifyChildNumberOtpViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.otpEvent.observe(viewLifecycleOwner) {
            // Navigation happens first, then the refresh. The list screen reloads through its
            // refreshEvent observer.
            navigateToOtp()
            sharedViewModel.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyChildNumberOtpBinding.inflate(inflater)
        viewModel.setArgs(args)

        // Both values are set to the same source string, read from otpArgs only after
        // setArgs(args) has run.
        viewModel.primaryValue.value = viewModel.otpArgs.source
        viewModel.secondaryValue.value = viewModel.otpArgs.source

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, whatever the reason, and clears the verify-number flow for
        // this fragment's source.
        viewModel.clearFlow(OtpFlow.VERIFY_NUMBER, args.source)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null savedInstanceState means the view is being restored, so no new OTP is
        // requested in that case.
        if (savedInstanceState == null && viewModel.isFlowActive(OtpFlow.VERIFY_NUMBER, args.source)) {
            viewModel.requestOtp(args.number, args.category)
        }
    }

    private fun navigateToOtp() {
        // The first argument is passed as null, and only the number goes along.
        val directions = VerifyChildNumberOtpFragmentDirections.toOtp(null, args.number)
        navController.navigate(directions)
    }
}
