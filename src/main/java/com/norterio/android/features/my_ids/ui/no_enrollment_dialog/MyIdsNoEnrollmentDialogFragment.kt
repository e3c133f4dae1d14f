/*
 * Shows a dialog that cannot be cancelled, whose layout is data-bound to a view model shared at
 * activity scope. onCreateDialog clears the window background. onStart then sizes the window to
 * full width, and onCreateView inflates the binding and hands it the view model and the view
 * lifecycle.
 */
package com.norterio.android.features.my_ids.ui.no_enrollment_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.ViewModelProvider
import norterio.BaseDialogFragment
import norterio.MyIdsNoEnrollmentDialogFragmentBinding
import norterio.MyIdsNoEnrollmentDialogFragmentViewModel

class MyIdsNoEnrollmentDialogFragment : BaseDialogFragment<MyIdsNoEnrollmentDialogFragmentViewModel>() {

    override fun setupViewModel() {
        // Activity scope means that other fragments in the same activity requesting this class get
        // this instance.
        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[MyIdsNoEnrollmentDialogFragmentViewModel::class.java]
    }

    private lateinit var binding: MyIdsNoEnrollmentDialogFragmentBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Transparent, so the layout's own background draws the visible edges instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyIdsNoEnrollmentDialogFragmentBinding.inflate(inflater).apply {
            this.viewModel = this@MyIdsNoEnrollmentDialogFragment.viewModel
            // The view lifecycle owner lets LiveData-based binding expressions refresh, and they
            // stop once the view is destroyed.
            this.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside no longer dismiss it, so it closes only when code
        // dismisses it.
        isCancelable = false
    }
}
