/*
 * Checks the callback that follows an upload-URL reply. Given a successful response whose data
 * holds a url and a key, it sends the local file's bytes with a PUT to that url, then deletes the
 * file and hands the data on to its listener. A MockWebServer takes the PUT. The test idles the
 * main looper, where the hand-off arrives, while the file is deleted on a background task.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadCallbackTest {
    @Test
    public void sendsTheFileToTheGivenUrlThenRemovesItAndHandsOnTheUploadData() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued 200 reply serves the single PUT that the callback makes.
        server.enqueue(new MockResponse().setResponseCode(200));
        server.start();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        // Three bytes, so the body size of the upload can be checked exactly.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // Points the shared base URL at the mock server as well, before the callback is used.
        SdkState.getInstance().setBaseUrl(server.url("/").toString());
        AtomicReference<JSONObject> handed = new AtomicReference<>();
        ImageUploadCallback callback = new ImageUploadCallback(image.getPath(), handed::set);

        // The upload url points back at the mock server, so the PUT can be recorded there.
        String reply = "{\"data\":{\"url\":\"" + server.url("/bucket/page.png") + "\",\"key\":\"page.png\"}}";
        // The callback is driven directly with a successful response, and the call argument is
        // null.
        callback.onResponse(null, Response.success(ResponseBody.create(MediaType.parse("application/json"), reply)));

        // Waits up to five seconds for the upload, and gives null if none arrived.
        RecordedRequest put = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("PUT", put.getMethod());
        assertEquals("/bucket/page.png", put.getPath());
        // The body is exactly the file's three bytes.
        assertEquals(3, put.getBodySize());
        // Retrofit hands its replies to the main looper, and the file is removed on a background task.
        for (int i = 0; i < 50 && (handed.get() == null || image.exists()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("page.png", handed.get().getString("key"));
        assertFalse(image.exists());
        // Frees the server's port for later tests.
        server.shutdown();
    }
}
