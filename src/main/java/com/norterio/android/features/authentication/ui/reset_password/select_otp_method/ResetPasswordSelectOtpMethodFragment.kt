/*
 * Lets the user pick how a password-reset OTP is delivered, then moves on to OTP verification.
 * onCreateView passes the navigation arguments to the view model, preselects the configured
 * default method and binds the layout. Methods are loaded only on first creation, and refresh runs
 * on every resume. Three view model events drive what happens next: a sent OTP opens the verify
 * screen, an initial-login event follows a deep link, and an error shows a Snackbar.
 */
package com.norterio.android.features.authentication.ui.reset_password.select_otp_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import norterio.BaseFragment
import norterio.ResetPasswordSelectOtpMethodViewModel
import norterio.ResetPasswordSelectOtpMethodFragmentArgs
import norterio.ResetPasswordSelectOtpMethodFragmentDirections
import norterio.FragmentResetPasswordSelectOtpMethodBinding
import norterio.b24
import norterio.l5b
import norterio.navigateDeepLink

class ResetPasswordSelectOtpMethodFragment : BaseFragment<ResetPasswordSelectOtpMethodViewModel>() {
    lateinit var binding: FragmentResetPasswordSelectOtpMethodBinding

    /**
     * Navigation arguments for this screen; they seed the view model in onCreateView and supply
     * the phone number and token forwarded in requestOtp.
     */
    private val viewModelLazy by navArgs<ResetPasswordSelectOtpMethodFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResetPasswordSelectOtpMethodBinding.inflate(inflater)

        viewModel.run {
            loadArguments(viewModelLazy)
            // Runs after loadArguments and before the binding gets the view model, so the first
            // render already shows the default choice.
            selectedMethod.value = config.default
            binding.viewModel = this
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a restore savedInstanceState is non-null, so the method list is not requested again
        // here.
        if (savedInstanceState == null) {
            viewModel.loadOtpMethods()
        }
    }

    override fun createViewModel() {
        viewModel = l5b.a(this, viewModelFactory).a(ResetPasswordSelectOtpMethodViewModel::class.java)
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Runs on every resume, including when the user returns here from the verify screen.
        viewModel.refresh()
    }

    override fun observeData() {
        super.observeData()

        viewModel.otpSentEvent().observe(viewLifecycleOwner) { requestOtp() }
        viewModel.initialLoginEvent().observe(viewLifecycleOwner) { navigateToInitialLogin() }
        // A null description becomes an empty string, so the Snackbar still appears, with empty
        // text.
        viewModel.errorEvent().observe(viewLifecycleOwner) { showErrorMessage(it.description.orEmpty()) }
    }

    private fun navigateToInitialLogin() {
        navController.navigateDeepLink("norterio://initial_login".toUri())
    }

    private fun requestOtp() {
        // With no method chosen, the sent-OTP event does nothing and the user stays on this
        // screen.
        val otpMethod = viewModel.otpMethod ?: return
        val otpReference = viewModel.otpReference

        navController.navigate(
            ResetPasswordSelectOtpMethodFragmentDirections.actionResetPasswordSelectOtpMethodFragmentToVerifyOtpFragment(
                viewModelLazy.phoneNumber, viewModelLazy.otpToken, otpMethod.value, otpReference
            )
        )
    }

    private fun showErrorMessage(message: String) {
        // 0 is the legacy HTML mode
        Snackbar.make(requireView(), b24.a(message, 0), Snackbar.LENGTH_LONG).show()
    }
}
