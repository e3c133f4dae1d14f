/*
 * Runs the OTP verification screen of the forgot-passcode flow. In onCreate it copies the
 * navigation arguments into the view model, which binds the layout in onCreateView. Flow state is
 * saved under OtpFlow.FORGOT_PASSCODE and the argument OTP in onDestroyView, and onViewCreated
 * checks for it on the next view. The fragment's own view model drives navigation: success leads
 * to the set-passcode screen, and the out event returns to the initial login. A view model scoped
 * to the activity relays resend and back events into this fragment.
 */
package com.norterio.android.features.passcode.ui.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.navOptions
import com.norterio.common.core.domain.otp.model.OtpFlow
import norterio.AppSettingLoaderSharedEventViewModel
import norterio.BaseOtpFragment
import norterio.ForgotPassCodeOTPVerificationViewModel
import norterio.OtpVerificationArgsViewModel
import norterio.OtpVerificationBinding
import norterio.OtpVerificationFragmentDirections
import norterio.R
import norterio.SetPassCodeArgs
import norterio.defaultAnimBuilder

class ForgotPassCodeOTPVerificationFragment :
        BaseOtpFragment<ForgotPassCodeOTPVerificationViewModel>() {

    /**
     * Built lazily from the fragment arguments on first access, so that first access throws
     * IllegalStateException if the arguments are null.
     */
    private val argsViewModel: OtpVerificationArgsViewModel by NavArgsLazy(OtpVerificationArgsViewModel::class, OtpArgumentsProvider(this))

    /**
     * Scoped to the activity, so events from other parts of the same activity reach this screen;
     * lazy so requireActivity is not called before the fragment is attached.
     */
    private val sharedEventViewModel: AppSettingLoaderSharedEventViewModel by lazy { loadSharedEventViewModel() }
    private lateinit var binding: OtpVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not per view, so returning from the back stack does not
        // re-seed the view model.
        viewModel.loadInitialState(argsViewModel)
        // The SMS and channel LiveData values are set straight from the arguments; setting value
        // this way must happen on the main thread.
        viewModel.getOtpSms().value = argsViewModel.getOtpSms()
        viewModel.getOtpChannel().value = argsViewModel.getChannel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OtpVerificationBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves on every view teardown, including when navigating forward, so onViewCreated can
        // later find matching state and resume instead of restarting.
        viewModel.updateOtpFlowState(OtpFlow.FORGOT_PASSCODE, argsViewModel.otp())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No matching saved flow state starts fresh from the sent OTP.
        // Otherwise the timer resumes.
        if (!viewModel.shouldRestoreState(OtpFlow.FORGOT_PASSCODE, argsViewModel.otp())) {
            viewModel.initFromOtpSent(argsViewModel.otp())
        } else {
            viewModel.startTimerFromSavedState()
        }
    }

    override fun initViewModel() {
        // Scoped to the fragment, so the view model and its timer state outlive view recreation
        // while the fragment stays on the back stack.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ForgotPassCodeOTPVerificationViewModel::class.java)
    }

    private fun loadSharedEventViewModel(): AppSettingLoaderSharedEventViewModel =
            ViewModelProvider(requireActivity()).get(AppSettingLoaderSharedEventViewModel::class.java)

    override fun observeEvents() {
        // Observers are bound to viewLifecycleOwner, so they are dropped with each view and
        // registered again for the next one.
        viewModel.getNavigateSuccessEvent().observe(viewLifecycleOwner) { navigateToNextScreen() }
        viewModel.getNavigateOutEvent().observe(viewLifecycleOwner) {
            val directions = OtpVerificationFragmentDirections.backToInitialLogin()
            navController.navigate(directions)
        }
        // Both shared-event handlers ignore the event id they receive.
        sharedEventViewModel.onOtpResendEvent().observe(viewLifecycleOwner) { onResendEvent(it) }
        sharedEventViewModel.onOtpBackEvent().observe(viewLifecycleOwner) { onBackEvent(it) }
    }

    private fun onResendEvent(eventId: String) {
        viewModel.getOtp()
    }

    private fun onBackEvent(eventId: String) {
        navController.popBackStack()
    }

    private fun navigateToNextScreen() {
        val args = SetPassCodeArgs(R.id.passCodeSuccessDestination, R.id.passCodeCancelDestination, R.id.forgotPassCodeStartDestination)
        // launchSingleTop stops a second set-passcode screen from stacking. Popping up to
        // forgotPassCodeStartDestination inclusively clears the whole forgot flow, this screen
        // included, so back from set-passcode does not return here.
        navController.navigate(R.id.setPassCodeFragment, args.toBundle(), navOptions {
            launchSingleTop = true
            popUpTo(R.id.forgotPassCodeStartDestination) { inclusive = true }
            anim(defaultAnimBuilder())
        })
    }

    // Supplies the fragment arguments to the nav args delegate.
    private class OtpArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        /**
         * Throws instead of returning an empty bundle, so bad navigation fails on first argument
         * access.
         */
        override fun invoke(): Bundle =
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
