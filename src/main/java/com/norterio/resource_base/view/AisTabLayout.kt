/*
 * A TabLayout that changes a tab label's font as the tab is selected or unselected. Each
 * constructor chains to the three-argument one. That constructor reads two resource IDs from the
 * FontTabLayout attributes, defaulting to the regular and bold fonts, and registers one selection
 * listener. The listener applies a font resource as a typeface, or any other resource as a text
 * appearance.
 */
package com.norterio.resource_base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import norterio.R

class AisTabLayout: TabLayout {

    /**
     * Public and read at each selection event, so a value set after construction takes effect on
     * the next change.
     */
    var selectedFontStyle: Int? = null
    var unSelectedFontStyle: Int? = null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ): super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.FontTabLayout)

        unSelectedFontStyle =
            array?.getResourceId(R.styleable.FontTabLayout_UnSelectedFont, R.font.regular)

        selectedFontStyle = array?.getResourceId(R.styleable.FontTabLayout_SelectFont, R.font.bold)

        // Recycled only after both IDs are read; reading from the array after this is not allowed.
        array?.recycle()

        applyTabFonts()
    }

    private fun applyFontStyle(view: AppCompatTextView, id: Int) {
        // The resource type decides the treatment: a font sets the typeface, and anything else is
        // treated as a text-appearance style.
        if (resources.getResourceTypeName(id) == "font") {
            view.typeface = ResourcesCompat.getFont(context, id)
        } else {
            view.setTextAppearance(context, id)
        }
    }

    private fun applyTabFonts() {
        addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Expects the tab view's label at child index 1. If that child is not an
                // AppCompatTextView, or is absent, the font is left unchanged.
                val tabViewChild = tab?.view?.getChildAt(1)
                if (tabViewChild is AppCompatTextView) {
                    selectedFontStyle?.let {
                        applyFontStyle(tabViewChild, it)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabViewChild = tab?.view?.getChildAt(1)
                if (tabViewChild is AppCompatTextView) {
                    unSelectedFontStyle?.let {
                        applyFontStyle(tabViewChild, it)
                    }
                }
            }

            // Reselecting keeps the selected font that is already applied.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }
}
