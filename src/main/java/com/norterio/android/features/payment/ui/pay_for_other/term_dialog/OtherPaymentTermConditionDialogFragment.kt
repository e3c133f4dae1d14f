/*
 * Shows the terms and conditions for paying on behalf of someone else in a full-width dialog with
 * a transparent background. Creating the view asks the fragment-scoped view model to load the
 * conditions. When the condition list is emitted, the four remark lines of its first entry are
 * joined, formatted and shown as text with clickable links. The close button only dismisses the
 * dialog.
 */
package com.norterio.android.features.payment.ui.pay_for_other.term_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import norterio.BaseDialogFragment
import norterio.OtherPaymentTermConditionDialogBinding
import norterio.OtherPaymentTermConditionViewModel
import norterio.TextFormatter
import norterio.observe

class OtherPaymentTermConditionDialogFragment : BaseDialogFragment<OtherPaymentTermConditionViewModel>() {
    lateinit var binding: OtherPaymentTermConditionDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val windows = dialog.window

        // set width as a full screen
        windows?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // transparent window background
        windows?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OtherPaymentTermConditionDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs each time the view is created, so recreating the view loads the conditions again.
        viewModel.getCondition()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun observeState() {
        super.observeState()
        viewModel.apply {
            observe(conditionList) { conditionResponse ->
                if (conditionResponse.isNotEmpty()) {
                    val bld: StringBuilder = conditionBuilder
                    // The builder comes from the view model and is reused, so it is cleared first
                    // to keep repeated emissions from stacking text.
                    bld.setLength(0)
                    // Only the first entry is read; each of its four remarks ends with a newline,
                    // so four remarks give four lines plus a trailing newline.
                    bld.append(conditionResponse.first().remarkDisplay1).append("\n")
                        .append(conditionResponse.first().remarkDisplay2).append("\n")
                        .append(conditionResponse.first().remarkDisplay3).append("\n")
                        .append(conditionResponse.first().remarkDisplay4).append("\n")
                    binding.tvCondition.text = TextFormatter().format(conditionBuilder.toString())
                    // Without this movement method, links in the formatted text would not respond
                    // to taps.
                    binding.tvCondition.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the loaded conditions are not shared with other screens.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OtherPaymentTermConditionViewModel::class.java)
    }
}
