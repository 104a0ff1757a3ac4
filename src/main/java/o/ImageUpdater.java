package o;

/** Shows a watermark surface (a PNG image). */
public interface ImageUpdater {
    void updateImage(byte[] png);
}
