/*
 * Keeps its children inside the left, right and bottom system window insets by turning those
 * insets into its own padding. It returns only the top inset, which is what its children then
 * receive.
 */
package com.norterio.resource_base.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class FitsSystemWindowsExceptTopFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Applies the left, right and bottom insets as padding and passes only the top inset on.
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // For example, insets of left 0, top 63, right 0 and bottom 126 give padding (0, 0, 0,
            // 126) and a returned inset of top 63 only.
            setPadding(
                insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
            insets.replaceSystemWindowInsets(
                0,
                insets.systemWindowInsetTop,
                0,
                0
            )
        } else {
            super.onApplyWindowInsets(insets)
        }
    }
}
