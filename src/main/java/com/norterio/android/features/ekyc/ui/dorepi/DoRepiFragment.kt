/*
 * Shows a read-only form filled from a check result held by DoRepiViewModel, and turns the view
 * model's events into dialogs or navigation. onCreateView sets the language and starts loadData,
 * and onViewCreated locks every input. When the check result event arrives, bindCheckResult fills
 * the fields and unlocks both name fields if either name is missing or empty. Three
 * activity-scoped view models are shared with dialogs. Alert and eKYC dialog result codes go
 * through 501 handlers, and the close-confirm model's confirm and dismiss events are passed on to
 * the view model. Dialogs are opened with code 500 for warnings and 501 for info and errors.
 */
package com.norterio.android.features.ekyc.ui.dorepi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.R
import com.norterio.common.core.domain.ekyc.model.CheckRepiResultResponse
import com.norterio.common.core.domain.shared.model.Language
import norterio.AlertErrorDialogFragment
import norterio.AlertErrorDialogFragmentSharedViewModel
import norterio.BaseFragment2
import norterio.CancelDialogArgs
import norterio.DoRepiBinding
import norterio.DoRepiDirections
import norterio.DoRepiViewModel
import norterio.EkycErrorDialogFragmentSharedViewModel
import norterio.MessageDialogFragment
import norterio.ShareCloseConfirmDialogViewModel
import norterio.currentLanguage
import norterio.formatPhoneNumber
import norterio.observe

