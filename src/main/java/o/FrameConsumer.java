package o;

/**
 * Told each time a new frame is available on its surface ({@link FrameAvailableAdapter}).
 */
public interface FrameConsumer {
    void onNewFrame();
}
