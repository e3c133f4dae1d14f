/*
 * Shows a configurable alert dialog whose title, texts and cancelability come from navigation
 * arguments. It reports the user's choice through a view model scoped to the hosting activity, so
 * other screens of that activity can receive it. Confirm and submit both dismiss the dialog and
 * report the arguments' tag. Submit reports directly, while confirm reports only from onDismiss
 * through the confirmed flag. Close reports nothing.
 */
package com.norterio.android.features.help_and_support.ui.alert_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import norterio.BaseDialogFragment
import norterio.DialogHelpAndSupportAlertBinding
import norterio.HelpAndSupportAlertDialogFragmentArgs
import norterio.HelpAndSupportAlertDialogSharedViewModel

class HelpAndSupportAlertDialogFragment : BaseDialogFragment<HelpAndSupportAlertDialogSharedViewModel>() {

    lateinit var binding: DialogHelpAndSupportAlertBinding
    /**
     * Set just before dismiss(), and onDismiss reads it, so only the confirm button leads to
     * onConfirm. A back press or outside touch leaves it false.
     */
    private var confirmed = false
    private val argsDelegate =
        NavArgsLazy(
            HelpAndSupportAlertDialogFragmentArgs::class,
            AlertDialogArgumentsProvider(
                this
            )
        )
    private val args: HelpAndSupportAlertDialogFragmentArgs
        get() = argsDelegate.value
    /**
     * Runs after onConfirm, and only on a confirmed dismissal. The default does nothing.
     */
    var onDismissCallback: () -> Unit = NoOpAction

    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogHelpAndSupportAlertBinding.inflate(inflater)

        binding.title = args.title
        binding.confirmText = args.confirmText
        binding.closeText = args.closeText
        binding.message = args.message
        binding.description = args.description
        binding.submitText = args.submitText
        // Makes links inside the message text clickable.
        binding.textMessage.movementMethod = LinkMovementMethod.getInstance()
        // When false, back presses and touches outside do not dismiss the dialog.
        isCancelable = args.cancelable

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (confirmed) {
            val tag = args.tag
            viewModel.onConfirm.invoke(tag)
            onDismissCallback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonConfirm.setOnClickListener { confirm() }
        binding.buttonSubmit.setOnClickListener { submit() }
        binding.buttonClose.setOnClickListener { closeAlert() }
    }

    override fun initViewModel() {
        // Scoped to the activity, not the fragment, so the same instance is shared with whoever
        // observes it in that activity.
        val viewModel = ViewModelProvider(requireActivity()).get(HelpAndSupportAlertDialogSharedViewModel::class.java)
        this.viewModel = viewModel
    }

    private fun closeAlert() {
        confirmed = false
        dismiss()
    }

    private fun submit() {
        confirmed = false
        dismiss()
        // Called after dismiss(). Because confirmed is false, onDismiss reports nothing further.
        viewModel.onSubmit.invoke(args.tag)
    }

    // The confirm action is reported from onDismiss once the dialog is gone
    private fun confirm() {
        confirmed = true
        dismiss()
    }

    private class AlertDialogArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

        override fun invoke(): Bundle {

            val bundle = fragment.arguments

            return bundle ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
        }
    }

}
