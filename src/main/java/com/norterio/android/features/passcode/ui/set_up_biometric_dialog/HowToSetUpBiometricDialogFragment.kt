/*
 * Shows a dialog explaining biometric setup, bound through data binding to a fragment-scoped view
 * model, and reports its dismissal to an activity-scoped shared view model. The view model's close
 * event dismisses the dialog. Every dismissal, whatever its cause, reaches onDismiss, which
 * notifies the shared model so the hosting screen can react.
 */
package com.norterio.android.features.passcode.ui.set_up_biometric_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import norterio.BaseDialogFragment
import norterio.DialogHowToSetUpBiometricBinding
import norterio.HowToSetUpBiometricSharedViewModel
import norterio.HowToSetUpBiometricViewModel

class HowToSetUpBiometricDialogFragment : BaseDialogFragment<HowToSetUpBiometricViewModel>() {
    lateinit var binding: DialogHowToSetUpBiometricBinding
    /**
     * Scoped to the activity, so other code asking the same activity for this model gets this
     * instance; created lazily on first use in onDismiss.
     */
    private val sharedViewModel by lazy { ViewModelProvider(requireActivity()).get(HowToSetUpBiometricSharedViewModel::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the default window background so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window decor is installed by now, so it is sized here: full screen width, height
        // fitted to the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHowToSetUpBiometricBinding.inflate(inflater).apply {
            viewModel = this@HowToSetUpBiometricDialogFragment.viewModel
            // Lets LiveData used in the layout's bindings update the views while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sharedViewModel.onDismissed()
    }

    override fun observeEvents() {
        viewModel.closeEvent().observe(viewLifecycleOwner) { dismiss() }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(HowToSetUpBiometricViewModel::class.java)
    }
}
