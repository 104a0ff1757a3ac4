package com.alralin.ui.commons

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its text in newType, a typeface loaded from a font resource; family is the name handed to
 * the platform span and plays no part in drawing.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = newType
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = newType
    }
}
