/*
 * Shows an incident result from navigation arguments and reports the case data to a view model
 * shared across the activity. Confirming stores the case data in confirmedData and then dismisses
 * the dialog. That dismissal reaches onDismiss, which also stores it in dismissedData. So a
 * confirm publishes both values, confirmed first. onDismissAction runs in both paths, and so runs
 * twice on confirm.
 */
package com.norterio.android.features.help_and_support.ui.dialog.incident

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseViewModelDialogFragment
import norterio.HelpAndSupportIncidentArgs
import norterio.HelpAndSupportIncidentDialogBinding
import norterio.HelpAndSupportIncidentDialogSharedViewModel

class HelpAndSupportIncidentDialogFragment : BaseViewModelDialogFragment<HelpAndSupportIncidentDialogSharedViewModel>() {

    private val args by navArgs<HelpAndSupportIncidentArgs>()
    /**
     * Starts as an empty lambda, so calling it does nothing unless it is replaced.
     */
    private var onDismissAction: () -> Unit = {}
    private lateinit var binding: HelpAndSupportIncidentDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HelpAndSupportIncidentDialogBinding.inflate(inflater, container, false)
        // When no verify result is passed, the binding's result is left unset.
        args.verifyResult?.let { result -> binding.result = result }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one started by handleConfirmClick.
        getViewModel().dismissedData().value = args.caseData
        onDismissAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener(::handleConfirmClick)
    }

    override fun initViewModel() {
        // Scoping the view model to the activity lets other screens of that activity read the case
        // data after this dialog is gone.
        setViewModel(ViewModelProvider(requireActivity()).get(HelpAndSupportIncidentDialogSharedViewModel::class.java))
    }

    private fun handleConfirmClick(view: View) {
        getViewModel().confirmedData().value = args.caseData
        onDismissAction()
        dismiss()
    }
}
