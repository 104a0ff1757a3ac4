/*
 * Prepares a transition's content through the media helper, using a local mock server and a
 * Robolectric WebView. A DATA item's JSON values are stored in the transition's metadata before
 * the WEBVIEW item's page gets its WebView. The done callback fires only after the page client
 * reports a finished load, and only once.
 */
package o

import android.os.Looper
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A flow's transition is made ready step by step: its data sources are read, then its pages load. */
@RunWith(RobolectricTestRunner::class)
class MediaDownloadHelperTest {

    /**
     * Idles the main looper and sleeps 20 ms in turns until the condition holds or ten seconds
     * pass. On timeout it returns quietly and leaves the assertions to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theDataSourcesValuesAreStoredBeforeThePageLoadsAndDoneComesOnceAfterIt() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"name": "Asha", "points": 12}"""))
        server.start()
        val dataUrl = server.url("/values").toString()
        val transition = TransitionData().apply {
            content.add(ContentItem("DATA", dataUrl))
            content.add(ContentItem("WEBVIEW", "https://page.test/offer"))
        }
        var done = 0

        MediaDownloadHelper.prepareTransition(RuntimeEnvironment.getApplication(), transition) { done++ }
        val page = transition.content[1].getPage()
        waitFor { page.webView != null }

        // The JSON number 12 is stored as the text "12", so metadata values are strings.
        assertEquals(mapOf("name" to "Asha", "points" to "12"), transition.metadata)
        assertEquals(listOf(dataUrl), transition.metadataUrls)
        assertNotNull(page.webView)
        // The page has a WebView but no finished load yet, so done has not fired.
        assertEquals(0, done)

        // The finish is reported through the WebView's client by hand, and done fires once the
        // looper runs.
        shadowOf(page.webView).webViewClient.onPageFinished(page.webView, page.url)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
        server.shutdown()
    }

    @Test
    fun aPageThatFinishesLoadingTwiceEndsThePreparationOnce() {
        val transition = TransitionData().apply { content.add(ContentItem("WEBVIEW", "https://page.test/offer")) }
        var done = 0

        MediaDownloadHelper.prepareTransition(RuntimeEnvironment.getApplication(), transition) { done++ }
        val page = transition.content[0].getPage()
        waitFor { page.webView != null }
        val client = shadowOf(page.webView).webViewClient
        client.onPageFinished(page.webView, page.url)
        // A second finish for the same page does not count again, so done stays at one.
        client.onPageFinished(page.webView, page.url)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, done)
    }

    @Test
    fun aPageVideoThatFailsToDownloadIsMarkedFailedNotReady() {
        val server = MockWebServer()
        // The server answers the video request with 404.
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        val item = ContentItem("WEBVIEW", "https://page.test/offer").apply { videoUrl = server.url("/intro.mp4").toString() }
        val transition = TransitionData().apply { content.add(item) }

        MediaDownloadHelper.prepareTransition(RuntimeEnvironment.getApplication(), transition) {}
        val page = item.getPage()
        waitFor { page.webView != null }

        assertTrue(page.videoInfo.loadFailed)
        // A failed download leaves no file at the video path the helper uses for that URL.
        assertFalse(File(MediaFileUtils.getVideoPath(RuntimeEnvironment.getApplication(), item.videoUrl)).exists())
        server.shutdown()
    }
}
