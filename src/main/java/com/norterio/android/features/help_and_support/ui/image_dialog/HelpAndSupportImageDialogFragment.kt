/*
 * Shows a dialog with a title, message and image taken from its navigation arguments, plus a
 * single close button. Dismissal from any cause reports the fragment's tag through the
 * activity-scoped shared view model's dismissEvent. The screen that showed the dialog can then
 * tell which image dialog closed when several share one view model.
 */
package com.norterio.android.features.help_and_support.ui.image_dialog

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
import norterio.HelpAndSupportImageDialogArgs
import norterio.HelpAndSupportImageDialogBinding
import norterio.HelpAndSupportImageDialogSharedViewModel
import norterio.rs0

class HelpAndSupportImageDialogFragment : BaseDialogFragment<HelpAndSupportImageDialogSharedViewModel>() {

    lateinit var binding: HelpAndSupportImageDialogBinding
    private val args: HelpAndSupportImageDialogArgs by navArgs()

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background, as in the incident dialog, lets the layout's own shape
        // show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpAndSupportImageDialogBinding.inflate(inflater).apply {
            title = args.title
            message = args.message
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dialog shown without a tag still sends an event, with an empty string in place of the
        // tag.
        viewModel.dismissEvent.invoke(tag ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.imageView) {
            // The image resource id is resolved against the image view's context once the view
            // exists.
            setImageDrawable(rs0.f(context, args.imageResource))
        }

        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[HelpAndSupportImageDialogSharedViewModel::class.java]
    }
}
