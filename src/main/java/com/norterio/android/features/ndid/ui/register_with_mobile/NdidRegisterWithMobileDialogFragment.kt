/*
 * Shows a dialog that cannot be cancelled, displaying the masked mobile number from the navigation
 * arguments after TextFormatter formats it, with the secondary view hidden. The window fills the
 * screen width, wraps its content height and has a transparent background. Its view model is built
 * from the activity and bound to the inflated layout.
 */
package com.norterio.android.features.ndid.ui.register_with_mobile

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.FragmentRegisterWithMobileBinding
import norterio.NdidRegisterWithMobileSharedEventViewModel
import norterio.RegisterWithMobileViewModel
import norterio.TextFormatter
import norterio.k5b

class NdidRegisterWithMobileDialogFragment : BaseDialogFragment<NdidRegisterWithMobileSharedEventViewModel>() {
    lateinit var binding: FragmentRegisterWithMobileBinding

    /**
     * Read lazily from the fragment's arguments through navArgs; getMaskedMobile supplies the text
     * shown in messageText.
     */
    private val args: RegisterWithMobileViewModel by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Uses full width and content height; the transparent background means only the inflated
        // layout draws its own background.
        dialog.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRegisterWithMobileBinding.inflate(inflater)
        binding.viewModel = dialogViewModel
        binding.secondaryView.visibility = View.GONE
        binding.messageText.text = TextFormatter().format(args.getMaskedMobile())
        binding.lifecycleOwner = viewLifecycleOwner
        // Because isCancelable is false, a back press or a tap outside does not dismiss the
        // dialog, so it must be closed from code.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the width and height set in onCreateDialog each time the dialog starts.
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun initViewModel() {
        dialogViewModel = k5b(requireActivity(), viewModelFactory).a(NdidRegisterWithMobileSharedEventViewModel::class.java)
    }
}
