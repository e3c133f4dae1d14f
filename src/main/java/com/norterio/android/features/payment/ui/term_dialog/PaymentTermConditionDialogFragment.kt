package com.norterio.android.features.payment.ui.term_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import norterio.BaseDialogFragment
import norterio.DialogPaymentTermConditionBinding
import norterio.PaymentTermConditionViewModel
import norterio.TextFormatter
import norterio.observe

class PaymentTermConditionDialogFragment : BaseDialogFragment<PaymentTermConditionViewModel>() {
    private lateinit var binding: DialogPaymentTermConditionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background means only the inflated layout's own background
            // shows, not the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPaymentTermConditionBinding.inflate(inflater)
        binding.setViewModel(viewModel)

        // Needed so LiveData expressions in the layout update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on every view creation, so the conditions are fetched again when the view is
        // rebuilt.
        viewModel.fetchCondition()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.termConditions) { term ->
            if (term.isNotEmpty()) {
                // Joins the four remark lines of the first condition
                viewModel.termText.apply {
                    setLength(0)
                    // Only the first condition is used. Each remark is followed by a newline, so
                    // the text ends with one.
                    append(term.first().remarkDisplay1).append("\n").append(term.first().remarkDisplay2).append("\n").append(term.first().remarkDisplay3).append("\n").append(term.first().remarkDisplay4).append("\n")
                }
                binding.tvTermCondition.text = TextFormatter().format(viewModel.termText.toString())
                // Without this, links in the formatted text do not respond to taps.
                binding.tvTermCondition.movementMethod = LinkMovementMethod.getInstance()

            }
        }


    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentTermConditionViewModel::class.java)
    }


}
