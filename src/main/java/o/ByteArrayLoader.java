package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Loader that serves a byte array as the model itself; the Decoder decides whether the data comes
 * out as an InputStream or a ByteBuffer.
 */
public class ByteArrayLoader<Data> implements getCurrentContentInsetEnd<byte[], Data> {
    private final Decoder<Data> decoder;

    static class ByteArrayFetcher<Data> implements setTextOff<Data> {
        private final Decoder<Data> decoder;
        private final byte[] model;

        ByteArrayFetcher(byte[] bArr, Decoder<Data> decoder) {
            this.model = bArr;
            this.decoder = decoder;
        }

        @Override
        public void CampaignStorageManager$storage$2() {
        }

        @Override
        public void $values() {
        }

        @Override
        public Class<Data> valueOf() {
            return this.decoder.getDataClass();
        }

        @Override
        public DataSource invoke() {
            // The data is an in-memory array, so its source is reported as local.
            return DataSource.LOCAL;
        }

        @Override
        public void $values(Priority priority, setTextOff.values<? super Data> callback) {
            // Decodes in the calling thread and hands the result over at once; the priority is
            // ignored.
            callback.valueOf(this.decoder.decode(this.model));
        }
    }

    public interface Decoder<Data> {
        Data decode(byte[] bArr);

        Class<Data> getDataClass();
    }

    @Override
    public boolean Instrument(byte[] bArr) {
        return handles();
    }

    public boolean handles() {
        return true;
    }

    public ByteArrayLoader(Decoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public getCurrentContentInsetEnd.invoke<Data> valueOf(byte[] bArr, int i, int i2, getTrackDrawable options) {
        return buildLoadData(bArr);
    }

    public getCurrentContentInsetEnd.invoke<Data> buildLoadData(byte[] bArr) {
        // The same array goes both to HintConstants and to the fetcher.
        return new getCurrentContentInsetEnd.invoke<>(new HintConstants(bArr), new ByteArrayFetcher<>(bArr, this.decoder));
    }

    public static class InputStreamFactory implements getCurrentContentInsetRight<byte[], InputStream> {
        @Override
        public getCurrentContentInsetEnd<byte[], InputStream> $values(getLogoDescription factory) {
            return new ByteArrayLoader<>(new InputStreamDecoder());
        }
    }

    public static class ByteBufferFactory implements getCurrentContentInsetRight<byte[], ByteBuffer> {
        @Override
        public getCurrentContentInsetEnd<byte[], ByteBuffer> $values(getLogoDescription factory) {
            return new ByteArrayLoader<>(new ByteBufferDecoder());
        }
    }
}
