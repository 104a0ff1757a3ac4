package o;

/**
 * A frame written to a {@link FrameChannel}.
 */
public interface OutgoingFrame {
}
