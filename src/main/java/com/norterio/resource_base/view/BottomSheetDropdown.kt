/*
 * A LinearLayout that inflates the dropdown layout into itself and holds its data binding. Hint,
 * text, title, UI state and the input field's focus are pushed into the binding's variables. The
 * layout's binding expressions decide how they are shown.
 */
package com.norterio.resource_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norterio.common.core.domain.base.model.UIState
import norterio.LayoutBottomSheetDropdownBinding
import norterio.R
import androidx.databinding.DataBindingUtil

class BottomSheetDropdown: LinearLayout {

    var binding: LayoutBottomSheetDropdownBinding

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
        // Attaching to this view makes the inflated layout its child, so binding must be created
        // here before any setter is used.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_bottom_sheet_dropdown,
            this,
            true
        )

        // Registered once at construction; the binding's focused variable then follows the input
        // field's focus.
        bindFocusListener(binding)
    }

    private fun bindFocusListener(binding: LayoutBottomSheetDropdownBinding) {
        binding.inputField.setOnFocusChangeListener { view, hasFocus ->
            updateFocus(binding, view, hasFocus)
        }
    }

    /**
     * Only hasFocus is forwarded; the view argument is not read.
     */
    private fun updateFocus(binding: LayoutBottomSheetDropdownBinding, view: View, hasFocus: Boolean) {
        binding.setFocused(hasFocus)
    }

    /**
     * Like the setters below, this sets a binding variable, and data binding then refreshes
     * whatever the layout ties to it.
     */
    fun setHint(hint: String) {
        binding.setHint(hint)
    }

    fun setText(value: String) {
        binding.setText(value)
    }

    fun setTitle(title: String) {
        binding.setTitle(title)
    }

    fun setUiState(uiState: UIState) {
        binding.setUiState(uiState)
    }


}
