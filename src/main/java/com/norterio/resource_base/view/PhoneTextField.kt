/*
 * Wraps a phone number input inflated from a data-binding layout, with a fixed mask watcher, a
 * phone book button and a clear action. The constructor attaches the mask watcher before wiring
 * listeners, so the mask is active from the first edit. A focus listener set on this view is
 * stored, not attached, and is called from the inner field's focus handler after hasFocus is
 * updated. Text is written and read directly on the inner field, while clearing goes through the
 * text binding variable.
 */
package com.norterio.resource_base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.norterio.common.core.domain.base.model.UIState
import norterio.MaskTextWatcher
import norterio.PhoneTextFieldBinding
import norterio.R

class PhoneTextField : LinearLayout {
    /**
     * One lazily created instance, so removeMaskTextWatcher detaches exactly the watcher that
     * addMaskTextWatcher attached.
     */
    private val maskTextWatcher by lazy { MaskTextWatcher("###-###-####") }

    lateinit var binding: PhoneTextFieldBinding

    private var focusChangeListener: OnFocusChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_masked_number_text_field, this, true)
        addMaskTextWatcher()
        setupListeners(binding)
    }

    fun setOnPhoneBookClickListener(onPhoneBookClickListener: OnClickListener) {
        binding.btnPhoneBook.setOnClickListener(onPhoneBookClickListener)
    }

    fun setUiState(uiState: UIState) {
        binding.uiState = uiState
    }

    fun setText(text: String) {
        // Writes to the field itself, so attached watchers, including the mask, see this change.
        binding.etPhone.setText(text)
    }

    fun setHint(hint: String) {
        binding.hint = hint
    }

    fun setTitle(title: String) {
        binding.title = title
    }

    fun setPhoneBookVisibility(visibility: Int) {
        binding.btnPhoneBook.visibility = visibility
        invalidate()
    }

    fun setEndTitleDrawable(endTitleDrawable: Drawable) {
        binding.endTitleDrawable = endTitleDrawable
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // Only stores the listener. It fires for focus changes of the inner phone field, not of
        // this layout.
        focusChangeListener = listener
    }

    fun setBackgroundColor(drawableResId: Int?) {
        // A null id becomes 0, which clears the field's background.
        binding.etPhone.setBackgroundResource(drawableResId ?: 0)
    }

    fun addMaskTextWatcher() {
        // Calling this while the watcher is already attached registers it a second time.
        binding.etPhone.addTextChangedListener(maskTextWatcher)
    }

    fun removeMaskTextWatcher() {
        binding.etPhone.removeTextChangedListener(maskTextWatcher)
    }

    fun getText(): String {
        return binding.etPhone.text.toString()
    }

    fun setupListeners(binding: PhoneTextFieldBinding) {
        binding.run {
            llError.setOnClickListener { onClearClicked(this, it) }
            etPhone.setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(this, this@PhoneTextField, view, hasFocus)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onFocusChanged(
            binding: PhoneTextFieldBinding,
            phoneTextField: PhoneTextField,
            view: View?,
            hasFocus: Boolean,
        ) {
            binding.hasFocus = hasFocus
            // The listener gets the inner field as its view argument, not this PhoneTextField.
            phoneTextField.focusChangeListener?.onFocusChange(view, hasFocus)
        }

        @JvmStatic
        fun onClearClicked(binding: PhoneTextFieldBinding, view: View?) {
            binding.text = ""
        }
    }
}
