/*
 * Backs the chat tests' ResourceProvider with a real Context: strings, dimensions and colours are
 * read from it, while drawables, quantity strings and integers throw
 * UnsupportedOperationException, so any code path needing them fails the test.
 */
package com.app.dream11.chat

import android.content.Context
import android.graphics.drawable.Drawable
import app.ResourceProvider
import app.TextDecoration

/** The chat tests' resources: strings, dimensions and colours from the context; text left undecorated. */
class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int, vararg formatArgs: Any?) = context.getString(resId, *formatArgs)
    override fun getDrawable(resId: Int): Drawable = throw UnsupportedOperationException()
    override fun getDimension(resId: Int) = context.resources.getDimension(resId)
    override fun getColor(resId: Int) = context.getColor(resId)
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String = throw UnsupportedOperationException()
    /**
     * Returns the given text untouched, so null stays null and any decoration list is ignored.
     */
    override fun applyDecorations(text: CharSequence?, decorations: MutableList<out TextDecoration>?) = text
    override fun getInteger(resId: Int): Int = throw UnsupportedOperationException()
    override fun loadDrawable(resId: Int): Drawable = throw UnsupportedOperationException()
}
