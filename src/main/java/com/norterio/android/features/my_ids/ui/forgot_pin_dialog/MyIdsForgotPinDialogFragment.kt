/*
 * Shows a forgot-PIN dialog whose content comes from the navigation arguments, and closes it when
 * the view model's dismiss event fires. It gets its view model from the activity's
 * ViewModelProvider, so any screen in that activity asking for the same class gets the same
 * instance. The dialog cannot be cancelled, so a dismiss event is the only exit this class handles
 * itself.
 */
package com.norterio.android.features.my_ids.ui.forgot_pin_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseDialogFragment
import norterio.BaseViewModel
import norterio.MyIdsForgotPinDialogBinding
import norterio.MyIdsForgotPinDialogFragmentViewModel
import norterio.NavArgsLazy
import norterio.ResetPinArgs
import norterio.ViewModelProvider
import norterio.findNavController

class MyIdsForgotPinDialogFragment : BaseDialogFragment<MyIdsForgotPinDialogFragmentViewModel>() {

    /**
     * Reads the arguments lazily on first access, which is in onCreateView, and throws
     * IllegalStateException if the fragment has no arguments bundle.
     */
    private val args: ResetPinArgs by NavArgsLazy(ResetPinArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    lateinit var binding: MyIdsForgotPinDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window fills the width and wraps its height. A transparent background means only the
        // inflated layout draws the dialog's visible frame.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyIdsForgotPinDialogBinding.inflate(inflater).apply {
            this.vm = requireViewModel()
            lifecycleOwner = viewLifecycleOwner
            monthForgotPinDialogModule = args.module
        }
        // Back presses and outside taps do nothing, so closeDialog is the only way this class
        // closes.
        setCancelable(false)
        return binding.root
    }

    override fun observeData() {
        super.observeData()
        (requireViewModel() as MyIdsForgotPinDialogFragmentViewModel).dismissEvent.observe(viewLifecycleOwner, ::closeDialog)
    }

    /**
     * The emitted value is ignored, so any emission, even null, pops the dialog off the back
     * stack.
     */
    private fun closeDialog(p: Any?) {
        findNavController().popBackStack()
    }

    override fun createViewModel() {
        val vm = ViewModelProvider(requireActivity(), getViewModelFactory()).get(MyIdsForgotPinDialogFragmentViewModel::class.java)
        setViewModel(vm as BaseViewModel)
    }
}
