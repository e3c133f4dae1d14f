/*
 * Shows a full-screen, top-aligned dialog with a transparent window background, whose text names
 * the url passed in its navigation arguments. The layout binding is inflated in onCreateView and
 * filled in onViewCreated. The view model comes from the activity scope, so the activity and any
 * other component using that scope share it. A user cancellation of the dialog is reported to that
 * view model as its cancel event.
 */
package com.norterio.android.features.qr_scanner.ui.dialog_popup_browser

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import norterio.BaseDialogFragment
import norterio.ScanBarcodePopupBrowserArgs
import norterio.ScanBarcodePopupBrowserBinding
import norterio.ScanBarcodePopupBrowserViewModel

/**
 * A [androidx.fragment.app.DialogFragment] for the QR scanning popup browser.
 */
class ScanBarcodePopupBrowserDialogFragment :
    BaseDialogFragment<ScanBarcodePopupBrowserViewModel>() {
    /**
     * lateinit, so touching it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScanBarcodePopupBrowserBinding
    /**
     * navArgs reads the fragment's arguments bundle lazily, so url is parsed on first use in
     * onViewCreated.
     */
    private val args by navArgs<ScanBarcodePopupBrowserArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScanBarcodePopupBrowserBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Top-aligned dialog with a transparent background
        // Top gravity pins the full-screen window to the top edge, so nothing is centred below the
        // status bar.
        dialog.window!!.setGravity(Gravity.TOP)
        // Replaces the theme's window background, so only what the inflated layout draws is
        // visible around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * DialogFragment calls this on back press or a touch outside the dialog, not on a dismiss()
     * from code, so only user cancellation reaches the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.cancelEvent().call()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate: the style is read when onCreateDialog builds the dialog, so
        // setting it later has no effect on that dialog.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogThemes_FullScreen
        )
    }

    /**
     * Activity scope returns the same instance to any caller using this activity, so the view
     * model's state and events outlive this dialog.
     */
    override fun initViewModel() {
        viewModel =
            ViewModelProviders.of(
                requireActivity()
            ).get(ScanBarcodePopupBrowserViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // args.url fills the format placeholder of the string resource, and String.format uses the
        // default locale.
        binding.textViewGoToPageDescription.text = String.format(
            getString(R.string.qr_code_open_url_for_website),
            args.url
        )
    }

    override fun release() {
        super.release()
    }
}
