/*
 * Keeps one lazily created Handler on a background HandlerThread; the first read of handler starts
 * the thread and builds the Handler on its looper.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler
import android.os.HandlerThread

internal object PixelCopyHelper2 {

    private val threadLazy = lazy {
        HandlerThread("PixelCopy").apply {
            start()
        }
    }

    private val handlerLazy = lazy {
        Handler(thread.looper)
    }

    private val thread by threadLazy

    @JvmStatic
    val handler by handlerLazy
}
