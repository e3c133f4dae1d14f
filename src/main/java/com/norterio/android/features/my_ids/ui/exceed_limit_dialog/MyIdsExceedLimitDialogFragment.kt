/*
 * Shows a non-cancelable, full-width dialog whose message comes from navigation arguments. The
 * message is run through TextFormatter, and its links are made tappable. Window sizing follows the
 * same pattern as the other dialogs: it is set at creation and again in onStart.
 */
package com.norterio.android.features.my_ids.ui.exceed_limit_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.navigation.fragment.navArgs

import norterio.BaseDialogFragment
import norterio.DialogMyIdsExceedLimitBinding
import norterio.MyidsExceedLimitDialogFragmentViewModel
import norterio.PinErrorArgs
import norterio.TextFormatter
import norterio.ViewModelProvider

class MyIdsExceedLimitDialogFragment : BaseDialogFragment<MyidsExceedLimitDialogFragmentViewModel>() {

    private lateinit var binding: DialogMyIdsExceedLimitBinding
    /**
     * Read lazily from the navigation arguments, so the message is available only once the
     * fragment has been reached by navigation.
     */
    private val args: PinErrorArgs by navArgs()

    override fun initViewModel() {
        // Activity-scoped, so the hosting activity shares this view model with the dialog.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MyidsExceedLimitDialogFragmentViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMyIdsExceedLimitBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val builder = StringBuilder().append(args.message)
        // The message passes through a StringBuilder, then TextFormatter turns it into the text
        // shown, which may carry spans.
        binding.messageText.text = TextFormatter().format(builder.toString())
        // Without LinkMovementMethod, any link spans from the formatter would render but not
        // respond to taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        isCancelable = false
        return binding.root
    }
}
