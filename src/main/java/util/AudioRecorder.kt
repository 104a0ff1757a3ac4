package util

import android.media.MediaRecorder
import com.facebook.react.bridge.Promise
import java.io.File
import kotlin.math.log10

/**
 * Records audio from the microphone into a file through the React module's MediaRecorder, settling
 * each call's promise. Levels are in dBFS (0 at full scale, negative below it), or, with the legacy
 * normalization, in dB above the smallest amplitude (0 to about 90).
 */
class AudioRecorder {
    private var useLegacyNormalization = false

    fun initialize(path: String, recorder: MediaRecorder?, encoder: Int, outputFormat: Int, sampleRate: Int, bitRate: Int, promise: Promise) {
        recorderOf(recorder).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(outputFormat)
            setAudioEncoder(encoder)
            setAudioSamplingRate(sampleRate)
            setAudioEncodingBitRate(bitRate)
            setOutputFile(path)
            prepare()
        }
        promise.resolve(path)
    }

    fun start(recorder: MediaRecorder?, useLegacyNormalization: Boolean, promise: Promise) {
        recorderOf(recorder).start()
        this.useLegacyNormalization = useLegacyNormalization
        promise.resolve(true)
    }

    /** Stops and releases the recorder; the promise gets the recording's path. */
    fun stop(recorder: MediaRecorder?, path: String, promise: Promise) {
        recorderOf(recorder).apply {
            try {
                stop()
            } finally {
                release()
            }
        }
        promise.resolve(path)
    }

    fun pause(recorder: MediaRecorder?, promise: Promise) {
        recorderOf(recorder).pause()
        promise.resolve(true)
    }

    fun resume(recorder: MediaRecorder?, promise: Promise) {
        recorderOf(recorder).resume()
        promise.resolve(true)
    }

    /** Deletes the recording's file; the promise gets whether a file was deleted. */
    fun delete(path: String, promise: Promise) {
        promise.resolve(File(path).delete())
    }

    /** The level of the loudest sample since the last reading; null with no recorder or no sound. */
    fun getDecibels(recorder: MediaRecorder?): Double? {
        val amplitude = recorder?.maxAmplitude ?: return null
        if (amplitude <= 0) return null
        return if (useLegacyNormalization) 20 * log10(amplitude.toDouble()) else 20 * log10(amplitude / MAX_AMPLITUDE)
    }

    private fun recorderOf(recorder: MediaRecorder?) =
        recorder ?: throw IllegalStateException("The recorder is not initialized")

    private companion object {
        const val MAX_AMPLITUDE = 32767.0
    }
}