class DoRepiFragment:
    BaseFragment2<DoRepiViewModel>() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: DoRepiBinding

    companion object {}

    override fun initViewModel() {
        // This view model is scoped to the fragment and built with the base class's
        // viewModelFactory, unlike the three activity-scoped shared models below.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DoRepiViewModel::class.java)
    }

    // share view model
    val shareCloseConfirmViewModel by lazy(ShareCloseConfirmProvider())
    // share alert view model
    val alertErrorViewModel by lazy(AlertErrorProvider())
    // share ekyc view model
    val ekycErrorViewModel by lazy(EkycErrorProvider())

    /**
     * Initializer for the lazy alertErrorViewModel. Scoping to requireActivity() yields the
     * instance the dialogs get, and first access throws if the fragment is not attached.
     */
    private inner class AlertErrorProvider : () -> AlertErrorDialogFragmentSharedViewModel {
        override fun invoke(): AlertErrorDialogFragmentSharedViewModel {
            return ViewModelProvider(requireActivity()).get(AlertErrorDialogFragmentSharedViewModel::class.java)
        }
    }

    /**
     * Same pattern as AlertErrorProvider, for the eKYC dialog's shared view model.
     */
    private inner class EkycErrorProvider : () -> EkycErrorDialogFragmentSharedViewModel {
        override fun invoke(): EkycErrorDialogFragmentSharedViewModel {
            return ViewModelProvider(requireActivity()).get(EkycErrorDialogFragmentSharedViewModel::class.java)
        }
    }

    /**
     * Same pattern for the close-confirm dialog's shared view model, resolved on first access to
     * shareCloseConfirmViewModel.
     */
    private inner class ShareCloseConfirmProvider : () -> ShareCloseConfirmDialogViewModel {
        override fun invoke(): ShareCloseConfirmDialogViewModel {
            return ViewModelProvider(requireActivity()).get(ShareCloseConfirmDialogViewModel::class.java)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val vm = viewModel

        // show the check result
        vm.checkResultEvent.observe(viewLifecycleOwner) {
            // The event's payload is ignored; the result is read from vm.checkRepiResult, which
            // may be null.
            bindCheckResult(vm.checkRepiResult)
        }

        vm.errorMessageEvent.observe(viewLifecycleOwner) {
            onInfoMessage(it)
        }

        vm.firstNameMissingEvent.observe(viewLifecycleOwner) {
            onFirstNameMissing()
        }

        vm.lastNameMissingEvent.observe(viewLifecycleOwner) {
            onLastNameMissing()
        }

        vm.navigateNextEvent.observe(viewLifecycleOwner) {
            onNavigateToSubmit()
        }

        vm.activateSimFailedEvent.observe(viewLifecycleOwner) {
            onActivateSimFailed(it)
        }

        vm.cancelEvent.observe(viewLifecycleOwner) {
            onCancelRequested()
        }

        // In this handler, result codes on the eKYC dialog model run its button action only for
        // 501; 500 is ignored.
        val ekycError = ekycErrorViewModel
        // observe dialog results
        observe(ekycError.resultCode, EkycCode501Handler(ekycError))


        val alertError = alertErrorViewModel
        // showErrorDialog opens the alert dialog with 501, the only code this handler acts on.
        observe(alertError.resultCode, AlertCode501Handler(alertError))

        val shareCloseVm = shareCloseConfirmViewModel
        // Both confirm and dismiss from the shared close-confirm dialog are passed on to the view
        // model.
        shareCloseVm.confirmEvent.observe(viewLifecycleOwner) {
            onShareCloseConfirmed()
        }
        shareCloseVm.dismissEvent.observe(viewLifecycleOwner) {
            onShareCloseDismissed()
        }
    }

    private fun onShareCloseConfirmed() {
        // The view model is notified first, then the screen is left by popping the back stack.
        viewModel.onCloseConfirmed()
        navController.popBackStack()
    }

    private fun onShareCloseDismissed() {
        viewModel.onCloseDismissed()
    }

    private fun onInfoMessage(message: String) {
        val closeText = getString(R.string.repi_btn_close)
        showInfoDialog(message, closeText)
    }

    private fun onFirstNameMissing() {
        // Re-applies the asterisked name titles before the warning is shown.
        refreshNameTitles()
        val warning = getString(R.string.repi_warning_fill_firstname)
        val okButton = getString(R.string.repi_btn_ok)
        showWarningDialog(warning, okButton)
    }

    private fun onLastNameMissing() {
        refreshNameTitles()
        val warning = getString(R.string.repi_warning_fill_lastname)
        val okButton = getString(R.string.repi_btn_ok)
        showWarningDialog(warning, okButton)
    }

    private fun onNavigateToSubmit() {
        val submitDirection = DoRepiDirections.actionDoRepiToSubmit()
        navController.navigate(submitDirection)
    }

    private fun onActivateSimFailed(errorMessage: String) {
        val title = getString(R.string.repi_activate_sim_fail_title)
        val closeButton = getString(R.string.repi_btn_close)
        showErrorDialog(title, errorMessage, closeButton)
    }

    private fun onCancelRequested() {
        val title = getString(R.string.repi_btn_cancel)
        val okButton = getString(R.string.repi_btn_ok)
        val backToRepi = getString(R.string.repi_btn_back)
        // Opens the cancel dialog with request result 502, a code that neither 501 handler in this
        // fragment acts on.
        navigateToCancelDialog(title, okButton, backToRepi, 502)
    }

    private fun navigateToCancelDialog(title: String, triggerText: String, cancelText: String, requestResult: Int) {
        // The two unnamed zeros fill the third and fourth parameters by position, between named
        // arguments that stay in their declared order.
        val args = CancelDialogArgs(
            title = title,
            triggerText = triggerText,
            0,
            0,
            cancelText = cancelText,
            cancelBackground = 0,
            requestResult = requestResult,
            canDoSomethingBeforeClose = true
        ).toBundle()
        navController.navigate(R.id.cancelDialog, args)
    }

    private fun showInfoDialog(message: String, okButton: String) {
        // Request code 501 for info messages; showWarningDialog uses 500, which EkycCode501Handler
        // ignores.
        val m = MessageDialogFragment.newInstance(501, null, message, okButton)
        m.show(childFragmentManager, MessageDialogFragment::class.java.simpleName)
    }

    private fun showWarningDialog(message: String, okButton: String) {
        val m = MessageDialogFragment.newInstance(500, null, message, okButton)
        m.show(childFragmentManager, MessageDialogFragment::class.java.simpleName)
    }

    private fun showErrorDialog(title: String, message: String, okButton: String) {
        val m = AlertErrorDialogFragment.newInstance(501, title, message, okButton)
        m.show(childFragmentManager, AlertErrorDialogFragment::class.java.simpleName)
    }

    // bind the check result to the form
    private fun bindCheckResult(response: CheckRepiResultResponse?) {
        // Any cardType equal to idcard ignoring case, e.g. IDCard, gets the ID card title, and any
        // other non-null value gets the passport title. A null cardType leaves the title as it
        // was.
        val cardTypeText = response?.cardType
        if (cardTypeText != null) {
            if (cardTypeText.equals("idcard", ignoreCase = true)) {
                binding.cardNoField.title = getString(R.string.repi_id_card)
            } else {
                binding.cardNoField.title = getString(R.string.repi_passport)
            }
        }
        // Each field is overwritten only by a non-null value, so absent parts of the response keep
        // the field's current text.
        val phone = response?.mobile?.formatPhoneNumber()
        if (phone != null) {
            binding.mobileField.setText(phone)
        }

        response?.firstName?.let {
            binding.firstNameField.setText(it)
        }
        response?.lastName?.let {
            binding.lastNameField.setText(it)
        }
        response?.cardNo?.let {
            binding.cardNoField.setText(it)
        }
        response?.birthDate?.let {
            binding.birthDateField.setText(it)
        }

        // let the user fill in a missing name
        if (response?.firstName.isNullOrEmpty() || response?.lastName.isNullOrEmpty()) {
            // A null response also counts as missing names, so both name fields are unlocked and
            // marked even when nothing was bound.
            binding.firstNameField.binding.inputText.isEnabled = true
            binding.lastNameField.binding.inputText.isEnabled = true
            // add the mark
            binding.firstNameField.binding.inputText.setCompoundDrawablesWithIntrinsicBounds(
                0,0,R.drawable.error_mark_16dp,0)
            binding.lastNameField.binding.inputText.setCompoundDrawablesWithIntrinsicBounds(
                0,0,R.drawable.error_mark_16dp,0)

            refreshNameTitles()
        }
    }

    /**
     * Any language value other than Language.EN, including null, gets the non-English titles.
     */
    private fun refreshNameTitles() {
        // prompts for name
        if (viewModel.language.value == Language.EN) {
            binding.firstNameField.title = "Name *"
        } else {
            binding.firstNameField.title = "ชื่อ *"
        }
        // prompts for surname
        if (viewModel.language.value == Language.EN) {
            binding.lastNameField.title = "Surname *"
        } else {
            binding.lastNameField.title = "นามสกุล *"
        }
    }

    /**
     * Called from onViewCreated so the form starts read-only; bindCheckResult later re-enables
     * only the two name fields.
     */
    private fun disableInputFields() {
        binding.firstNameField.binding.inputText.isEnabled = false
        binding.lastNameField.binding.inputText.isEnabled = false
        binding.cardNoField.binding.inputText.isEnabled = false
        binding.birthDateField.binding.inputText.isEnabled = false

        // hide the mark
        binding.firstNameField.binding.inputText.setCompoundDrawablesWithIntrinsicBounds(
            null,null,null,null)
        // Passing nulls selects the Drawable overload and clears all four compound drawables,
        // including the error mark that bindCheckResult sets.
        binding.lastNameField.binding.inputText.setCompoundDrawablesWithIntrinsicBounds(
            null,null,null,null)
        binding.cardNoField.binding.inputText.setCompoundDrawablesWithIntrinsicBounds(
            null,null,null,null)
        binding.birthDateField.binding.inputText.setCompoundDrawablesWithIntrinsicBounds(
            null,null,null,null)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DoRepiBinding.inflate(inflater)

        val vm = viewModel
        // The language is set before loadData; a null context leaves it null, and
        // refreshNameTitles then picks the non-English titles.
        vm.language.value = context?.currentLanguage()
        vm.loadData()

        // Gives the layout's data binding expressions access to the view model.
        binding.vm = vm

        // for data binding view to live data with observer
        binding.setLifecycleOwner(viewLifecycleOwner)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has assigned binding, so all four fields start disabled and
        // without marks.
        disableInputFields()
    }
}
