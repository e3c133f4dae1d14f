/*
 * Wraps a bordered phone number input inflated from a data-binding layout, with a mask watcher, a
 * clear control and a contacts link. The constructor sets the state to NoData before attaching the
 * mask and wiring clicks, so a state exists before any setUiState call. Clearing writes the text
 * binding variable, while getText reads the inner field directly. A contacts click calls whatever
 * onContactButtonClick holds at that moment.
 */
package com.norterio.resource_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.norterio.common.core.domain.base.model.NoData
import com.norterio.common.core.domain.base.model.UIState
import norterio.MaskTextWatcher
import norterio.PhoneTextFieldBorderBinding
import norterio.R

class PhoneTextFieldBorder : LinearLayout {
    /**
     * Kept as one lazy instance so that add and remove refer to the same watcher.
     */
    private val maskTextWatcher by lazy { MaskTextWatcher("###-###-####") }

    lateinit var binding: PhoneTextFieldBorderBinding

    /**
     * Defaults to a no-op, so a contacts click does nothing until a caller assigns a lambda.
     */
    var onContactButtonClick: () -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_phone_text_field_border, this, true)
        binding.uiState = NoData
        addMaskTextWatcher()
        setupListeners(binding)
    }

    fun setUiState(uiState: UIState) {
        binding.uiState = uiState
    }

    fun getText(): String {
        return binding.etPhone.text.toString()
    }

    fun addMaskTextWatcher() {
        binding.etPhone.addTextChangedListener(maskTextWatcher)
    }

    fun removeMaskTextWatcher() {
        binding.etPhone.removeTextChangedListener(maskTextWatcher)
    }

    fun setupListeners(binding: PhoneTextFieldBorderBinding) {
        binding.run {
            clClearText.setOnClickListener { onClearClicked(this, it) }
            tvContacts.setOnClickListener { onContactClicked(this@PhoneTextFieldBorder, it) }
        }
    }

    companion object {
        @JvmStatic
        fun onClearClicked(binding: PhoneTextFieldBorderBinding, view: View?) {
            binding.text = ""
        }

        @JvmStatic
        fun onContactClicked(phoneTextFieldBorder: PhoneTextFieldBorder, view: View?) {
            phoneTextFieldBorder.onContactButtonClick()
        }
    }
}
