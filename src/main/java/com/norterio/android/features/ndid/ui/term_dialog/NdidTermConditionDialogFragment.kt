/*
 * Shows the terms text in a dialog that spans the window width and wraps its height. The view
 * model comes from the activity scope, so any other fragment of that activity asking for this
 * class gets the same instance. Terms are requested once the view exists. Each emitted string is
 * formatted into spans, stripped of one leading line break and made link-clickable.
 */
package com.norterio.android.features.ndid.ui.term_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import norterio.BaseDialogFragment
import norterio.FragmentNdidTermConditionDialogBinding
import norterio.NdidTermConditionSharedEventViewModel
import norterio.TextFormatter
import norterio.ViewModelProvider
import norterio.observe

internal class NdidTermConditionDialogFragment : BaseDialogFragment<NdidTermConditionSharedEventViewModel>() {

    private lateinit var binding: FragmentNdidTermConditionDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadTerms()
    }

    // Drops a leading line break from the formatted terms text
    private fun setTermsText(text: String) {
        binding.textTerm.text = TextFormatter().toSpanned(text).run {
            // Only one line break is removed, so "\n\nTerms" keeps one; the formatted text must be
            // non-empty, since get(0) on empty text throws.
            return@run if (get(0) == '\n') subSequence(1, length) else this
        }
        // Without this movement method, link spans in the text would not respond to taps.
        binding.textTerm.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        observe(viewModel.terms) { setTermsText(it) }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(NdidTermConditionSharedEventViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves the visible look to the layout's own backgrounds.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Repeats the size from onCreateDialog once the dialog is started, after its content has
        // been set.
        dialog?.run {
            WindowManager.LayoutParams.MATCH_PARENT
                .also { width ->
                    WindowManager.LayoutParams.WRAP_CONTENT
                        .also { height ->
                            window?.setLayout(width, height)
                        }
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNdidTermConditionDialogBinding.inflate(inflater).apply {
            viewModel = this@NdidTermConditionDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
