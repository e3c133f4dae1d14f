/*
 * Shows the terms and conditions as a full-screen dialog over a transparent window, with a content
 * box sized from the screen dimensions. Once the view exists, it asks the view model to fetch the
 * conditions. When they arrive, the remark fields of the first entry are joined into the view
 * model's condition text, run through TextFormatter and shown with tappable links. The close
 * button only dismisses the dialog.
 */
package com.norterio.android.features.my_ids.ui.term_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import norterio.BaseDialogFragment
import norterio.TermConditionDialogBinding
import norterio.TermConditionDialogViewModel
import norterio.TextFormatter
import norterio.dp
import norterio.observe

class MyIdsTermConditionDialogFragment : BaseDialogFragment<TermConditionDialogViewModel>() {
    private lateinit var binding: TermConditionDialogBinding

    override fun initViewModel() {
        ViewModelProvider(this, viewModelFactory)[TermConditionDialogViewModel::class.java].let {
            viewModel = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // With a transparent window background, only the inflated layout is drawn; the window
            // paints nothing around the container.
            window?.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
        }
    }

    override fun onStart() {
        super.onStart()
        // Full screen. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TermConditionDialogBinding.inflate(inflater).apply {
            viewModel = this@MyIdsTermConditionDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Sizes come from the configuration in dp and are converted to pixels with dp. For
        // example, a 400 by 800 dp screen gives a 346 by 696 dp box, and with 24 dp margins on
        // every side it takes up 394 by 744 dp.
        val screen = activity?.resources?.configuration
        val width = screen?.screenWidthDp ?: 0
        val height = screen?.screenHeightDp ?: 0
        val params = LinearLayout.LayoutParams(
            (width-54).dp,
            (height-104).dp,
            )
        params.setMargins(24.dp, 24.dp, 24.dp, 24.dp)
        binding.container.layoutParams = params
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including after recreation, and the result arrives
        // through the conditions observer.
        viewModel.fetchConditions()
        binding.closeButton.setOnClickListener {
            onCancelClick(it)

        }

    }
    private fun onCancelClick(view:View){
        dismiss()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.conditions()) {
            // An empty list leaves the text view as inflated. Only the first condition is used,
            // and its four remarks end up one per line with a trailing line break.
            if (it.isNotEmpty()) {
                       viewModel.conditionText().append(it.first().remarkDisplay1)
                    .append("\n").append(it.first().remarkDisplay2)
                    .append("\n").append(it.first().remarkDisplay3)
                    .append("\n").append(it.first().remarkDisplay4)
                    .append("\n")
                val textFormatter = TextFormatter().format(viewModel.conditionText().toString())
                val spannedText = textFormatter
                // drop the leading line break left by an empty first remark
                if (spannedText[0] == '\n') {
                    binding.termsText.text =
                        spannedText.subSequence(1, spannedText.length)
                } else {
                    binding.termsText.text = spannedText
                }
                // Without this, links in the formatted text would not respond to taps.
                binding.termsText.movementMethod = LinkMovementMethod.getInstance()

            }
        }

    }

}
