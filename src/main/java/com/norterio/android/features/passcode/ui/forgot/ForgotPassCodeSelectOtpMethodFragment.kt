/*
 * Runs the screen that chooses an OTP method in the forgot-passcode flow. The arguments are read
 * lazily and passed to the view model in onCreate. The challenge id seeds the login data when the
 * view is built, and the timer starts on every onStart. A success event carries a phone number,
 * which is combined with the chosen method and reference to open OTP verification. An out event
 * leaves through the initial-login deep link.
 */
package com.norterio.android.features.passcode.ui.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import norterio.BaseFragment
import norterio.ForgotPassCodeSelectOtpMethodViewModel
import norterio.SelectOtpArgsViewModel
import norterio.SelectOtpMethodBinding
import norterio.SelectOtpMethodFragmentDirections
import norterio.navigateDeepLink

class ForgotPassCodeSelectOtpMethodFragment : BaseFragment<ForgotPassCodeSelectOtpMethodViewModel>() {

    private val selectOtpArgs: SelectOtpArgsViewModel by NavArgsLazy(SelectOtpArgsViewModel::class, SelectOtpArgumentsProvider(this))

    private lateinit var binding: SelectOtpMethodBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadInitialState(selectOtpArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectOtpMethodBinding.inflate(inflater)
        // Set on each view creation, so a recreated view puts the challenge id back into the login
        // data.
        viewModel.getLoginData().value = selectOtpArgs.getChallengeId()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground or from the back stack, so startTimer can
        // be called many times on one view model.
        viewModel.startTimer()
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ForgotPassCodeSelectOtpMethodViewModel::class.java)
    }

    override fun observeEvents() {
        // The String emitted by the success event is passed on as the phone number.
        viewModel.getNavigateSuccessEvent().observe(viewLifecycleOwner, Observer(::onPhoneNumberReceived))
        viewModel.getNavigateOutEvent().observe(viewLifecycleOwner, Observer { navigateToInitialLogin() })
    }

    private fun onPhoneNumberReceived(phoneNumber: String) {
        requestOtpWithPhone(phoneNumber)
    }

    private fun navigateToInitialLogin() {
        navController.navigateDeepLink("exampleapp://initial_login".toUri())
    }

    private fun requestOtpWithPhone(phoneNumber: String) {
        // With no method selected, the call returns without navigating and without any message.
        val otpMethod = viewModel.getOtpMethod() ?: return
        // The verification arguments are the phone number, challenge id, method value and OTP
        // reference, in that order.
        navController.navigate(SelectOtpMethodFragmentDirections.toOtpVerification(phoneNumber, selectOtpArgs.getChallengeId(),
                otpMethod.value, viewModel.getOtpRef()))
    }

    private class SelectOtpArgumentsProvider constructor(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            // Throws if the fragment was opened without arguments.
            return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
