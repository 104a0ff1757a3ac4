package o;

/** Hears whether a flow's video is ready (where it plays from, and its size) or failed. */
public interface VideoSizeListener {
    void onVideoReady(String path, int height, int width);

    void onError(Exception e);
}
