/*
 * Lets Glide load images from an in-memory byte array. A Decoder turns the array into the data
 * type Glide asks for. The two nested factories build a loader whose decoder yields either an
 * InputStream or a ByteBuffer. buildLoadData pairs an ObjectKey on the array with a
 * ByteArrayFetcher, and that fetcher decodes the array only when Glide calls loadData.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    /**
     * Set once in the constructor and handed to every fetcher this loader builds, so all of them
     * produce the same data class.
     */
    private final Decoder<Data> decoder;

    static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final Decoder<Data> decoder;
        private final byte[] model;

        ByteArrayFetcher(byte[] bArr, Decoder<Data> decoder) {
            this.model = bArr;
            this.decoder = decoder;
        }

        /**
         * The fetcher opens no resources and keeps only the array and decoder, so cleanup and
         * cancel have nothing to do.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Data> getDataClass() {
            return this.decoder.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the bytes came from the device rather than from a remote source.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            // Decoding runs on the calling thread and reports the result through onDataReady in
            // the same call, before loadData returns.
            callback.onDataReady(this.decoder.decode(this.model));
        }
    }

    public interface Decoder<Data> {
        Data decode(byte[] bArr);

        Class<Data> getDataClass();
    }

    @Override
    public boolean handles(byte[] bArr) {
        // Every array is accepted, including an empty one, so this loader never passes a byte[]
        // model on to another loader.
        return handles();
    }

    public boolean handles() {
        return true;
    }

    public ByteArrayLoader(Decoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(byte[] bArr, int i, int i2, Options options) {
        // Width, height and options are ignored, so the same key and fetcher come back for any
        // requested size.
        return buildLoadData(bArr);
    }

    public ModelLoader.LoadData<Data> buildLoadData(byte[] bArr) {
        // The same array goes both to the ObjectKey and to the fetcher.
        return new ModelLoader.LoadData<>(new ObjectKey(bArr), new ByteArrayFetcher<>(bArr, this.decoder));
    }

    /**
     * build ignores the MultiModelLoaderFactory argument and needs no other loaders; teardown has
     * nothing to release.
     */
    public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory factory) {
            return new ByteArrayLoader<>(new InputStreamDecoder());
        }

        @Override
        public void teardown() {
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory factory) {
            return new ByteArrayLoader<>(new ByteBufferDecoder());
        }

        @Override
        public void teardown() {
        }
    }
}
