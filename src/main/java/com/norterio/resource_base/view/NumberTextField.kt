/*
 * Wraps a numeric input inflated from a data-binding layout and controls it through binding
 * variables. Besides state, text, hint, title, length limit and title icon, these include a title
 * color resource. The three-argument constructor, reached by the others, inflates the layout and
 * then attaches touch and focus listeners to the inner field. A quick tap on the end drawable
 * empties the text and sets the state to HasData, and focus changes are copied into hasFocus. Both
 * go through static companion handlers that receive the binding.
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
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.UIState
import norterio.NumberTextFieldBinding
import norterio.R

class NumberTextField : LinearLayout {
    lateinit var binding: NumberTextFieldBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_number_text_field, this, true)

        setupListeners(binding)
    }

    fun setUiState(uiState: UIState) {
        binding.uiState = uiState
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        // Each call adds one more watcher, and earlier watchers stay attached.
        binding.etNumber.addTextChangedListener(textWatcher)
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

    fun setTitleColorResource(titleColor: Int) {
        // Takes a resource id, not a resolved color value, and stores it unchanged.
        binding.titleColorResource = titleColor
    }

    fun setupListeners(binding: NumberTextFieldBinding) {
        binding.run {
            etNumber.setOnTouchListener { view, event -> onEndIconTouch(this, view, event) }
            etNumber.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(this, view, hasFocus) }
        }
    }

    companion object {
        @JvmStatic
        fun onEndIconTouch(binding: NumberTextFieldBinding, view: View?, event: MotionEvent?): Boolean {
            // Clear the text when the end drawable is tapped and released within a second.
            if (event?.action == MotionEvent.ACTION_UP && event.run { eventTime - downTime } < 1000
                && binding.etNumber.compoundDrawables[2] != null
            ) {

                // This is the start of the end drawable. For example, with width = 800 and a
                // drawable 40 wide, releases at x 760 or more clear the field.
                val clearButtonStart: Float = (
                    binding.etNumber.width -
                        binding.etNumber.compoundDrawables[2].bounds.width()
                    ).toFloat()

                if (event.x >= clearButtonStart) {
                    binding.text = ""
                    // This overrides any state passed to setUiState, so clearing always leaves the
                    // field in HasData.
                    binding.uiState = HasData
                }
            }

            // Forwarding keeps the inner field's normal touch behavior; true is returned only when
            // the view is null.
            return view?.onTouchEvent(event) ?: true
        }

        @JvmStatic
        fun onFocusChanged(binding: NumberTextFieldBinding, view: View?, hasFocus: Boolean) {
            binding.hasFocus = hasFocus
        }
    }
}
