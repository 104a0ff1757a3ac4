/*
 * Runs ArtifactInstaller against a local mock HTTP server. An artifact is fetched from the base
 * URL plus its folder, name and type, written under the app's files directory, and then loaded as
 * a native library. The result arrives on another thread through one of two callbacks. The tests
 * wait on a queue for it and check the download path and file content. They also check that a
 * second install makes no request and that an HTTP error reaches the failure callback.
 */
package o

import com.app.dream11.dream11.ArtifactMetaDataImpl
import com.app.dream11.dream11.ArtifactType
import com.app.dream11.dream11.PlatformArchitecture
import common.DownloadApiImpl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ArtifactInstallerTest {
    /**
     * Name "libmodel", folder "ml" and type SO combine into the path ml/libmodel.SO checked below.
     */
    private fun artifact() = ArtifactMetaDataImpl("libmodel", "1.0", PlatformArchitecture.ARM64_V8A, ArtifactType.SO, "ml")

    @Test
    fun anArtifactIsDownloadedUnderTheFilesDirectoryOnceAndALibraryThatDoesNotLoadIsReported() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("library bytes"))
        server.start()
        val context = RuntimeEnvironment.getApplication()
        // A device gives every app its native library folder; Robolectric leaves it unset.
        context.applicationInfo.nativeLibraryDir = File(context.filesDir, "lib").path
        // Both callbacks add to the same queue, so the tests tell success from failure by the type
        // of what arrives.
        val results = LinkedBlockingQueue<Any>()
        ArtifactInstaller(context, DownloadApiImpl(), server.url("/artifacts").toString())
            .install(listOf(artifact()), emptyMap(), { results.add(it) }, { results.add(it) })

        // The bytes are no library, so loading them fails and the failure callback hears it.
        assertTrue(results.poll(20, TimeUnit.SECONDS) is UnsatisfiedLinkError)
        // Worked path: "/artifacts" + "/ml/libmodel.SO" on the server, and filesDir +
        // "ml/libmodel.SO" on disk.
        assertEquals("/artifacts/ml/libmodel.SO", server.takeRequest().path)
        assertEquals("library bytes", File(context.filesDir, "ml/libmodel.SO").readText())

        // A new installer finds the artifact recorded as downloaded and asks the server for nothing.
        ArtifactInstaller(context, DownloadApiImpl(), server.url("/artifacts").toString())
            .install(listOf(artifact()), emptyMap(), { results.add(it) }, { results.add(it) })
        assertTrue(results.poll(20, TimeUnit.SECONDS) is UnsatisfiedLinkError)
        // The count stays at one, so the second install went straight to loading the saved file.
        assertEquals(1, server.requestCount)
        server.shutdown()
    }

    @Test
    fun aFailedDownloadIsHandedToTheFailureCallback() {
        val server = MockWebServer()
        // The only queued response is a 404, and the failure message is expected to name that
        // status.
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        val results = LinkedBlockingQueue<Any>()
        ArtifactInstaller(RuntimeEnvironment.getApplication(), DownloadApiImpl(), server.url("/").toString())
            .install(listOf(artifact()), emptyMap(), { results.add(it) }, { results.add(it) })

        val result = results.poll(20, TimeUnit.SECONDS)
        // Passing result as the message shows what arrived if it was a success value or nothing at
        // all.
        assertTrue(result.toString(), result is Throwable && result.message!!.contains("HTTP 404"))
        server.shutdown()
    }

    @Test
    fun aFailedDownloadFollowedByAGoodOneEndsInTheFailureCallback() {
        val server = MockWebServer()
        // The dispatcher answers by path: the missing library gets a 404, and the other is served
        // after a one-second delay, so its download is still running when the 404 comes back.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.endsWith("libmissing.SO")) MockResponse().setResponseCode(404)
                else MockResponse().setBody("library bytes").setBodyDelay(1, TimeUnit.SECONDS)
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.nativeLibraryDir = File(context.filesDir, "lib").path
        val missing = ArtifactMetaDataImpl("libmissing", "1.0", PlatformArchitecture.ARM64_V8A, ArtifactType.SO, "ml")
        val results = LinkedBlockingQueue<Any>()
        ArtifactInstaller(context, DownloadApiImpl(), server.url("/").toString())
            .install(listOf(missing, artifact()), emptyMap(), { results.add(it) }, { results.add(it) })

        val result = results.poll(20, TimeUnit.SECONDS)
        // The first thing to arrive is a Throwable even though the second artifact downloads, so
        // one failed artifact is reported through the failure callback.
        assertTrue("$result", result is Throwable)
        server.shutdown()
    }
}
