/*
 * Exposes audio recording to React Native JavaScript: microphone permission checks and requests,
 * recorder setup, start, stop, pause, resume, file deletion and decibel reads. The module owns at
 * most one MediaRecorder and passes it to an AudioRecorder helper on every call, together with the
 * caller's promise. Calls are expected in the order initRecorder, startRecording, optional pause
 * and resume pairs, then stopRecording. While recording runs, a background coroutine polls the
 * level and pushes it to JavaScript as events.
 */
package com.app.dream11.react

import android.Manifest
import android.media.MediaRecorder
import android.os.Build
import com.garmeza.react.bridge.D11AudioRecorderModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import o.BackgroundCoroutineContexts
import util.AudioRecorder
import util.PermissionCallback
import util.hasPermission
import util.requestPermission

class D11AudioRecorder(reactApplicationContext: ReactApplicationContext) :
    D11AudioRecorderModule(reactApplicationContext) {

    /**
     * Holds no recorder of its own; every call hands it the current mediaRecorder field.
     */
    private val audioRecorder = AudioRecorder()

    private var durationUpdateJob: Job? = null
    /**
     * Reset to the current wall-clock time each time duration updates start, so the reported
     * seconds count from that moment.
     */
    private var recordingStartTime: Long = 0
    /**
     * Cancelled by stopDecibelUpdates, which stop, pause and re-init each call before touching the
     * recorder.
     */
    private var decibelUpdateJob: Job? = null
    /**
     * Null until initRecorder runs, and set back to null after a stop or a failed initialisation.
     */
    private var mediaRecorder: MediaRecorder? = null

    // Emits the elapsed recording time in seconds once per second.
    private fun startDurationUpdates() {
        recordingStartTime = System.currentTimeMillis()
        // Each call creates a new scope, so this loop ends only through the cancel in
        // stopDurationUpdates.
        durationUpdateJob = CoroutineScope(BackgroundCoroutineContexts.default()).launch {
            while (isActive) {
                // Integer division truncates, so 2,999 ms elapsed is reported as 2.
                val currentDuration = (System.currentTimeMillis() - recordingStartTime) / 1000

                sendEvent(EVENT_DURATION, currentDuration.toDouble())
                delay(1000)
            }
        }
    }

    private fun stopDurationUpdates() {
        durationUpdateJob?.cancel()
        // Clearing the reference makes a second stop call a no-op.
        durationUpdateJob = null
    }

    // Polls the current decibel level every 100 ms and emits it when available.
    private fun startDecibelUpdates() {
        decibelUpdateJob = CoroutineScope(BackgroundCoroutineContexts.default()).launch {
            while (isActive) {
                // Reads the field on every tick, so once stopRecording nulls it, later ticks pass
                // null; a null result skips that tick's event.
                audioRecorder.getDecibels(mediaRecorder)?.let { db ->
                    sendEvent(EVENT_DECIBEL, db)
                }
                delay(100)
            }
        }
    }

    private fun stopDecibelUpdates() {
        decibelUpdateJob?.cancel()
        decibelUpdateJob = null
    }

    private fun sendEvent(eventName: String, value: Double) {
        // Values reach JavaScript through the device event emitter as plain numbers under the
        // given event name.
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, value)
    }

    @ReactMethod
    override fun checkPermission(promise: Promise) {
        // Resolves with a boolean and never rejects.
        val result = hasPermission(currentActivity, Manifest.permission.RECORD_AUDIO)
        promise.resolve(result)
    }

    @ReactMethod
    override fun getPermission(promise: Promise) {
        // Always resolves with one of three strings and never rejects, so callers branch on the
        // value rather than catching an error.
        requestPermission(
            Manifest.permission.RECORD_AUDIO,
            object : PermissionCallback {
                override fun onGranted() {
                    promise.resolve("granted")
                }

                override fun onDenied() {
                    promise.resolve("denied")
                }

                override fun onBlocked() {
                    promise.resolve("blocked")
                }
            },
            currentActivity = reactApplicationContext.currentActivity,
            requestCode = 1001
        )
    }

    @ReactMethod
    override fun initRecorder(obj: ReadableMap, promise: Promise) {
        try {
            // Any exception while reading the map, including a missing path, lands in the outer
            // catch and rejects with INIT_ERROR.
            val path = obj.getString("path") ?: throw IllegalArgumentException("Path is required")
            val encoder = obj.getInt("encoder")
            val outputFormat = obj.getInt("outputFormat")
            val sampleRate = obj.getInt("sampleRate")
            val bitRate = obj.getInt("bitRate")

            // Any earlier MediaRecorder is released before a new one replaces it.
            stopDecibelUpdates()
            mediaRecorder?.release()
            mediaRecorder = MediaRecorder()

            // On failure the new recorder is released and cleared before the exception is
            // rethrown, so no half-set-up instance is kept.
            try {
                audioRecorder.initialize(
                    path = path,
                    recorder = mediaRecorder,
                    encoder = encoder,
                    outputFormat = outputFormat,
                    sampleRate = sampleRate,
                    bitRate = bitRate,
                    promise = promise
                )
            } catch (e: Exception) {
                mediaRecorder?.release()
                mediaRecorder = null
                throw e
            }
        } catch (e: Exception) {
            promise.reject("INIT_ERROR", "Failed to initialize recorder: ${e.message}")
        }
    }

    @ReactMethod
    override fun startRecording(obj: ReadableMap, promise: Promise) {
        try {
            val useLegacyNormalization = obj.getBoolean("useLegacyNormalization")

            audioRecorder.start(
                recorder = mediaRecorder,
                useLegacyNormalization = useLegacyNormalization,
                promise = promise
            )
            // Polling begins only if start returned without throwing.
            startDecibelUpdates()
        } catch (e: Exception) {
            promise.reject("START_ERROR", "Failed to start recording: ${e.message}")
        }
    }

    @ReactMethod
    override fun stopRecording(obj: ReadableMap, promise: Promise) {
        try {
            // Polling stops first so the loop does not sample a recorder that is being stopped.
            stopDecibelUpdates()
            val path = obj.getString("path") ?: throw IllegalArgumentException("Path is required")
            audioRecorder.stop(mediaRecorder, path, promise)
            // If stop throws, this line is skipped and the old reference is kept.
            mediaRecorder = null
        } catch (e: Exception) {
            promise.reject("STOP_ERROR", "Failed to stop recording: ${e.message}")
        }
    }

    @ReactMethod
    override fun pauseRecording(obj: ReadableMap, promise: Promise) {
        try {
            // MediaRecorder pause and resume exist only from API 24 (N); older devices get an
            // API_LEVEL_ERROR rejection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopDecibelUpdates()
                audioRecorder.pause(mediaRecorder, promise)
            } else {
                promise.reject("API_LEVEL_ERROR", "Pausing recording requires API level 24 or higher")
            }
        } catch (e: Exception) {
            promise.reject("PAUSE_ERROR", "Failed to pause recording: ${e.message}")
        }
    }

    @ReactMethod
    override fun resumeRecording(obj: ReadableMap, promise: Promise) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                audioRecorder.resume(mediaRecorder, promise)
                // Restarts the polling that pauseRecording stopped.
                startDecibelUpdates()
            } else {
                promise.reject("API_LEVEL_ERROR", "Resume recording requires API level 24 or higher")
            }
        } catch (e: Exception) {
            promise.reject("RESUME_ERROR", "Failed to resume recording: ${e.message}")
        }
    }

    @ReactMethod
    override fun deleteRecording(obj: ReadableMap, promise: Promise) {
        try {
            val path = obj.getString("path") ?: throw IllegalArgumentException("Path is required")
            // Works on the path alone and leaves mediaRecorder untouched.
            audioRecorder.delete(path, promise)
        } catch (e: Exception) {
            promise.reject("DELETE_ERROR", "Failed to delete recording: ${e.message}")
        }
    }

    @ReactMethod
    override fun getDecibels(obj: ReadableMap, promise: Promise) {
        try {
            val db = audioRecorder.getDecibels(mediaRecorder)
            // A null level is reported as a rejection rather than a resolved null.
            if (db != null) {
                promise.resolve(db)
            } else {
                promise.reject("DECIBEL_ERROR", "Failed to get decibel level")
            }
        } catch (e: Exception) {
            promise.reject("DECIBEL_ERROR", "Failed to get decibel level: ${e.message}")
        }
    }

    companion object {
        /**
         * Returned by getName; JavaScript looks the module up by this name.
         */
        const val NAME = "D11AudioRecorder"
        /**
         * JavaScript must subscribe to these exact names to receive the duration and decibel
         * events.
         */
        private const val EVENT_DURATION = "onDurationUpdate"
        private const val EVENT_DECIBEL = "onDecibelUpdate"
    }

    override fun getName(): String = NAME
}
