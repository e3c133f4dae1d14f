/*
 * Shows a payment error as a dialog whose title and message come from its navigation arguments,
 * with its layout bound to a PaymentErrorViewModel obtained with the activity as owner. That view
 * model must already be set when onCreateView binds it. onViewCreated then fills in the text, and
 * a close event from the view model navigates up, leaving this destination.
 */
package com.norterio.android.features.payment.ui.error_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseDialogFragment
import norterio.PaymentErrorDialogArgs
import norterio.PaymentErrorDialogBinding
import norterio.PaymentErrorViewModel
import norterio.ViewModelProvider

class PaymentErrorDialogFragment : BaseDialogFragment<PaymentErrorViewModel>() {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PaymentErrorDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentErrorDialogBinding.inflate(inflater).apply {
            viewModel = this@PaymentErrorDialogFragment.viewModel
            // Uses the view's lifecycle, so bound LiveData stops updating once the view is
            // destroyed, even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the title and message stay unset.
        arguments?.let {
            val args = PaymentErrorDialogArgs.fromBundle(it)
            binding.title = args.title
            binding.message = args.message
        }
    }

    override fun observeEvents() {
        super.observeEvents()

        // Observed against the view lifecycle, so a re-created view registers a fresh observer
        // instead of stacking on the old one.
        viewModel.closeEvent.observe(viewLifecycleOwner, { navController.navigateUp() })
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentErrorViewModel::class.java)
    }
}
