/*
 * Supplies one shared ResourceProvider whose every method hands the call to an AppResourceProvider
 * built over the current DreamApplication instance.
 */
package o

import android.graphics.drawable.Drawable
import app.AppResourceProvider
import app.ResourceProvider
import app.TextDecoration
import com.app.dream11.dream11.DreamApplication

/** What the presenter factory's presenters read their texts and resources from. */
object PresenterEnvironment {

    /** The running app's resources, read from the application on each call. */
    @JvmField
    val DEFAULT: ResourceProvider = object : ResourceProvider {
        // Because the wrapper is built inside each call, nothing is captured when DEFAULT is
        // created, and each lookup uses the instance getInstance returns at that moment.
        private fun app() = AppResourceProvider(DreamApplication.getInstance())

        override fun getDrawable(resId: Int): Drawable? = app().getDrawable(resId)

        // The spread operator passes the format arguments to the delegate one by one instead of as
        // a single array.
        override fun getString(resId: Int, vararg formatArgs: Any?): String = app().getString(resId, *formatArgs)

        override fun getDimension(resId: Int): Float = app().getDimension(resId)

        override fun getColor(resId: Int): Int = app().getColor(resId)

        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String =
            app().getQuantityString(resId, quantity, *formatArgs)

        override fun applyDecorations(text: CharSequence?, decorations: MutableList<out TextDecoration>?): CharSequence? =
            app().applyDecorations(text, decorations)

        override fun getInteger(resId: Int): Int = app().getInteger(resId)

        override fun loadDrawable(resId: Int): Drawable? = app().loadDrawable(resId)
    }
}
