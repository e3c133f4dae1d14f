/*
 * Shows a full-width confirm-cancel dialog whose layout binds to a view model shared with the
 * hosting activity. The view model is fetched before the view is built and then handed to the
 * binding. The dialog window is sized and given a transparent background at creation, and sized
 * again in onStart.
 */
package com.norterio.android.features.my_ids.ui.confirm_cancel_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import norterio.BaseDialogFragment
import norterio.DialogMyIdsConfirmCancelBinding
import norterio.MyIdsConfirmCancelDialogSharedEventViewModel
import norterio.ViewModelProvider

class MyIdsConfirmCancelDialogFragment : BaseDialogFragment<MyIdsConfirmCancelDialogSharedEventViewModel>() {

    private lateinit var binding: DialogMyIdsConfirmCancelBinding

    override fun initViewModel() {
        // Scoped to the activity, so the hosting screen gets the same instance and sees events
        // raised from the dialog's layout.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MyIdsConfirmCancelDialogSharedEventViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
                // A transparent window background lets the layout's own background and shape show
                // instead of the default dialog frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-width size again once the dialog is being shown, matching the size set
        // in onCreateDialog.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMyIdsConfirmCancelBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Back presses and touches outside do not dismiss the dialog, so it closes only through
        // the flow the bound view model drives.
        isCancelable = false

        return binding.root
    }

}
