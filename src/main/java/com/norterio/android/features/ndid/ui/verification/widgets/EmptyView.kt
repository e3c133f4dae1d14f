/*
 * Inflates the empty-state layout into this frame and copies an icon drawable and a message string
 * from the EmptyView styled attributes onto the bound views. Any attribute left unset keeps
 * whatever the layout already defines.
 */
package com.norterio.android.features.ndid.ui.verification.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import norterio.EmptyViewBinding
import norterio.R

class EmptyView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    val binding = EmptyViewBinding.bind(View.inflate(context, R.layout.view_empty, this))

    context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0).run {

      val iconValue = getDrawable(R.styleable.EmptyView_icon)
      val messageValue = getString(R.styleable.EmptyView_text)

      if (hasValue(R.styleable.EmptyView_icon)) {
        binding.icon.setImageDrawable(iconValue)
      }
      if (hasValue(R.styleable.EmptyView_text)) {
        binding.message.text = messageValue
      }

      // Returns the TypedArray to the system, so it must not be read after this call.
      recycle()
    }
  }
}
