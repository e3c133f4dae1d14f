/*
 * Shows a dialog with the terms text for a package detail, taken from its navigation arguments.
 * The arguments go to a fragment-scoped view model in onCreate, and the layout is inflated and
 * bound in onCreateView. onViewCreated then fills in the description and wires the close button,
 * which dismisses the dialog directly rather than through navigation.
 */
package com.norterio.android.features.packages.ui.otherpackagedetail.dialog_other_term

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.DialogOtherDetailTermArgs
import norterio.DialogOtherDetailTermBinding
import norterio.DialogOtherDetailViewModel
import norterio.TextFormatter
import norterio.observeCollapsable

class DialogOtherDetailTermFragment : BaseDialogFragment<DialogOtherDetailViewModel>() {
    lateinit var binding: DialogOtherDetailTermBinding

    private val viewModelDelegate: NavArgsLazy<DialogOtherDetailTermArgs> =
        navArgs()

    val args: DialogOtherDetailTermArgs by viewModelDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the
        // window decor, which resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so dialogViewModel must already be assigned by the time
        // super.onCreate returns.
        dialogViewModel.initData(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOtherDetailTermBinding.inflate(inflater).also {
            it.viewModel = dialogViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The formatted result is set as the text without conversion, so any link spans it carries
        // are kept, and LinkMovementMethod makes those links respond to taps.
        binding.description.text = TextFormatter().format(args.description)
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.btnClose.setOnClickListener {
            // dismiss closes the dialog fragment itself rather than going through the navigation
            // controller.
            dismiss()
        }
    }

    override fun observeData() {
        super.observeData()

        // Subscribes to uiState through observeCollapsable with an empty handler, so its values
        // cause no change on this screen.
        observeCollapsable(dialogViewModel.uiState) {}
    }

    override fun initViewModel() {
        // Scoped to this fragment, so each dialog gets its own view model, which is released when
        // the dialog is destroyed for good.
        dialogViewModel = ViewModelProvider(this, viewModelFactory).get(
            DialogOtherDetailViewModel::class.java)
    }
}
