package o;

/** Gets each watermark blob the fetcher downloads. */
public interface BlobCallback {
    void onBlob(byte[] blob);
}
