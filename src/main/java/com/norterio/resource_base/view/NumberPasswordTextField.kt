/*
 * Wraps a numeric password input inflated from a data-binding layout. The setters write state,
 * password, hint, title and title icon straight into binding variables. The only listener wires
 * focus on the inner field to a static companion handler, which copies the focus flag into
 * hasFocus for the layout's expressions to read. It has no clearing or end-icon logic.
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
import norterio.NumberPasswordTextFieldBinding
import norterio.R

class NumberPasswordTextField : LinearLayout {
    /**
     * Initialized by the three-argument constructor before setupListeners runs; both shorter
     * constructors delegate to that constructor.
     */
    lateinit var binding: NumberPasswordTextFieldBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_number_password_text_field, this, true)
        setupListeners(binding)
    }

    fun setUiState(uiState: UIState) {
        binding.uiState = uiState
    }

    fun setPassword(password: String) {
        binding.password = password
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

    fun setupListeners(binding: NumberPasswordTextFieldBinding) {
        binding.run {
            etPassword.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(this, view, hasFocus) }
        }
    }

    companion object {
        @JvmStatic
        fun onFocusChanged(binding: NumberPasswordTextFieldBinding, view: View?, hasFocus: Boolean) {
            binding.hasFocus = hasFocus
        }
    }
}
