/*
 * A process-wide cache of Typefaces loaded from assets by file name, locked on the table so each
 * name loads once and later calls reuse that instance.
 */
package o

import android.content.Context
import android.graphics.Typeface
import com.app.dream11.R
import java.util.Hashtable

open class TypefaceCache {

    companion object {

        private val typefaceCache = Hashtable<String, Typeface>()

        @JvmStatic
        fun getTypeface(context: Context, name: String?): Typeface {
            var font = name
            // Null names, or ones containing "null", fall back to the ttf_style_light resource.
            if (font == null || font.contains("null")) {
                font = context.getString(R.string.ttf_style_light)
            }

            synchronized(typefaceCache) {
                if (!typefaceCache.containsKey(font)) {
                    val t = Typeface.createFromAsset(context.assets, font)
                    typefaceCache[font] = t

                }
                return typefaceCache[font]!!
            }
        }
    }
}
