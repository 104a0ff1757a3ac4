package common

import android.content.Context
import android.graphics.Typeface

/** The app's fonts by asset path, each loaded once for the process. */
object TypefaceProvider {
    private val typefaces = HashMap<String, Typeface>()

    @JvmStatic
    fun getTypeface(context: Context, assetPath: String): Typeface = synchronized(typefaces) {
        typefaces.getOrPut(assetPath) { Typeface.createFromAsset(context.assets, assetPath) }
    }
}
