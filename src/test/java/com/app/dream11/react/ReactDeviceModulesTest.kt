/*
 * Takes native modules by name from the app's React packages and checks four device-facing
 * behaviours. These are: speech availability with no recognizer, feature modules against the
 * install's split names, the API cache's list and delete calls, and the speech manager's final
 * transcript. settle records resolves and rejections in one list.
 */
package com.app.dream11.react

import android.os.Bundle
import android.speech.SpeechRecognizer
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import o.AppReactNativeHost
import o.SpeechRecognitionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device modules the scripts call (speech, feature modules, API cache), as the app's host makes them. */
@RunWith(RobolectricTestRunner::class)
class ReactDeviceModulesTest {
    private val app = RuntimeEnvironment.getApplication() as DreamApplication
    private val context = ReactApplicationContext(app)

    /**
     * Every call creates all packages' modules again with the shared context; first throws if the
     * name is missing.
     */
    private fun module(name: String): NativeModule = (app.reactNativeHost as AppReactNativeHost).packages
        .filter { it !is MainReactPackage }.flatMap { it.createNativeModules(context) }.first { it.name == name }

    private fun settle(call: (PromiseImpl) -> Unit): List<Any?> {
        val settled = mutableListOf<Any?>()
        // The checks read the returned list right away, so these calls must settle before settle
        // returns.
        call(PromiseImpl({ settled.add(it[0]) }, { settled.add("rejected") }))
        return settled
    }

    @Test
    fun speechIsUnavailableWhereTheDeviceHasNoRecognizer() {
        val speech = module("D11SpeechToText") as D11SpeechToText
        // Robolectric offers no recognizer, so availability resolves false rather than rejecting.
        assertEquals(listOf(false), settle { speech.isAvailable(it) })
    }

    @Test
    fun featureModulesAreThoseTheInstallHolds() {
        // isModuleInstalled reads the split names set here: chat is listed and wallet is not.
        app.applicationInfo.splitNames = arrayOf("chat")
        val features = module("DynamicFeatureModule") as DynamicFeatureModule
        assertEquals(listOf(true), settle { features.isModuleInstalled("chat", it) })
        assertEquals(listOf(false), settle { features.isModuleInstalled("wallet", it) })
    }

    @Test
    fun theApiCacheListsAndDropsTheDevicesCachedResponses() {
        // The process keeps one device for the whole suite: responses earlier tests cached go first.
        app.device.cache.removeAll()
        // Keys are API paths and values are raw response bodies.
        app.device.cache.putString("/games", "[1]")
        app.device.cache.putString("/tours", "[2]")
        val cache = module("D11ApiCacheJSIModule") as D11ReactApiCacheJSIModuleImpl
        assertEquals(mapOf("/games" to "[1]", "/tours" to "[2]"), cache.getAll())
        // Deletes return true; after /games is removed, only /tours is left.
        assertEquals(true, cache.deleteByKeys(arrayListOf("/games")))
        assertEquals(listOf("/tours"), cache.getAllKeys())
        assertEquals(true, cache.deleteAll())
        assertEquals(emptyMap<String, String>(), cache.getAll())
    }

    @Test
    fun theLastSpokenPartIsInTheTranscriptWhenTheRecognizerEndsOnItsOwn() {
        val transcripts = mutableListOf<String>()
        val manager = SpeechRecognitionManager(context, object : SpeechRecognitionManager.Callback {
            override fun onSpeechResults(transcript: String) { transcripts.add(transcript) }
            override fun onError(errorCode: Int, errorMessage: String) {}
        })
        // A partial result arrives before the final one.
        manager.onPartialResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("create a team")) })
        // The final bundle holds no text, so the transcript falls back to the last partial and is
        // delivered once.
        manager.onResults(Bundle())
        assertEquals(listOf("create a team"), transcripts)
    }
}
