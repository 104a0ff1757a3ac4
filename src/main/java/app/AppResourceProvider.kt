package app

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The app's resources as the presenters read them, from the context. No decoration type is in the
 * tree, so a text is given back as it is.
 */
class AppResourceProvider(private val context: Context) : ResourceProvider {
    override fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    override fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    override fun getDimension(resId: Int) = context.resources.getDimension(resId)

    override fun getColor(resId: Int) = ContextCompat.getColor(context, resId)

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(resId, quantity, *formatArgs)

    override fun applyDecorations(text: CharSequence?, decorations: MutableList<out TextDecoration>?) = text

    override fun getInteger(resId: Int) = context.resources.getInteger(resId)

    override fun loadDrawable(resId: Int) = getDrawable(resId)
}
