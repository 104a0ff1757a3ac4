/*
 * Drives the bridge's link preview against a local MockWebServer. Responses are served in the
 * order they were queued, so the first preview gets an Open Graph page and the second gets a 404.
 * The promise's resolve and reject both append their first argument to one list, so a resolved
 * map, a rejection value and no settlement at all can each be told apart.
 */
package com.app.dream11.react

import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** A script asks the app's React module for a link's preview; the page is read from a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReactPaymentTest.ShadowWritableNativeMap::class], instrumentedPackages = ["com.facebook.react.bridge"])
class UrlPreviewTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        // Undoes the trampoline override so that later tests get the real IO scheduler.
        RxJavaPlugins.reset()
        server.shutdown()
    }

    private fun preview(url: String): List<Any?> {
        // With the IO scheduler replaced by trampoline, the fetch runs on this thread, so the
        // promise has already settled when the list is returned.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val settled = ArrayList<Any?>()
        Dream11ReactBridge(ReactApplicationContext(RuntimeEnvironment.getApplication()))
            .getUrlPreview(url, PromiseImpl({ settled.add(it[0]) }, { settled.add(it[0]) }))
        return settled
    }

    @Test
    fun aPagesOpenGraphTagsBecomeThePreviewAndAMissingPageSettlesNothing() {
        server.enqueue(MockResponse().setBody("<html><head><title>Plain</title>" +
            "<meta property=\"og:title\" content=\"Match day\">" +
            "<meta name=\"description\" content=\"Who plays tonight\">" +
            "<meta property=\"og:image\" content=\"/img/card.png\"></head></html>"))
        server.enqueue(MockResponse().setResponseCode(404))
        val url = server.url("/news/1").toString()
        // The result is a native map, so its values are read through the ReactPaymentTest shadow
        // that the class config installs.
        val map = Shadow.extract<ReactPaymentTest.ShadowWritableNativeMap>(preview(url).single() as WritableNativeMap).values
        // og:title wins over the title tag, and the relative og:image path is resolved against the
        // page's server into a full URL.
        assertEquals(mapOf("title" to "Match day", "description" to "Who plays tonight",
            "imageUrl" to server.url("/img/card.png").toString(), "host" to server.hostName, "url" to url), map)
        assertTrue(preview(server.url("/gone").toString()).isEmpty())
    }
}
