/*
 * Wraps an ID card number input inflated from a data-binding layout, with a fixed mask pattern
 * attached to the inner field at construction. The setters only write layout variables on the
 * binding. A click on the error row clears both the number and the text variable. Focus changes on
 * the field are copied into hasFocus through static companion handlers that receive the binding.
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
import norterio.IdCardTextFieldBinding
import norterio.MaskTextWatcher
import norterio.R

class IDCardTextField : LinearLayout {
    /**
     * Set in the three-argument constructor, which both shorter constructors delegate to.
     */
    lateinit var binding: IdCardTextFieldBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_masked_id_card_text_field, this, true)
        // Added once here, and no method in this class detaches it.
        binding.etIdCard.addTextChangedListener(MaskTextWatcher("#-####-#####-##-#"))
        setupListeners(binding)
    }

    fun setUiState(uiState: UIState) {
        binding.uiState = uiState
    }

    fun setIdCardNumber(idCard: String) {
        binding.idCardNumber = idCard
    }

    fun setHint(hint: String) {
        binding.hint = hint
    }

    fun setTitle(title: String) {
        binding.title = title
    }

    fun setEndTitleDrawable(endTitleDrawable: Drawable) {
        binding.endTitleDrawable = endTitleDrawable
    }

    fun setupListeners(binding: IdCardTextFieldBinding) {
        binding.run {
            llError.setOnClickListener { onClearClicked(this, it) }
            etIdCard.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(this, view, hasFocus) }
        }
    }

    companion object {
        @JvmStatic
        fun onClearClicked(binding: IdCardTextFieldBinding, view: View?) {
            // Both variables are reset, so neither the number nor the text variable keeps the old
            // value.
            binding.idCardNumber = ""
            binding.text = ""
        }

        @JvmStatic
        fun onFocusChanged(binding: IdCardTextFieldBinding, view: View?, hasFocus: Boolean) {
            binding.hasFocus = hasFocus
        }
    }
}
