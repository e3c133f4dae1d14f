/*
 * Shows a screen where the user picks how to receive a one-time login code, binding a view model
 * to a data-bound layout and reacting to its LiveData. onCreateView seeds the view model from
 * navigation arguments and a default selection before binding, and onViewCreated loads the
 * available methods. An OTP-method response sends the chosen method, phone number, country code
 * and session id to the request screen, while other navigation events and errors lead to the next
 * step or a snackbar.
 */
package com.norterio.android.features.authentication.ui.login_with_otp.select_otp_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import norterio.BaseFragment
import norterio.FragmentLoginSelectOtpMethodBinding
import norterio.LoginSelectOtpMethodFragmentArgs
import norterio.LoginSelectOtpMethodFragmentDirections
import norterio.LoginSelectOtpMethodViewModel
import norterio.NavigationEvent

class LoginSelectOtpMethodFragment : BaseFragment<LoginSelectOtpMethodViewModel>() {

    lateinit var binding: FragmentLoginSelectOtpMethodBinding

    override fun injectDependencies() {
        // onCreateView and observeViewModel both dereference viewModel, so it has to be assigned
        // before either runs.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LoginSelectOtpMethodViewModel::class.java)
    }

    val args: LoginSelectOtpMethodFragmentArgs by navArgs()
    /*
     * Logic ---------------------------------------------------------------------------
     */

    fun navigateToNext() {
        navigator.navigate(NavigationEvent.NextStep)
    }

    fun showErrorSnackbar(errorMsg: String) {
        // Legacy mode parses the message as HTML, so any markup in the error text is rendered as
        // styling rather than shown literally.
        val spanned = HtmlCompat.fromHtml(errorMsg, FROM_HTML_MODE_LEGACY)
        val snackbar = Snackbar.make(requireView(), spanned, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    fun requestOtp() {
        // If no method is selected, nothing is navigated to.
        val otpMethodSelection = viewModel.selectedOtpMethod ?: return

        val action =
            LoginSelectOtpMethodFragmentDirections.actionLoginSelectOtpMethodFragmentToLoginRequestOtpFragment(
                otpMethod = otpMethodSelection.value,
                countryCode = args.countryCode,
                phoneNumber = args.phoneNumber,
                sessionId = viewModel.sessionId
            )
        navigator.navigate(action)
    }

    /*******************************************************************************
     * LIVEDATA
     ******************************************************************************/

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            // Each emission is only a trigger: the payload is ignored and the current selection is
            // what gets sent.
            otpMethodResponse.observe( viewLifecycleOwner) { requestOtp() }
            navigationEvent.observe( viewLifecycleOwner) { navigateToNext() }
            // A null description falls back to an empty string, which shows an empty snackbar.
            errorResponse.observe( viewLifecycleOwner) { showErrorSnackbar(it.description ?: "") }
        }
    }

    /*******************************************************************************
     * UI
     ******************************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentLoginSelectOtpMethodBinding.inflate(inflater)

        // Arguments reach the view model before the default selection is written and before the
        // layout is bound to it.
        viewModel.initSharedViewModel(args)

        viewModel.otpMethodSelection.value = viewModel.resources.defaultMethod()

        binding.viewModel = viewModel
        // The view's lifecycle owner lets layout expressions follow LiveData and stops those
        // updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load only on first creation, not when restoring state
        if(savedInstanceState == null) {
            viewModel.loadOtpMethods()
        }
    }

    fun onRefresh() {
        viewModel.refresh()
    }
}
