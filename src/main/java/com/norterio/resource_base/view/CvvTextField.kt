/*
 * A three-digit masked entry built from three EditTexts that share one text watcher and one key
 * listener. Digits accumulate in cvv, and currentIndex is derived from its length. Focus moves to
 * the next field after each digit. The registered callback gets the partial value with false, the
 * full value with true, or empty text with false when a field's text is removed. Clicking the
 * overlay refocuses the next field and toggles the soft keyboard.
 */
package com.norterio.resource_base.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import norterio.CvvTransformationMethod
import norterio.LayoutCvvTextFieldBinding
import norterio.R
import androidx.databinding.DataBindingUtil

class CvvTextField: FrameLayout {
    private lateinit var binding: LayoutCvvTextFieldBinding
    /**
     * Fields in entry order; currentIndex and focusEditText index into this list.
     */
    private var editTexts = java.util.ArrayList<EditText>()
    /**
     * Digits entered so far; the watcher appends to it and removeLastDigit trims it.
     */
    private var cvv: String = ""
    private var onCvvChanged: (cvv: String, complete: Boolean) -> Unit = { _, _ -> }

    private val textWatcher = CvvTextWatcher(this)
    /**
     * When Delete is pressed with cvv "12", currentIndex is 1, so the second field is cleared. Its
     * watcher reports ("", false), cvv becomes "1", and focus goes to index 1.
     */
    private val keyListener = OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            editTexts[currentIndex].setText("")
            removeLastDigit()
            if (cvv.isEmpty()) {
                focusEditText(0)
            } else {
                focusEditText(currentIndex + 1)
            }
        }
        // Returning false leaves the key event unconsumed, so the field's own handling still runs.
        false
    }

    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    // Constructor for inflation with style attribute
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_cvv_text_field,
            this,
            true
        )

        editTexts.addAll(listOf(binding.firstDigit, binding.secondDigit, binding.thirdDigit))

        editTexts.forEach {
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
            it.transformationMethod = CvvTransformationMethod()
        }
        binding.overlay.setOnClickListener(::handleClick)
    }

    /**
     * Last filled position, with 0 for both empty and one digit: "" → 0, "1" → 0, "12" → 1, "123"
     * → 2.
     */
    private val currentIndex
        get() = if (cvv.isNotEmpty()) {
            cvv.length - 1
        } else {
            0
        }

    /**
     * An index past the end clamps to the last field, as after the third digit.
     */
    private fun focusEditText(index: Int) {
        if (index < editTexts.size) {
            editTexts[index].requestFocus()
        } else {
            editTexts.last().requestFocus()
        }
    }

    /**
     * One instance serves all three fields, so it cannot tell which field changed and relies only
     * on cvv's length.
     */
    private class CvvTextWatcher(private val cvvTextField: CvvTextField): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do Nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Typing 5, 7 and 9 gives "5", then "57", then "579", each reported with false. The
            // third digit also reaches the true branch below, so ("579", true) follows at once.
            // Input after three digits only reports true again.
            if (cvvTextField.currentIndex < 2 && count != 0) {
                cvvTextField.cvv += s
                cvvTextField.focusEditText(cvvTextField.currentIndex + 1)
                cvvTextField.onCvvChanged(cvvTextField.cvv, false)
            }

            // A deletion ends with a callback of empty text and false; a partial entry keeps the
            // partial value above.
            if (cvvTextField.currentIndex == 2 && count != 0) {
                cvvTextField.onCvvChanged(cvvTextField.cvv, true)
            } else if (count == 0) {
                cvvTextField.onCvvChanged(
                    "",
                    false
                )
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do Nothing
        }


    }

    /**
     * Drops the last digit: "123" gives "12", "12" gives "1", and "1" gives "" because
     * currentIndex is 0.
     */
    private fun removeLastDigit() {
        cvv = when {
            currentIndex > 0 -> {
                cvv.substring(0, currentIndex)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Toggling shows the keyboard if it is hidden and hides it if it is shown.
     */
    private fun toggleKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT, 0
        )
    }

    /**
     * Replaces any earlier callback; before this call, changes go to a no-op.
     */
    fun setOnCvvChangedCallback(callback: (cvv: String, complete: Boolean) -> Unit) {
        onCvvChanged = callback
    }

    /**
     * With cvv "1", currentIndex is 0, so the second field gets focus.
     */
    private fun handleClick(view: View) {
        if (cvv.isEmpty()) {
            focusEditText(0)
        } else if (cvv.isNotEmpty()) {
            focusEditText(currentIndex + 1)
        }
        toggleKeyboard()
    }

    companion object
}
