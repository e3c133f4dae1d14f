/*
 * Shows the verification variant of the cancel dialog, reading title and message from
 * NdidCancelViewModel navigation arguments. Its event model is
 * NdidVerificationCancelSharedEventViewModel, taken from the activity so that other screens in the
 * same activity see the same instance. The binding receives that model and the arguments. Either
 * backEvent or closeEvent ends in one navigation call. Layout and background settings match the
 * plain cancel dialog.
 */
package com.norterio.android.features.ndid.ui.cancel_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.NdidCancelViewModel
import norterio.NdidVerificationCancelDialogBinding
import norterio.NdidVerificationCancelSharedEventViewModel
import norterio.ViewModelProvider
import norterio.observe

class NdidVerificationCancelDialogFragment : BaseDialogFragment<NdidVerificationCancelSharedEventViewModel>() {
    private lateinit var binding: NdidVerificationCancelDialogBinding
    private val args: NdidCancelViewModel by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The transparent background leaves the inflated layout as the only visible
                // surface of the dialog.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This relies on setupSharedViewModel having assigned eventViewModel before the view is
        // inflated.
        binding = NdidVerificationCancelDialogBinding.inflate(inflater).also {
            it.sharedEvents = eventViewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.title = args.title
            it.message = args.message
        }
        m(false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Re-applies full width and wrap-content height after start, when the dialog's content
        // view is in place.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun observeEvents() {
        super.observeEvents()
        // Both events run the same call, so a change to one should usually be mirrored in the
        // other.
        eventViewModel.run {
            observe(backEvent) {
                findNavController().C()
            }
            observe(closeEvent) {
                findNavController().C()
            }
        }
    }

    override fun setupSharedViewModel() {
        eventViewModel = ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(NdidVerificationCancelSharedEventViewModel::class.java)
    }
}
