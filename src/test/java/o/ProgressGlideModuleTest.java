/*
 * Tests that the Glide module's loader reports download progress for a registered URL in steps of
 * the listener's granularity. A mock server serves 100,000 zero bytes, and the listener is
 * registered for that URL. The module's components are added to a fresh Registry, and the first
 * model loader for a GlideUrl fetches the data. The callback reads the whole stream, so progress
 * can be reported, and a latch waits until it finishes.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressGlideModuleTest {
    @Test
    @SuppressWarnings("unchecked")
    public void anImageDownloadReportsItsProgressOncePerGranularityStep() throws Exception {
        MockWebServer server = new MockWebServer();
        // 100,000 bytes, so a 50 percent step falls at 50,000.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[100_000])));
        server.start();
        String url = server.url("/image.png").toString();
        List<Long> reports = new ArrayList<>();
        // Keyed by the same URL string that the loader is later asked to fetch.
        ProgressGlideModule.register(url, new DownloadProgressListener() {
            @Override
            public void onProgress(String key, long bytesRead, long expectedLength) {
                reports.add(bytesRead);
            }

            @Override
            public float getGranularityPercentage() {
                // Reports are expected at most once per 50 percent of the expected length.
                return 50f;
            }
        });
        Registry registry = new Registry();
        // The Registry starts empty, so the first GlideUrl loader found below is the module's own.
        new ProgressGlideModule().registerComponents(RuntimeEnvironment.getApplication(), null, registry);

        GlideUrl model = new GlideUrl(url);
        // Cast through wildcards because the registry returns loaders typed by the model alone.
        ModelLoader<GlideUrl, InputStream> loader = (ModelLoader<GlideUrl, InputStream>) (ModelLoader<?, ?>) registry.getModelLoaders(model).get(0);
        CountDownLatch done = new CountDownLatch(1);
        loader.buildLoadData(model, 0, 0, new Options()).fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                try {
                    // Drains the stream in 4 KB reads; read errors are ignored because only the
                    // progress reports are checked.
                    while (data.read(new byte[4096]) != -1) {
                    }
                } catch (Exception ignored) {
                }
                done.countDown();
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                done.countDown();
            }
        });
        // Fails if neither callback runs within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        server.shutdown();

        // Three reports: one below 50,000, one at or past it, and the last at the full 100,000
        // bytes.
        assertEquals(3, reports.size());
        assertTrue(reports.get(0) < 50_000 && reports.get(1) >= 50_000);
        assertEquals(100_000L, (long) reports.get(2));
    }
}
