/*
 * Turns events from its view model into navigation: PIN entry for registration, default PIN entry,
 * a forgot-PIN reset, a timed retry error screen and two dialogs. Three activity-scoped view
 * models carry the dialogs' results back. Depending on the result, the fragment pops the dialog,
 * resets the view model state, or does both. onCreateView reads viewModel, so createViewModel must
 * have run by then, and the navigation arguments reach the view model in onViewCreated.
 */
package com.norterio.android.features.my_ids.ui.pin.verify

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.DelayUtils
import norterio.FragmentVerifyPinBinding
import norterio.MyIdsNoEnrollmentDialogFragmentViewModel
import norterio.MyIdsNoSetUpPinDialogFragmentViewModel
import norterio.MyIdsVerifyPinFragmentArgs
import norterio.MyIdsVerifyPinViewModel
import norterio.MyIdsVerifyPinViewModelFactory
import norterio.PinDirections
import norterio.PinErrorArgs
import norterio.R
import norterio.ResetPinArgs
import norterio.ViewModelProvider
import norterio.observe
import norterio.observeNullable

class MyIdsVerifyPinFragment : BaseFragment<MyIdsVerifyPinViewModel>() {
    lateinit var verifyPinViewModelFactory: MyIdsVerifyPinViewModelFactory

    private lateinit var binding: FragmentVerifyPinBinding

    private val args: MyIdsVerifyPinFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so every fragment of that activity asking for this class gets the
     * same instance; lazy, so requireActivity runs only on first read, once the fragment is
     * attached.
     */
    private val errorDialogViewModel: CommonErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }

    private val noSetUpPinViewModel: MyIdsNoSetUpPinDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyIdsNoSetUpPinDialogFragmentViewModel::class.java)
    }

    private val noEnrollmentViewModel: MyIdsNoEnrollmentDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyIdsNoEnrollmentDialogFragmentViewModel::class.java)
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    private fun navigateWithPin(pin: String) {
        // The PIN reported by the view model travels as an argument of the global action.
        val directions = PinDirections.actionGlobalInputPinForRegistrationType(pin = pin)
        navController.navigate(directions)
    }

    // Leaves the retry error screen and the PIN flow after five seconds.
    private fun popBackAfterDelay() {
        // Read before the delay, right after showPinRetryError has navigated, so this is the retry
        // error entry.
        val errorEntry = navController.currentBackStackEntry
        DelayUtils.postDelayed(5000L) {
            // Acts only if the fragment is still added and the back stack top is still that same
            // entry, so a user who already left the error screen is not moved twice; the pop
            // removes the error screen, then navigateBack leaves this screen.
            if (isAdded && navController.currentBackStackEntry === errorEntry) {
                navController.popBackStack()
                navigateBack()
            }
        }
    }

    private fun navigateToDefaultPin() {
        val directions = PinDirections.actionGlobalInputDefaultPin()
        navController.navigate(directions)
    }

    private fun showForgotPin() {
        val title = getString(R.string.my_ids_forgot_pin_title)
        val resetPinArgs = ResetPinArgs(title)
        // The localized title is packed into a bundle through ResetPinArgs.
        navController.navigate(R.id.action_forgot_verification_pin, resetPinArgs.toBundle())
    }

    private fun showNoSetUpPinDialog() {
        navController.navigate(R.id.my_ids_no_set_up_pin_dialog)
    }

    private fun showNoEnrollmentDialog() {
        navController.navigate(R.id.my_ids_no_enrollment_dialog)
    }

    private fun showPinRetryError(message: String) {
        val pinErrorArgs = PinErrorArgs(message)
        navController.navigate(R.id.action_global_pin_retry_error, pinErrorArgs.toBundle())
        // Must follow navigate, otherwise popBackAfterDelay would capture this screen's entry
        // instead of the error screen's.
        popBackAfterDelay()
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyIdsVerifyPinViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyPinBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, after the view exists, so the view model holds the arguments before it handles
        // input.
        viewModel.args = args
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            observe(navigateWithPinEvent()) {
                navigateWithPin(it)
            }

            observe(navigateBackEvent()) {
                navigateBack()
            }

            observe(showForgotPinEvent()) {
                showForgotPin()
            }

            observe(navigateWithMessageEvent()) {
                showPinRetryError(it)
            }

            observe(showNoSetUpPinEvent()) {
                showNoSetUpPinDialog()
            }

            observe(showNoEnrollmentEvent()) {
                showNoEnrollmentDialog()
            }

            observeNullable(errorDialogViewModel.resultEvent()) { result ->
                when (result) {
                    // Only the positive button resets the state; any other button or a null result
                    // leaves it unchanged.
                    DialogInterface.BUTTON_POSITIVE -> viewModel.resetState()
                }
            }

            with(noSetUpPinViewModel) {
                observe(confirmEvent()) {
                    // Removes the dialog's entry first, so backing out of the default PIN screen
                    // does not land on the dialog again.
                    navController.popBackStack()
                    navigateToDefaultPin()
                }

                observe(dismissEvent()) {
                    // Dismissing removes the dialog and clears the view model state so the screen
                    // can be used afresh.
                    navController.popBackStack()
                    viewModel.resetState()
                }
            }

            observe(noEnrollmentViewModel.dismissEvent()) {
                navController.popBackStack()
                viewModel.resetState()
            }
        }
    }
}
