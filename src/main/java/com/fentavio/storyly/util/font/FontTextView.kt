package com.fentavio.storyly.util.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import shared.TextFont

/** A text view drawn in a story's font. */
class FontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /** Draws the text in [font] (the system's font of its name, the default without one), then [onApplied]. */
    fun applyFont(font: TextFont, onApplied: () -> Unit) {
        typeface = font.typeface ?: font.fontName?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
        onApplied()
    }
}
