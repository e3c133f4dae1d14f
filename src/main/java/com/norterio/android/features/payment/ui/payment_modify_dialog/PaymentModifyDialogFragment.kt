/*
 * Lets the user choose how much of a bill to pay: the outstanding balance, the minimum amount, or
 * an amount typed into a field. It then posts a PayBillRequest through an activity-scoped event
 * view model. onCreateView reads the navigation arguments into comma-free string fields and wires
 * the radio listeners and a text watcher. Each of these rewrites amountToPay, the binding's
 * paymentOption and the submit button's enabled state. On submit, amountToPay is checked against
 * 10 and 50000. AmountRangeFilter limits what can be typed into the custom field.
 */
package com.norterio.android.features.payment.ui.payment_modify_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.NumberFormatter
import norterio.PayBillEventViewModel
import norterio.PayBillRequest
import norterio.PaymentModifyDialogArgs
import norterio.PaymentModifyDialogBinding
import norterio.PaymentModifyDialogViewModel

class PaymentModifyDialogFragment : BaseDialogFragment<PaymentModifyDialogViewModel>() {
    /**
     * The view model is taken from the activity's scope, so other fragments of the same activity
     * share it.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            requireActivity()
        ).get(PaymentModifyDialogViewModel::class.java)
    }

    private lateinit var binding: PaymentModifyDialogBinding
    private val args by navArgs<PaymentModifyDialogArgs>()
    private lateinit var minPayAmount: String
    private lateinit var amountToPay: String
    private lateinit var outstandingBalance: String
    private lateinit var customAmount: String
    /**
     * Stays -1 when the argument is not an integer, and is sent as modeId on submit.
     */
    private var selectedOptionId = -1

    /**
     * Lazy, so the activity and factory are only looked up on the first cancel or submit.
     */
    private val eventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PayBillEventViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Makes the dialog window as wide as the screen and only as tall as its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentModifyDialogBinding.inflate(inflater)

        binding.cancelButton.setOnClickListener(this::onCancelClick)
        binding.submitButton.setOnClickListener(this::onSubmitClick)
        binding.lifecycleOwner = viewLifecycleOwner

        // Commas are removed so that a value such as "1,250.50" becomes "1250.50" and parses as a
        // number.
        minPayAmount = args.minPayAmount.replace(",", "")
        amountToPay = args.amountToPay.replace(",", "")
        outstandingBalance = args.outstandingBalance.replace(",", "")
        // The custom amount starts from the outstanding balance, not from amountToPay.
        customAmount = args.outstandingBalance.replace(",", "")
        selectedOptionId = args.selectedOptionId.toIntOrNull() ?: -1

        // Set the amount to pay and min pay amount
        binding.minPayAmount = minPayAmount
        binding.amountToPay = amountToPay
        binding.outstandingBalance = outstandingBalance
        binding.outstandingBalanceText.text = outstandingBalance
        // Starts as FULL, which matches amountToPay only if the navigation arguments gave
        // amountToPay equal to the outstanding balance.
        binding.paymentOption = "FULL"

        // Set input filter
        binding.customAdvanceAmountEditText.filters = arrayOf(AmountRangeFilter(0.0F, 50000.0F))

        // Enable or disable submit button
        binding.submitButton.isEnabled = (amountToPay.toDoubleOrNull() ?: 0.0) > 0.0

        // Decide visibility of table min layout
        if ((minPayAmount.toDoubleOrNull() ?: 0.0) > 0.0) {
            binding.minAmountLayout.visibility = View.VISIBLE
            binding.minAmountText.text = minPayAmount
        } else {
            binding.minAmountLayout.visibility = View.GONE
        }
        // The full-amount row stays hidden whichever option is chosen.
        binding.fullAmountLayout.visibility = View.GONE

