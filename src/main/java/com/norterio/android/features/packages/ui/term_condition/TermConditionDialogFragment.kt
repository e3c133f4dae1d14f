/*
 * Shows the package terms and conditions in a dialog that spans the screen width. onCreateView
 * binds the view model and starts loadCondition. observeData then fills the remarks text from the
 * first condition in the list, and the close button dismisses the dialog.
 */
package com.norterio.android.features.packages.ui.term_condition

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders.of
import norterio.BaseDialogFragment
import norterio.DialogTermConditionBinding
import norterio.TermConditionViewModel
import norterio.TextFormatter
import norterio.observe

class TermConditionDialogFragment : BaseDialogFragment<TermConditionViewModel>() {
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The transparent window lets the layout's own background show without the default frame.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return dialog
  }

  override fun onStart() {
    super.onStart()
    // Full screen width, content height. Set here, once the content view has installed the
    // window decor, which resets a floating window to wrap its content.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }


  private lateinit var binding: DialogTermConditionBinding


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogTermConditionBinding.inflate(inflater).apply {
      viewModel = this@TermConditionDialogFragment.viewModel
      lifecycleOwner = viewLifecycleOwner
    }
    // The load starts as soon as the binding exists, and the result reaches the view only through
    // the conditions observer in observeData.
    viewModel.loadCondition()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnClickListener { onCloseClicked(it) }
  }

  private fun onCloseClicked(view: View) {
    dismiss()


  }

  override fun observeData() {
    super.observeData()

    // An empty list leaves the remarks text as it was.
    observe(viewModel.conditions) {
      if (it.isNotEmpty()) {
        viewModel.remarkBuilder.apply {
          // The builder lives in the view model and is reused, so it is cleared here to stop a
          // later emission from appending to the earlier text.
          setLength(0)
          // Each of the four remark fields of the first condition is followed by a newline, which
          // leaves a trailing newline after the fourth.
          append(it.first().remarkDisplay1).append("\n")
          append(it.first().remarkDisplay2).append("\n")
          append(it.first().remarkDisplay3).append("\n")
          append(it.first().remarkDisplay4).append("\n")

        }
        binding.remarksText.text = TextFormatter().format(viewModel.remarkBuilder.toString())
        // LinkMovementMethod makes any links in the formatted text respond to taps.
        binding.remarksText.movementMethod = LinkMovementMethod.getInstance()
      }

    }


  }

  override fun initViewModel() {
    viewModel = of(this, viewModelFactory).get(TermConditionViewModel::class.java)
  }

}
