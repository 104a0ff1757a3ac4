/*
 * Exposes getWaveform to React. On its own thread it checks that the file exists, decodes the
 * first audio track into samples, reduces them with bars and resolves the promise with the array.
 * Any exception, including a missing file or a missing track, rejects it with WAVEFORM_ERROR.
 */
package com.app.dream11.react

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File
import java.nio.ByteOrder
import kotlin.math.abs

/**
 * The waveform of a recorded clip (D11AudioRecorder's file) for the scripts to draw: the clip is
 * decoded to 16-bit PCM and cut into `samples` bars, each the peak of its slice scaled to 0..1.
 */
class D11AudioWaveform(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "D11AudioWaveform"

    @ReactMethod
    fun getWaveform(path: String, samples: Int, promise: Promise) {
        // Decoding blocks, so it runs off the calling thread, and the promise is settled from the
        // new thread.
        Thread {
            try {
                if (!File(path).exists()) throw IllegalArgumentException("No audio file at $path")
                val bars = Arguments.createArray()
                bars(decode(path), samples).forEach { bars.pushDouble(it) }
                promise.resolve(bars)
            } catch (e: Exception) {
                promise.reject("WAVEFORM_ERROR", e.message, e)
            }
        }.start()
    }

    private fun decode(path: String): ShortArray {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        var started = false
        val pcm = ArrayList<Short>()
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        try {
            extractor.setDataSource(path)
            // Takes the first track whose MIME type starts with audio/, so other tracks in the
            // file are skipped.
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: throw IllegalArgumentException("No audio track in $path")
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec.configure(format, null, null, 0)
            codec.start()
            started = true
            while (true) {
                if (!inputDone) {
                    val index = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (index >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                        // A negative size means the extractor has no samples left; an empty buffer
                        // flagged end-of-stream makes the codec flush its remaining output.
                        if (size < 0) {
                            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                // Output is drained on every pass, even while input is still being fed; a negative
                // index (a timeout or a format or buffer change) is skipped and the loop tries
                // again.
                val out = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (out >= 0) {
                    // Every short in the buffer is appended in native byte order, in the order the
                    // buffer holds them.
                    val shorts = codec.getOutputBuffer(out)!!.order(ByteOrder.nativeOrder()).asShortBuffer()
                    while (shorts.hasRemaining()) pcm.add(shorts.get())
                    codec.releaseOutputBuffer(out, false)
                    // This is the only exit from the loop, reached after the final buffer's
                    // samples were kept.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
        } finally {
            if (started) codec?.stop()
            codec?.release()
            extractor.release()
        }
        return pcm.toShortArray()
    }

    companion object {
        private const val TIMEOUT_US = 10_000L

        /** The peak of each of `samples` equal slices of the PCM, scaled to 0..1. */
        fun bars(pcm: ShortArray, samples: Int): List<Double> {
            if (pcm.isEmpty() || samples <= 0) return emptyList()
            // Example: 10 samples and 3 bars give a slice of 3, so the bars cover 0..2, 3..5 and
            // 6..8 and sample 9 is left out; with 20 bars the slice is 1 and only 10 bars are
            // made.
            val slice = maxOf(1, pcm.size / samples)
            return (0 until minOf(samples, pcm.size)).map { bar ->
                var peak = 0
                for (i in bar * slice until minOf(pcm.size, (bar + 1) * slice)) peak = maxOf(peak, abs(pcm[i].toInt()))
                // Dividing by 32768 gives exactly 1.0 for a peak of -32768 and 0.0 for silence.
                peak / 32768.0
            }
        }
    }
}
