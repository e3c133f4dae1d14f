/*
 * Shows a dialog opened through navigation whose view model is taken from the activity, so it is
 * shared with other fragments of that activity and outlives the dialog. When the view is built,
 * the navigation argument is written into the view model's dismissState and the binding is given
 * that view model. A dismissEvent from the view model pops the back stack. The window is made
 * transparent when the dialog is created and widened to full width in onStart.
 */
package com.norterio.android.features.loyalty.ui.ktb_merchant.dialog

import android.app.Dialog
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.RedeemKtbMerchantDialogBinding
import norterio.RedeemKtbMerchantDialogFragmentArgs
import norterio.RedeemKtbMerchantDialogViewModel
import norterio.observe

class RedeemKtbMerchantDialogFragment : BaseDialogFragment<RedeemKtbMerchantDialogViewModel>() {
    /**
     * navArgs reads the fragment's arguments lazily, on first access in onCreateView.
     */
    val dialogArgs: RedeemKtbMerchantDialogFragmentArgs by navArgs()
    lateinit var binding: RedeemKtbMerchantDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The transparent background removes the default dialog frame, so only the layout's own
            // drawing shows.
            window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RedeemKtbMerchantDialogBinding.inflate(inflater)
        binding.viewModel = baseViewModel.apply {
            // The view model is shared at activity scope, so this write replaces any dismissState
            // left from an earlier showing.
            dismissState.value = dialogArgs.args
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun observeDismissEvent() {
        super.observeDismissEvent()
        observe(baseViewModel.dismissEvent) {
            // Popping the back stack removes this dialog destination, which closes the dialog.
            navController.popBackStack()
        }
    }

    override fun initViewModel() {
        // requireActivity throws if the fragment is not attached.
        baseViewModel =
            ViewModelProvider(requireActivity()).get(RedeemKtbMerchantDialogViewModel::class.java)
    }
}
