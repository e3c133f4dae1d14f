/*
 * Shows a non-cancelable, full-width dialog whose layout is bound to a view model shared with the
 * hosting activity. onCreateDialog and onStart both size the window to match the parent's width
 * and wrap its content height, and onCreateDialog also gives it a transparent background.
 * onCreateView inflates the binding and ties it to the view lifecycle, setupViewModel takes the
 * view model from the activity's scope, and setupObservers reacts to its dismissEvent.
 */
package com.norterio.android.app_settings.ui.ais_sim_not_found_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import norterio.AisSimNotFoundDialogBinding
import norterio.AisSimNotFoundDialogViewModel
import norterio.BaseDialogFragment
import norterio.ViewModelProvider

class AisSimNotFoundDialogFragment : BaseDialogFragment<AisSimNotFoundDialogViewModel>() {
    lateinit var binding: AisSimNotFoundDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AisSimNotFoundDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Blocks dismissal by back press or outside touch, so the dialog closes only through code,
        // such as the dismissEvent observer.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun setupViewModel() {
        viewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(AisSimNotFoundDialogViewModel::class.java)
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            navController.C()
        }
    }
}
