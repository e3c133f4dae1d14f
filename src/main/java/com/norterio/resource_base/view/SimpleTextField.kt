/*
 * Wraps a data-bound text field layout in a LinearLayout and passes values from its setters into
 * the binding's variables. The init block inflates the layout straight into this view and then
 * wires the edit text's touch and focus listeners. Focus changes are copied into the binding's
 * isFocused variable. A quick tap over the right-hand compound drawable clears the bound text.
 * Every touch is still handed on to the edit text's own handler. Text watchers are added to the
 * edit text itself, not to the binding.
 */
package com.norterio.resource_base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.resource_base.R
import norterio.SimpleTextFieldBinding

class SimpleTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init, before setupListeners runs, so the listeners and setters always find it.
     */
    var binding: SimpleTextFieldBinding

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_simple_text_field, this, true
        )

        setupListeners(binding)
    }

    /**
     * Calling this again replaces both listeners, because each setter keeps only one listener.
     */
    fun setupListeners(binding: SimpleTextFieldBinding) {
        binding.apply {
            editText.setOnTouchListener { view: View, event: MotionEvent? ->
                handleEndIconTouch(binding, view, event)
            }
            editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                handleFocusChange(binding, view, hasFocus)
            }
        }
    }

    private fun handleFocusChange(
        binding: SimpleTextFieldBinding,
        view: View?,
        hasFocus: Boolean
    ) {
        binding.isFocused = hasFocus
    }

    private fun handleEndIconTouch(binding: SimpleTextFieldBinding, view: View?, event: MotionEvent?): Boolean {
        // Only returned when no view is given; otherwise the view's own onTouchEvent result is
        // used.
        var isHandled = true
        if (event != null) {
            // Only ACTION_UP is checked, so presses and moves reach the edit text unchanged.
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // A short tap on the end (right) drawable clears the text
                    val isClickEvent = event.eventTime - event.downTime < 1000
                    // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                    // right icon; with no icon, a tap never clears anything.
                    if (isClickEvent && binding.editText.compoundDrawables[2] != null) {
                        val endIconWidth = binding.editText.compoundDrawables[2].bounds.width()
                        // With width = 500 and an icon 48 wide, an x of 452 or more counts as
                        // touching the icon.
                        val touchedEndIconArea = event.x >= binding.editText.width - endIconWidth
                        if (touchedEndIconArea) {
                            // The text is cleared through the binding variable, so the layout's
                            // binding expression decides how the edit text shows it.
                            binding.text = ""
                        }
                    }
                }
            }
        }
        // Passing the event on keeps normal edit text behaviour such as cursor placement and
        // focus, even when the tap cleared the text.
        return view?.onTouchEvent(event) ?: isHandled
    }

    fun setEndTitleDrawable(drawable: Drawable){
        binding.endIcon = drawable
    }

    fun setHint(hint: String) {
        binding.hint = hint
    }

    fun setMaxLength(maxLength: Int) {
        binding.maxLength = maxLength
    }

    fun setText(text: String) {
        binding.text = text
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        // This adds a watcher rather than replacing one, so each call registers one more watcher.
        binding.editText.addTextChangedListener(textWatcher)
    }

    fun setTitle(title: String) {
        binding.title = title
    }

    fun setUiState(uiState: UIState) {
        binding.uiState = uiState
    }

}
