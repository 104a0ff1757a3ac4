package o

import android.content.Context

/**
 * Passes the device store's values (its store name, its cipher key) through before use; no file
 * shows a transformation, so each value is returned as given.
 */
class UrlProcessor(private val context: Context) {

    fun process(httpUrl: String): String = httpUrl
}
