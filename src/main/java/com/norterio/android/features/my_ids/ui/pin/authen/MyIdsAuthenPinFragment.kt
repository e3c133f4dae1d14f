/*
 * Drives the PIN entry screen of the authentication flow, turning view model events into
 * navigation or host-activity calls. The PIN carried in the navigation arguments is handed to the
 * view model in onViewCreated. A submitted PIN goes forward through AuthenPinNavigator, and back
 * finishes the host through onCancelConfirmed. A reset request opens the reset screen with a
 * localized title. A PIN error first opens the error dialog and then passes an ERROR_PIN result to
 * the host activity. Host calls work only when the activity is a MyIdsActivity.
 */
package com.norterio.android.features.my_ids.ui.pin.authen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.common.core.domain.my_ids.model.MyIdsResult
import com.norterio.common.core.domain.my_ids.model.MyIdsResultStatus
import norterio.AuthenPinNavigator
import norterio.AuthenPinSharedViewModel
import norterio.BaseFragment
import norterio.FragmentVerifyPinBinding
import norterio.MyIdsAuthenPinViewModel
import norterio.PinErrorArgs
import norterio.ResetPinArgs
import norterio.observe

internal class MyIdsAuthenPinFragment : BaseFragment<MyIdsAuthenPinViewModel>() {

    private lateinit var binding: FragmentVerifyPinBinding
    private val sharedViewModel: AuthenPinSharedViewModel by navArgs()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Each event stream is routed to one handler, and handlers that take a value receive
            // the emitted PIN or error message.
            observe(submitPinEvent(), ::navigateWithPin)
            observe(backEvent()) { finishHostActivity() }
            observe(resetPinEvent()) { sendResetPinEvent() }
            observe(pinErrorEvent(), ::sendPinError)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVerifyPinBinding.inflate(layoutInflater)
                .apply {
                    viewModel = this@MyIdsAuthenPinFragment.viewModel
                    lifecycleOwner = viewLifecycleOwner
                }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view gets the argument PIN again.
        viewModel.setPinFromArgs(sharedViewModel.pinData)
    }

    /**
     * Builds a failed result with verificationResult "N" and status ERROR_PIN and gives it to the
     * host's finishAfterDelay; the safe cast makes this a no-op under any other activity.
     */
    fun returnPinError() {
        (activity as? MyIdsActivity)?.finishAfterDelay(
                MyIdsResult(
                        verificationResult = "N",
                        status = MyIdsResultStatus.ERROR_PIN
                )
        )
    }

    private fun navigateWithPin(pin: String) {
        val directions = AuthenPinNavigator.actionWithSubmittedPin(
            pin = pin,
        )
        navController.navigate(directions)
    }

    private fun finishHostActivity() {
        (activity as? MyIdsActivity)?.onCancelConfirmed()
    }

    private fun sendResetPinEvent() {
        // The title is resolved here from resources and goes to the reset destination as a bundle
        // argument.
        with(ResetPinArgs(getString(R.string.my_ids_reset_pin_title))) {
            navController.navigate(
                R.id.action_authenPinFragment_to_resetPinFragment,
                toBundle()
            )
        }
    }

    private fun sendPinError(errorMessage: String) {
        // The error message travels to the error dialog destination as its bundle argument.
        with(PinErrorArgs(errorMessage)) {
            navController.navigate(
                R.id.action_to_errorDialogAction,
                toBundle()
            )
        }
        // The failure result goes to the host only after navigation to the error dialog has been
        // requested.
        returnPinError()
    }

    override fun initViewModel() {
        // This view model is scoped to the fragment alone, unlike the activity-scoped shared
        // models used elsewhere.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(MyIdsAuthenPinViewModel::class.java)
    }
}
