/*
 * Builds Glide load data from a byte array through ByteArrayLoader's stream and buffer factories
 * and fetches it, checking the source key, the declared data class and the bytes served.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ByteArrayLoaderTest {
    /**
     * Collects whatever the fetcher delivers into a list and turns a load failure into an
     * AssertionError. Reading the list right after loadData relies on the callback firing before
     * loadData returns.
     */
    private static <T> List<T> fetch(ModelLoader.LoadData<T> data) {
        List<T> out = new ArrayList<>();
        data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<T>() {
            @Override public void onDataReady(T result) { out.add(result); }
            @Override public void onLoadFailed(Exception e) { throw new AssertionError(e); }
        });
        return out;
    }

    @Test
    public void factoriesServeTheArrayAsStreamOrBufferKeyedByTheArray() throws Exception {
        byte[] model = {1, 2, 3};
        ModelLoader.LoadData<InputStream> streamData = new ByteArrayLoader.InputStreamFactory()
                .build(null).buildLoadData(model, 10, 10, new Options());
        // ObjectKey compares its model with equals, which for an array is identity, so the key is
        // tied to this very array.
        assertEquals(new ObjectKey(model), streamData.sourceKey);
        assertEquals(InputStream.class, streamData.fetcher.getDataClass());
        byte[] read = new byte[3];
        assertEquals(3, fetch(streamData).get(0).read(read));
        assertArrayEquals(model, read);

        ModelLoader.LoadData<ByteBuffer> bufferData = new ByteArrayLoader.ByteBufferFactory()
                .build(null).buildLoadData(model, 10, 10, new Options());
        // ByteBuffer equality compares the remaining contents, so this checks that the buffer
        // holds the three model bytes.
        assertEquals(ByteBuffer.wrap(model), fetch(bufferData).get(0));
    }
}
