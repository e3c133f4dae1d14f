/*
 * Shows a dialog for entering an advance payment and sends the user's choice to a payment event
 * view model that is shared with the activity. Navigation arguments supply the mobile number, the
 * overpaid figures and the account index, and the amount field is pre-filled from the overpaid
 * amount. An input filter limits typing to 0–50000 with at most two decimals. A text watcher
 * copies the text into amountToPay and enables Confirm only for positive values. onConfirmClick
 * reads amountToPay, shows a warning below 10, and otherwise dismisses and submits, capping the
 * amount at 50000.
 */
package com.norterio.android.features.payment.ui.advance_payment_dialog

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
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.AdvancePaymentDialogViewModel
import norterio.AdvancePaymentRequest
import norterio.AdvanceViewModel
import norterio.BaseDialogFragment
import norterio.FragmentAdvancePaymentDialogBinding
import norterio.MobileFormatter
import norterio.NumberFormatter
import norterio.PayBillEventViewModel
import norterio.attachViewModel

class AdvancePaymentDialogFragment :
    BaseDialogFragment<AdvancePaymentDialogViewModel>() {

    /**
     * Navigation arguments; amounts and the account index arrive as strings, and the amounts may
     * contain thousands commas.
     */
    private val advanceViewModel: AdvanceViewModel by navArgs()
    /**
     * Scoped to the activity so that the screen that opened the dialog receives submit and cancel
     * events. It is lazy so requireActivity runs only on first use, once the fragment is attached.
     */
    private val payBillEventViewModel: PayBillEventViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(PayBillEventViewModel::class.java)
    }
    private lateinit var amountToPay: String
    private lateinit var mobile: String
    private lateinit var overpaidRemaining: String
    private var overpaidAmount: Double = 0.0
    /**
     * Stays -1 when the argument is not a valid integer.
     */
    private var selectedAccountIndex: Int = -1
    private lateinit var binding: FragmentAdvancePaymentDialogBinding

    /**
     * Accepts an edit (returns null) only if the resulting text parses as a float within
     * [minValue, maxValue], has no leading zero before other integer digits, and has at most two
     * fraction digits. Otherwise it returns "", which drops the inserted characters. A deletion
     * already has an empty source, so returning "" still applies it; only insertions are blocked.
     */
    inner class AmountRangeFilter(
        var minValue: Float,
        var maxValue: Float
    ) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Example: "12.3" plus "4" gives "12.34", which is accepted; a further "5" gives
            // "12.345" with 3 fraction digits, which is rejected. "0.5" is accepted, but "05" is
            // rejected because parts[0] has length 2.
            try {
                // Text as it would read after the edit
                val updatedText = dest.subSequence(0, dstart).toString() + source + dest.subSequence(
                    dend, dest.length
                )
                val parts = (dest.subSequence(0, dstart).toString() + source + dest.subSequence(
                    dend, dest.length
                )).split(".")
                // Text with two dots, such as "1.2.3", fails toFloat below and is rejected,
                // whatever this count says.
                val fractionDigits = if (parts.size == 2) parts[1].length else 0
                val input = dest.subSequence(0, dstart).toString() + source + dest.subSequence(
                    dend,
                    dest.length
                )
                // Check that the number is not below the min value nor above the max value
                if (isAtLeast(minValue, input.toFloat()) && input.toFloat() <= maxValue) {
                    // Check against starting zeros - prevent from inserting zeros in front of digits
                    if (updatedText.startsWith("0")) {
                        if (!updatedText.startsWith("0")) {
                            return ""
                        }
                        // A leading zero is allowed only as the whole integer part, so "0" and
                        // "0.xx" pass.
                        if (parts[0].length != 1) {
                            return ""
                        }
                    }
                    // Check if the number after decimal point is not larger than 2 digits
                    if (fractionDigits <= 2) {
                        return null
                    }
                }
            } catch (e: NumberFormatException) {
            }
            // Reached on a parse failure (for example "", "." or "-"), an out-of-range value, a
            // bad leading zero or too many decimals.
            return ""
        }

        fun isAtLeast(minimum: Float, value: Float) = value >= minimum

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Full width and content height, with a transparent window background so that only the
        // layout's own drawing shows.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdvancePaymentDialogBinding.inflate(inflater)
        mobile = advanceViewModel.mobile
        with(binding) {
            // Sets the binding's display value; the fragment field keeps the raw number used for
            // the logo check.
            mobile = MobileFormatter.format(this@AdvancePaymentDialogFragment.mobile)
            advanceAmountEditText.filters =
                arrayOf<InputFilter>(AmountRangeFilter(0f, 50000f))

            overpaidRemaining = advanceViewModel.overpaidRemaining
            // Remove commas from overpaidAmount before parsing
            overpaidAmount = advanceViewModel.overpaidAmount
                .replace(",", "")
                .toDoubleOrNull() ?: 0.0

            // Set formatted amount in binding
            val overpaidRemainingDouble = overpaidRemaining.replace(",", "")
                .toDoubleOrNull() ?: 0.0
            // A positive remaining amount gets a "+" prefix, e.g. "1,250.00" → 1250.0 →
            // "+1,250.00". Zero, negative or unparsable values are shown unchanged.
            overpaidRemainingAmount = if (overpaidRemainingDouble > 0.0) {
                "+$overpaidRemaining"
            } else {
                overpaidRemaining
            }

            selectedAccountIndex = advanceViewModel.selectedAccountIndex.toIntOrNull() ?: -1

            val context = activity
            if (context != null) {
                // Checks the raw, unformatted mobile number.
                if (this@AdvancePaymentDialogFragment.mobile.startsWith("88")) {
                    operatorLogo.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icon_88)
                    )
                } else {
                    operatorLogo.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icon_other)
                    )
                }
            }

            cancelButton.setOnClickListener(::onCancelClick)
            confirmButton.setOnClickListener(::onConfirmClick)

            // The fragment field and the binding variable both start at "0.00", so Confirm starts
            // disabled because 0.0 > 0.0 is false.
            this@AdvancePaymentDialogFragment.amountToPay = "0.00"
            this.amountToPay = "0.00"

            confirmButton.isEnabled =
                (this@AdvancePaymentDialogFragment.amountToPay.toDoubleOrNull() ?: 0.0) > 0.0

            advanceAmountEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // onConfirmClick depends on this field. Empty text parses to null, then to
                    // 0.0, which keeps Confirm disabled.
                    this@AdvancePaymentDialogFragment.amountToPay = editable.toString()
                    amountToPay = this@AdvancePaymentDialogFragment.amountToPay
                    confirmButton.isEnabled =
                        (this@AdvancePaymentDialogFragment.amountToPay.toDoubleOrNull() ?: 0.0) > 0.0
                }
            })

            // The watcher is registered first, so pre-filling here also updates amountToPay and
            // the Confirm state. setText passes through AmountRangeFilter too.
            if (overpaidAmount == 0.0) {
                advanceAmountEditText.setText("")
                advanceAmountEditText.setSelection(0)
            } else {
                advanceAmountEditText.setText(
                    NumberFormatter.format(
                        doubleNumber = overpaidAmount
                    ).orEmpty()
                )
            }
        }
        return binding.root
    }

    override fun bindViewModel() {
        // Uses the default activity-scoped provider, without viewModelFactory.
        attachViewModel(
            ViewModelProvider(requireActivity())
                .get(AdvancePaymentDialogViewModel::class.java)
        )
    }

    private fun onCancelClick(view: View) {
        // Notifies listeners before the dialog closes.
        payBillEventViewModel.cancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Commas are removed before parsing, and unparsable text counts as 0. Example: "7" shows
        // the warning and keeps the dialog open; "250.5" is submitted as is.
        val amount = (amountToPay.replace(",", "").toDoubleOrNull() ?: 0.0)

        if (amount < 10) {
            binding.minAmountWarning.visibility = View.VISIBLE
        } else {
            // Amounts above 50000 are submitted as exactly 50000.0, e.g. 60000 → 50000.0. Each
            // branch that submits hides the warning and dismisses before calling submit.
            if (amount > 50000) {
                binding.minAmountWarning.visibility = View.GONE
                dismiss()
                payBillEventViewModel.submit(
                    AdvancePaymentRequest(
                        amount = 50000.0,
                        accountPickedIndex = selectedAccountIndex,
                        paymentType = "ADVANCE"
                    )
                )
            } else {
                binding.minAmountWarning.visibility = View.GONE
                dismiss()
                payBillEventViewModel.submit(
                    AdvancePaymentRequest(
                        amount = amount,
                        accountPickedIndex = selectedAccountIndex,
                        paymentType = "ADVANCE"
                    )
                )
            }
        }
    }
}
