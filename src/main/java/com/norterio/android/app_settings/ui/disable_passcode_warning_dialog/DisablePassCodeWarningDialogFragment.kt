/*
 * Shows a warning dialog that cannot be cancelled and is bound to an activity-scoped shared event
 * view model, so any fragment in the same activity that fetches that view model from the activity
 * gets the dialog's events. onCreateDialog and onStart both size the window to full width and
 * wrapped height. onViewCreated shows the biometric warning text only when the navigation argument
 * hasBiometric is true. initViewModel has to scope to the activity, because an instance scoped to
 * this fragment would keep the events away from other screens.
 */
package com.norterio.android.app_settings.ui.disable_passcode_warning_dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import norterio.BaseDialogFragment
import norterio.DisablePassCodeWarningDialogBinding
import norterio.DisablePassCodeWarningDialogFragmentArgs
import norterio.DisablePassCodeWarningDialogSharedEventViewModel

class DisablePassCodeWarningDialogFragment : BaseDialogFragment<DisablePassCodeWarningDialogSharedEventViewModel>() {

    lateinit var binding: DisablePassCodeWarningDialogBinding
    private val args by navArgs<DisablePassCodeWarningDialogFragmentArgs>()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // ColorDrawable(0) is fully transparent, so the default window frame is replaced and the
        // inflated layout's own background shows through.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DisablePassCodeWarningDialogBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Back presses and taps outside no longer dismiss the dialog, so it closes only through
        // its own views.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The same layout is set again here because a window size set before the dialog is shown
        // can be reset when the window attaches, which would shrink the dialog back to the default
        // width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textviewBiometricWarning.visibility = if (args.hasBiometric) View.VISIBLE else View.GONE
    }

    override fun initViewModel() {
        // The provider is keyed to the activity, not to this fragment, so the instance outlives
        // the dialog and is shared with other fragments of that activity.
        val viewModelProvider = ViewModelProviders.of(requireActivity())
        viewModel = viewModelProvider.get(DisablePassCodeWarningDialogSharedEventViewModel::class.java)
    }
}
