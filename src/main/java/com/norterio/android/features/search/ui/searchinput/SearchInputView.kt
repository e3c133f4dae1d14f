/*
 * Builds a search box by inflating a data-bound layout into this LinearLayout and handing the
 * binding this view. The clear icon and setKeySearch both write the binding's keySearch value.
 * triggerBackClicked forwards to the replaceable onBackClicked callback.
 */
package com.norterio.android.features.search.ui.searchinput

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import norterio.LayoutSearchInputBinding
import norterio.R

class SearchInputView : LinearLayout {
    /**
     * Always assigned, because the one- and two-argument constructors delegate to the
     * three-argument one.
     */
    lateinit var binding: LayoutSearchInputBinding
    var onBackClicked: () -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_search_input, this, true)
        binding.view = this
        setupClearButton(binding)
    }

    fun setupClearButton(binding: LayoutSearchInputBinding) {
        binding.imgClear.setOnClickListener {
            binding.keySearch= ""
        }
    }

    fun triggerBackClicked() {
        onBackClicked.invoke()
    }

    fun setKeySearch(keySearch:String) {
        binding.keySearch = keySearch
        // Waits 50 ms, then puts the cursor at the length of the trimmed text, so "ab  " leaves it
        // at 2 rather than 4.
        binding.edtSearch.postDelayed({
            binding.edtSearch.setSelection(binding.edtSearch.text.toString().trim().length)
        }, 50)
    }
}
