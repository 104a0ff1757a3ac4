/*
 * Checks FileDownloader. A DownloadRequest names a base URL, a folder and a file name, and the
 * file is written under the app's files directory while a StatusUpdater collects each state and
 * message in order. Updates arrive through the main looper, so awaitEnd idles it until COMPLETE or
 * ERROR shows up. The cases cover a file: URL copy, a folder of ".." that would land outside the
 * files directory, and an HTTP body sent without a content length.
 */
package o

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.garmeza.feature.downloader.DownloadState
import com.garmeza.feature.downloader.FileType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {
    private val context: android.content.Context = RuntimeEnvironment.getApplication()
    private val states = mutableListOf<Pair<DownloadState, String?>>()
    private val updater = object : StatusUpdater {
        override fun update(state: DownloadState, message: String?) {
            states += state to message
        }
    }

    private fun awaitEnd() {
        // Gives up after ten seconds, and the asserts then fail on whatever states arrived.
        val deadline = System.currentTimeMillis() + 10_000
        while (states.none { it.first == DownloadState.COMPLETE || it.first == DownloadState.ERROR } &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadCopiesTheFileIntoTheFilesFolderReportingProgress() {
        // A folder in the cache whose file: URL serves as the base URL, holding libs/model.so.
        val server = File(context.cacheDir, "server/libs").apply { mkdirs() }
        // 3000 bytes, so the copied size can be checked exactly.
        File(server, "model.so").writeBytes(ByteArray(3000) { it.toByte() })
        val request = DownloadRequest(context, File(context.cacheDir, "server").toURI().toString(), "libs", "model.so", FileType.SO, true)

        FileDownloader().download(request, updater)
        awaitEnd()

        assertEquals(DownloadState.START, states.first().first)
        // The last progress update before COMPLETE reports 100.
        assertEquals(DownloadState.PROGRESS to "100", states[states.size - 2])
        assertEquals(DownloadState.COMPLETE, states.last().first)
        assertEquals(3000, File(context.filesDir, "libs/model.so").readBytes().size)
    }

    @Test
    fun aPathOutsideTheFilesFolderIsRefusedAndReportedAsAnError() {
        File(context.cacheDir, "srv/x").mkdirs()
        File(context.cacheDir, "srv/escape.so").writeText("so")
        // Folder ".." points the target at the parent of the files directory.
        val request = DownloadRequest(context, File(context.cacheDir, "srv/x").toURI().toString(), "..", "escape.so", FileType.SO, true)

        // A single attempt.
        FileDownloader(maxRetries = 1).download(request, updater)
        awaitEnd()

        assertEquals(DownloadState.ERROR to "Download path is outside the files directory", states.last())
        // Nothing was written next to the files directory.
        assertFalse(File(context.filesDir.parentFile, "escape.so").exists())
    }

    @Test
    fun aFileServedWithoutALengthIsKeptAndReportedComplete() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/libs/model.so") { exchange ->
            // A length of 0 sends the body chunked, so the client sees no content length.
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(ByteArray(3000) { i -> i.toByte() }) }
        }
        server.start()
        try {
            val request = DownloadRequest(context, "http://127.0.0.1:${server.address.port}", "libs", "model.so", FileType.SO, true)
            FileDownloader().download(request, updater)
            awaitEnd()
        } finally {
            // Stops at once, without waiting for open exchanges.
            server.stop(0)
        }

        assertEquals(states.toString(), DownloadState.COMPLETE, states.last().first)
        // With no length known, no negative progress is reported; states.toString() is the message
        // shown on failure.
        assertTrue(states.toString(), states.none { it.first == DownloadState.PROGRESS && it.second!!.toInt() < 0 })
        assertEquals(3000, File(context.filesDir, "libs/model.so").readBytes().size)
    }
}