        //Decide visibility of customRadioButton between customLabel and editText
        binding.customAmountLayout.visibility = View.VISIBLE
        binding.customAmountTextView.text = customAmount
        binding.customAdvanceAmountEditText.setText(customAmount)
        // Added after the initial setText, so the starting value does not run this watcher. Any
        // later edit, including setText from the option handlers, makes amountToPay the field's
        // text while the custom option is the current one.
        binding.customAdvanceAmountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                customAmount = editable.toString()
                // Typing changes the payable amount only while CUSTOM is the selected option.
                if (binding.paymentOption == "CUSTOM") amountToPay = customAmount
                binding.customAmountTextView.text = customAmount
                // Check if there is a customAmount
                binding.submitButton.isEnabled = (amountToPay.toDoubleOrNull() ?: 0.0) > 0.0
            }
        })

        // React to changes of the selected payment option
        binding.fullRadio.setOnCheckedChangeListener { buttonView, isChecked ->
            onFullCheckedChanged(buttonView, isChecked)
        }
        binding.minRadio.setOnCheckedChangeListener { buttonView, isChecked ->
            onMinCheckedChanged(buttonView, isChecked)
        }
        binding.customRadio.setOnCheckedChangeListener { buttonView, isChecked ->
            onCustomCheckedChanged(buttonView, isChecked)
        }

        return binding.root
    }

    private fun onFullCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // When customAmount does not parse, both the label and the field fall back to "0.00".
            binding.customAmountTextView.text = customAmount.toDoubleOrNull()?.let {
                NumberFormatter.format(it)
            } ?: "0.00"
            binding.customAdvanceAmountEditText.setText(customAmount.toDoubleOrNull()?.let {
                NumberFormatter.format(it)
            } ?: "0.00")
            binding.errorText.visibility = View.GONE
            binding.paymentOption = "FULL"
            // Full pays the comma-stripped outstanding balance, whatever the custom field holds.
            amountToPay = outstandingBalance
            binding.amountToPay = amountToPay

            binding.submitButton.isEnabled = (amountToPay.toDoubleOrNull() ?: 0.0) > 0.0
        }
    }

    private fun onMinCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.customAmountTextView.text = customAmount.toDoubleOrNull()?.let {
                NumberFormatter.format(it)
            } ?: "0.00"
            binding.customAdvanceAmountEditText.setText(customAmount.toDoubleOrNull()?.let {
                NumberFormatter.format(it)
            } ?: "0.00")
            binding.errorText.visibility = View.GONE
            binding.paymentOption = "MIN"
            // Min pays the minimum amount; if that is "0", submit becomes disabled.
            amountToPay = minPayAmount
            binding.amountToPay = amountToPay

            binding.submitButton.isEnabled = (amountToPay.toDoubleOrNull() ?: 0.0) > 0.0
        }
    }

    private fun onCustomCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.errorText.visibility = View.GONE
            binding.paymentOption = "CUSTOM"
            // The custom field's last text becomes the amount, and the cursor is moved to the end
            // of the field so typing continues there.
            amountToPay = customAmount
            binding.amountToPay = amountToPay
            binding.customAdvanceAmountEditText.text?.length?.let {
                binding.customAdvanceAmountEditText.setSelection(it)
            }

            // Check if there is a customAmount
            binding.submitButton.isEnabled = (amountToPay.toDoubleOrNull() ?: 0.0) > 0.0
        }
    }

    private fun onCancelClick(view: View) {
        // The cancel event is posted before the dialog is dismissed.
        eventViewModel.cancel()
        dismiss()
    }

    // Validate the amount and post the payment request when submit button is pressed
    private fun onSubmitClick(view: View) {
        // Commas are removed again because the amount may come from the field's text. For example,
        // "5" shows the error and keeps the dialog open.
        if ((amountToPay.replace(",", "").toDoubleOrNull() ?: 0.0) < 10.0) {
            binding.errorText.visibility = View.VISIBLE
        } else if ((amountToPay.replace(",", "").toDoubleOrNull() ?: 0.0) > 50000.0) {
            binding.errorText.visibility = View.GONE
            // The dialog is dismissed before the request is posted; the same order is used in the
            // normal branch.
            dismiss()
            eventViewModel.postEvent(
                PayBillRequest(
                    amountToPay = 50000.0,
                    modeId = selectedOptionId,
                    paymentOption = binding.paymentOption ?: ""
                )
            )
        } else {
            binding.errorText.visibility = View.GONE
            dismiss()
            eventViewModel.postEvent(
                PayBillRequest(
                    amountToPay = amountToPay.replace(",", "").toDoubleOrNull() ?: 0.0,
                    modeId = selectedOptionId,
                    paymentOption = binding.paymentOption ?: ""
                )
            )
        }
    }

    // Input filter which rejects amounts outside the range, leading zeros and more than 2 decimal places
    private inner class AmountRangeFilter(private val minAmount: Float, private val maxAmount: Float) : InputFilter {

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // Builds the text the field would hold after this edit. For example, with dest
                // "12.3" and "4" typed at the end, the result is "12.34".
                val destComplete = "${dest.subSequence(0, dstart)}$source${dest.subSequence(dend, dest.length)}"
                val splitDest = ("${dest.subSequence(0, dstart)}$source${dest.subSequence(dend, dest.length)}").split(".")

                // The count is taken only when there is exactly one dot. With more dots, toFloat
                // below throws.
                val decimalPlaces = if (splitDest.size == 2) splitDest[1].length else 0

                // Text that cannot be parsed, such as "." or "", throws and is rejected through
                // the catch block.
                val input = ("${dest.subSequence(0, dstart)}$source${dest.subSequence(dend, dest.length)}").toFloat()
                if (isAtLeast(minAmount, input) && input <= maxAmount) {
                    // prevent input number starting with 0
                    if (destComplete.startsWith("0") && (!destComplete.startsWith("0") || splitDest[0].length != 1)) return ""

                    // prevent more than 2 decimal places
                    if (decimalPlaces <= 2) return null
                }
            } catch (e: NumberFormatException) {
            }

            // Returning "" replaces the inserted characters with nothing, so the insertion is
            // dropped. A deletion still goes through because its source is already empty.
            return ""
        }
        private fun isAtLeast(minPayAmount: Float, amountToPay: Float): Boolean {
            // True when the second argument is greater than or equal to the first.
            return amountToPay >= minPayAmount
        }
    }
}
