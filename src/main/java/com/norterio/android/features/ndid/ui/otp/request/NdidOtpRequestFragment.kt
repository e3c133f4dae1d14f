/*
 * Shows the OTP request screen and turns its view-model events into actions. A navigate event
 * moves on to a destination picked from the flow type in the navigation arguments. A resend event
 * asks the activity-scoped NdidViewModel to resend the OTP. onCreateView builds the binding with
 * this screen's view model and view lifecycle owner, and onViewCreated then loads the view model's
 * data and sets the title.
 */
package com.norterio.android.features.ndid.ui.otp.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import norterio.BaseFragment
import norterio.NdidOtpRequestBinding
import norterio.NdidOtpRequestFragmentArgs
import norterio.NdidOtpRequestViewModel
import norterio.NdidViewModel
import norterio.OtpRequestNavigation
import norterio.Strings
import norterio.ViewModelFactoryHolder
import norterio.observe

class NdidOtpRequestFragment : BaseFragment<NdidOtpRequestViewModel>() {
    private lateinit var binding: NdidOtpRequestBinding

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>
    private val args: NdidOtpRequestFragmentArgs by navArgs()
    /**
     * Lazy, so the injected factory and host activity are only read on first use; scoping to
     * requireActivity() gives the same instance to other fragments in that activity.
     */
    private val ndidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    private fun navigateNext() {
        // OtpRequestNavigation maps the flow type to the next destination, so one screen can lead
        // on to different places depending on the flow.
        val directions = OtpRequestNavigation.navigate(args.flowType)
        navigator.navigate(directions)
    }

    override fun observeLiveData() {
        super.observeLiveData()

        with(viewModel) {
            observe(navigateEvent()) { navigateNext() }
            observe(resendEvent()) { ndidViewModel.resendOtp() }
        }
    }

    // System function
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidOtpRequestBinding.inflate(inflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadData()
        binding.run {
            title.setText(Strings.ndidOtpRequestTitle)
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NdidOtpRequestViewModel::class.java)
    }
}
