/*
 * Loads a file through ByteBufferFileModelLoader's factory and fetcher and checks the outcome. An
 * existing file arrives as a ByteBuffer with its bytes, and a missing one reports an IOException.
 * In both cases the callback fires exactly once, which the list sizes confirm.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ByteBufferFileModelLoaderTest {
    /**
     * TemporaryFolder creates a fresh directory for each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Records every delivery, data or failure, in one list so the test can count the callbacks.
     * Reading it after loadData returns assumes the fetcher calls back synchronously.
     */
    private static List<Object> fetch(File file) {
        ModelLoader<File, ByteBuffer> loader = new ByteBufferFileModelLoader.Factory().build(null);
        List<Object> out = new ArrayList<>();
        loader.buildLoadData(file, 1, 1, new Options()).fetcher.loadData(Priority.NORMAL,
                new DataFetcher.DataCallback<ByteBuffer>() {
                    @Override public void onDataReady(ByteBuffer data) { out.add(data); }
                    @Override public void onLoadFailed(Exception e) { out.add(e); }
                });
        return out;
    }

    @Test
    public void readsTheFileOrReportsTheFailureOnce() throws IOException {
        File file = folder.newFile("data.bin");
        Files.write(file.toPath(), new byte[] {7, 8, 9});
        List<Object> ok = fetch(file);
        assertEquals(1, ok.size());
        assertEquals(ByteBuffer.wrap(new byte[] {7, 8, 9}), ok.get(0));

        // No file of this name is ever created in the folder, so opening it fails.
        List<Object> missing = fetch(new File(folder.getRoot(), "missing.bin"));
        assertEquals(1, missing.size());
        assertTrue(missing.get(0) instanceof IOException);
    }
}
