/*
 * Swaps in a given Typeface for a span of text while keeping any bold or italic the old paint
 * style asked for. Styles the new face lacks are faked with fake-bold and a skew, for both
 * measuring and drawing.
 */
package com.norterio.android.features.packages.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan
    constructor(
        family: String?,
        newType: Typeface,
    ) : TypefaceSpan(family) {
        companion object {
            private fun applyTypefaceStyle(
                paint: Paint,
                typeface: Typeface,
            ) {
                val oldStyle = paint.typeface?.style ?: 0
                // Styles requested by the old typeface that the new one cannot render natively
                val fake = oldStyle and typeface.style.inv()

                // For example, an old BOLD_ITALIC style with a new ITALIC face leaves only the
                // BOLD bit, so only fake bold is turned on.
                if (fake and Typeface.BOLD != 0) {
                    paint.isFakeBoldText = true
                }

                if (fake and Typeface.ITALIC != 0) {
                    paint.textSkewX = -0.25f
                }

                paint.typeface = typeface
            }
        }

        @JvmField
        val typeface: Typeface = newType

        override fun updateDrawState(ds: TextPaint) {
            applyTypefaceStyle(ds, typeface)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyTypefaceStyle(paint, typeface)
        }
    }
