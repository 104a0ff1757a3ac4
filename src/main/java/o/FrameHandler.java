package o;

/**
 * Takes the frames a {@link FrameChannel} reads.
 */
public interface FrameHandler {
}
