package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap
import com.instabug.library.sessionreplay.monitoring.MonitoringException
import java.io.OutputStream

/** Makes a smaller copy of a screenshot. */
interface BitmapScaler {
    fun scale(bitmap: Bitmap): Bitmap
}

/** Writes a screenshot to a stream in a compressed format. */
interface BitmapCompressor {
    @Throws(MonitoringException::class)
    fun compress(bitmap: Bitmap, outStream: OutputStream)
}
