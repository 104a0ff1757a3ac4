/*
 * Caches typefaces loaded from app assets by file name, so each font is created only once. The
 * check and the load share one lock, so concurrent first calls cannot load the same font twice.
 */
package o

import android.content.Context
import android.graphics.Typeface
import com.app.dream11.dream11.DreamApplication
import java.util.Hashtable

object ResourceStrings {
    private val typefaces = Hashtable<String, Typeface>()

    @JvmStatic
    fun getTypeface(c: Context, name: String): Typeface? {
        synchronized(typefaces) {
            if (!typefaces.containsKey(name)) {
                val tf = Typeface.createFromAsset(c.assets, name)
                typefaces[name] = tf
            }
        }
        return typefaces[name]
    }

    /** The app's context, for calls made outside any screen. */
    @JvmStatic
    fun getContext(): Context = DreamApplication.getInstance()
}
