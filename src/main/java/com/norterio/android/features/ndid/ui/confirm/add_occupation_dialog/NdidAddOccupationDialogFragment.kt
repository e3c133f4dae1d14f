/*
 * Shows a full-width dialog that the user cannot dismiss with back or an outside tap; it closes
 * only on view model events. Its view model comes from the activity scope, so the dialog and other
 * screens in the same activity share one instance. Those screens can then trigger or react to the
 * dialog's events. A dismiss event and a close event both pop the dialog off the back stack.
 */
package com.norterio.android.features.ndid.ui.confirm.add_occupation_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.navigation.fragment.findNavController
import norterio.AddOccupationDialogBinding
import norterio.BaseDialogFragment
import norterio.NdidAddOccupationSharedEventViewModel
import norterio.ViewModelProvider
import norterio.observe

class NdidAddOccupationDialogFragment: BaseDialogFragment<NdidAddOccupationSharedEventViewModel>() {

    private lateinit var binding: AddOccupationDialogBinding

    override fun initViewModel() {
        val viewModelFactory =
            ViewModelProvider(requireActivity(), viewModelFactory).get(NdidAddOccupationSharedEventViewModel::class.java)

        setViewModel(viewModelFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddOccupationDialogBinding.inflate(inflater)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // With this off, back presses and outside touches leave the dialog open, so only
        // dismissEvent or closeEvent can close it.
        isCancelable = false

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            // The transparent window background removes the default dialog frame, so only the
            // layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Set again after super.onStart, once the dialog window is shown, so the full-width,
        // wrap-height size holds.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            observe(dismissEvent) { findNavController().popBackStack() }
            observe(closeEvent) { findNavController().popBackStack() }
        }
    }
}
