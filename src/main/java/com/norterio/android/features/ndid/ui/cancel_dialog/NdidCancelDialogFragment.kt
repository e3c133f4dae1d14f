/*
 * Shows a full-width cancel dialog whose title and message come from navigation arguments. The
 * dialog is bound to an activity-scoped NdidCancelSharedEventViewModel. setupSharedViewModel
 * fetches that model, onCreateView hands it and the arguments to the layout binding, and
 * observeEvents handles its backEvent and closeEvent. The window is sized to full width and
 * wrap-content height twice: once when the dialog is created and again when it starts.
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
import norterio.NdidCancelDialogBinding
import norterio.NdidCancelSharedEventViewModel
import norterio.NdidCancelViewModel
import norterio.ViewModelProvider
import norterio.observe

class NdidCancelDialogFragment : BaseDialogFragment<NdidCancelSharedEventViewModel>() {
    private lateinit var binding: NdidCancelDialogBinding
    private val args: NdidCancelViewModel by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // A transparent window background means only the inflated layout draws around the
                // content, not the default dialog frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // eventViewModel must already be assigned by setupSharedViewModel at this point, because
        // the binding stores it as sharedEvents.
        binding = NdidCancelDialogBinding.inflate(inflater).also {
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
        // Applies the size from onCreateDialog again once the dialog has started and its content
        // is attached, so the window keeps its full width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun observeEvents() {
        super.observeEvents()
        // Back and close lead to the same navigation call, so both ways of leaving behave alike.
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
            ).get(NdidCancelSharedEventViewModel::class.java)
    }
}
