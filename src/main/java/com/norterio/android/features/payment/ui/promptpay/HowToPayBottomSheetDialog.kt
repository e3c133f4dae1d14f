/*
 * Shows a bottom sheet built from HowToPayBinding. Its close button only dismisses the sheet, and
 * no view model state is read.
 */
package com.norterio.android.features.payment.ui.promptpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseBottomSheetDialog
import norterio.BaseViewModel
import norterio.HowToPayBinding

class HowToPayBottomSheetDialog : BaseBottomSheetDialog<BaseViewModel>() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HowToPayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HowToPayBinding.inflate(inflater)

        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }

        return binding.root
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
