package com.norterio.android.features.qr_scanner.ui.dialog_scan_barcode_errror

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.ViewModelProviders
import norterio.BaseDialogFragment
import norterio.ScanBarcodeErrorBinding
import norterio.ScanBarcodeErrorViewModel

/** A [androidx.fragment.app.DialogFragment] for the QR scanning errors. */
class ScanBarcodeErrorDialogFragment : BaseDialogFragment<ScanBarcodeErrorViewModel>() {
    lateinit var binding: ScanBarcodeErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScanBarcodeErrorBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun release() {}

    override fun initViewModel() {
        // Activity scope lets the host screen observe this same view model instance.
        viewModel =
                ViewModelProviders.of(requireActivity())
                        .get(ScanBarcodeErrorViewModel::class.java)
    }

    /**
     * Width fills the screen while height wraps the content. The transparent window background
     * lets the layout's own shape show through.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
}
