/*
 * Wraps a single text input inflated from a data-binding layout and controls it by writing layout
 * variables on the binding: state, text, hint, title, length limit and title icon. Every
 * constructor ends in the three-argument one, which inflates the layout and then wires touch and
 * focus listeners on the inner field. Those listeners call static companion functions that take
 * the binding explicitly. A quick tap on the end drawable empties the bound text, and focus
 * changes are mirrored into the hasFocus variable.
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
import norterio.EnableTextFieldBinding
import norterio.R

class EnableTextField : LinearLayout {
    /**
     * Assigned in the three-argument constructor, which the other two reach through this(...), so
     * it is set before any setter can run.
     */
    lateinit var binding: EnableTextFieldBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_enable_text_field, this, true)

        setupListeners(binding)
    }

    fun setUiState(uiState: UIState) {
        binding.uiState = uiState
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        // Adds rather than replaces, so each call registers one more watcher on the inner field.
        binding.enableTextField.addTextChangedListener(textWatcher)
    }

    fun setText(text: String) {
        binding.text = text
    }

    fun setHint(hint: String) {
        binding.hint = hint
    }

    fun setTitle(title: String) {
        binding.title = title
    }

    fun setMaxLength(maxLength: Int) {
        binding.maxLength = maxLength
    }

    fun setEndTitleDrawable(endTitleDrawable: Drawable) {
        binding.endTitleDrawable = endTitleDrawable
    }

    fun setupListeners(binding: EnableTextFieldBinding) {
        binding.run {
            // Inside run, this is the binding, so each static handler gets the same binding whose
            // field raised the event.
            enableTextField.setOnTouchListener { view, event -> onEndIconTouch(this, view, event) }
            enableTextField.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(this, view, hasFocus) }
        }
    }

    companion object {
        @JvmStatic
        fun onEndIconTouch(binding: EnableTextFieldBinding, view: View?, event: MotionEvent?): Boolean {
            // Clear the text when the end drawable is tapped and released within a second.
            if (event?.action == MotionEvent.ACTION_UP && event.run { eventTime - downTime } < 1000
                && binding.enableTextField.compoundDrawables[2] != null) {

                // This is where the end drawable starts. For example, with width = 1000 and a
                // drawable 48 wide, a release at x 952 or more clears the text.
                val clearButtonStart: Float = (binding.enableTextField.width - binding.enableTextField.compoundDrawables[2].bounds.width()).toFloat()

                if (event.x >= clearButtonStart) {
                    binding.text = ""
                }
            }

            // Passing the event on keeps the field's own touch handling, such as cursor placement
            // and focus. The event is reported as consumed only when the view is null.
            return view?.onTouchEvent(event) ?: true
        }

        @JvmStatic
        fun onFocusChanged(binding: EnableTextFieldBinding, view: View?, hasFocus: Boolean) {
            binding.hasFocus = hasFocus
        }
    }
}
