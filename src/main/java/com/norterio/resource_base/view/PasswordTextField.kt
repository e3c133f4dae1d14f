/*
 * Wraps a password input inflated from a data-binding layout. Its setters only assign binding
 * variables for state, password, hint, title and title icon. After inflation the constructor
 * attaches a focus listener to the inner password field. The static companion handler writes each
 * focus change into the hasFocus variable and does nothing else.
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
import norterio.PasswordTextFieldBinding
import norterio.R

class PasswordTextField : LinearLayout {
    /**
     * Set once by the three-argument constructor. The other constructors pass null attributes and
     * a zero style through to it.
     */
    lateinit var binding: PasswordTextFieldBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_password_text_field, this, true)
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

    fun setupListeners(binding: PasswordTextFieldBinding) {
        binding.run {
            etPassword.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(this, view, hasFocus) }
        }
    }

    companion object {
        @JvmStatic
        fun onFocusChanged(binding: PasswordTextFieldBinding, view: View?, hasFocus: Boolean) {
            binding.hasFocus = hasFocus
        }
    }
}
