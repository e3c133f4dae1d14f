/*
 * Confirms a successful registration in a small dialog with a close button. The window fills the
 * screen width, wraps its content's height and has a transparent background, so only the inflated
 * layout is drawn. Tapping the close button dismisses the dialog.
 */
package com.norterio.android.loyalty_point_registration.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import norterio.AisPointRegisterSuccessDialogBinding

class AisPointRegisterSuccessDialogFragment : DialogFragment() {

    companion object {

        fun newInstance() = AisPointRegisterSuccessDialogFragment()
    }

    lateinit var binding: AisPointRegisterSuccessDialogBinding

    /**
     * Kept as a field so that the same listener instance is attached in onViewCreated.
     */
    private val onCloseClick: (View) -> Unit = { _: View ->
        dialog?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set while the dialog is being built, so the width and height apply from the first
        // display.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Clears the default window background, so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AisPointRegisterSuccessDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after inflation, because binding exists only once onCreateView has run.
        binding.closeButton.setOnClickListener(onCloseClick)
    }
}
