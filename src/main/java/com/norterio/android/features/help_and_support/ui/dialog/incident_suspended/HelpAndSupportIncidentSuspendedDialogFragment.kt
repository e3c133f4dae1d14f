/*
 * Shows a dialog holding up to two result values from its navigation arguments, with close and
 * confirm buttons. Confirming writes the argument selection to the activity-scoped shared view
 * model's confirmResult, then dismisses. Every dismissal, whichever button or gesture causes it,
 * writes the same selection to dismissResult and runs onDismissCallback. A confirm therefore sets
 * confirmResult first and dismissResult second, so an observer that treats dismissResult alone as
 * a cancel will also see it after a confirm.
 */
package com.norterio.android.features.help_and_support.ui.dialog.incident_suspended

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.HelpAndSupportIncidentSuspendedDialogArgs
import norterio.HelpAndSupportIncidentSuspendedDialogBinding
import norterio.HelpAndSupportIncidentSuspendedDialogSharedViewModel

class HelpAndSupportIncidentSuspendedDialogFragment :
    BaseDialogFragment<HelpAndSupportIncidentSuspendedDialogSharedViewModel>() {

    lateinit var binding: HelpAndSupportIncidentSuspendedDialogBinding
    private val args: HelpAndSupportIncidentSuspendedDialogArgs by navArgs()
    /**
     * No-op by default; callers assign it to react after the dismissal result has been posted to
     * the shared view model.
     */
    var onDismissCallback: () -> Unit = {}

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.confirmResult.value = args.selection
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HelpAndSupportIncidentSuspendedDialogBinding.inflate(inflater, container, false)
        // Null arguments are skipped, leaving that binding variable at its layout default.
        args.firstResult?.let { binding.setFirstResult(it) }
        args.secondResult?.let { binding.setSecondResult(it) }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.dismissResult.value = args.selection
        onDismissCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[HelpAndSupportIncidentSuspendedDialogSharedViewModel::class.java]
    }
}
