/*
 * Bridges speech recognition to the scripts: each script call goes straight to one
 * SpeechRecognitionManager, which calls back into this module, and its results and errors go out
 * as device events that script listeners subscribe to by name.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import o.SpeechRecognitionManager

/**
 * The scripts' speech-to-text module over o.SpeechRecognitionManager: the transcript comes back as
 * the "onSpeechResults" event, a failure as "onSpeechError" ({code, message}).
 */
class D11SpeechToText(context: ReactApplicationContext) : ReactContextBaseJavaModule(context),
    SpeechRecognitionManager.Callback {

    /**
     * Lazy, so the manager is built on the first script call and every later call reuses it.
     */
    private val manager by lazy { SpeechRecognitionManager(reactApplicationContext, this) }

    override fun getName(): String = NAME

    @ReactMethod
    fun isAvailable(promise: Promise) {
        // Only resolves, with whatever the manager reports; nothing here rejects.
        promise.resolve(manager.isAvailable())
    }

    @ReactMethod
    fun init() = manager.init()

    @ReactMethod
    fun startListening(language: String) = manager.startListening(language)

    @ReactMethod
    fun stopListening() = manager.stopListening()

    @ReactMethod
    fun destroy() = manager.destroy()

    /**
     * The transcript goes out as a bare string, not a map.
     */
    override fun onSpeechResults(transcript: String) = emit(EVENT_RESULTS, transcript)

    override fun onError(errorCode: Int, errorMessage: String) {
        emit(EVENT_ERROR, Arguments.createMap().apply {
            putInt("code", errorCode)
            putString("message", errorMessage)
        })
    }

    /**
     * Sends through React's device event emitter.
     */
    private fun emit(event: String, data: Any) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event, data)
    }

    companion object {
        const val NAME = "D11SpeechToText"
        const val EVENT_RESULTS = "onSpeechResults"
        const val EVENT_ERROR = "onSpeechError"
    }
}
