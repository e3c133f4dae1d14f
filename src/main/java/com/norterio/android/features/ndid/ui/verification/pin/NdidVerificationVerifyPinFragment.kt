/*
 * Shows a PIN entry screen whose title, description and note switch between PIN wording and
 * recovery wording, and turns events into navigation and dialogs. The events come from the
 * screen's own view model and from two activity-scoped view models. The screen's view model is
 * scoped to this fragment, while the NDID, exceed-limit and cancel view models come from the
 * activity, so their state and events are shared with other screens of that activity.
 * observeEvents wires each event to a view model call or a private helper, and most helpers build
 * directions and pass them to navController.
 */
package com.norterio.android.features.ndid.ui.verification.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import norterio.BaseFragment
import norterio.CancelDialogArgsBuilder
import norterio.CancelViewModel
import norterio.DialogArgsBuilder
import norterio.FragmentVerifyPinBinding
import norterio.Ids
import norterio.IncorrectExceedLimitViewModel
import norterio.NdidDirections
import norterio.NdidVerificationVerifyPinViewModel
import norterio.NdidViewModel
import norterio.SharedViewModel
import norterio.Strings
import norterio.VerifyPinMode
import norterio.ViewModelFactoryHolder
import norterio.observe

/**
 * This class to receive PIN from a user and verify the PIN
 **/
class NdidVerificationVerifyPinFragment : BaseFragment<NdidVerificationVerifyPinViewModel>() {

    /**
     * Read lazily by ndidViewModel, so the first access must come after injection and while the
     * fragment is attached, because requireActivity throws otherwise.
     */
    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>
    private lateinit var binding: FragmentVerifyPinBinding
    private val ndidViewModel: NdidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }
    /**
     * Obtained through navArgs and passed to the screen's view model in onViewCreated. handleBack
     * also uses it to choose between finishing the activity and returning to NDID verification.
     */
    private val sharedViewModel: SharedViewModel by navArgs()

    @Inject
    lateinit var incorrectExceedLimitV2Factory: ViewModelFactoryHolder<IncorrectExceedLimitViewModel>
    private val incorrectExceedLimitViewModel: IncorrectExceedLimitViewModel by lazy {
        ViewModelProvider(requireActivity(), incorrectExceedLimitV2Factory).get(IncorrectExceedLimitViewModel::class.java)
    }

    @Inject
    lateinit var cancelViewModelFactory: ViewModelFactoryHolder<CancelViewModel>
    private val cancelViewModel: CancelViewModel by lazy {
        ViewModelProvider(requireActivity(), cancelViewModelFactory).get(CancelViewModel::class.java)
    }

    override fun observeEvents() {
        super.observeEvents()
        // The clear and reset events loop straight back into the same view model that raised them.
        observe(viewModel.clearPinEvent()) { viewModel.clearPin() }
        observe(viewModel.resetPinEvent()) { viewModel.resetPin() }
        // Pops this screen first, then closes the whole hosting activity; activity is null-checked
        // because the fragment may already be detached.
        observe(viewModel.finishEvent()) {
            navController.popBackStack()
            activity?.finish()
        }
        observe(viewModel.forgotPinEvent()) { navigateToForgotPin() }
        observe(viewModel.cancelEvent()) { showCancelDialog() }
        observe(viewModel.messageEvent()) { showMessageDialog(it) }
        observe(viewModel.ndidVerifyEvent()) { navigateToNdidVerify() }
        observe(viewModel.startEvent()) { navigateToStart() }
        observe(viewModel.nextEvent()) { navigateToNext() }
        observe(viewModel.setPinTextsEvent()) { setPinTexts() }
        observe(viewModel.setRecoveryTextsEvent()) { setRecoveryTexts() }
        // These events come from activity-scoped view models, so dialogs opened from this screen
        // can raise them. Each handler pops the top destination before acting.
        observe(incorrectExceedLimitViewModel.exceedLimitEvent()) {
            navController.popBackStack()
            handleBack()
        }
        observe(cancelViewModel.cancelConfirmEvent()) {
            navController.popBackStack()
            navigateToNdidVerify()
        }
        // Dismissing the cancel dialog only pops it, leaving this screen in place.
        observe(cancelViewModel.cancelDismissEvent()) { navController.popBackStack() }
    }

    private fun setPinTexts() {
        binding.titleText.text = getString(Strings.verify_pin_title)
        binding.descriptionText.text = getString(Strings.verify_pin_description)
        binding.noteText.text = getString(Strings.verify_pin_note)
    }

    private fun setRecoveryTexts() {
        binding.titleText.text = getString(Strings.verify_recovery_title)
        binding.descriptionText.text = getString(Strings.verify_recovery_description)
        binding.noteText.text = getString(Strings.verify_recovery_note)
    }

    private fun navigateToForgotPin() {
        // The mode is stored on the activity-scoped NDID view model before navigating, so the
        // forgot-PIN screen can read it from the same instance.
        ndidViewModel.setVerifyMode(VerifyPinMode.FORGOT_PIN)
        val directions = NdidDirections.toForgotPin()
        navController.navigate(directions)
    }

    private fun navigateToNdidVerify() {
        // The fixed argument "NDID_VERIFY" is passed on every navigation to the verify
        // destination.
        val directions = NdidDirections.toNdidVerify("NDID_VERIFY")
        navController.navigate(directions)
    }

    private fun navigateToNext() {
        val directions = NdidDirections.toNext()
        navController.navigate(directions)
    }

    private fun navigateToStart() {
        val directions = NdidDirections.toStart()
        navController.navigate(directions)
    }

    private fun handleBack() {
        // When shouldExit is true the activity is finished; otherwise the flow goes back to NDID
        // verification.
        if (sharedViewModel.shouldExit()) {
            activity?.finish()
        } else {
            navigateToNdidVerify()
        }
    }

    private fun showCancelDialog() {
        val title = getString(Strings.ndid_verification_cancel_title)
        // Only a title is supplied; the message is left null.
        val args: Bundle = CancelDialogArgsBuilder(
            title = title,
            message = null
        ).build()
        navController.navigate(Ids.cancel_dialog, args)
    }

    private fun showMessageDialog(message: String) {
        // The incoming message is shown as the dialog title, with a fixed button label.
        val args: Bundle = DialogArgsBuilder(
            title = message,
            button = getString(Strings.message_dialog_button)
        ).build()
        navController.navigate(Ids.message_dialog, args)
    }

    override fun createViewModel() {
        // Tied to this fragment rather than the activity, so this view model is not shared with
        // the activity-scoped ones above.
        val vm: NdidVerificationVerifyPinViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NdidVerificationVerifyPinViewModel::class.java)
        setViewModel(vm)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyPinBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets layout expressions observe view model data only while
        // the view exists.
        binding.also { binding ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view is created, so each newly created view hands the navigation-argument
        // object to the screen's view model.
        viewModel.setSharedViewModel(sharedViewModel)
    }
}
