package app

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

/**
 * Creates [Handler]s for a looper, optionally asynchronous ones.
 */
object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps an async main-thread handler; a failure is ignored.
        runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Returns an asynchronous handler when [pipelined] is set, or a regular one
     * when it is not or the asynchronous constructor is missing.
     */
    @JvmStatic
    fun createHandler(looper: Looper, pipelined: Boolean): Handler {
        return if (pipelined) {
            // Handler.createAsync is available from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val handler = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                ).invoke(null, looper)
                handler as Handler
            } else {
                // Below API 28 this uses the three-argument constructor whose boolean marks the
                // handler asynchronous. When it is absent, a regular handler is returned.
                val constructor: Constructor<Handler>
                try {
                    constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    // API not available, create regular handler.
                    return Handler(looper)
                }
                // No callback, async set to true.
                constructor.newInstance(looper, null, true)
            }
        } else {
            Handler(looper)
        }
    }
}
