/*
 * Starts SoLoader with the application, then sets a volatile flag, so isInitialized on any thread
 * turns true only after SoLoader.init returned without throwing.
 */
package app

import com.app.dream11.dream11.DreamApplication
import com.facebook.soloader.SoLoader

/** Loads the app's native libraries once per process. */
object LibraryInitializer {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun initialize(dreamApplication: DreamApplication) {
        SoLoader.init(dreamApplication, false)
        initialized = true
    }
}
