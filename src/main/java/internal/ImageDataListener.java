package internal;

/** Gets each watermark surface to draw, as PNG bytes. */
public interface ImageDataListener {
    void onImageData(byte[] responseBData);
}
